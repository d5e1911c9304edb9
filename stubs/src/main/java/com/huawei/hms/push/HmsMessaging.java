package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

/**
 * Stand-in for Huawei HMS push's HmsMessaging. Push needs HMS Core on the phone; without it, as
 * here, turning push on fails with HMS Core's "not installed" status.
 */
public class HmsMessaging {
    /** HMS status: HMS Core is missing. */
    static final int HMS_CORE_NOT_INSTALLED = 907135000;

    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    /**
     * Always fails; HMS Core would turn push on.
     */
    public Task<Void> turnOnPush() {
        return Task.forException(new ApiException(HMS_CORE_NOT_INSTALLED,
                "HMS Core is not available on " + context.getPackageName() + "'s device"));
    }
}
