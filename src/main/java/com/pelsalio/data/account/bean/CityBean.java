/*
 * Holds one address string set by the constructor or setter; @Data adds the getter.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

@Data
public class CityBean {
    String address;

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * With this constructor declared there is no no-arg constructor, so every instance needs an
     * address argument.
     */
    public CityBean(String address) {
        this.address = address;
    }
}
