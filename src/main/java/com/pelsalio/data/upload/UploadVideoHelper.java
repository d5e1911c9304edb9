/*
 * Builds and holds the OkHttpClient and Retrofit used for video uploads. The constructor sets the
 * timeouts, logs request headers and adds a cookie interceptor. The shared instance is created
 * lazily with 30-second timeouts. Callers must call buildRetrofit with a base URL before
 * createService, because createService reads the Retrofit that buildRetrofit stores.
 */
package com.pelsalio.data.upload;

import com.google.gson.Gson;
import com.wellanix.framework.net.HttpInfoCatchInterceptor;
import com.wellanix.framework.net.HttpInfoCatchListener;
import com.wellanix.framework.net.HttpInfoEntity;
import com.pelsalio.data.VideoCookiesAddInterception;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadVideoHelper {

    private static final String TAG = "ApiHelper";
    private static UploadVideoHelper mInstance;

    private Retrofit mRetrofit;
    private OkHttpClient mHttpClient;

    private UploadVideoHelper() {
        // All three timeouts default to 30 seconds for connect, read and write.
        this(30, 30, 30);
    }

    public UploadVideoHelper(int connTimeoutSeconds,
                             int readTimeoutSeconds,
                             int writeTimeoutSeconds) {
        HttpInfoCatchInterceptor catchInterceptor = new HttpInfoCatchInterceptor();
        catchInterceptor.setCatchEnabled(true);
        catchInterceptor.setHttpInfoCatchListener(new HttpInfoCatchListener() {
            @Override
            public void onInfoCaught(HttpInfoEntity info) {
                info.logOut();
            }
        });
        // 打印网络请求头
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // HEADERS level logs request and response lines and headers but not bodies, so uploaded
        // video bytes are not written to the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request before VideoCookiesAddInterception handles it.
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(connTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new VideoCookiesAddInterception())
                .build();
    }

    public static UploadVideoHelper getInstance() {
        if (mInstance == null) {
            mInstance = new UploadVideoHelper();
        }
        return mInstance;
    }


    /**
     * Overwrites any earlier Retrofit, so the last URL passed decides where later services send
     * requests; Retrofit requires the base URL to end with "/".
     */
    public UploadVideoHelper buildRetrofit(String url) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(mHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        return this;
    }

    /**
     * mRetrofit is null until buildRetrofit has run, so calling this first throws a
     * NullPointerException.
     */
    public <T> T createService(Class<T> tClass) {
        return mRetrofit.create(tClass);
    }
}
