package com.pelsalio.data;

import com.pelsalio.constant.Constants;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's server on {@link Constants#BASE_URL} (read on every
 * build) and runs their calls off the main thread, delivering results on it.
 */
public class HttpUtils {

    /** Connect timeout in seconds. */
    public static final int CONNECT_TIMEOUT = 15;
    /** Read and write timeout in seconds. */
    public static final int READ_WRITE_TIMEOUT = 30;

    /**
     * Each client is created once and shared, since OkHttp clients hold connection pools. Retrofit
     * instances are rebuilt on every build.
     */
    private static OkHttpClient apiClient;
    private static OkHttpClient downloadClient;

    /**
     * A service of the REST API: JSON through Gson, calls as RxJava2 Observables, the user token
     * added to each request and every body checked for the re-login code.
     */
    public static <S> S build(Class<S> service) {
        // A new Retrofit is built each time. A service built before BASE_URL changes keeps the old
        // root.
        return retrofit(apiClient()).create(service);
    }

    /**
     * A service for file downloads: no token and no body check, so large streamed bodies are
     * not read into memory.
     */
    public static <S> S downloadBuild(Class<S> service) {
        return retrofit(downloadClient()).create(service);
    }

    /**
     * Subscribes on the io scheduler and delivers to the observer on the main thread.
     */
    public static <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // unsubscribeOn(io) keeps disposal, which can cancel the HTTP call, off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static Retrofit retrofit(OkHttpClient client) {
        // BASE_URL is public and may be reassigned without a slash. Retrofit rejects a base URL
        // that does not end with "/".
        String baseUrl = Constants.BASE_URL.endsWith("/") ? Constants.BASE_URL : Constants.BASE_URL + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that concurrent first calls create only one client.
     */
    private static synchronized OkHttpClient apiClient() {
        if (apiClient == null) {
            // Interceptors run in the order they are added: the token goes onto the request before
            // ResponseInterception sees the exchange.
            apiClient = timeouts(new OkHttpClient.Builder())
                    .addInterceptor(new CookiesAddInterception())
                    .addInterceptor(new ResponseInterception())
                    .build();
        }
        return apiClient;
    }

    private static synchronized OkHttpClient downloadClient() {
        if (downloadClient == null) {
            // Same timeouts but no interceptors. The 30 s read timeout applies between reads, not
            // to the whole download.
            downloadClient = timeouts(new OkHttpClient.Builder()).build();
        }
        return downloadClient;
    }

    private static OkHttpClient.Builder timeouts(OkHttpClient.Builder builder) {
        return builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT, TimeUnit.SECONDS);
    }
}
