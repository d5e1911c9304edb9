/*
 * Gives typed access to the twenty-one child views of the edit_userinfo_layout resource, whose
 * root is a LinearLayout. The children are text views, image views, a nested ConstraintLayout and
 * a plain divider view. Callers inflate the layout through either inflate method or pass an
 * existing tree to bind, and both paths reach the same checks. bind resolves the children in a
 * fixed order, alphabetical by field name, with one findViewById call each. It leaves the labeled
 * block on the first miss, so a returned instance never carries a null field and a failure names
 * the earliest missing view in that order.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

public final class EditUserinfoLayoutBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView auditResult;

  @NonNull
  public final TextView averageTime;

  @NonNull
  public final TextView charmScore;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView connectionRate;

  /**
   * Typed only as View, so any widget with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView editInfo;

  /**
   * A container nested inside the root; findViewById searches the whole tree below rootView, so
   * children at any depth are found, not only direct ones.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView online;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView platformId;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView responseRates;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The parameter order must
   * match the call in bind, because most arguments share the TextView or ImageView type and a
   * swapped pair would still compile.
   */
  private EditUserinfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ageText,
      @NonNull TextView auditResult, @NonNull TextView averageTime, @NonNull TextView charmScore,
      @NonNull TextView cityText, @NonNull TextView connectionRate, @NonNull View divider,
      @NonNull TextView editInfo, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView levelImage, @NonNull ImageView memberImage, @NonNull TextView online,
      @NonNull ImageView photoImage, @NonNull TextView platformId, @NonNull TextView price,
      @NonNull TextView responseRates, @NonNull TextView signature, @NonNull TextView title,
      @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.auditResult = auditResult;
    this.averageTime = averageTime;
    this.charmScore = charmScore;
    this.cityText = cityText;
    this.connectionRate = connectionRate;
    this.divider = divider;
    this.editInfo = editInfo;
    this.imageLayout = imageLayout;
    this.levelImage = levelImage;
    this.memberImage = memberImage;
    this.online = online;
    this.photoImage = photoImage;
    this.platformId = platformId;
    this.price = price;
    this.responseRates = responseRates;
    this.signature = signature;
    this.title = title;
    this.userIcon = userIcon;
    this.userName = userName;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root and not parent.
    // The manual addView below then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.edit_userinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserinfoLayoutBinding bind(@NonNull View rootView) {
    // Assigned before every lookup; on a break it holds the id that was not found, which the code
    // after the block turns into a name.
    int id;
    missingId: {
      id = R.id.age_text;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.audit_result;
      TextView auditResult = rootView.findViewById(id);
      if (auditResult == null) {
        break missingId;
      }

      id = R.id.average_time;
      TextView averageTime = rootView.findViewById(id);
      if (averageTime == null) {
        break missingId;
      }

      id = R.id.charm_score;
      TextView charmScore = rootView.findViewById(id);
      if (charmScore == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.connection_rate;
      TextView connectionRate = rootView.findViewById(id);
      if (connectionRate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_info;
      TextView editInfo = rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // Declared as ConstraintLayout, so a view with this id of another type throws
      // ClassCastException at this assignment instead of reaching the null check.
      ConstraintLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.member_image;
      ImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.platform_id;
      TextView platformId = rootView.findViewById(id);
      if (platformId == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.response_rates;
      TextView responseRates = rootView.findViewById(id);
      if (responseRates == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new EditUserinfoLayoutBinding((LinearLayout) rootView, ageText, auditResult,
          averageTime, charmScore, cityText, connectionRate, divider, editInfo, imageLayout,
          levelImage, memberImage, online, photoImage, platformId, price, responseRates, signature,
          title, userIcon, userName, videoIcon);
    }
    // Example: if age_text through divider all resolve but edit_info does not, id holds
    // R.id.edit_info and getResourceName gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
