/*
 * Declares a Retrofit multipart POST that sends one file part to the upload endpoint with a video
 * path query and parses a list of upload results.
 */
package com.pelsalio.data.upload;

import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.upload.bean.UploadResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {
    @Multipart
    @POST("api/v1/obs/upload?path=video")
    Call<BaseResponse<List<UploadResponse>>> uploadFile(@Part MultipartBody.Part file);
}
