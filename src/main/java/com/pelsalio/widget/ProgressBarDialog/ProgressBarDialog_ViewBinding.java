/*
 * Finds the progress bar and text view by id in the source view and assigns them to the dialog's
 * fields. unbind nulls those fields and drops the stored target.
 */
package com.pelsalio.widget.ProgressBarDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasalia.moyuchat.R;

/**
 * Desc: View绑定
 */
public class ProgressBarDialog_ViewBinding implements Unbinder {
    private ProgressBarDialog target;


    public ProgressBarDialog_ViewBinding(ProgressBarDialog target, View source) {
        this.target = target;

        target.progressBar=Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", BGAProgressBar.class);
        target.tvShow=Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgressBarDialog target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.progressBar = null;
        target.tvShow=null;

    }
}
