/*
 * Wraps a list of InviteFriendBean records with two int counts; Lombok @Data generates accessors.
 */
package com.pelsalio.data.account.bean;

import java.util.List;

import lombok.Data;

/**
 * 获取成员信息
 *
 * */
@Data
public class InviteFriendListBean {
    List<InviteFriendBean> records;
    int total;
    int size;
}
