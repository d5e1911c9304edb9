package com.wellanix.framework.architecture;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that sits at the bottom of the screen, full width. Subclasses give the layout
 * ({@link #configureContentViewRes()}) and set up its views ({@link #configureDialog}); the
 * height is the layout's own unless {@link #setDialogHeight} sets one, and
 * {@link #setCustomStyle} picks the theme (both may be called from the constructor).
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {

    /**
     * The fragment tag the dialogs are shown under.
     */
    public static final String TAG = BaseBottomDialogFragment.class.getSimpleName();

    @StyleRes
    private int customStyle;

    private int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog created after it, so it is applied here; 0 keeps the
        // default theme.
        if (customStyle != 0) {
            setStyle(STYLE_NORMAL, customStyle);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme gives the style set in onCreate, or the default one.
        Dialog dialog = new Dialog(requireContext(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(dialog.getContext())
                .inflate(configureContentViewRes(), null, false);
        dialog.setContentView(contentView);
        // Runs on every creation, including after a configuration change, so views must be set up
        // here each time.
        configureDialog(dialog, contentView);
        return dialog;
    }

    @Override
    public void onStart() {
        // Applied on every start, so a height set with setDialogHeight before then is used.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            // There is no dialog window, e.g. when the fragment is not shown as a dialog, so there
            // is nothing to size.
            return;
        }
        // A transparent background lets the layout's own background and corners show, without the
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removing the decor padding lets the content reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT unless setDialogHeight set a height in pixels.
        params.height = dialogHeight;
        window.setAttributes(params);
    }

    /**
     * The layout of the dialog's content.
     */
    @LayoutRes
    protected abstract int configureContentViewRes();

    /**
     * Sets up the content once it is inflated; called each time the dialog is created.
     */
    protected abstract void configureDialog(Dialog dialog, View contentView);

    /**
     * The theme of the dialog; takes effect when the fragment is created.
     */
    public void setCustomStyle(@StyleRes int style) {
        this.customStyle = style;
    }

    /**
     * The height of the dialog in pixels; takes effect when the dialog starts.
     */
    public void setDialogHeight(int height) {
        this.dialogHeight = height;
    }

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    protected int dp2px(int dp) {
        return (int) (dp * requireContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
