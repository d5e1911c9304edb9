/*
 * Lombok data holder for one gift record, with times as strings and a BigDecimal price.
 */
package com.pelsalio.data.chat.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GiftInfo {
    String createTime;
    int delFlag;
    long id;
    String name;
    BigDecimal unitPrice;
    String updateTime;
    String url;
}
