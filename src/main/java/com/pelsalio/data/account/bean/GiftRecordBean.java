/*
 * Holds one gift record with sender details, recipient id, gift data, two BigDecimal prices and
 * two time strings; Lombok @Data generates the accessors.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GiftRecordBean {
    String createTime;
    String fromUserAvatar;
    String fromUserId;
    String fromUserNickName;
    long giftId;
    String giftImageUrl;
    String giftName;
    BigDecimal giftPrice;
    long toUserId;
    String updateTime;
    BigDecimal giftRealPrice;


}
