package com.pelsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelsalio.constant.Constants;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.rtc.model.ProfileManager;
import com.pelsalio.rtc.model.UserModel;
import com.wellanix.framework.preferences.AppPreferences;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.server.BackendServer;

/**
 * The backend replacement for tests: one server per class loader on a free local port, with the
 * app's base URL pointed at it. Call {@link #start()} before the first DataManager is made, as the
 * DataManager singletons keep the Retrofit they were built with.
 */
public final class TestBackend {
    /**
     * Static, so one server lives per class loader and later start calls reuse it.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the server once and points Constants.BASE_URL at it. */
    public static synchronized BackendServer start() {
        // Bugly's crash handler, set up by MYApplication, would end the test JVM on an uncaught
        // exception in any thread: let the thread just print it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (server == null) {
            // Port 0 lets the system choose a free port. baseUrl reports the port actually bound.
            server = BackendServer.start(0);
        }
        // Both the system property and the field are set on every call, not only the first, so
        // code reading either one reaches this server.
        System.setProperty(Constants.BASE_URL_PROPERTY, server.baseUrl());
        Constants.BASE_URL = server.baseUrl();
        return server;
    }

    /**
     * Creates a user on the server and signs the app in as that user, storing what
     * PhoneLoginActivity stores after a login (token, id, name, and the call profile).
     */
    public static BackendServer.UserRef signIn(int sex, String nickName, double rechargeBalance) {
        BackendServer.UserRef user = start().createUser(sex, nickName, rechargeBalance);
        // The key names must match what the app reads after a login. userId is stored as a string.
        AppPreferences preferences = AppPreferences.getDefault();
        preferences.put("userToken", user.token);
        preferences.put("userId", String.valueOf(user.id));
        preferences.put("userName", user.nickName);
        UserModel model = new UserModel();
        model.userId = user.id;
        model.userNickName = user.nickName;
        ProfileManager.getInstance().setUserModel(model);
        return user;
    }

    /** Runs the main looper until the condition holds; false after 10 seconds. */
    public static boolean await(BooleanSupplier condition) {
        // The deadline is wall-clock time, 10 seconds from now. The condition is checked before
        // any idling, so one that already holds returns true without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives work on other threads time to post its results to the main
                // looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the wait ends as if it had timed out.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Makes a DataManager call and waits on the main looper for its answer; fails on a fault. */
    public static <R> R call(Consumer<OnSuccessAndFaultSub<R>> request) {
        AtomicReference<R> answer = new AtomicReference<>();
        AtomicReference<String> fault = new AtomicReference<>();
        request.accept(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<R>() {
            @Override
            public void onSuccess(R response) {
                answer.set(response);
            }

            @Override
            public void onFault(String errorMsg) {
                fault.set(errorMsg);
            }
        }));
        // Either callback ends the wait. A success carrying null never ends it, so that case fails
        // as "no answer".
        assertTrue("no answer", TestBackend.await(() -> answer.get() != null || fault.get() != null));
        // A fault fails here, and its message shows as the actual value.
        assertEquals(null, fault.get());
        return answer.get();
    }
}
