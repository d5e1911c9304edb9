package com.wellanix.framework.architecture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Every screen closes itself when the app sends the
 * {@link #ACTION_EXIT_APPLICATION} broadcast (MYApplication.exitApplication), so one call ends
 * the whole app.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String ACTION_EXIT_APPLICATION = "exit_application";

    /**
     * Each screen has its own receiver, so one broadcast finishes every screen still registered.
     */
    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(ACTION_EXIT_APPLICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Not exported: the broadcast comes from this app only, and no other app may close it.
            registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 the export flag is not passed.
            registerReceiver(exitReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so a screen can be finished by the broadcast
        // while it is stopped in the back stack.
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    /**
     * Lays the screen out behind a transparent status bar with dark status-bar icons, for
     * screens whose layout draws its own top background. {@code decorView} is the window's decor
     * view.
     */
    protected void setStatusBar(View decorView) {
        // Setting the status bar colour needs Lollipop; older systems keep their default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        // A translucent status bar would draw its own shade over the transparent colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar colour takes effect only while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The content extends behind the status bar; STABLE keeps the insets from changing when
        // the bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark icons exist from Marshmallow on; older systems keep light icons on the
            // transparent bar.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Density-independent pixels to pixels on this screen, rounded to the nearest pixel.
     */
    public int dp2px(int dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
