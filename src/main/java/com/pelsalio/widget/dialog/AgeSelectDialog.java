/*
 * Bottom-sheet dialog for picking a birth date on a wheel view and reporting it, with a formatted
 * age, to one listener. The constructor fixes height and style, configureDialog binds the three
 * views, onStart attaches the click handlers, and onDestroyView releases the bindings. The bound
 * views can therefore be used only between configureDialog and onDestroyView.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellanix.framework.architecture.BaseBottomDialogFragment;
import com.pelsalio.MYApplication;
import com.pelsalio.util.DateUtils;
import com.pelsalio.widget.BirthdaySelectView;
import com.brasalia.moyuchat.R;

public class AgeSelectDialog extends BaseBottomDialogFragment {

  /**
   * Receives the result of the confirm button; while null, confirming only closes the dialog.
   */
  private OnSelectBirthdayListener listener;
    @BindView(R.id.wheel_birthday)
    BirthdaySelectView birthdayView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    Unbinder unbinder;

    public void onClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The age text is the R.string.age format filled with whatever
                    // DateUtils.calculateAge returns for the wheel's year, month and day.
                    listener.onSelect(birthdayView.getBirthDay(),
                            String.format(getString(R.string.age), DateUtils.calculateAge(
                                    birthdayView.getYear(), birthdayView.getMonth(), birthdayView.getDay())));
                }
                dismiss();
            }
        });
    }

    public void setListener(OnSelectBirthdayListener listener) {
        this.listener = listener;
    }

    public AgeSelectDialog() {
        // Reads the size through the application's resources because the fragment has no context
        // of its own inside its constructor.
        setDialogHeight(MYApplication.getApplication().getResources().getDimensionPixelSize(R.dimen.dp_251));
        setCustomStyle(R.style.AppTheme_Widget_BottomDialog);
    }

    @Override
    protected void configureDialog(Dialog dialog, View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    protected int configureContentViewRes() {
        return R.layout.dialog_age_select;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; setOnClickListener replaces the earlier handler, so repeated starts
        // still leave one handler per button.
        onClick();
    }

    public interface OnSelectBirthdayListener {
        void onSelect(String birthday, String age);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the unbinder throws if asked to unbind a second time.
        unbinder.unbind();
    }
}
