/*
 * Flags an adapter answers to decide whether rows show distance and a call button.
 */
package com.pelsalio.adapter;

public interface DynamicCustomize {
    public boolean needDistanceInfo();
    public boolean needCallButton();
}
