package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for Huawei HMS's HmsInstanceId. A push token comes from HMS Core; without it, as here,
 * getToken fails with HMS Core's "not installed" status.
 */
public class HmsInstanceId {
    private static final int HMS_CORE_NOT_INSTALLED = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * Always throws; HMS Core gives tokens.
     */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_CORE_NOT_INSTALLED, "HMS Core is not available, no token for " + appId);
    }
}
