/*
 * Hosts the main screen, where a bottom tab bar switches among four fragments that share one
 * container and are hidden and shown rather than replaced. Creation inflates the layout, builds
 * the fragment list (reusing any fragment the FragmentManager restored under its class-name tag)
 * and selects tab 0. It then asks the server for the latest app version and may show an update
 * dialog. Tab clicks go through selectBottomTabIndexToFragment, which keeps the current index and
 * fragment between calls. Back presses go first to any HomeFragment that can consume them.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.quickdevframework.databinding.HomeLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.VersionBean;
import com.pelsalio.fragment.CircleFragment;
import com.pelsalio.fragment.HomeFragment;
import com.pelsalio.fragment.MineFragment;
import com.pelsalio.fragment.MsgFragment;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.BottomTabView;
import com.pelsalio.widget.dialog.EvaluateDialog;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    /**
     * Index of the selected tab. It starts at 0, which matches the tab chosen at start-up, so tab
     * 0 is exempt from the repeat check in selectBottomTabIndexToFragment.
     */
    private int mBottomTabIndex;

    private HomeLayoutBinding binding;

    /**
     * Fragment now shown in the container. It stays null until the first selection, which is how
     * selectBottomTabIndexToFragment knows to sweep fragments already added.
     */
    private BaseFragment mCurrentFragment;

    /**
     * Tab fragments in tab order: 0 home, 1 circle, 2 message, 3 mine. A tab index is used
     * directly as an index into this list.
     */
    private List<BaseFragment> fragmentList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initView needs the binding created above, because it wires the tab bar and adds the
        // first fragment to the frame container.
        initView();
        setStatusBar(getWindow().getDecorView());
        getAppVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so badge counts changed elsewhere are redrawn.
        binding.bottomTabView.refreshBadge();
    }

    /**
     * 获取服务器APP最新版本信息
     */
    private void getAppVersion() {
        // The update dialog appears only for code 200 with non-null data and a server version
        // whose code from ToolUtils.versionToCode is above 10105. onFault does nothing here.
        AccountDataManager.getInstance().getAppVersion(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<VersionBean>>() {
            @Override
            public void onSuccess(BaseResponse<VersionBean> response) {
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        // 需要升级
                        if (10105 < ToolUtils.versionToCode(response.getData().getVersion())) {
                            DialogUtils.showUpdateApkDialog(getSupportFragmentManager());
                        }
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        binding.bottomTabView.setListener(new BottomTabView.OnSelectTabListener() {
            @Override
            public void onClickTab(int index) {
                selectBottomTabIndexToFragment(index);
            }
        });

        // 初始化 fragmentList
        initFragmentList();
    }

    /**
     * Shows the fragment for a tab index from 0 to 3 by hiding the previous fragment and adding or
     * showing the new one in a single transaction. fragmentList must already be built.
     */
    public void selectBottomTabIndexToFragment(int index) {
        // Reselecting the current tab does nothing, except for tab 0, which always goes on. The
        // first call, with 0 while mBottomTabIndex is still 0, relies on this. For example, on tab
        // 2 a tap on 2 returns here, while on tab 0 a tap on 0 hides and reshows the home
        // fragment.
        if (index != 0 && index == mBottomTabIndex) {
            return;
        }
        mBottomTabIndex = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏上一个 fragment
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        } else {
            // On the first call only, every already-added fragment other than the target is
            // hidden, such as those the FragmentManager restored after the activity was recreated.
            for (BaseFragment fragment : fragmentList) {
                if (fragment != fragmentList.get(index) && fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        // 显示新 fragment
        mCurrentFragment = fragmentList.get(index);
        if (!mCurrentFragment.isAdded()) {
            // Tagging with the simple class name lets initFragmentList find this instance again
            // after recreation instead of adding a duplicate.
            transaction.add(R.id.frame_container, mCurrentFragment, mCurrentFragment.getClass().getSimpleName());
        } else {
            transaction.show(mCurrentFragment);
        }
        transaction.commit();
    }

    /**
     * Builds the four tab fragments, reusing one found under its class-name tag when present and
     * creating a new one otherwise. It then selects tab 0 in both the tab bar and the container.
     */
    private void initFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        // 首页
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        if (homeFragment != null) {
            fragmentList.add(homeFragment);
        } else {
            fragmentList.add(new HomeFragment());
        }
        // 圈子
        CircleFragment circleFragment = (CircleFragment) getSupportFragmentManager().findFragmentByTag(CircleFragment.class.getSimpleName());
        if (circleFragment != null) {
            fragmentList.add(circleFragment);
        } else {
            fragmentList.add(new CircleFragment());
        }
        // 消息
        MsgFragment msgFragment = (MsgFragment) getSupportFragmentManager().findFragmentByTag(MsgFragment.class.getSimpleName());
        if (msgFragment != null) {
            fragmentList.add(msgFragment);
        } else {
            fragmentList.add(new MsgFragment());
        }
        // 我的
        MineFragment mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName());
        if (mineFragment != null) {
            fragmentList.add(mineFragment);
        } else {
            fragmentList.add(new MineFragment());
        }
        // 选择默认首页
        binding.bottomTabView.selectTab(0);
        selectBottomTabIndexToFragment(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK and non-null data is read. Absent extras default
        // to 0 or false.
        if (1001 == requestCode && RESULT_OK == resultCode) {
            if (data == null) return;
            int finishType = data.getIntExtra("finishType", 0);
            long evaluateId = data.getLongExtra("evaluateId", 0);
            long evaluatedCallId = data.getLongExtra("evaluatedCallId", 0L);
            boolean isOutboundCalling = data.getBooleanExtra("isOutboundCalling", false);
        }
    }

    /**
     * Opens an EvaluateDialog for a call, given the call id, the evaluated id and the call
     * direction, and shows it under EvaluateDialog.TAG.
     */
    private void showDialog(long evaluatedCallId, long evaluatedId, boolean isOutBoundCalling) {
        EvaluateDialog evaluateDialog = new EvaluateDialog();
        evaluateDialog.setEvaluatedCallId(evaluatedCallId);
        evaluateDialog.setEvaluatedId(evaluatedId);
        evaluateDialog.setIsOutBoundCalling(isOutBoundCalling);
        evaluateDialog.show(getSupportFragmentManager(), EvaluateDialog.TAG);
    }


    @Override
    public void onBackPressed() {
        // Any attached HomeFragment whose onBackPressed returns true consumes the press. Otherwise
        // the default back handling runs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment && ((HomeFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
