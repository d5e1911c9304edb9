package com.pelsalio.callback;

/**
 * Callback a dialog calls once its action has gone through, so the host can refresh.
 */
public interface DialogListener {

    /**
     * Called only after success. The host refreshes here; HomeFragment toasts and reloads the hall
     * lists.
     */
    void onClickSure();
}
