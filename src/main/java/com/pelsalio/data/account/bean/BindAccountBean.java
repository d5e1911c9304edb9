/*
 * Holds the aliPayName and aliPayNumber strings; @Data adds getters, equality and toString beside
 * the explicit setters.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

@Data
public class BindAccountBean {
    String aliPayName;
    String aliPayNumber;

    public void setAliPayName(String aliPayName) {
        this.aliPayName = aliPayName;
    }

    public void setAliPayNumber(String aliPayNumber) {
        this.aliPayNumber = aliPayNumber;
    }
}
