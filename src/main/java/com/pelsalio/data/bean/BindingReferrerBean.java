/*
 * Wraps a single referrer platform id passed to the constructor.
 */
package com.pelsalio.data.bean;

public class BindingReferrerBean {
    String referrerPlatformId;

    public BindingReferrerBean(String referrerPlatformId){
        this.referrerPlatformId = referrerPlatformId;
    }
}
