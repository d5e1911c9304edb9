/*
 * Retrofit call that downloads any URL, streaming the response body rather than buffering it
 * whole.
 */
package com.pelsalio.data.download.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载
 */
public interface DownloadApi {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
