/*
 * Lets the user write a complaint about the target passed in as a ComplainBean, attach up to two
 * images and submit it. Each picked image is appended to mImageItems, compressed on a disk thread
 * and uploaded. The returned URL is stored in urls at the image's current index, and urls stays
 * parallel to mImageItems through removals, preview edits and failed uploads. refreshGridLayout
 * rebuilds the thumbnail grid after every change. submit refuses to send while a slot is still
 * uploading, then joins the finished URLs into the bean and closes the screen on success.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.InitiateComplainLayoutBinding;
import com.pelsalio.MYApplication;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.data.upload.UploadDataManager;
import com.pelsalio.util.AppExecutors;
import com.pelsalio.util.DensityUtil;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.ViewHelper;
import com.pelsalio.util.compressor.Compressor;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.WeChatPresenter;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;
import com.brasalia.moyuchat.R;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发起投诉
 */
public class InitiateComplainActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the ComplainBean as a Serializable.
     */
    public static final String COMPLAIN_BEAN = "complainBean";

    private InitiateComplainLayoutBinding binding;

    private ComplainBean mComplainBean;

    /**
     * Picked images, at most two, in display order. The image at index i owns slot urls[i].
     */
    ArrayList<ImageItem> mImageItems = new ArrayList<>();

    /**
     * Upload state for each image slot: null or empty when there is no image, "uploading" while
     * compression and upload run, otherwise the uploaded visitUrl. Every change to mImageItems
     * shifts these slots with it.
     */
    String[] urls = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InitiateComplainLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initData();

        initView();
    }

    private void initData() {
        try {
            // A missing or wrong-typed extra leaves mComplainBean null, and submit then reports
            // this to the user instead of sending.
            mComplainBean = (ComplainBean) getIntent().getSerializableExtra(COMPLAIN_BEAN);
        } catch (Exception e) {
        }
    }

    private void initView() {
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                submit();
            }

            @Override
            public void onClickTitle() {

            }
        });

        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // afterTextChanged runs later in the same edit and overwrites this text with the
                // full length.
                binding.limitText.setText("当前字数：" + after + "/100");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Shows the length of the whole text, so typing "abc" gives 3/100, and an
                    // emptied field shows 0/100.
                    binding.limitText.setText("当前字数：" + s.toString().length() + "/100");
                } else {
                    binding.limitText.setText("当前字数：0" + "/100");
                }
            }
        });

        // 设置默认赋值第一个图标
        refreshGridLayout();
    }

    /**
     * Checks run in order: empty content, missing target, unfinished upload. Each one stops with a
     * toast before anything is sent.
     */
    private void submit() {
        String content = binding.editContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToolUtils.showToast(this, "请填写投诉内容");
            return;
        }
        if (mComplainBean == null) {
            ToolUtils.showToast(this, "缺少投诉对象信息，请重新投诉");
            return;
        }
        mComplainBean.setContent(content);
        // Only finished uploads are sent; submitting waits while one is still running.
        if ("uploading".equals(urls[0]) || "uploading".equals(urls[1])) {
            ToolUtils.showToast(this, "图片上传中，请稍后提交");
            return;
        }
        // Joins whichever URLs are set: ["a","b"] gives "a,b", ["a",""] gives "a" and ["","b"]
        // gives "b". When both are empty, urls[1] is passed as it is.
        mComplainBean.setImage(TextUtils.isEmpty(urls[0]) ? urls[1] : TextUtils.isEmpty(urls[1]) ? urls[0] : urls[0] + "," + urls[1]);

        ChatDataManager.getInstance().submitComplain(mComplainBean, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only code 200 closes the screen. Other codes show the server message, and
                // onFault does nothing here.
                if (response.getCode() == 200) {
                    ToolUtils.showToast(InitiateComplainActivity.this, "提交成功");
                    finish();
                } else {
                    ToolUtils.showToast(InitiateComplainActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    /**
     * 选择图片
     */
    private void setShouYeImageSelcet() {
        // Opens the picker for one image, with GIF, AVI and MP4 filtered out and a single pick
        // completing at once.
        ImagePicker
                .withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF, MimeType.AVI, MimeType.MP4)
                .showCamera(true)
                .setPreview(true) //是否打开原图预览功能
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(true)
                .setOriginal(true)
                .setDefaultOriginal(false) // 默认原图按钮状态
                .setSelectMode(0)
                .setMaxVideoDuration(1200000)
                .setMinVideoDuration(60000)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A result that arrives while two images are already held is ignored. The
                        // new image takes the next index, and its slot is marked uploading before
                        // compression starts, so submit cannot send without it.
                        if (mImageItems.size() < 2) {
                            int position = mImageItems.size();
                            urls[position] = "uploading";
                            // 需要压缩一下
                            mImageItems.addAll(items);
                            // Only the first picked item is compressed and uploaded, which matches
                            // the picker's maximum count of one.
                            compressImage(position, items.get(0).getPath());
                            refreshGridLayout();
                        }
                    }
                });
    }

    /**
     * Rebuilds the grid from scratch each time: one tile per image, followed by the add button and
     * its caption while fewer than two images are held.
     */
    private void refreshGridLayout() {
        binding.shouyeGridLayout.setVisibility(View.VISIBLE);
        binding.shouyeGridLayout.removeAllViews();
        int childCount = mImageItems.size();
        //屏幕宽度
        int screenWidth = DensityUtil.getScreenWidth();
        // Tiles are square, a third of the screen width left after 45dp. For example, a 1080px
        // width with 45dp at 135px gives (1080 - 135) / 3 = 315px.
        int width = (screenWidth - dp2px(45)) / 3;//单个图片ImageView高度
        ViewGroup.LayoutParams iciLP = new ViewGroup.LayoutParams(width, width);
        // With two images the add button is left out, so no third pick can start from here.
        if (childCount >= 2) {
            for (int i = 0; i < childCount; i++) {
                final int pos = i;
                RelativeLayout rl_pic = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.a_layout_pic_select, null);
                rl_pic.setLayoutParams(iciLP);
                rl_pic.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
                setPicItemClick(rl_pic, pos);
                binding.shouyeGridLayout.addView(rl_pic);
            }
        } else {//如果图片还没到2张，就显示添加按钮
            final ImageView iv_pic = new ImageView(this);
            iv_pic.setLayoutParams(iciLP);
            iv_pic.setImageDrawable(getResources().getDrawable(R.mipmap.upload_img_bg));
            iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv_pic.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
            iv_pic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setShouYeImageSelcet();
                }
            });
            for (int i = 0; i < childCount; i++) {
                final int pos = i;
                RelativeLayout rl_pic = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.a_layout_pic_select, null);
                rl_pic.setLayoutParams(iciLP);
                rl_pic.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
                setPicItemClick(rl_pic, pos);
                binding.shouyeGridLayout.addView(rl_pic);
            }
            binding.shouyeGridLayout.addView(iv_pic);
            // A word under the add button.
            ViewHelper.captionBelowLast(binding.shouyeGridLayout, R.string.pic_add_caption);
        }
    }

    /**
     * Binds one tile. Child 0 of the inflated layout shows the image and opens the preview, and
     * child 1 removes the image at pos.
     */
    private void setPicItemClick(RelativeLayout rl_pic, int pos) {
        ImageView iv_pic = (ImageView) rl_pic.getChildAt(0);
        ImageView iv_clear = (ImageView) rl_pic.getChildAt(1);
        displayImage(mImageItems.get(pos), iv_pic);
        iv_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeImage(pos);
            }
        });
        //预览
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.preview(InitiateComplainActivity.this, new WeChatPresenter(), mImageItems, pos, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // The preview returns the kept items themselves, so each keeps its URL.
                        String[] old = urls.clone();
                        for (int i = 0; i < urls.length; i++) {
                            // Each kept item's URL moves to that item's new index, and slots past
                            // the kept count are cleared. For example, items [A, B] with urls
                            // ["u1", "u2"], keeping only B, gives ["u2", ""].
                            urls[i] = i < items.size() ? old[mImageItems.indexOf(items.get(i))] : "";
                        }
                        mImageItems = items;
                        refreshGridLayout();
                    }
                });
            }
        });
    }

    /**
     * Loads the thumbnail from the crop URL when it is non-empty, otherwise from the content Uri,
     * otherwise from the file path.
     */
    private void displayImage(ImageItem imageItem, ImageView mImageView) {
        if (imageItem.getCropUrl() != null && imageItem.getCropUrl().length() > 0) {
            Glide.with(this)
                    .load(imageItem.getCropUrl())
                    .into(mImageView);
        } else if (imageItem.getUri() != null) {
            Glide.with(this)
                    .load(imageItem.getUri())
                    .into(mImageView);
        } else {
            Glide.with(this)
                    .load(imageItem.path)
                    .into(mImageView);
        }
    }

    /**
     * Removes image pos. Any later image shifts down to index 0, and its URL with it.
     */
    private void removeImage(int pos) {
        mImageItems.remove(pos);
        // For example, with urls ["a", "b"], removing 0 gives ["b", ""] and removing 1 gives ["a",
        // ""].
        urls[pos] = pos == 0 ? urls[1] : "";
        urls[1] = "";
        refreshGridLayout();
    }

    /**
     * 图片压缩
     */
    private void compressImage(int index, String filePath) {
        // The item itself is handed on rather than its index, because removals or preview edits
        // during compression can shift the index. uploadImage looks the item up again when the
        // result arrives.
        final ImageItem item = mImageItems.get(index);
        // 子线程的Executor
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new Compressor(InitiateComplainActivity.this).compressToFile(new File(filePath));
                    uploadImage(item, file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 图片上传
     */
    private void uploadImage(ImageItem source, File file) {
        // Results are delivered on the main thread, so urls, mImageItems and the views are touched
        // only there.
        UploadDataManager.getInstance().upload(file.getAbsolutePath()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResourceObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    // Code 402 clears the stored userToken and starts LoginActivity. The new-task
                    // flag is needed because the activity is started from the application context.
                    if (code == 402) {
                        //验证token失败 跳转登录
                        AppPreferences.getDefault(MYApplication.getAppContext()).put("userToken", "");
                        Intent it = new Intent(MYApplication.getAppContext(), LoginActivity.class);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MYApplication.getApplication().startActivity(it);
                        return;
                    }
                    // The first entry of the data array carries the uploaded file's visitUrl,
                    // which is stored at the image's index as it stands now. If the image was
                    // removed in the meantime, indexOf gives -1 and the URL is dropped.
                    JSONArray data = response.getJSONArray("data");
                    JSONObject jsonObject = (JSONObject) data.get(0);
                    int current = mImageItems.indexOf(source);
                    if (current >= 0) {
                        urls[current] = jsonObject.getString("visitUrl");
                    }
                    UIUtils.getInstance().dismissProgressBar();
                } catch (Exception e) {
                    // Any JSON error here is only logged, and the slot keeps its current value.
                    Logger.e("uploadImage", e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                UIUtils.getInstance().dismissProgressBar();
                Logger.e("onError", throwable);
                // The image is dropped, as its delete button does, so its slot leaves "uploading".
                int current = mImageItems.indexOf(source);
                if (current >= 0) {
                    removeImage(current);
                }
                ToolUtils.showToast(InitiateComplainActivity.this, "图片上传失败");
            }

            @Override
            public void onComplete() {
                // nothing to do
            }
        });
    }
}
