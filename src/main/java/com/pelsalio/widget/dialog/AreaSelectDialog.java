/*
 * Bottom-sheet dialog that lets the user choose a province and city in a CitySelectView and hands
 * both strings to a listener on confirm. Views are bound and click handlers attached together in
 * configureDialog, and released in onDestroyView.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellanix.framework.architecture.BaseBottomDialogFragment;
import com.pelsalio.widget.CitySelectView;
import com.brasalia.moyuchat.R;

public class AreaSelectDialog extends BaseBottomDialogFragment {
    @BindView(R.id.city_view)
    CitySelectView cityView;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.tv_verify)
    TextView verify;
    Unbinder unbinder;

    /**
     * Shared by every getInstance caller; created lazily on the first call and kept from then on.
     */
    static AreaSelectDialog dialog;

    private OnSelectAreaListener listener;

    public static AreaSelectDialog getInstance() {
        if (dialog == null) {
            dialog = new AreaSelectDialog();
        }
        return dialog;
    }

    /**
     * On the shared instance, a new listener replaces the one set by any earlier caller.
     */
    public void setListener(OnSelectAreaListener listener) {
        this.listener = listener;
    }

    public void onViewClicked() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both values are read from the city view at the moment of the click.
                    listener.onSelect(cityView.getProvince(), cityView.getCity());
                }
                dismiss();
            }
        });
    }


    public AreaSelectDialog() {
        setCustomStyle(R.style.AppTheme_Widget_BottomDialog);
    }

    @Override
    protected void configureDialog(Dialog dialog, View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
        // Must follow the bind call, because the handlers are set on the fields that bind fills.
        onViewClicked();
    }

    @Override
    protected int configureContentViewRes() {
        return R.layout.dialog_area_select;
    }

    public interface OnSelectAreaListener {
        void onSelect(String province, String city);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
