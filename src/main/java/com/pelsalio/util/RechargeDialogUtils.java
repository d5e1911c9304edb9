/*
 * Holds the last RechargeDialog it created behind a lazily created singleton, so other code, such
 * as the order check in PayUtils, can close it without keeping a reference to the dialog.
 */
package com.pelsalio.util;

import androidx.fragment.app.FragmentManager;

import com.pelsalio.data.charge.bean.ChargeBean;
import com.pelsalio.widget.dialog.RechargeDialog;

public class RechargeDialogUtils {
    static RechargeDialogUtils rechargeDialogUtils;
    private RechargeDialog dialog;


    public static RechargeDialogUtils getInstance() {
        if (rechargeDialogUtils == null) {
            rechargeDialogUtils = new RechargeDialogUtils();
        }
        return rechargeDialogUtils;
    }

    public void show(FragmentManager fragmentManager, ChargeBean chargeBean, RechargeDialog.RechargeListener rechargeListener) {
        // Each show builds a new dialog and replaces the field, so dismissDialog only reaches the
        // latest one.
        dialog = new RechargeDialog();
        dialog.setChargeBean(chargeBean);
        dialog.setListener(rechargeListener);
        // Showing after the state is saved would throw when the fragment transaction commits, so
        // the dialog is then kept but not shown.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            dialog.show(fragmentManager, dialog.getTag());
        }
    }

    public void dismissDialog() {
        // getFragmentManager is non-null only while the dialog is added, so a dialog never shown
        // or already removed is not dismissed again.
        if (dialog != null && dialog.getFragmentManager() != null) {
            dialog.dismiss();
        }
    }
}
