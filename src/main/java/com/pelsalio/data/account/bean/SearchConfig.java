/*
 * Lombok-backed search settings: chatAmount as a string and sex as a nullable Integer.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

@Data
public class SearchConfig {
    String chatAmount;
    Integer sex;
}
