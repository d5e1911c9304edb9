/*
 * Streams a file as an OkHttp request body and reports the percentage written to an
 * UploadCallbacks listener. writeTo copies the file to the sink in 8 KB chunks and reports only
 * when the whole-number percentage changes, on whatever thread OkHttp writes from.
 */
package com.pelsalio.data.upload;

import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.upload.bean.UploadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file request body that reports the share written so far, in percent, while it is sent.
 * Progress is reported on the sending thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        // contentLength and writeTo each read file.length() on their own, so both see the file's
        // size at the moment they run.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[BUFFER_SIZE];
        // try-with-resources closes the input stream even when a write to the sink throws.
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // The percentage is the integer share written so far: 8192 of 20000 bytes gives
                // 100*8192/20000 = 40. The multiply happens in long, so large files do not
                // overflow int.
                int percent = total > 0 ? (int) (100 * uploaded / total) : 100;
                // uploaded only grows, so the percentage never goes down and each value is
                // reported once, giving at most 101 callbacks (0 through 100) instead of one per
                // chunk.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgressUpdate(percent);
                }
            }
        }
    }

    /**
     * Upload events: progress in percent, a transport failure, and the server's answer.
     */
    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish(BaseResponse<List<UploadResponse>> response);
    }
}
