/*
 * Bottom sheet that loads the gift catalogue and lays it out as swipeable pages of 4-column grids
 * with a page indicator. configureDialog binds the views with ButterKnife and then initView
 * requests the list; a successful response makes initGiftListView build the pages. Tapping a gift
 * opens GiftConfirmDialog, whose confirm callback calls giveGiftMsg. That method posts the gift to
 * receiverUserId and closes this sheet once the server answers, so setReceiverUserId must be
 * called before a gift is sent.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellanix.framework.architecture.BaseBottomDialogFragment;
import com.wellanix.framework.log.Logger;
import com.pelsalio.adapter.GiftRecyclerAdapter;
import com.pelsalio.adapter.GiftVpAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.data.chat.bean.GiftRequest;
import com.pelsalio.data.chat.bean.GiveGiftBean;
import com.pelsalio.util.DensityUtil;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.IndicatorView;
import com.pelsalio.widget.SpacesItemDecoration;
import com.pelsalio.widget.WrapContentHeightViewPager;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;
import java.util.List;

public class GiftListDialog extends BaseBottomDialogFragment {

    @BindView(R.id.close)
    TextView close;

    @BindView(R.id.gift_vp)
    WrapContentHeightViewPager mGiftVp;

    @BindView(R.id.ind_gift)
    IndicatorView mIndicatorGift;

    /**
     * Splits the list into pages of pageSize items, with one RecyclerView per page, and hands them
     * to the ViewPager. Example: 19 gifts give ceil(19/8) = 3 pages holding items 0-7, 8-15 and
     * 16-18. An empty list gives 0 pages and an indicator count of 0.
     */
    private void initGiftListView(List<GiftInfo> giftInfos) {
        Logger.i("initGiftListView", "initGiftListView");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int pageSize = 8;//一页显示的个数
        // Multiplying by 1.0 makes the division floating-point, so ceil rounds a partial last page
        // up; integer division would drop that page.
        int totalPage = (int) Math.ceil(giftInfos.size() * 1.0 / pageSize);//总共多少页
        Logger.i("", "总共的页数:" + totalPage);
        List<View> mPagerList = new ArrayList<View>();
        for (int i = 0; i < totalPage; i++) {
            // Inflated with the pager as the layout parent but not attached, so the pager adapter
            // can add it itself.
            RecyclerView gridView = (RecyclerView) inflater.inflate(R.layout.item_emoji_vprecy, mGiftVp, false);//添加一个RecyclerView
            // Four columns per row, so a full page of 8 shows two rows.
            gridView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            gridView.setPadding(DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20), 0);
            gridView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10), DensityUtil.dp2px(5)));
            GiftRecyclerAdapter adapter;
            // The last page ends at the list size rather than at (i+1)*pageSize, which would run
            // past the end when the last page is partial.
            if (i == totalPage - 1) {
                adapter = new GiftRecyclerAdapter(getContext(), giftInfos.subList(i * pageSize, giftInfos.size()));
            } else {
                adapter = new GiftRecyclerAdapter(getContext(), giftInfos.subList(i * pageSize, (i + 1) * pageSize));
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the tapped page's own adapter data, so position is local to that
                    // page and needs no page offset.
                    GiftInfo giftInfo = (GiftInfo) adapter.getData().get(position);
                    Logger.i("GiftInfo", giftInfo.toString());
                    showGiftDialog(giftInfo);
                }
            });
            gridView.setAdapter(adapter);
            mPagerList.add(gridView);
        }
        //给viewPager添加礼物页
        GiftVpAdapter giftVpAdapter = new GiftVpAdapter(mPagerList);
        mGiftVp.setAdapter(giftVpAdapter);
        // The indicator count equals the page count, and the listener below keeps the selected dot
        // in step with swipes.
        mIndicatorGift.setIndicatorCount(mGiftVp.getAdapter().getCount());
        mIndicatorGift.setCurrentIndicator(mGiftVp.getCurrentItem());
        mGiftVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorGift.setCurrentIndicator(position);
            }
        });
    }

    private void showGiftDialog(GiftInfo giftInfo) {
        GiftConfirmDialog dialog = new GiftConfirmDialog();
        dialog.setGiftInfo(giftInfo);
        dialog.setListener(new GiftConfirmDialog.GiftListener() {
            @Override
            public void giveGift(GiftInfo giftInfo) {
                giveGiftMsg(giftInfo);
            }
        });
        // Showing the dialog after the fragment manager has saved its state would throw, so in
        // that case the confirm dialog is simply not shown.
        if (!getChildFragmentManager().isStateSaved()) {
            dialog.show(getChildFragmentManager(),GiftConfirmDialog.TAG);
        }
    }

    //调用赠送接口
    public void giveGiftMsg(GiftInfo giftInfo) {
        // Copies the id, image, name and price of the chosen gift into the request and adds the
        // receiver id from setReceiverUserId, which is 0 if it was never set.
        GiveGiftBean giveGiftBean = new GiveGiftBean();
        giveGiftBean.setGiftId(giftInfo.getId());
        giveGiftBean.setGiftImageUrl(giftInfo.getUrl());
        giveGiftBean.setGiftName(giftInfo.getName());
        giveGiftBean.setGiftPrice(giftInfo.getUnitPrice());
        giveGiftBean.setToUserId(receiverUserId);
        ChatDataManager.getInstance().giveGift(giveGiftBean, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse giftInfoBaseResponse) {
                // Code 200 shows a success toast and any other code shows the server's message; in
                // both cases the sheet then closes.
                if (giftInfoBaseResponse.getCode() == 200) {
                    ToolUtils.showToast(getActivity(), "送礼成功");
                } else {
                    ToolUtils.showToast(getActivity(), giftInfoBaseResponse.getMsg());
                }
                // dismissAllowingStateLoss is used because the reply may arrive after the host has
                // saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }

            // On a network fault nothing is shown and the sheet stays open.
            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    long receiverUserId;

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    @Override
    protected int configureContentViewRes() {
        return R.layout.gift_list_dialog_layout;
    }

    @Override
    protected void configureDialog(Dialog dialog, View contentView) {
        // Binding must run before initView, because initView uses the bound close view.
        ButterKnife.bind(this,contentView);
        initView();
    }

    private void initView() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getGiftList();
    }

    private void getGiftList() {
        // Requests the list with fixed arguments. Only a 200 response with non-null data builds
        // the pages; anything else leaves the pager empty.
        ChatDataManager.getInstance().getGiftList(new GiftRequest(1,100,100),
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<GiftInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<GiftInfo>> giftInfoBaseResponse) {
                if (giftInfoBaseResponse.getCode() == 200
                        && giftInfoBaseResponse.getData() != null) {
                    initGiftListView(giftInfoBaseResponse.getData().getRecords());
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

}
