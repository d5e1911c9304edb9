package com.wellanix.framework.permission;

/**
 * The outcome of a permission request.
 */
public interface RequestPermissionCallback {

    /**
     * Every permission asked for is granted.
     */
    void onGranted();

    /**
     * At least one permission was refused.
     */
    void onDenied();
}
