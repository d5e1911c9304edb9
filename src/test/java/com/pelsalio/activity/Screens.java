package com.pelsalio.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelsalio.TestBackend;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Small steps the screen tests share: waiting for the next screen or a toast, pressing a view of
 * a dialog, finding views, and reading the signed-in user back through the app's own data layer.
 */
public final class Screens {

    private Screens() {
    }

    /** Waits until the app has asked for a screen of that class, and takes that request. */
    public static Intent next(Class<? extends Activity> screen) {
        assertTrue("no " + screen.getSimpleName(), TestBackend.await(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return intent != null && screen.getName().equals(intent.getComponent().getClassName());
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for a toast with that text. */
    public static void toast(String text) {
        assertTrue("no toast " + text, TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Presses a view inside the dialog shown under that tag. */
    public static void clickInDialog(FragmentManager fragments, String tag, int id) {
        assertTrue("no dialog " + tag, TestBackend.await(() -> dialog(fragments, tag) != null));
        dialog(fragments, tag).getDialog().findViewById(id).performClick();
        idle();
    }

    /** The dialog shown under that tag, or null. */
    public static DialogFragment dialog(FragmentManager fragments, String tag) {
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** The views of a type under the view, itself included, in layout order. */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** Presses the first text under the view that reads so. */
    public static void clickText(View view, String text) {
        views(view, TextView.class).stream().filter(t -> text.contentEquals(t.getText())).findFirst().get().performClick();
    }

    /** Runs the main looper with the clock moved on a little (frames, short delays). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Pulls the list down (refresh) or up (load more), and waits until it has loaded and ended. */
    public static void pull(SmartRefreshLayout list, boolean down, BooleanSupplier loaded) {
        List<RefreshState> states = new ArrayList<>();
        list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        assertTrue(down ? list.autoRefresh() : list.autoLoadMore());
        assertTrue(TestBackend.await(() -> {
            Screens.idle();
            return loaded.getAsBoolean() && list.getState() == RefreshState.None;
        }));
        assertTrue(states.contains(down ? RefreshState.Refreshing : RefreshState.Loading));
    }

    /** The signed-in user as the server now has it. */
    public static GetUserInfo me() {
        AtomicReference<GetUserInfo> user = new AtomicReference<>();
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                user.set(result.getData());
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
        assertTrue(TestBackend.await(() -> user.get() != null));
        return user.get();
    }
}
