package com.pelsalio.activity;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelsalio.TestBackend;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.wellanix.framework.preferences.AppPreferences;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stubs.server.BackendServer;

/**
 * Steps the wallet and invite tests share: switching back to a user signed in before, reading an
 * answer of the app's data layer, and finding a shown dialog by its class.
 */
final class Wallet {

    private Wallet() {
    }

    /** Makes the app act as that user again, as after a login. */
    static void use(BackendServer.UserRef user) {
        // Both values are overwritten, so requests from screens built afterwards carry this user's
        // token and id.
        AppPreferences.getDefault().put("userToken", user.token);
        AppPreferences.getDefault().put("userId", String.valueOf(user.id));
    }

    /** The data of a successful answer to the call. */
    static <T> T fetch(Consumer<OnSuccessAndFaultSub<BaseResponse<T>>> call) {
        AtomicReference<BaseResponse<T>> answer = new AtomicReference<>();
        call.accept(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<T>>() {
            @Override
            public void onSuccess(BaseResponse<T> result) {
                answer.set(result);
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
        assertTrue(TestBackend.await(() -> answer.get() != null));
        // May be null when the successful answer carries no data.
        return answer.get().getData();
    }

    /** Waits for a shown dialog of that class among the fragments of the manager. */
    static <D extends DialogFragment> D dialog(FragmentManager fragments, Class<D> type) {
        AtomicReference<D> found = new AtomicReference<>();
        assertTrue("no " + type.getSimpleName(), TestBackend.await(() -> {
            // Only the manager's own fragments are searched, not their child managers.
            for (Fragment fragment : fragments.getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    found.set(type.cast(fragment));
                    return true;
                }
            }
            return false;
        }));
        return found.get();
    }
}
