/*
 * Wraps a target userId as a long, set by the constructor.
 */
package com.pelsalio.data.account.bean;

public class FollowRequest {
    long userId;

    public FollowRequest(long userId) {
        this.userId = userId;
    }
}
