/*
 * Lombok data holder naming a gift by id, name, image and price, plus toUserId.
 */
package com.pelsalio.data.chat.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GiveGiftBean {
    long giftId;
    String giftImageUrl;
    String giftName;
    BigDecimal giftPrice;
    long toUserId;
}
