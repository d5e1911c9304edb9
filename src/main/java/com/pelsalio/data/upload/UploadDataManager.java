/*
 * Gives callers two upload routes. One is a generic path-based upload through SimpleImageUploader
 * that returns an Observable of JSON. The other is a video upload over Retrofit that reports
 * progress, success and failure through ProgressRequestBody.UploadCallbacks. The video route gets
 * its service from the shared UploadVideoHelper, rebuilding its Retrofit on every call. Each
 * result arrives asynchronously on Retrofit's callback.
 */
package com.pelsalio.data.upload;

import com.wellanix.framework.architecture.BaseDataManager;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.net.SimpleImageUploader;
import com.pelsalio.constant.Constants;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.upload.bean.UploadResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDataManager extends BaseDataManager {

    /**
     * Held for the process lifetime once created; getInstance fills it on first use and returns
     * the same object afterwards.
     */
    static UploadDataManager uploadDataManager;

    public static UploadDataManager getInstance(){
        if (uploadDataManager == null){
            uploadDataManager=new UploadDataManager();
        }
        return uploadDataManager;
    }

    /**
     * Sends the file at path to the base URL's upload endpoint without the video query; the result
     * depends on the Observable that SimpleImageUploader.start returns.
     */
    public Observable<JSONObject> upload(String path) {
       SimpleImageUploader imageUploader =
                SimpleImageUploader.newInstance(path, Constants.BASE_URL + "api/v1/obs/upload");
        return imageUploader.start();
    }

    /**
     * Progress goes to callBacks through the request body; onFinish fires only for a parsed body
     * with code 200, onError otherwise.
     */
    public void uploadVideo(File video, ProgressRequestBody.UploadCallbacks callBacks) {

        // buildRetrofit replaces the helper's Retrofit each call, so every upload creates a fresh
        // Retrofit over the same OkHttpClient.
        UploadApi uploadService =
                UploadVideoHelper.getInstance().buildRetrofit(Constants.BASE_URL).createService(UploadApi.class);
        ProgressRequestBody fileBody = new ProgressRequestBody(video, "video/*", callBacks);
        // The server reads the multipart field named "file", and the original file name is sent as
        // the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", video.getName(), fileBody);

      Call<BaseResponse<List<UploadResponse>>> call = uploadService.uploadFile(body );
        call.enqueue(new Callback<BaseResponse<List<UploadResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<UploadResponse>>> call, Response<BaseResponse<List<UploadResponse>>> response) {
                Logger.i("uploadFile", response.toString());
                final  BaseResponse<List<UploadResponse>> response1 = response.body();
                // A non-200 code or an empty body is reported through onError.
                if (response1 != null && response1.getCode() ==200) {
                    callBacks.onFinish(response1);
                } else {
                    callBacks.onError();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<List<UploadResponse>>> call, Throwable t) {
                // Transport failures such as timeouts or lost connections end here, with no
                // response body, so callers see the same onError as a non-200 reply.
                callBacks.onError();
                Logger.e("uploadVideo", t);
            }
        });

    }
}
