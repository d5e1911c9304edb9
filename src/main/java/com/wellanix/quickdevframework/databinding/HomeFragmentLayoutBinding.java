/*
 * Binds the home fragment screen: a FrameLayout root and twenty-two child views. These cover
 * gender and price filter texts, five price options, search controls, a drawer, floating layouts,
 * a tab indicator and a ViewPager. inflate builds home_fragment_layout and calls bind. bind
 * resolves every child by id one after another and stops at the first null, throwing a
 * NullPointerException that names that id. So a returned binding has all twenty-two fields filled.
 * The constructor stores exactly what bind found, and getRoot returns the root bind was given.
 */
package com.wellanix.quickdevframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.wellanix.quickdevframework.R;
import com.pelsalio.widget.MyDrawerLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allGender;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final TextView citySelect;

  @NonNull
  public final MyDrawerLayout drawerLayout;

  @NonNull
  public final ImageView firstRecharge;

  @NonNull
  public final RelativeLayout floatSetting;

  @NonNull
  public final RelativeLayout goddessFloatLayout;

  @NonNull
  public final ScrollIndicatorView homeTabIndicator;

  @NonNull
  public final ViewPager homeViewpager;

  @NonNull
  public final ImageView inviteBanner;

  @NonNull
  public final TextView man;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView price4;

  @NonNull
  public final TextView price5;

  @NonNull
  public final TextView screenButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView topSortButton;

  @NonNull
  public final TextView woman;

  /**
   * Parameter order must match the argument list in bind's return statement. Many neighbouring
   * parameters share the TextView type, so a swap there would still compile but cross-wire fields
   * such as price1 and price2.
   */
  private HomeFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView allGender,
      @NonNull TextView allPrice, @NonNull TextView citySelect,
      @NonNull MyDrawerLayout drawerLayout, @NonNull ImageView firstRecharge,
      @NonNull RelativeLayout floatSetting, @NonNull RelativeLayout goddessFloatLayout,
      @NonNull ScrollIndicatorView homeTabIndicator, @NonNull ViewPager homeViewpager,
      @NonNull ImageView inviteBanner, @NonNull TextView man, @NonNull TextView price1,
      @NonNull TextView price2, @NonNull TextView price3, @NonNull TextView price4,
      @NonNull TextView price5, @NonNull TextView screenButton, @NonNull TextView searchButton,
      @NonNull EditText searchEdit, @NonNull ImageView searchIcon, @NonNull ImageView topSortButton,
      @NonNull TextView woman) {
    this.rootView = rootView;
    this.allGender = allGender;
    this.allPrice = allPrice;
    this.citySelect = citySelect;
    this.drawerLayout = drawerLayout;
    this.firstRecharge = firstRecharge;
    this.floatSetting = floatSetting;
    this.goddessFloatLayout = goddessFloatLayout;
    this.homeTabIndicator = homeTabIndicator;
    this.homeViewpager = homeViewpager;
    this.inviteBanner = inviteBanner;
    this.man = man;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.price5 = price5;
    this.screenButton = screenButton;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.topSortButton = topSortButton;
    this.woman = woman;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied until the view is added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root that bind casts to FrameLayout. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.all_gender;
      TextView allGender = rootView.findViewById(id);
      if (allGender == null) {
        break missingId;
      }

      id = R.id.all_price;
      TextView allPrice = rootView.findViewById(id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.city_select;
      TextView citySelect = rootView.findViewById(id);
      if (citySelect == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // drawerLayout is searched inside rootView like every other child, so it must be a
      // descendant of the FrameLayout root, or the root itself carrying this id.
      MyDrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.first_recharge;
      ImageView firstRecharge = rootView.findViewById(id);
      if (firstRecharge == null) {
        break missingId;
      }

      id = R.id.float_setting;
      RelativeLayout floatSetting = rootView.findViewById(id);
      if (floatSetting == null) {
        break missingId;
      }

      id = R.id.goddess_float_layout;
      RelativeLayout goddessFloatLayout = rootView.findViewById(id);
      if (goddessFloatLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_indicator;
      ScrollIndicatorView homeTabIndicator = rootView.findViewById(id);
      if (homeTabIndicator == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      ViewPager homeViewpager = rootView.findViewById(id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.invite_banner;
      ImageView inviteBanner = rootView.findViewById(id);
      if (inviteBanner == null) {
        break missingId;
      }

      id = R.id.man;
      TextView man = rootView.findViewById(id);
      if (man == null) {
        break missingId;
      }

      // The ids price_1 through price_5 map one-to-one onto fields price1 through price5. Each is
      // checked separately, so a layout with only four price views fails at price_5.
      id = R.id.price_1;
      TextView price1 = rootView.findViewById(id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price_2;
      TextView price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price_3;
      TextView price3 = rootView.findViewById(id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price_4;
      TextView price4 = rootView.findViewById(id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.price_5;
      TextView price5 = rootView.findViewById(id);
      if (price5 == null) {
        break missingId;
      }

      id = R.id.screen_button;
      TextView screenButton = rootView.findViewById(id);
      if (screenButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // search_edit must be an EditText or subclass. A plain TextView with this id would pass
      // findViewById but throw ClassCastException on assignment.
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.top_sort_button;
      ImageView topSortButton = rootView.findViewById(id);
      if (topSortButton == null) {
        break missingId;
      }

      id = R.id.woman;
      TextView woman = rootView.findViewById(id);
      if (woman == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast still throws
      // ClassCastException if the view passed to bind is not a FrameLayout.
      return new HomeFragmentLayoutBinding((FrameLayout) rootView, allGender, allPrice, citySelect,
          drawerLayout, firstRecharge, floatSetting, goddessFloatLayout, homeTabIndicator,
          homeViewpager, inviteBanner, man, price1, price2, price3, price4, price5, screenButton,
          searchButton, searchEdit, searchIcon, topSortButton, woman);
    }
    // Example: if the first ten lookups succeed and man is absent, id holds R.id.man here. The
    // exception names it, and price_1 through woman are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
