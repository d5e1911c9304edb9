/*
 * Gives typed, non-null access to the sixteen id-bearing views of a layout whose root is a
 * ConstraintLayout. These include image and text views, three LinearLayouts, a ScrollIndicatorView
 * and a ViewPager. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each id beneath that root and hands the results to the private constructor, so an
 * instance exists only when all sixteen lookups succeeded. The fields are final and assigned once,
 * and the object holds no other state.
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
import androidx.viewpager.widget.ViewPager;

import com.wellanix.quickdevframework.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class MsgFragmentLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customerImg;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final ScrollIndicatorView msgIndicator;

  @NonNull
  public final ViewPager msgViewpager;

  @NonNull
  public final ImageView officialActiveImg;

  @NonNull
  public final TextView officialActiveText;

  @NonNull
  public final LinearLayout officialCustomerImgLayout;

  @NonNull
  public final TextView officialCustomerText;

  @NonNull
  public final LinearLayout officialMsgImgLayout;

  @NonNull
  public final TextView officialMsgText;

  @NonNull
  public final ImageView officialSeeMeImg;

  @NonNull
  public final TextView officialSeeMeText;

  @NonNull
  public final LinearLayout seeMeLayout;

  @NonNull
  public final TextView title;

  /**
   * view8 and view9 are typed as plain View, so bind only checks that they exist and callers get
   * no widget-specific methods.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  private MsgFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customerImg, @NonNull ImageView msgImg,
      @NonNull ScrollIndicatorView msgIndicator, @NonNull ViewPager msgViewpager,
      @NonNull ImageView officialActiveImg, @NonNull TextView officialActiveText,
      @NonNull LinearLayout officialCustomerImgLayout, @NonNull TextView officialCustomerText,
      @NonNull LinearLayout officialMsgImgLayout, @NonNull TextView officialMsgText,
      @NonNull ImageView officialSeeMeImg, @NonNull TextView officialSeeMeText,
      @NonNull LinearLayout seeMeLayout, @NonNull TextView title, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.customerImg = customerImg;
    this.msgImg = msgImg;
    this.msgIndicator = msgIndicator;
    this.msgViewpager = msgViewpager;
    this.officialActiveImg = officialActiveImg;
    this.officialActiveText = officialActiveText;
    this.officialCustomerImgLayout = officialCustomerImgLayout;
    this.officialCustomerText = officialCustomerText;
    this.officialMsgImgLayout = officialMsgImgLayout;
    this.officialMsgText = officialMsgText;
    this.officialSeeMeImg = officialSeeMeImg;
    this.officialSeeMeText = officialSeeMeText;
    this.seeMeLayout = seeMeLayout;
    this.title = title;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static MsgFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout root, and bind needs the layout root; a non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.msg_fragment_layout, parent, false);
    // Attaching is done by hand after inflation, and addView is called on parent directly, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; findViewById searches rootView and its descendants. A
   * null lookup makes this throw NullPointerException instead of returning, and a root that is not
   * a ConstraintLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static MsgFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this labelled block and skips the return, so control falls to the throw
    // with id still holding the failed lookup; lookups run in a fixed order and stop at the first
    // miss.
    missingId: {
      id = R.id.customer_img;
      ImageView customerImg = rootView.findViewById(id);
      if (customerImg == null) {
        break missingId;
      }

      id = R.id.msg_img;
      ImageView msgImg = rootView.findViewById(id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msg_indicator;
      ScrollIndicatorView msgIndicator = rootView.findViewById(id);
      if (msgIndicator == null) {
        break missingId;
      }

      id = R.id.msg_viewpager;
      ViewPager msgViewpager = rootView.findViewById(id);
      if (msgViewpager == null) {
        break missingId;
      }

      id = R.id.official_active_img;
      ImageView officialActiveImg = rootView.findViewById(id);
      if (officialActiveImg == null) {
        break missingId;
      }

      id = R.id.official_active_text;
      TextView officialActiveText = rootView.findViewById(id);
      if (officialActiveText == null) {
        break missingId;
      }

      id = R.id.official_customer_img_layout;
      LinearLayout officialCustomerImgLayout = rootView.findViewById(id);
      if (officialCustomerImgLayout == null) {
        break missingId;
      }

      id = R.id.official_customer_text;
      TextView officialCustomerText = rootView.findViewById(id);
      if (officialCustomerText == null) {
        break missingId;
      }

      id = R.id.official_msg_img_layout;
      LinearLayout officialMsgImgLayout = rootView.findViewById(id);
      if (officialMsgImgLayout == null) {
        break missingId;
      }

      id = R.id.official_msg_text;
      TextView officialMsgText = rootView.findViewById(id);
      if (officialMsgText == null) {
        break missingId;
      }

      id = R.id.official_see_me_img;
      ImageView officialSeeMeImg = rootView.findViewById(id);
      if (officialSeeMeImg == null) {
        break missingId;
      }

      id = R.id.official_see_me_text;
      TextView officialSeeMeText = rootView.findViewById(id);
      if (officialSeeMeText == null) {
        break missingId;
      }

      id = R.id.see_me_layout;
      LinearLayout seeMeLayout = rootView.findViewById(id);
      if (seeMeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      return new MsgFragmentLayoutBinding((ConstraintLayout) rootView, customerImg, msgImg,
          msgIndicator, msgViewpager, officialActiveImg, officialActiveText, officialCustomerImgLayout,
          officialCustomerText, officialMsgImgLayout, officialMsgText, officialSeeMeImg, officialSeeMeText,
          seeMeLayout, title, view8, view9);
    }
    // Worked case: if customer_img is found but msg_img is not, the second break fires with id
    // equal to R.id.msg_img, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
