package com.pelsalio.data;

import android.text.TextUtils;

import com.wellanix.framework.preferences.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For multipart video uploads: adds the stored userToken as a Bearer Authorization header and,
 * unlike CookiesAddInterception, leaves the multipart content type alone.
 */
public class VideoCookiesAddInterception implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The token is read on each request, so a token saved at login applies at once. An empty
        // token sends no header.
        String token = AppPreferences.getDefault().getString("userToken", "");
        if (!TextUtils.isEmpty(token)) {
            // addHeader adds a header and does not replace an Authorization already on the
            // request.
            builder.addHeader("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
