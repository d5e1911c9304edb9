package com.wellanix.framework.permission;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions. A request is built with {@link #createPermissionOperator()}:
 * <pre>
 * PermissionManager.createPermissionOperator()
 *         .addRequestPermission(Manifest.permission.CAMERA)
 *         .showRationaleBeforeRequest("...")
 *         .doOnProhibited(listener)
 *         .perform(activity, callback);
 * </pre>
 * The callback hears {@code onGranted()} once all are granted (at once if they already are) and
 * {@code onDenied()} if any is refused. A permission refused for good goes to the prohibited
 * listener when one is set, in place of {@code onDenied()}.
 */
public final class PermissionManager {

    /**
     * Each request gets its own registry key, such as "permission_request_3", so overlapping
     * requests never receive each other's answers.
     */
    private static final AtomicInteger REQUEST_KEYS = new AtomicInteger();

    private PermissionManager() {
    }

    public static PermissionOperator createPermissionOperator() {
        return new PermissionOperator();
    }

    /**
     * Whether the app may read the location, coarse or fine.
     */
    public static boolean hasLocationPermission() {
        // Found by reflection. If that fails, the answer is "no permission".
        Context context = currentApplication();
        if (context == null) {
            return false;
        }
        // Either one is enough.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the permission still has to be asked for on this platform. From Android 13 the
     * shared-storage permissions are no longer granted to apps (media access replaced them) and
     * writing to the app's own folders needs none, so they are not asked for there.
     */
    private static boolean appliesOnThisPlatform(String permission) {
        // perform treats a permission skipped here as already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    && !Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission);
        }
        return true;
    }

    /**
     * Returns null instead of throwing when the platform class or method cannot be reached.
     */
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * One permission request, built step by step and sent by {@link #perform}.
     */
    public static final class PermissionOperator {

        /**
         * Insertion-ordered set: a permission added twice is asked for once, in the order it was
         * first added.
         */
        private final Set<String> permissions = new LinkedHashSet<>();
        private String rationale;
        private PermissionProhibitedListener prohibitedListener;

        private PermissionOperator() {
        }

        public PermissionOperator addRequestPermission(String permission) {
            permissions.add(permission);
            return this;
        }

        /**
         * A message shown before asking again for a permission the user has refused once; the
         * user may go on to the system prompt or cancel (which counts as refused).
         */
        public PermissionOperator showRationaleBeforeRequest(String message) {
            this.rationale = message;
            return this;
        }

        public PermissionOperator doOnProhibited(PermissionProhibitedListener listener) {
            this.prohibitedListener = listener;
            return this;
        }

        /**
         * Asks the user for the permissions not yet granted; the answer comes to the callback on
         * the main thread.
         */
        public PermissionOperator perform(FragmentActivity activity, RequestPermissionCallback callback) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                // Only permissions not yet granted are asked for.
                if (appliesOnThisPlatform(permission) && !isGranted(activity, permission)) {
                    missing.add(permission);
                }
            }
            // In this case onGranted runs at once on the calling thread, before perform returns.
            if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Before Android 6 every permission is granted at install time.
                callback.onGranted();
                return this;
            }
            boolean askedBefore = false;
            for (String permission : missing) {
                // True for a permission refused once before without "don't ask again". One such
                // permission is enough to show the rationale.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    askedBefore = true;
                    break;
                }
            }
            // With no message, or an empty one, the system prompt comes straight away.
            if (askedBefore && rationale != null && !rationale.isEmpty()) {
                // The dialog is not cancellable, so the user must pick a button and the callback
                // always hears back.
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setCancelable(false)
                        .setNegativeButton("取消", (dialog, which) -> callback.onDenied())
                        .setPositiveButton("确定", (dialog, which) -> request(activity, missing, callback))
                        .show();
            } else {
                request(activity, missing, callback);
            }
            return this;
        }

        private void request(FragmentActivity activity, List<String> missing, RequestPermissionCallback callback) {
            // A one-off registration: it is dropped again once its answer has arrived.
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // Registered directly on the registry, because registerForActivityResult may only be
            // called before the activity starts. The array lets the callback reach its own
            // launcher.
            launcher[0] = activity.getActivityResultRegistry().register(
                    "permission_request_" + REQUEST_KEYS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            // Unregistered before the answer is handled, so the key and callback
                            // do not stay in the registry.
                            launcher[0].unregister();
                            onResult(activity, missing, result, callback);
                        }
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        }

        private void onResult(FragmentActivity activity, List<String> missing, Map<String, Boolean> result,
                              RequestPermissionCallback callback) {
            if (result.isEmpty()) {
                // The request was interrupted before the user answered.
                callback.onDenied();
                return;
            }
            // Only the first permission refused for good is reported.
            String prohibited = null;
            boolean denied = false;
            for (String permission : missing) {
                // The live state is checked too, for a permission the answer map does not carry.
                if (Boolean.TRUE.equals(result.get(permission)) || isGranted(activity, permission)) {
                    continue;
                }
                denied = true;
                // Refused, and the system would no longer explain or prompt: refused for good.
                if (prohibited == null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    prohibited = permission;
                }
            }
            if (!denied) {
                callback.onGranted();
            } else if (prohibited != null && prohibitedListener != null) {
                prohibitedListener.onProhibited(prohibited);
            } else {
                callback.onDenied();
            }
        }
    }
}
