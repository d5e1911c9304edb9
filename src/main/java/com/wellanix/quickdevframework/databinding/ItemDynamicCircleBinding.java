/*
 * Holds typed references to the views of the item_dynamic_circle layout, whose root is a
 * RelativeLayout. inflate creates the tree and defers to bind. bind resolves twenty-four required
 * child views by id in a fixed order, stopping at the first one that is absent and reporting it by
 * resource name. Only after every lookup succeeds does bind call the private constructor, which
 * stores each view in a public final field that callers use directly.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.wellanix.quickdevframework.R;

/**
 * A view binding for {@code R.layout.item_dynamic_circle}.
 */
public final class ItemDynamicCircleBinding implements ViewBinding {

  /**
   * The exact view object bind received; getRoot returns it without any further lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCircleAvatar;

  @NonNull
  public final ImageView itemCircleIvCallVideo;

  @NonNull
  public final ImageView itemCircleIvCommend;

  @NonNull
  public final ImageView itemCircleIvLike;

  /**
   * Typed only as View, so callers that need subclass methods must cast; the same holds for
   * itemCircleVCallLine, itemCircleViewLine and itemCircleViewLine2.
   */
  @NonNull
  public final View itemCircleLineDistance;

  @NonNull
  public final LinearLayout itemCircleLlCallVideo;

  @NonNull
  public final LinearLayout itemCircleLlComment;

  @NonNull
  public final LinearLayout itemCircleLlCommentList;

  @NonNull
  public final LinearLayout itemCircleLlLike;

  @NonNull
  public final LinearLayout itemCircleLlTitle;

  /**
   * Declared with the photopicker library's type, so that library must be present wherever this
   * binding is loaded.
   */
  @NonNull
  public final BGANinePhotoLayout itemCircleNineLayout;

  @NonNull
  public final TextView itemCircleTitleAge;

  @NonNull
  public final LinearLayout itemCircleTitleAgeLayout;

  @NonNull
  public final ImageView itemCircleTitleTag;

  @NonNull
  public final ImageView itemCircleTitleTag2;

  @NonNull
  public final TextView itemCircleTvCall;

  @NonNull
  public final TextView itemCircleTvContent;

  @NonNull
  public final TextView itemCircleTvDistance;

  @NonNull
  public final TextView itemCircleTvName;

  @NonNull
  public final TextView itemCircleTvTime;

  @NonNull
  public final View itemCircleVCallLine;

  @NonNull
  public final View itemCircleViewLine;

  @NonNull
  public final View itemCircleViewLine2;

  @NonNull
  public final ImageView sexIcon;

  /**
   * Private and reached only from bind. Many of the twenty-four child parameters share the
   * ImageView, LinearLayout, TextView or View type, so a reordering here that is not mirrored in
   * bind still compiles but stores views in the wrong fields.
   */
  private ItemDynamicCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCircleAvatar, @NonNull ImageView itemCircleIvCallVideo,
      @NonNull ImageView itemCircleIvCommend, @NonNull ImageView itemCircleIvLike,
      @NonNull View itemCircleLineDistance, @NonNull LinearLayout itemCircleLlCallVideo,
      @NonNull LinearLayout itemCircleLlComment, @NonNull LinearLayout itemCircleLlCommentList,
      @NonNull LinearLayout itemCircleLlLike, @NonNull LinearLayout itemCircleLlTitle,
      @NonNull BGANinePhotoLayout itemCircleNineLayout, @NonNull TextView itemCircleTitleAge,
      @NonNull LinearLayout itemCircleTitleAgeLayout, @NonNull ImageView itemCircleTitleTag,
      @NonNull ImageView itemCircleTitleTag2, @NonNull TextView itemCircleTvCall,
      @NonNull TextView itemCircleTvContent, @NonNull TextView itemCircleTvDistance,
      @NonNull TextView itemCircleTvName, @NonNull TextView itemCircleTvTime,
      @NonNull View itemCircleVCallLine, @NonNull View itemCircleViewLine,
      @NonNull View itemCircleViewLine2, @NonNull ImageView sexIcon) {
    // Plain stores with no lookup or validation, which is why construction is left to bind alone.
    this.rootView = rootView;
    this.itemCircleAvatar = itemCircleAvatar;
    this.itemCircleIvCallVideo = itemCircleIvCallVideo;
    this.itemCircleIvCommend = itemCircleIvCommend;
    this.itemCircleIvLike = itemCircleIvLike;
    this.itemCircleLineDistance = itemCircleLineDistance;
    this.itemCircleLlCallVideo = itemCircleLlCallVideo;
    this.itemCircleLlComment = itemCircleLlComment;
    this.itemCircleLlCommentList = itemCircleLlCommentList;
    this.itemCircleLlLike = itemCircleLlLike;
    this.itemCircleLlTitle = itemCircleLlTitle;
    this.itemCircleNineLayout = itemCircleNineLayout;
    this.itemCircleTitleAge = itemCircleTitleAge;
    this.itemCircleTitleAgeLayout = itemCircleTitleAgeLayout;
    this.itemCircleTitleTag = itemCircleTitleTag;
    this.itemCircleTitleTag2 = itemCircleTitleTag2;
    this.itemCircleTvCall = itemCircleTvCall;
    this.itemCircleTvContent = itemCircleTvContent;
    this.itemCircleTvDistance = itemCircleTvDistance;
    this.itemCircleTvName = itemCircleTvName;
    this.itemCircleTvTime = itemCircleTvTime;
    this.itemCircleVCallLine = itemCircleVCallLine;
    this.itemCircleViewLine = itemCircleViewLine;
    this.itemCircleViewLine2 = itemCircleViewLine2;
    this.sexIcon = sexIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemDynamicCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build the
    // root's layout parameters from it. The separate addView below does the attaching and
    // dereferences parent, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_dynamic_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCircleBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is reassigned before every findViewById so that
    // breaking out of the block leaves the missing view's id in it.
    int id;
    // Labelled block used as a forward jump: any break skips the constructor call and falls
    // through to the error path after the block.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so a view with this id
      // anywhere in the tree satisfies the check, not only a direct child.
      id = R.id.item_circle_avatar;
      ImageView itemCircleAvatar = rootView.findViewById(id);
      if (itemCircleAvatar == null) {
        break missingId;
      }

      id = R.id.item_circle_iv_call_video;
      ImageView itemCircleIvCallVideo = rootView.findViewById(id);
      if (itemCircleIvCallVideo == null) {
        break missingId;
      }

      id = R.id.item_circle_iv_commend;
      ImageView itemCircleIvCommend = rootView.findViewById(id);
      if (itemCircleIvCommend == null) {
        break missingId;
      }

      id = R.id.item_circle_iv_like;
      ImageView itemCircleIvLike = rootView.findViewById(id);
      if (itemCircleIvLike == null) {
        break missingId;
      }

      id = R.id.item_circle_line_distance;
      View itemCircleLineDistance = rootView.findViewById(id);
      if (itemCircleLineDistance == null) {
        break missingId;
      }

      id = R.id.item_circle_ll_call_video;
      LinearLayout itemCircleLlCallVideo = rootView.findViewById(id);
      if (itemCircleLlCallVideo == null) {
        break missingId;
      }

      id = R.id.item_circle_ll_comment;
      LinearLayout itemCircleLlComment = rootView.findViewById(id);
      if (itemCircleLlComment == null) {
        break missingId;
      }

      id = R.id.item_circle_ll_comment_list;
      LinearLayout itemCircleLlCommentList = rootView.findViewById(id);
      if (itemCircleLlCommentList == null) {
        break missingId;
      }

      id = R.id.item_circle_ll_like;
      LinearLayout itemCircleLlLike = rootView.findViewById(id);
      if (itemCircleLlLike == null) {
        break missingId;
      }

      id = R.id.item_circle_ll_title;
      LinearLayout itemCircleLlTitle = rootView.findViewById(id);
      if (itemCircleLlTitle == null) {
        break missingId;
      }

      id = R.id.item_circle_nine_layout;
      // If a view exists at this id but is not a BGANinePhotoLayout, the implicit cast throws
      // ClassCastException instead of taking the missing-id path.
      BGANinePhotoLayout itemCircleNineLayout = rootView.findViewById(id);
      if (itemCircleNineLayout == null) {
        break missingId;
      }

      id = R.id.item_circle_title_age;
      TextView itemCircleTitleAge = rootView.findViewById(id);
      if (itemCircleTitleAge == null) {
        break missingId;
      }

      id = R.id.item_circle_title_age_layout;
      LinearLayout itemCircleTitleAgeLayout = rootView.findViewById(id);
      if (itemCircleTitleAgeLayout == null) {
        break missingId;
      }

      id = R.id.item_circle_title_tag;
      ImageView itemCircleTitleTag = rootView.findViewById(id);
      if (itemCircleTitleTag == null) {
        break missingId;
      }

      id = R.id.item_circle_title_tag2;
      ImageView itemCircleTitleTag2 = rootView.findViewById(id);
      if (itemCircleTitleTag2 == null) {
        break missingId;
      }

      id = R.id.item_circle_tv_call;
      TextView itemCircleTvCall = rootView.findViewById(id);
      if (itemCircleTvCall == null) {
        break missingId;
      }

      id = R.id.item_circle_tv_content;
      TextView itemCircleTvContent = rootView.findViewById(id);
      if (itemCircleTvContent == null) {
        break missingId;
      }

      id = R.id.item_circle_tv_distance;
      TextView itemCircleTvDistance = rootView.findViewById(id);
      if (itemCircleTvDistance == null) {
        break missingId;
      }

      id = R.id.item_circle_tv_name;
      TextView itemCircleTvName = rootView.findViewById(id);
      if (itemCircleTvName == null) {
        break missingId;
      }

      id = R.id.item_circle_tv_time;
      TextView itemCircleTvTime = rootView.findViewById(id);
      if (itemCircleTvTime == null) {
        break missingId;
      }

      id = R.id.item_circle_v_call_line;
      View itemCircleVCallLine = rootView.findViewById(id);
      if (itemCircleVCallLine == null) {
        break missingId;
      }

      id = R.id.item_circle_view_line;
      View itemCircleViewLine = rootView.findViewById(id);
      if (itemCircleViewLine == null) {
        break missingId;
      }

      id = R.id.item_circle_view_line2;
      View itemCircleViewLine2 = rootView.findViewById(id);
      if (itemCircleViewLine2 == null) {
        break missingId;
      }

      // Last lookup. If only sex_icon is absent, all twenty-three earlier views are found and then
      // discarded, and the exception names sex_icon's resource.
      id = R.id.sex_icon;
      ImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what makes the @NonNull field annotations
      // hold. The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDynamicCircleBinding((RelativeLayout) rootView, itemCircleAvatar,
          itemCircleIvCallVideo, itemCircleIvCommend, itemCircleIvLike, itemCircleLineDistance,
          itemCircleLlCallVideo, itemCircleLlComment, itemCircleLlCommentList, itemCircleLlLike,
          itemCircleLlTitle, itemCircleNineLayout, itemCircleTitleAge, itemCircleTitleAgeLayout,
          itemCircleTitleTag, itemCircleTitleTag2, itemCircleTvCall, itemCircleTvContent,
          itemCircleTvDistance, itemCircleTvName, itemCircleTvTime, itemCircleVCallLine,
          itemCircleViewLine, itemCircleViewLine2, sexIcon);
    }
    // Runs only after a break. getResourceName maps id to its full package:type/entry name, and
    // the failure surfaces as a NullPointerException, so that is what callers must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
