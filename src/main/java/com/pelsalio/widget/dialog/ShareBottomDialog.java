/*
 * Bottom sheet for sharing an invite through the Umeng share API, either as a web link or as a
 * picture; it can also copy the link or save the picture. selectLinkListener is passed to
 * ShareIndicatorAdapter, and its methods store the delivered link bean or bitmap in mShareLinkBean
 * and mPicBitmap. The page change listener records the visible page in mPosition, where 0 is the
 * link page, and the share and save buttons act on mPosition and those stored values. The invite
 * URL is built once, in onCreateView, so setmPlatformId and setmChannel must be called before the
 * view is created.
 */
package com.pelsalio.widget.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.wellanix.framework.architecture.BaseDialogFragment;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.permission.PermissionManager;
import com.wellanix.framework.permission.RequestPermissionCallback;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.ShareTaskDialogLayoutBinding;
import com.pelsalio.adapter.ShareIndicatorAdapter;
import com.pelsalio.constant.Constants;
import com.pelsalio.data.bean.ShareLinkBean;
import com.pelsalio.util.FileUtils;
import com.pelsalio.util.ToolUtils;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareBottomDialog extends BaseDialogFragment {

    private ShareTaskDialogLayoutBinding binding;

    /**
     * It is appended right after the invite base URL, and it is also passed to saveBitmapFile when
     * a picture is saved.
     */
    String mPlatformId;//平台id

    /**
     * When it is non-empty, it takes priority over the stored umengChannel preference.
     */
    String mChannel;//渠道号

    /**
     * Index of the visible page. 0 selects link behaviour and any other value selects picture
     * behaviour. It is 0 until a page change is reported.
     */
    private int mPosition;
    ShareLinkBean mShareLinkBean;
    Bitmap mPicBitmap;

    private String mInviteUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShareTaskDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));

        // The storage permission is requested every time the view is created. Both callbacks are
        // empty, so the result does not change what the dialog does.
        checkPermission();

        initView();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if(window == null){
            return;
        }
        // Removing the decor padding and using the full display width makes the sheet span the
        // screen at the bottom. The height keeps whatever the window attributes already hold.
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();


        WindowManager.LayoutParams lp = window.getAttributes();
        int width = dm.widthPixels;
        int height = lp.height;
        window.setLayout(width,height);
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionManager.createPermissionOperator()
                    .addRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .showRationaleBeforeRequest("获取存储权限，用于保存分享图片，请授予")
                    .perform(getActivity(), new RequestPermissionCallback() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied() {

                        }
                    });
        }
    }

    private void initView() {
            // Returning the tab's own height and width stretches the indicator drawable over the
            // whole tab.
            binding.shareTabIndicator.setScrollBar(new DrawableBar(getContext(), R.mipmap.share_ind_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {

                @Override
                public int getHeight(int tabHeight) {
                    return tabHeight;
                }

                @Override
                public int getWidth(int tabWidth) {
                    return tabWidth;
                }
            });
        binding.shareTabIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(getResources().getColor(R.color.phone_button), getResources().getColor(R.color._33))
                .setSize(14, 13));
        binding.shareTabIndicator.setSplitAuto(true);


        // Keeps one page on each side of the visible one.
        binding.shareViewpager.setOffscreenPageLimit(1);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.shareTabIndicator, binding.shareViewpager);
        indicatorViewPager.setAdapter(new ShareIndicatorAdapter(getContext(),this.getChildFragmentManager() ,selectLinkListener));
        binding.shareViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.i("onPageSelected","position = " + position);
                // The share and save buttons read this value to choose between link and picture.
                // The save button is relabelled to match: copy link on page 0, save image
                // elsewhere.
                mPosition = position;
                if(position == 0){
                    binding.saveImg.setImageResource(R.mipmap.copy_link_icon);
                    binding.copyText.setText("复制链接");
                }else{
                    binding.saveImg.setImageResource(R.mipmap.save_img_icon);
                    binding.copyText.setText("保存图片");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.viewQqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWebOrPic(SHARE_MEDIA.QQ);
            }
        });
        binding.viewQqSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWebOrPic(SHARE_MEDIA.QZONE);
            }
        });
        binding.viewWeixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWebOrPic(SHARE_MEDIA.WEIXIN);
            }
        });
        binding.viewWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWebOrPic(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        binding.viewShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.viewSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicOrLink();
            }
        });

        // The URL is base + mPlatformId + "&channel=" + channel. The channel is mChannel if it is
        // non-empty, then the stored umengChannel preference (which defaults to "moyu" when
        // absent), then "moyu" if the stored value is empty. For example, platform id 42 with no
        // mChannel and no stored preference gives base42&channel=moyu.
        mInviteUrl = Constants.getInviteUrl();
        String umengChannel = AppPreferences.getDefault().getString("umengChannel", "moyu");
        mInviteUrl =  mInviteUrl + mPlatformId;
        if(!TextUtils.isEmpty(mChannel)) {
            mInviteUrl = mInviteUrl + "&channel=" + mChannel;
        }else if(!TextUtils.isEmpty(umengChannel)) {
            mInviteUrl = mInviteUrl + "&channel=" + umengChannel;
        }else{
            mInviteUrl = mInviteUrl + "&channel=" + "moyu";
        }
    }

    public void setmChannel(String channel){
        this.mChannel = channel;
    }

    public void setmPlatformId(String platformId){
        this.mPlatformId = platformId;
    }

    /**
     * On the link page with a link bean, it shares a web card with the invite URL, title, cover
     * image and description. In every other case, including the link page before any link bean is
     * stored, a stored bitmap is shared as an image. With neither, nothing happens.
     */
    private void shareWebOrPic(SHARE_MEDIA media){
        if(mPosition == 0 && mShareLinkBean!= null){
            UMWeb web = new UMWeb(mInviteUrl);
            web.setTitle(mShareLinkBean.getTitle());//标题
            UMImage image = new UMImage(getContext(), mShareLinkBean.getImgUrl());//封面图
            web.setThumb(image);
            web.setDescription(mShareLinkBean.getContent());//描述
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(media)
                    .share();
        }else if(mPicBitmap != null){
            UMImage image = new UMImage(getContext(), mPicBitmap);
            new ShareAction(getActivity())
                    .withMedia(image)
                    .setPlatform(media)
                    .share();
        }
    }

    /**
     * 复制链接或者保存图片
     */
    private void savePicOrLink(){
        // On page 0 the invite URL is copied even if no link bean has been stored. On other pages
        // the bitmap is written to a file with mPlatformId passed in, then handed to savePhoto.
        // With no bitmap, nothing happens and no toast appears.
        if(mPosition == 0){
            ToolUtils.copyToClipboard(getContext(),mInviteUrl);
            ToolUtils.showToast(getActivity(),"复制完成");
        }else if(mPicBitmap != null){
            File saveFile = FileUtils.saveBitmapFile(getContext(),mPicBitmap,mPlatformId);
            ToolUtils.savePhoto(getContext(),saveFile);
            ToolUtils.showToast(getActivity(),"已保存到相册");
        }
    }


    /**
     * Passed to ShareIndicatorAdapter. The implementation below only stores what it receives, so
     * the most recent value is the one shared or saved.
     */
    public interface SelectLinkListener{
        void linkShare(ShareLinkBean shareLinkBean);
        void picShare(Bitmap bitmap);
    }

    SelectLinkListener selectLinkListener = new SelectLinkListener() {
        @Override
        public void linkShare(ShareLinkBean shareLinkBean) {
            mShareLinkBean = shareLinkBean;
        }

        @Override
        public void picShare(Bitmap bitmap) {
            mPicBitmap = bitmap;
        }
    };

}
