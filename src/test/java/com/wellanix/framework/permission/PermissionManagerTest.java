package com.wellanix.framework.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.brasalia.moyuchat.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A call's permission request as the chat and user-space screens make it (camera and microphone,
 * a rationale, a listener for "refused for good"): granted, refused, and refused for good.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    private static final String RATIONALE = "进行视频语音聊天，需要获取权限，请授予";

    private FragmentActivity activity;
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The rationale is an AppCompat AlertDialog, which needs an AppCompat theme to inflate.
        activity.setTheme(R.style.AppTheme);
        // Nothing refused yet: the system would ask without an explanation.
        setRationale(CAMERA, false);
        setRationale(AUDIO, false);
    }

    @Test
    public void grantedAtOnceOrByTheUser() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA, AUDIO);
        // Nothing refused yet, so the system prompt comes without the rationale dialog first.
        requestCallPermissions();
        assertEquals("granted", single());
        // With everything granted the callback runs at once and no system prompt is raised.
        assertNull("nothing is asked when all are granted", shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).denyPermissions(CAMERA, AUDIO);
        requestCallPermissions();
        // Two results: only camera and microphone reach the system prompt, not the storage
        // permission added first.
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals("granted", single());
    }

    @Test
    public void refusedThenAskedAgainAfterTheRationale() {
        requestCallPermissions();
        // The user refuses the camera once; the system would still ask again.
        setRationale(CAMERA, true);
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        // One refusal fails the whole request even though the microphone was granted.
        assertEquals("denied", single());

        // Asking again first explains why; going on shows the system prompt for what is missing.
        shadowOf(activity.getApplication()).grantPermissions(AUDIO);
        ShadowActivity.PermissionsRequest previous = shadowOf(activity).getLastRequestedPermission();
        requestCallPermissions();
        // No system prompt is raised while the rationale dialog waits.
        assertSame(previous, shadowOf(activity).getLastRequestedPermission());
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the request the positive click starts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(previous, request);
        // Only the missing camera is asked, not what was already granted.
        assertEquals(1, request.requestedPermissions.length);
        assertEquals(CAMERA, request.requestedPermissions[0]);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals("granted", single());
    }

    @Test
    public void refusedForGoodGoesToTheProhibitedListener() {
        requestCallPermissions();
        // Refused with "don't ask again": the system no longer offers to ask.
        setRationale(CAMERA, false);
        // With no rationale after a refusal the camera is refused for good.
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        // Only the prohibited listener hears it; the callback's onDenied is not also called.
        assertEquals("prohibited " + CAMERA, single());

        // Without a prohibited listener the caller just hears it was refused.
        PermissionManager.createPermissionOperator()
                .addRequestPermission(CAMERA)
                .perform(activity, callback());
        // Camera is still refused with no rationale, yet with no prohibited listener this reaches
        // onDenied.
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("denied", single());
    }

    private void requestCallPermissions() {
        PermissionManager.createPermissionOperator()
                .addRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addRequestPermission(CAMERA)
                .addRequestPermission(AUDIO)
                .showRationaleBeforeRequest(RATIONALE)
                .doOnProhibited(permission -> outcomes.add("prohibited " + permission))
                .perform(activity, callback());
        // The request and any rationale run from the main looper; idle so they happen before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RequestPermissionCallback callback() {
        return new RequestPermissionCallback() {
            @Override
            public void onGranted() {
                outcomes.add("granted");
            }

            @Override
            public void onDenied() {
                outcomes.add("denied");
            }
        };
    }

    /**
     * The user's answer to the last system prompt, one result per permission asked, handed to the
     * activity the way the system does (which also ends the pending request).
     */
    private void answer(int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per permission in the prompt, in the order asked.
        assertEquals(results.length, request.requestedPermissions.length);
        // The extra names and the "@android:requestPermissions:" target are the ones the platform
        // uses for a permission result, so the activity routes this as a real answer.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setRationale(String permission, boolean show) {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
    }

    private String single() {
        // Exactly one outcome per request; a second callback would fail here. Clearing lets the
        // next request start empty.
        assertEquals(1, outcomes.size());
        String outcome = outcomes.get(0);
        outcomes.clear();
        return outcome;
    }
}
