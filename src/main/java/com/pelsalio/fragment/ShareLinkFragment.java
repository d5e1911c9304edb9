/*
 * Lists three fixed share-link entries in a vertical list and reports the chosen entry through the
 * listener set with setmSelectLinkListener. The first entry is also reported once as the default
 * while the view is built, so that listener must be set before onCreateView runs to receive it.
 */
package com.pelsalio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.ShareLinkLayoutBinding;
import com.pelsalio.adapter.ShareLinkAdapter;
import com.pelsalio.data.bean.ShareLinkBean;
import com.pelsalio.util.DensityUtil;
import com.pelsalio.widget.SpacesItemDecoration;
import com.pelsalio.widget.dialog.ShareBottomDialog;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;
import java.util.List;

public class ShareLinkFragment extends BaseFragment {
    private ShareLinkLayoutBinding binding;
    ShareBottomDialog.SelectLinkListener mSelectLinkListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        binding = ShareLinkLayoutBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Final so that the click callback below can index the same list by adapter position.
        final List<ShareLinkBean> linkBeans = new ArrayList<>();
        linkBeans.add(new ShareLinkBean(R.mipmap.ic_launcher, "魔语交友视频聊天", "寻找你的缘分，遇见你的那个TA", true));
        linkBeans.add(new ShareLinkBean(R.mipmap.share_link_icon_1, "同城交友视频聊天", "魔语视频聊天让生活不在单调，看看最近的网红离你有多远吧！", false));
        linkBeans.add(new ShareLinkBean(R.mipmap.share_link_icon_2, "高颜值女神1v1私密聊天", "在家无聊？快去与女神视频聊天吧", false));
        binding.shareItemRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds only vertical spacing of 7dp between rows, converted to pixels.
        binding.shareItemRecycler.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dp2px(7)));
        final ShareLinkAdapter linkAdapter = new ShareLinkAdapter(getContext());
        linkAdapter.setLinkBeanList(linkBeans);
        linkAdapter.setListener(new ShareLinkAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                Logger.i("selectPosition", "position = " + position);
                // Clicks before a listener is set are logged and dropped.
                if (mSelectLinkListener != null){
                    mSelectLinkListener.linkShare( linkBeans.get(position));
                }
            }
        });
        binding.shareItemRecycler.setAdapter(linkAdapter);
        linkAdapter.setDataSource(linkBeans);
        // Reports the first entry as the default choice, since a shown list otherwise yields no
        // selection until a tap.
        if (mSelectLinkListener != null){
            mSelectLinkListener.linkShare(linkBeans.get(0));
        }
    }

    public void setmSelectLinkListener(ShareBottomDialog.SelectLinkListener mSelectLinkListener) {
        this.mSelectLinkListener = mSelectLinkListener;
    }


}
