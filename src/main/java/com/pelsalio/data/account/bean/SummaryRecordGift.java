/*
 * Lombok-backed gift summary for one user: BigDecimal total amount, item count, and a page of
 * GiftRecordBean entries.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 礼物记录
 */
@Data
public class SummaryRecordGift {
    BigDecimal giftAmountTotal;
    int giftTotalSize;
    BasePageListBean<GiftRecordBean> page;
    long userId;


}
