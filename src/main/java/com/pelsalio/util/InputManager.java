package com.pelsalio.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helper.
 */
public class InputManager {

    /**
     * Focuses the field and opens the keyboard for it; posted a little later, because a dialog's
     * window has to be showing before the keyboard can attach to it.
     */
    public static void openInputMethod(final EditText editText) {
        // Both flags are set so that requestFocus works even on a field that was not focusable in
        // touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_IMPLICIT marks this as not a direct user request, so the system may
                    // decline to show the keyboard.
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }
}
