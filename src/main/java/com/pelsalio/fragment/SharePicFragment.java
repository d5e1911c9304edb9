/*
 * Builds a share card from the current user's profile, including an invite QR code, and hands a
 * bitmap snapshot of it to the listener when the page becomes visible. onCreateView starts the
 * profile request, whose success fills the card. setUserVisibleHint takes the snapshot, which only
 * works once the view exists and has been laid out, so the captured image shows whatever the card
 * holds at that moment.
 */
package com.pelsalio.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellanix.framework.architecture.BaseFragment;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.PicShareLayoutBinding;
import com.pelsalio.constant.Constants;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.util.DateUtils;
import com.pelsalio.util.DensityUtil;
import com.pelsalio.util.QRCodeUtil;
import com.pelsalio.widget.dialog.ShareBottomDialog;

public class SharePicFragment extends BaseFragment {
    private PicShareLayoutBinding binding;
    ShareBottomDialog.SelectLinkListener mSelectLinkListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PicShareLayoutBinding.inflate(LayoutInflater.from(getContext()));
        getUserInfo();
        return binding.getRoot();
    }

    /**
     * ViewPager calls this before onCreateView too, so binding may still be null here; then, as
     * for a layout not yet measured, no bitmap is made.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.i("setUserVisibleHint", "isVisibleToUser = " + isVisibleToUser);
        // Only a transition to visible triggers a snapshot, and a new bitmap is produced on every
        // such transition.
        if (isVisibleToUser) {
            getSaveShareView();
        }
    }

    public void setmSelectLinkListener(ShareBottomDialog.SelectLinkListener mSelectLinkListener) {
        this.mSelectLinkListener = mSelectLinkListener;
    }
    //将View转换为图片并交给分享回调。
    private void getSaveShareView() {
        // Bitmap.createBitmap rejects zero or negative sizes, so an unmeasured layout is skipped
        // rather than allowed to throw.
        if (binding == null || binding.shareImgLayout.getWidth() <= 0 || binding.shareImgLayout.getHeight() <= 0) {
            return;
        }
        // ARGB_8888 keeps transparency and full colour, using four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(binding.shareImgLayout.getWidth(), binding.shareImgLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Renders the view's current drawing into the bitmap without needing it on screen.
        binding.shareImgLayout.draw(canvas);
        if (mSelectLinkListener != null) {
            mSelectLinkListener.picShare(bitmap);
        }
    }


    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> getUserInfoBaseResponse) {
                // Only code 200 with non-null data fills the card; otherwise it keeps the layout
                // defaults.
                if (getUserInfoBaseResponse.getCode() != 200){
                    return;
                }
                if (getUserInfoBaseResponse.getData() != null) {
                    initView(getUserInfoBaseResponse.getData());
                }
            }

            @Override
            public void onFault(String s) {

            }
        }));
    }

    private void initView(GetUserInfo userInfo) {
        binding.shareName.setText("From:"+userInfo.getNickName());
        binding.shareTime.setText(DateUtils.nowTimeToString());
        binding.inviteNum.setText(userInfo.getPlatformId());
        String url = Constants.getInviteUrl();
        String umengChannel = AppPreferences.getDefault().getString("umengChannel","moyu");

        // Channel priority is the profile's channel, then the stored "umengChannel" preference
        // (which defaults to "moyu"), then "moyu". For example, platformId "123" with an empty
        // profile channel and a stored "abc" gives base + "123&channel=abc".
        if (!TextUtils.isEmpty(userInfo.getChannel())){
            url = url + userInfo.getPlatformId() + "&channel=" + userInfo.getChannel();
        }else if (!TextUtils.isEmpty(umengChannel)){
            url = url + userInfo.getPlatformId() + "&channel=" + umengChannel;
        }else{
            url = url + userInfo.getPlatformId() + "&channel=moyu";
        }
        // The QR image is 70dp square in pixels, matching the size it is shown at.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, DensityUtil.dp2px(70f), DensityUtil.dp2px(70f));
        binding.qrCode.setImageBitmap(bitmap);
    }
}
