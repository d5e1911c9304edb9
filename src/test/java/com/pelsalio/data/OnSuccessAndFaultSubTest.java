/*
 * Checks how OnSuccessAndFaultSub turns answers into listener calls, in two ways. One sends a real
 * HttpUtils call to a local JDK HttpServer whose status and body each test sets first. The other
 * hands exceptions straight to onError. Constants.BASE_URL is pointed at the local server before
 * each test and restored after, so the app's HTTP client must be built only after startServer has
 * run. One listener shape writes into the fault and success fields, which fetch and feed clear and
 * then read.
 */
package com.pelsalio.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelsalio.constant.Constants;
import com.pelsalio.data.account.AccountApi;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Transport errors reach the listener as readable faults, and an unreadable server body reaches
 * it as code -1 with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class OnSuccessAndFaultSubTest {
    private HttpServer server;
    private String savedBaseUrl;
    /**
     * Volatile because the server handler reads these fields on its own thread.
     */
    private volatile int status;
    private volatile String body;

    /**
     * Written by the listener and reset before each call, so a stale result from an earlier call
     * cannot end the wait early.
     */
    private String fault;
    private BaseResponse<GetUserInfo> success;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same status and body, so the API path being called does not matter.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Sends the exact length, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        savedBaseUrl = Constants.BASE_URL;
        // Needs the trailing slash, because HttpUtils builds its requests from this base.
        Constants.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Restored so later tests see the original base URL.
        Constants.BASE_URL = savedBaseUrl;
        server.stop(0);
    }

    @Test
    public void transportErrorsBecomeReadableFaults() throws Exception {
        // The status code alone picks the message: 404, 504 and any other failure such as 500 each
        // map to their own text.
        assertEquals("请求的地址不存在", fetch(404, "not found"));
        assertEquals("网络异常，请检查您的网络状态", fetch(504, "gateway timeout"));
        assertEquals("请求失败", fetch(500, "error"));

        // Timeouts and failed name lookups come from the socket layer, not from a server answer.
        assertEquals("请求超时", feed(new SocketTimeoutException("timeout")));
        assertEquals("域名解析失败", feed(new UnknownHostException("moyuchat.invalid")));
    }

    @Test
    public void unreadableBodyArrivesAsCodeMinusOne() throws Exception {
        // A 200 whose body is not JSON still reaches onSuccess, but as code -1 with its own
        // message.
        fetch(200, "<html>维护中</html>");
        assertEquals(-1, success.getCode());
        assertEquals("数据异常", success.getMsg());
    }

    /** Runs a real call through HttpUtils against the local server; returns the fault, if any. */
    private String fetch(int status, String body) throws Exception {
        this.status = status;
        this.body = body;
        fault = null;
        success = null;
        HttpUtils.toSubscribe(HttpUtils.build(AccountApi.class).getUserInfo(), new OnSuccessAndFaultSub<>(listener()));
        // Waits at most 10 seconds. Idling the main looper lets callbacks posted there run. The
        // result is null after a success or after a timeout.
        long end = System.currentTimeMillis() + 10_000;
        while (fault == null && success == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return fault;
    }

    private String feed(Throwable error) {
        fault = null;
        // fault is read as soon as onError returns, with no looper idling, so this path must reach
        // the listener at once.
        new OnSuccessAndFaultSub<>(listener()).onError(error);
        return fault;
    }

    private OnSuccessAndFaultListener<BaseResponse<GetUserInfo>> listener() {
        return new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> response) {
                success = response;
            }

            @Override
            public void onFault(String errorMsg) {
                fault = errorMsg;
            }
        };
    }
}
