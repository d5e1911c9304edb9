package com.wellanix.framework.net;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * An OkHttp interceptor that, while catching is enabled and a listener is set, reports every
 * exchange passing through it to the listener as an {@link HttpInfoEntity}. The request and the
 * response go on unchanged; a response body is read from a copy.
 */
public class HttpInfoCatchInterceptor implements Interceptor {

    /**
     * Text bodies longer than this are cut to it in the report.
     */
    private static final long MAX_BODY_BYTES = 64 * 1024;

    private volatile boolean catchEnabled;
    private volatile HttpInfoCatchListener httpInfoCatchListener;

    public void setCatchEnabled(boolean catchEnabled) {
        this.catchEnabled = catchEnabled;
    }

    public void setHttpInfoCatchListener(HttpInfoCatchListener listener) {
        this.httpInfoCatchListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once into a local, so a listener cleared by another thread mid-call cannot become
        // null between the check and the reports below.
        HttpInfoCatchListener listener = httpInfoCatchListener;
        // When catching is off or no listener is set, the call passes straight through and nothing
        // is read or timed.
        if (!catchEnabled || listener == null) {
            return chain.proceed(request);
        }
        HttpInfoEntity info = new HttpInfoEntity();
        info.method = request.method();
        info.url = request.url().toString();
        info.requestHeaders = request.headers().toString();
        // Read before proceeding, so a text request body is written out once here and again when
        // it is sent.
        info.requestBody = describe(request.body());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            info.tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            info.error = e.toString();
            listener.onInfoCaught(info);
            throw e;
        }
        info.tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        info.responseCode = response.code();
        info.responseMessage = response.message();
        info.responseHeaders = response.headers().toString();
        ResponseBody body = response.body();
        if (body != null) {
            if (isText(body.contentType())) {
                // peekBody copies at most MAX_BODY_BYTES, and the caller can still read the whole
                // body. Longer text is cut: a 100 KiB JSON shows only its first 64 KiB.
                info.responseBody = response.peekBody(MAX_BODY_BYTES).string();
            } else {
                // contentLength is -1 when the size is unknown.
                info.responseBody = "(" + body.contentType() + ", " + body.contentLength() + " bytes)";
            }
        }
        listener.onInfoCaught(info);
        return response;
    }

    /**
     * A text body as text; others (files, multipart uploads) only by type and size, so they are
     * not read twice.
     */
    private static String describe(RequestBody body) throws IOException {
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        long length = body.contentLength();
        // A body is described instead of read when its length is unknown (-1) or over the limit,
        // or when isText rejects its type, including a null type.
        if (!isText(type) || length < 0 || length > MAX_BODY_BYTES) {
            return "(" + type + ", " + length + " bytes)";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // Uses the charset the type names, otherwise UTF-8.
        Charset charset = type.charset(StandardCharsets.UTF_8);
        return buffer.readString(charset);
    }

    /**
     * Text means type "text" or a subtype containing json, xml or x-www-form-urlencoded;
     * "application/vnd.api+json" counts.
     */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
