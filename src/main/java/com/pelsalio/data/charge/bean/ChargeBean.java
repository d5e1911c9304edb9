package com.pelsalio.data.charge.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A recharge goods item: its id, price and the coins it gives (base plus bonus).
 */
@Data
public class ChargeBean {
    long id;
    /**
     * 价格
     */
    BigDecimal goodsPrice;
    /**
     * 魔晶数
     */
    int baseGoldCoin;
    /**
     * 赠送魔晶数
     */
    int activeGoldCoin;
}
