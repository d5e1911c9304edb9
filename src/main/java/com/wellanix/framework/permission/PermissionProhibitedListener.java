package com.wellanix.framework.permission;

/**
 * Told when a permission is refused for good ("don't ask again", or barred by policy), so asking
 * again shows no prompt and only the system settings can grant it.
 */
public interface PermissionProhibitedListener {

    /**
     * Receives the first such permission of the request, in the order the permissions were added.
     */
    void onProhibited(String permission);
}
