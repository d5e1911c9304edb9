/*
 * Downloads a URL into the app's external Downloads folder and reports progress to a
 * DownloadListener. download builds a Retrofit call, and downloadRequest names the target file
 * after the URL's last segment and enqueues it. A successful response is streamed to disk by
 * writeFile2Disk on a fresh thread, while a network failure is reported straight from Retrofit's
 * onFailure. Two static helpers guess a MIME type from a file name and test for video.
 */
package com.pelsalio.data.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.wellanix.framework.architecture.BaseDataManager;
import com.wellanix.framework.log.Logger;
import com.pelsalio.data.HttpUtils;
import com.pelsalio.data.download.api.DownloadApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDataManager extends BaseDataManager {

    private static final String PREFIX_VIDEO = "video/";

    Context mContext;

    private DownloadDataManager(Context context) {
        mContext = context;
    }

    /**
     * Returns a new instance on every call; nothing is cached or shared between callers.
     */
    public static DownloadDataManager getInstance(Context context) {
        return new DownloadDataManager(context);
    }

    public void download(String url, DownloadListener listener) {
        downloadRequest(url, HttpUtils.downloadBuild(DownloadApi.class).downloadFile(url), listener);
    }

    /**
     * An empty or null URL returns silently, with no listener callback at all.
     */
    private void downloadRequest(String mUrl, Call<ResponseBody> call, DownloadListener listener) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        int i = -1;
        try {
            i = mUrl.lastIndexOf('/');
        } catch (Exception e) {
            // do nothing
        }
        String mFileName = i != -1 ? mUrl.substring(i) : mUrl;

        try {
            final File mFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // The blocking stream read and disk writes run on their own thread, away from
                    // the thread Retrofit delivers callbacks on.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            writeFile2Disk(response, mFile, listener);
                        }
                    }.start();
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.e("DownloadDataManager", t);
                    listener.onFailure();
                }
            });
        } catch (Exception e) {
            // Only errors raised while building the file or enqueueing land here; they are logged
            // and the listener is not told.
            Logger.e("DownloadDataManager", e);
        }
    }

    private void writeFile2Disk(Response<ResponseBody> response, File file, DownloadListener listener) {
        Logger.i("DownloadDataManager", "writeFile2Disk file：" + file.getAbsolutePath());
        // onStart fires before any byte is read, so it precedes every progress, finish or failure
        // callback.
        listener.onStart();
        long currentLength = 0;
        OutputStream os = null;
        InputStream is = null;

        // The HTTP status is not checked; a missing body throws inside this try and ends in
        // onFailure.
        try {
            is = response.body().byteStream();
            long totalLength = response.body().contentLength();
            os = new FileOutputStream(file);
            int len;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                // With totalLength 2048, reading 1024 bytes gives 50. An unknown or zero content
                // length reports no progress here; completion is signalled after the loop.
                if (totalLength > 0) {
                    int progress = (int) (100 * currentLength / totalLength);
                    listener.onProgress(progress);
                    // onFinish fires here when the computed progress is exactly 100.
                    if (progress == 100) {
                        listener.onFinish(file.getAbsolutePath());
                    }
                }
            }
            if (totalLength <= 0) {
                listener.onProgress(100);
                listener.onFinish(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The partly written file is left on disk after a failure.
            listener.onFailure();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // getFile runs last, after both streams are closed, whether the copy succeeded or
            // failed.
            listener.getFile(file);
        }
    }

    //获取文件的mimetype
    private static String getMimeType(String fileName) {
        // The type is guessed from the file name alone; it is null when no mapping exists.
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String type = filenameMap.getContentTypeFor(fileName);
        Logger.i("DownloadDataManager", "FileName = " + fileName + ", type = " + type);
        return type;
    }

    //判断是否为视频文件
    private static boolean isVedioFile(String fileName) {
        String type = getMimeType(fileName);
        // True only for a non-empty name whose guessed type contains "video/", such as
        // "video/mp4".
        return !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(type) && type.contains(PREFIX_VIDEO);
    }

}
