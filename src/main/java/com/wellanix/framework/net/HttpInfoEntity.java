package com.wellanix.framework.net;

import com.wellanix.framework.log.Logger;

/**
 * What one HTTP exchange carried: the request, the response (or the failure) and the time taken.
 * Bodies are kept only when they are text; others are described by type and size.
 */
public class HttpInfoEntity {

    private static final String TAG = "HttpInfo";

    /**
     * Package-private and filled in by the interceptor. responseCode stays 0 when the call failed.
     */
    String method;
    String url;
    String requestHeaders;
    String requestBody;
    int responseCode;
    String responseMessage;
    String responseHeaders;
    String responseBody;
    long tookMs;
    String error;

    /**
     * Writes the exchange to the log.
     */
    public void logOut() {
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(method).append(' ').append(url).append('\n');
        // Header text is appended as it stands, because OkHttp's form already ends each header
        // line with a line break.
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            sb.append(requestHeaders);
        }
        if (requestBody != null) {
            sb.append(requestBody).append('\n');
        }
        // On a failure this line replaces the whole response part.
        if (error != null) {
            sb.append("<-- HTTP FAILED: ").append(error).append(" (").append(tookMs).append("ms)");
        } else {
            sb.append("<-- ").append(responseCode).append(' ').append(responseMessage)
                    .append(" (").append(tookMs).append("ms)").append('\n');
            if (responseHeaders != null && !responseHeaders.isEmpty()) {
                sb.append(responseHeaders);
            }
            if (responseBody != null) {
                sb.append(responseBody);
            }
        }
        Logger.i(TAG, sb.toString());
    }
}
