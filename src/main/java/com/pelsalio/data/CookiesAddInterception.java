/*
 * An OkHttp interceptor that rebuilds each request it handles with a JSON content type and, when a
 * non-empty userToken is stored in the default preferences, adds a bearer Authorization header.
 */
package com.pelsalio.data;

import android.text.TextUtils;
import android.util.Log;

import com.wellanix.framework.preferences.AppPreferences;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookiesAddInterception implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Content-Type", "application/json");
        //add userToken before request
        if (!TextUtils.isEmpty(AppPreferences.getDefault().getString("userToken", ""))) {
            builder.addHeader("Authorization", "Bearer "+AppPreferences.getDefault().getString("userToken", ""));
            Log.i("Authorization", "Bearer ***");
            Logger.d("add CookiesAddInterception Bearer ***");
        }
        return chain.proceed(builder.build());
    }
}
