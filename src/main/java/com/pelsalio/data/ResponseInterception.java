/*
 * An OkHttp interceptor that inspects each HTTP 200 reply body as a BaseResponse. Code 402 clears
 * the stored userToken and opens LoginActivity, and a body that fails to parse is replaced by a
 * fixed JSON error with code -1.
 */
package com.pelsalio.data;

import android.content.Intent;

import com.google.gson.Gson;
import com.wellanix.framework.preferences.AppPreferences;
import com.pelsalio.MYApplication;
import com.pelsalio.activity.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterception implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 200) {
            // peekBody copies the body without consuming it, so the caller can still read the
            // original response.
            String json = response.peekBody(Long.MAX_VALUE).string(); //获取返回的json数据
            try {
                BaseResponse data = new Gson().fromJson(json, BaseResponse.class);
                int code = data.getCode();
                if (code == 402) {
                    AppPreferences appPreferences = AppPreferences.getDefault(MYApplication.getAppContext());
                    appPreferences.put("userToken", "");
                    Intent intent = new Intent(MYApplication.getAppContext(), LoginActivity.class);
                    // The activity is started from the application context, which Android allows
                    // only with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MYApplication.getApplication().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Replacing the body lets the caller parse a normal BaseResponse with code -1
                // instead of raw text that cannot be parsed.
                MediaType mediaType = response.body().contentType();
                String returnValue = "{\"code\":-1,\"message\":\"数据异常\"}";
                response = response.newBuilder()
                        .body(ResponseBody.create(mediaType, returnValue))
                        .build();
            }
        }
        return response;
    }
}
