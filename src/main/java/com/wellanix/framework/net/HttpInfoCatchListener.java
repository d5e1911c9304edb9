package com.wellanix.framework.net;

/**
 * Hears of each HTTP exchange an {@link HttpInfoCatchInterceptor} catches.
 */
public interface HttpInfoCatchListener {

    /**
     * Called on the thread running the call, once per caught exchange, failed ones included.
     */
    void onInfoCaught(HttpInfoEntity info);
}
