/*
 * Builds the home screen from one view binding. The screen has an indicator-driven pager of hall
 * lists, a search box, a city picker, top-sort, recharge, invite and goddess entries, and a side
 * drawer of gender and price filters. The filter lives in mSex and mPrice: it is loaded from the
 * server's search config, changed in the drawer, saved back, and on success pushed to each
 * ChatListFragment child through refreshLists. User info fetched at creation feeds the city label,
 * the invite dialog and the one-time prompts. The async callbacks check binding because
 * onDestroyView clears it.
 */
package com.pelsalio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.HomeFragmentLayoutBinding;
import com.pelsalio.activity.ApplyGodActivity;
import com.pelsalio.activity.RechargeActivity;
import com.pelsalio.activity.SearchActivity;
import com.pelsalio.adapter.IndicatorAdapter;
import com.pelsalio.callback.DialogListener;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.CityBean;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.SearchConfig;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.util.NotificationUtils;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.dialog.AreaSelectDialog;
import com.pelsalio.widget.dialog.BindingReferrerDialog;
import com.pelsalio.widget.dialog.NewUserGiftDialog;
import com.pelsalio.widget.dialog.TopSortDialog;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Home tab: the hall (推荐 / 同城), its filter drawer (gender and price), city, search, top sort,
 * first recharge and invite entries, and the new-user gift and bind-referrer prompts.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Price filters as stored in the search config, and the range each one asks the hall for.
     */
    private static final String[] PRICES = {"0-50", "51-100", "101-150", "151-200", "200+"};
    /**
     * Parallel to PRICES: row i holds the begin and end values passed to the lists for filter i,
     * and the last row is open-ended with Integer.MAX_VALUE. Example: mPrice 2 means "101-150", so
     * begin is 101 and end is 150.
     */
    private static final int[][] PRICE_RANGES = {{0, 50}, {51, 100}, {101, 150}, {151, 200}, {201, Integer.MAX_VALUE}};

    private HomeFragmentLayoutBinding binding;

    /**
     * Null until getUserInfo succeeds; the invite banner and goddess entry check it before use.
     */
    private GetUserInfo userInfo;

    /**
     * 0 all, 1 man, 2 woman.
     */
    private int mSex;

    /**
     * Index in PRICES, -1 for any price.
     */
    private int mPrice = -1;

    /**
     * Whether the filter drawer is open or opening.
     */
    private boolean filterShown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The pager, listeners and filter marks are set up before the two network calls, whose
        // answers arrive later and write into these views.
        binding = HomeFragmentLayoutBinding.inflate(inflater, container, false);
        initIndicator();
        initView();
        initFilter();
        getSearchConfig();
        // Only this first load may show the first-time prompts; the retry from the invite banner
        // passes false.
        getUserInfo(true);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay-permission shortcut shows while NotificationUtils.checkNotification returns
        // false. The check runs on every resume, so the shortcut updates after the user comes back
        // from system settings.
        binding.floatSetting.setVisibility(NotificationUtils.checkNotification(getContext()) ? View.GONE : View.VISIBLE);
    }

    private void initIndicator() {
        // The tab background bar is drawn as a square, as tall and as wide as the tab.
        binding.homeTabIndicator.setScrollBar(new DrawableBar(getContext(), R.mipmap.tab_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int tabWidth) {
                return tabWidth;
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth;
            }
        });
        // The selected tab text uses phone_button at 14sp; the other tabs use _33 at 13sp.
        binding.homeTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.phone_button), getResources().getColor(R.color._33)).setSize(14f, 13f));
        binding.homeTabIndicator.setSplitAuto(true);
        binding.homeViewpager.setOffscreenPageLimit(1);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.homeTabIndicator, binding.homeViewpager);
        indicatorViewPager.setAdapter(new IndicatorAdapter(getContext(), getChildFragmentManager()));
    }

    private void initView() {
        binding.searchButton.setOnClickListener(v -> search());
        binding.searchIcon.setOnClickListener(v -> search());
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and done keys run the search; returning true consumes the
                // action, and any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.citySelect.setOnClickListener(v -> selectCity());
        binding.topSortButton.setOnClickListener(v -> {
            TopSortDialog dialog = new TopSortDialog();
            dialog.setmListener(new DialogListener() {
                @Override
                public void onClickSure() {
                    ToolUtils.showToastByContext(getContext(), "置顶成功");
                    // After a successful top sort, the hall lists reload with the current filter.
                    refreshLists();
                }
            });
            dialog.show(getChildFragmentManager(), TopSortDialog.class.getSimpleName());
        });
        binding.firstRecharge.setOnClickListener(v -> startActivity(new Intent(getActivity(), RechargeActivity.class)));
        binding.inviteBanner.setOnClickListener(v -> {
            UMEventUtil.onEventObject(UMEventUtil.INVITE_FRIEND);
            // If user info has not loaded yet, a tap only fetches it again, without prompts, and
            // the user must tap again to open the invite.
            if (userInfo != null) {
                DialogUtils.showInvite(getChildFragmentManager(), userInfo.getChannel(), userInfo.getPlatformId());
            } else {
                getUserInfo(false);
            }
        });
        binding.goddessFloatLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ApplyGodActivity.class);
            // Sex 0 is sent while user info has not loaded.
            intent.putExtra("sex", userInfo == null ? 0 : userInfo.getSex());
            startActivity(intent);
        });
        // Opens the system page for this package's draw-over-other-apps permission.
        binding.floatSetting.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().getPackageName()))));
    }

    private void search() {
        UMEventUtil.onEventObject(UMEventUtil.SEARCH);
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // The text is trimmed and may be empty; SearchActivity receives it as is.
        intent.putExtra(SearchActivity.SEARCH_TEXT, binding.searchEdit.getText().toString().trim());
        startActivity(intent);
    }

    /**
     * The drawer: gender and price choices apply at once (saved as the search config, and every
     * hall list reloads with them).
     */
    private void initFilter() {
        // filterShown follows the drawer's real state, so opening or closing it by swipe is
        // tracked too.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                filterShown = true;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                filterShown = false;
            }
        });
        binding.screenButton.setOnClickListener(v -> {
            UMEventUtil.onEventObject(UMEventUtil.FILTER);
            // Toggles based on the tracked state: open when closed, close when open.
            showDrawer(!filterShown);
        });
        TextView[] sexViews = {binding.allGender, binding.man, binding.woman};
        for (int i = 0; i < sexViews.length; i++) {
            // A final copy of the loop index: view i sets sex i, so allGender, man and woman map
            // to 0, 1 and 2.
            final int sex = i;
            sexViews[i].setOnClickListener(v -> {
                mSex = sex;
                showFilter();
                saveFilter();
            });
        }
        TextView[] priceViews = {binding.allPrice, binding.price1, binding.price2, binding.price3, binding.price4, binding.price5};
        for (int i = 0; i < priceViews.length; i++) {
            // The views are offset by one against PRICES. View 0 ("all") maps to -1, view 1 to
            // PRICES[0], and so on up to view 5 and PRICES[4].
            final int price = i - 1;
            priceViews[i].setOnClickListener(v -> {
                mPrice = price;
                showFilter();
                saveFilter();
            });
        }
        // Marks the defaults (all genders, any price) until the server config arrives.
        showFilter();
    }

    private void showFilter() {
        TextView[] sexViews = {binding.allGender, binding.man, binding.woman};
        for (int i = 0; i < sexViews.length; i++) {
            markSelected(sexViews[i], i == mSex);
        }
        TextView[] priceViews = {binding.allPrice, binding.price1, binding.price2, binding.price3, binding.price4, binding.price5};
        for (int i = 0; i < priceViews.length; i++) {
            // i - 1 undoes the view offset, so allPrice is marked exactly when mPrice is -1.
            markSelected(priceViews[i], i - 1 == mPrice);
        }
    }

    private void markSelected(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTextColor(getResources().getColor(selected ? R.color.phone_button : R.color._33));
    }

    private void getSearchConfig() {
        AccountDataManager.getInstance().getSearchConfig(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<SearchConfig>>() {
            @Override
            public void onSuccess(BaseResponse<SearchConfig> result) {
                // binding is null if the view was destroyed before the answer came, and the answer
                // is then dropped.
                if (result.getCode() == 200 && result.getData() != null && binding != null) {
                    // A null sex from the server is read as 0 (all).
                    mSex = result.getData().getSex() == null ? 0 : result.getData().getSex();
                    mPrice = -1;
                    // An empty or unknown chatAmount matches no entry and leaves mPrice at -1 (any
                    // price). Loading the config only updates the drawer marks; it does not reload
                    // the lists.
                    for (int i = 0; i < PRICES.length; i++) {
                        if (PRICES[i].equals(result.getData().getChatAmount())) {
                            mPrice = i;
                        }
                    }
                    showFilter();
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    private void saveFilter() {
        SearchConfig config = new SearchConfig();
        config.setSex(mSex);
        // Any price is saved as an empty string, which getSearchConfig reads back as -1.
        config.setChatAmount(mPrice < 0 ? "" : PRICES[mPrice]);
        AccountDataManager.getInstance().setSearchConfig(config, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Lists reload only after the server accepts the config. On any other code or a
                // fault, only a toast shows and the drawer keeps the marks set by showFilter.
                if (result.getCode() == 200) {
                    refreshLists();
                } else {
                    ToolUtils.showToastByContext(getContext(), result.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToastByContext(getContext(), errorMsg);
            }
        }));
    }

    /**
     * Reloads page 1 of each hall list that has its view, with the current filter.
     */
    private void refreshLists() {
        // Callbacks can arrive after the fragment has left its activity, and
        // getChildFragmentManager needs an attached fragment, so nothing is done then.
        if (!isAdded()) {
            return;
        }
        // Example: mPrice 4 gives begin 201 and end Integer.MAX_VALUE; mPrice -1 gives begin 0 and
        // end Integer.MAX_VALUE.
        int begin = mPrice < 0 ? 0 : PRICE_RANGES[mPrice][0];
        int end = mPrice < 0 ? Integer.MAX_VALUE : PRICE_RANGES[mPrice][1];
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Only ChatListFragment children that still have a view are refreshed; other children
            // are left alone.
            if (fragment instanceof ChatListFragment && fragment.getView() != null) {
                ((ChatListFragment) fragment).refresh(mSex, begin, end);
            }
        }
    }

    private void selectCity() {
        AreaSelectDialog dialog = AreaSelectDialog.getInstance();
        // AreaSelectDialog hands out a shared instance, so a tap while it is already added returns
        // early instead of showing it twice.
        if (dialog.isAdded()) {
            return;
        }
        dialog.setListener(new AreaSelectDialog.OnSelectAreaListener() {
            @Override
            public void onSelect(String province, String city) {
                // The city is used when one was chosen; otherwise the province is used.
                updateCity(TextUtils.isEmpty(city) ? province : city);
            }
        });
        dialog.show(getChildFragmentManager(), AreaSelectDialog.class.getSimpleName());
    }

    private void updateCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }
        AccountDataManager.getInstance().updateCity(new CityBean(city), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                if (result.getCode() == 200) {
                    if (binding != null) {
                        // The label and the cached user change only after the server accepts the
                        // city, and then the lists reload.
                        binding.citySelect.setText(city);
                    }
                    if (userInfo != null) {
                        userInfo.setAddress(city);
                    }
                    refreshLists();
                } else {
                    ToolUtils.showToastByContext(getContext(), result.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToastByContext(getContext(), errorMsg);
            }
        }));
    }

    /**
     * Loads the user for the city, the invite banner and the first-time prompts (only when
     * showPrompts is set).
     */
    private void getUserInfo(boolean showPrompts) {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                // Answers with a failing code, no data, or a destroyed view are ignored, and
                // userInfo stays as it was.
                if (result.getCode() != 200 || result.getData() == null || binding == null) {
                    return;
                }
                userInfo = result.getData();
                // An empty address keeps the label's current text.
                if (!TextUtils.isEmpty(userInfo.getAddress())) {
                    binding.citySelect.setText(userInfo.getAddress());
                }
                if (showPrompts) {
                    showPrompts();
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    /**
     * At most one prompt at a time: the new-user gift first, then binding a referrer.
     */
    private void showPrompts() {
        // DialogFragment.show after state is saved throws, so the prompts are skipped in that case
        // and while the fragment is detached.
        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        AppPreferences preferences = AppPreferences.getDefault();
        Integer display = userInfo.getRegisterAwardDisplay();
        // The gift shows when the server sets registerAwardDisplay to 1 and the newUserGift
        // preference is unset. Otherwise, the referrer dialog shows when no referrer is bound and
        // bindingReferrerIsShow is unset. Neither preference is written in this class.
        if (display != null && display == 1 && !preferences.getBoolean("newUserGift", false)) {
            NewUserGiftDialog dialog = new NewUserGiftDialog();
            dialog.setmGiftMojing(userInfo.getRegisterAward() == null ? 0 : userInfo.getRegisterAward());
            dialog.show(getChildFragmentManager(), NewUserGiftDialog.class.getSimpleName());
        } else if (TextUtils.isEmpty(userInfo.getReferrerUserId()) && !preferences.getBoolean("bindingReferrerIsShow", false)) {
            new BindingReferrerDialog().show(getChildFragmentManager(), BindingReferrerDialog.class.getSimpleName());
        }
    }

    /**
     * Opens or closes the filter drawer (the child laid out with a gravity).
     */
    private void showDrawer(boolean show) {
        // The drawer is found by layout gravity: the content child has NO_GRAVITY, and any child
        // with a gravity is opened or closed.
        for (int i = 0; i < binding.drawerLayout.getChildCount(); i++) {
            View child = binding.drawerLayout.getChildAt(i);
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                // Set at once instead of waiting for the drawer listener, so a quick second tap
                // toggles the right way.
                filterShown = show;
                if (show) {
                    binding.drawerLayout.openDrawer(child);
                } else {
                    binding.drawerLayout.closeDrawer(child);
                }
            }
        }
    }

    /**
     * Back closes the filter drawer first; true when it did.
     */
    public boolean onBackPressed() {
        // Back is not handled here when there is no view.
        if (binding == null) {
            return false;
        }
        if (filterShown) {
            showDrawer(false);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late network callbacks see null and skip their view updates.
        binding = null;
    }
}
