/*
 * Binds the mn_progress_bar_dialog_layout views to typed, final fields, with the same
 * inflate-then-bind flow as the other binding. bind looks up three ids in order and throws with
 * the first missing one's name. The fourth field, dialogWindowBackground, is the root view itself,
 * so it never needs a lookup.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.ProgressBarDialog.BGAProgressBar;

public final class MnProgressBarDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogViewBg;

  @NonNull
  public final RelativeLayout dialogWindowBackground;

  @NonNull
  public final BGAProgressBar progressBar;

  @NonNull
  public final TextView tvShow;

  private MnProgressBarDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogViewBg, @NonNull RelativeLayout dialogWindowBackground,
      @NonNull BGAProgressBar progressBar, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.dialogViewBg = dialogViewBg;
    this.dialogWindowBackground = dialogWindowBackground;
    this.progressBar = progressBar;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnProgressBarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnProgressBarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.mn_progress_bar_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnProgressBarDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The block ends either in the return or, on a missing view, in a break to the error below.
    missingId: {
      id = R.id.dialog_view_bg;
      RelativeLayout dialogViewBg = rootView.findViewById(id);
      if (dialogViewBg == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this step cannot fail, and the field is the
      // same object getRoot returns.
      RelativeLayout dialogWindowBackground = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      BGAProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      return new MnProgressBarDialogLayoutBinding((RelativeLayout) rootView, dialogViewBg,
          dialogWindowBackground, progressBar, tvShow);
    }
    // For example, if progress_bar is absent, id still holds R.id.progress_bar and the message
    // names it; a later missing tvShow stays unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
