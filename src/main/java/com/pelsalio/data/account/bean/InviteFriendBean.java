/*
 * Holds one invited member's summary, including video review state; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

/**
 * 获取成员信息
 *
 * */
@Data
public class InviteFriendBean {
    private Long id;
    private String levelName;
    private String nickName;
    private String avatar;
    private String createTime;
    private Integer videoReview;
    private String videoReviewTime;
}
