package com.wellanix.framework.net;

import android.text.TextUtils;

import com.wellanix.framework.preferences.AppPreferences;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads one image file to a URL as a multipart form (the file in the part "file"), signed with
 * the logged-in user's token like the app's other requests, and gives the server's JSON answer.
 */
public class SimpleImageUploader {

    /**
     * One client is shared by all uploads, so connections are pooled. The 60 s limits apply to
     * each stalled read or write, not to the whole upload.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final String filePath;
    private final String url;

    private SimpleImageUploader(String filePath, String url) {
        this.filePath = filePath;
        this.url = url;
    }

    public static SimpleImageUploader newInstance(String filePath, String url) {
        return new SimpleImageUploader(filePath, url);
    }

    /**
     * Uploads when subscribed to, on an I/O thread, and emits the answer's JSON once. A missing
     * file, a transport failure, an HTTP error status or an answer that is not JSON ends in
     * onError.
     */
    public Observable<JSONObject> start() {
        // Nothing is sent until subscription, and each new subscription uploads again.
        return Observable.fromCallable(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return upload();
            }
        }).subscribeOn(Schedulers.io());
    }

    private JSONObject upload() throws Exception {
        File file = new File(filePath);
        // Also false for a directory, so that case fails here rather than in the request.
        if (!file.isFile()) {
            throw new FileNotFoundException(filePath);
        }
        // Unknown extensions are sent as application/octet-stream.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType(file.getName())), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request.Builder request = new Request.Builder().url(url).post(body);
        // An absent or empty token sends the request with no Authorization header rather than an
        // empty bearer.
        String token = AppPreferences.getDefault().getString("userToken", "");
        if (!TextUtils.isEmpty(token)) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response on every path, including the throws below.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            // The body is read before the status check. On success, an empty or missing body makes
            // JSONObject throw, which also ends in onError.
            String text = responseBody != null ? responseBody.string() : "";
            if (!response.isSuccessful()) {
                throw new IOException("Image upload failed: HTTP " + response.code() + " " + response.message());
            }
            return new JSONObject(text);
        }
    }

    private static String mimeType(String fileName) {
        // Locale.ROOT keeps the lowercasing independent of the device language, so "PHOTO.JPG"
        // matches ".jpg".
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        } else if (name.endsWith(".webp")) {
            return "image/webp";
        } else if (name.endsWith(".bmp")) {
            return "image/bmp";
        }
        return "application/octet-stream";
    }
}
