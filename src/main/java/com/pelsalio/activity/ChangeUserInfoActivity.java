/*
 * Shows and edits the signed-in user's profile: nickname, signature, birthday, a circular avatar,
 * one home-page photo and an album of up to maxCount photos. On start it fetches the profile from
 * the server, fills the views and seeds the urls slots, then rebuilds both photo grids from the
 * item lists. Each newly picked image is compressed on a disk thread, uploaded, and its returned
 * URL is written back into urls on the main thread. The urls array is the state shared by pickers,
 * deletes, previews, uploads and the save: slots 0 to 4 follow the album order, slot 5 holds the
 * avatar and slot 6 the home-page photo. Saving checks the text fields and those slots, then sends
 * one UserInfo built from them.
 */
package com.pelsalio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.ChangeUserinfoLayoutBinding;
import com.pelsalio.MYApplication;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.UserInfo;
import com.pelsalio.data.upload.UploadDataManager;
import com.pelsalio.data.upload.bean.UploadBean;
import com.pelsalio.util.AppExecutors;
import com.pelsalio.util.DensityUtil;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.ViewHelper;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.util.compressor.Compressor;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.WeChatPresenter;
import com.pelsalio.widget.dialog.AgeSelectDialog;
import com.pelsalio.widget.dialog.EditDialog;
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
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for editing profile fields and photos; every server URL sent on save comes from urls, not
 * from the ImageItem lists.
 */
public class ChangeUserInfoActivity extends BaseActivity {
    private ChangeUserinfoLayoutBinding binding;
    private Uri uris[] = new Uri[7];
    private String mBirthday;
    /**
     * Slot i < maxCount holds the uploaded URL of album photo i; slot 5 holds the avatar and slot
     * 6 the home-page photo. "" means no uploaded image, and "uploading" marks an album photo
     * whose upload has not finished.
     */
    private String urls[] = new String[7];
    private List<ImageView> list = new ArrayList<ImageView>();
    /**
     * Items shown in the home-page grid; the grid offers its add button only while this list is
     * empty.
     */
    ArrayList<ImageItem> shouYeSelected = new ArrayList<>();//选择的图片列表

    /**
     * Filled only from the server avatar in initDataView; picking a new avatar does not change it.
     */
    ArrayList<ImageItem> selectedAvar = new ArrayList<>();//选择的图片列表
    /**
     * Album items in grid order; index i here matches urls[i], and the other methods keep the two
     * aligned.
     */
    ArrayList<ImageItem> mPicList = new ArrayList<>();//选择列表
    /**
     * Caps the album grid and bounds the shift in removePhoto.
     */
    final int maxCount = 5;
    /**
     * Shared by the two preview screens; each picker builds its own new WeChatPresenter.
     */
    private WeChatPresenter weChatPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView attaches listeners and before any server reply
        // reaches initDataView.
        binding = ChangeUserinfoLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setStatusBar(getWindow().getDecorView());
        initView();
        // Runs after initView, so the listeners are in place before the profile arrives.
        getUserInfo();
    }

    /**
     * Copies a fetched profile into the views, the item lists and the urls slots, then rebuilds
     * both grids so that they show what was loaded.
     */
    private void initDataView(GetUserInfo data) {
        // The review note is shown only when the review value is 2 and a remark text is present;
        // in every other case it is hidden.
        if (data.getImageReview() == 2 && !TextUtils.isEmpty(data.getImageReviewRemarks())) {
            binding.checkFailText.setText(data.getImageReviewRemarks());
            binding.checkFailText.setVisibility(View.VISIBLE);
        } else {
            binding.checkFailText.setVisibility(View.GONE);
        }

        // Only the first home-page file is used: it becomes the single grid item and fills
        // urls[6].
        if (data.getIndexFiles() != null && data.getIndexFiles().size() > 0) {
            ImageItem item = new ImageItem();
            item.setCropUrl(data.getIndexFiles().get(0).getUrl());
            item.setPath(data.getIndexFiles().get(0).getUrl());
            item.setImageFilterPath(data.getIndexFiles().get(0).getUrl());
            shouYeSelected.add(item);
            urls[6] = data.getIndexFiles().get(0).getUrl();
        }

        // Server album file i goes into mPicList at position i and into urls[i], which keeps the
        // list and the slots aligned from the start.
        if (data.getUserFiles() != null && data.getUserFiles().size() > 0) {
            for (int i = 0; i < data.getUserFiles().size(); i++) {
                ImageItem itemPic = new ImageItem();
                itemPic.setCropUrl(data.getUserFiles().get(i).getUrl());
                itemPic.setPath(data.getUserFiles().get(i).getUrl());
                itemPic.setImageFilterPath(data.getUserFiles().get(i).getUrl());
                mPicList.add(itemPic);
                urls[i] = data.getUserFiles().get(i).getUrl();
            }
        }

        // An avatar is drawn with a circle crop and its URL goes into slot 5, so a user who
        // already has an avatar can save without picking a new one.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            Glide.with(this)
                    .load(data.getAvatar())
                    .apply(new RequestOptions().circleCrop()).into(binding.headImg);
            ImageItem item = new ImageItem();
            item.setCropUrl(data.getAvatar());
            item.setPath(data.getAvatar());
            item.setImageFilterPath(data.getAvatar());
            selectedAvar.add(item);
            urls[5] = data.getAvatar();
        }
        if (!TextUtils.isEmpty(data.getNickName())) {
            binding.nick.setText(data.getNickName());
        }
        if (!TextUtils.isEmpty(data.getPersonalSign())) {
            binding.signature.setText(data.getPersonalSign());
        }
        if (!TextUtils.isEmpty(data.getBirthday())) {
            // The birthday text view shows the value as returned by ToolUtils.getDate, and this
            // text is what setUserInfo later sends back.
            binding.birthday.setText(ToolUtils.getDate(data.getBirthday()));
        }
        refreshShouYeGridLayout();
        refreshGridLayout();
    }

    /**
     * Requests the profile once; the form is filled only when the code is 200 and data is
     * non-null, and a fault leaves the form empty.
     */
    private void getUserInfo() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                if (result.getCode() == 200 && result.getData() != null) {
                    initDataView(result.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        });
        AccountDataManager.getInstance().getUserInfo(onSuccessAndFaultSub);
    }

    /**
     * Wires every tappable row; each edit changes only a view or a urls slot until the save button
     * sends them all.
     */
    private void initView() {
        weChatPresenter = new WeChatPresenter();

        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }

            @Override
            public void onClickTitle() {

            }
        });
        binding.headImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHeadImg();
            }
        });
        binding.nickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text replaces the nickname view; 6 here and 20 for the signature are
                // passed on to DialogUtils unchanged.
                DialogUtils.showEditDialog(getSupportFragmentManager(), "你的昵称", new EditDialog.EditDialogListener() {
                    @Override
                    public void confirm(String text) {
                        binding.nick.setText(text);
                    }
                }, 6);
            }
        });
        binding.signatureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(getSupportFragmentManager(), "你的签名", new EditDialog.EditDialogListener() {
                    @Override
                    public void confirm(String text) {
                        binding.signature.setText(text);
                    }
                }, 20);
            }
        });
        binding.birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAgeDialog(getSupportFragmentManager(), new AgeSelectDialog.OnSelectBirthdayListener() {
                    @Override
                    public void onSelect(String date, String name) {
                        // mBirthday gets the picked date with " 00:00:00" appended, while the text
                        // view shows the bare date that setUserInfo sends.
                        mBirthday = date + " 00:00:00";
                        binding.birthday.setText(date);
                    }
                });
            }
        });

        binding.saveInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An analytics event is recorded before setUserInfo runs, so it fires even when
                // validation rejects the save.
                UMEventUtil.onEventObject("saveEditInfo");
                setUserInfo();
            }
        });
    }

    /**
     * Picks and crops one 3:4 home-page photo; the grid opens this only when shouYeSelected is
     * empty.
     */
    private void setShouYeImageSelcet() {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(5)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofAll())//设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF, MimeType.AVI, MimeType.MP4)//设置要过滤的文件类型
                .showCamera(true)//显示拍照item
                .setPreview(true)//开启预览
                .setPreviewVideo(true)//开启视频预览
                .setVideoSinglePick(true)//开启视频单独选择
                .setSinglePickImageOrVideoType(true)//单独选择图片和视频，不可混选
                .setSinglePickWithAutoComplete(false)//单独选择 是否自动完成选择
                .setOriginal(true)//设置开启原图
                .setDefaultOriginal(false)//设置原图是否默认勾选
                .setSelectMode(0)//设置选择模式 单选，多选
                .setMaxVideoDuration(1200000)//视频选择最大时长
                .setMinVideoDuration(60000)//视频选择最小时长
                .setLastImageList(null)//设置之前已选的图片列表，list内容为imageitem对象
                .setShieldList(null)//设置不需要显示被屏蔽的图片，List [String]类型，内容为图片的path
                .setCropRatio(3, 4)//设置裁剪宽高比
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Clearing slot 6 before the upload starts makes setUserInfo refuse to
                        // save until the new URL arrives.
                        urls[6] = "";
                        // Index 6 is not below maxCount, so compressImage tracks no album item and
                        // the upload writes straight into urls[6].
                        compressImage(6, items.get(0).getCropUrl());
                        shouYeSelected.addAll(items);
                        refreshShouYeGridLayout();
                    }
                });
    }

    //头像
    private void setHeadImg() {
        // Picks one image, crops it as a circle, uploads it into slot 5 and shows the crop at once
        // in the header view.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(5)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofAll())//设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF, MimeType.AVI, MimeType.MP4)//设置要过滤的文件类型
                .showCamera(true)//显示拍照item
                .setPreview(true)//开启预览
                .setPreviewVideo(true)//开启视频预览
                .setVideoSinglePick(true)//开启视频单独选择
                .setSinglePickImageOrVideoType(true)//单独选择图片和视频，不可混选
                .setSinglePickWithAutoComplete(false)//单独选择 是否自动完成选择
                .setOriginal(true)//设置开启原图
                .setDefaultOriginal(false)//设置原图是否默认勾选
                .setSelectMode(0)//设置选择模式 单选，多选
                .setLastImageList(null)//设置之前已选的图片列表，list内容为imageitem对象
                .setShieldList(null)//设置不需要显示被屏蔽的图片，List [String]类型，内容为图片的path

                .cropAsCircle()//以圆形的方式裁剪

                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Slot 5 stays empty until the upload returns, which blocks saving with
                        // the avatar prompt in the meantime.
                        urls[5] = "";
                        compressImage(5, items.get(0).getCropUrl());

                        // The local crop is shown immediately; the server URL only reaches
                        // urls[5].
                        Glide.with(ChangeUserInfoActivity.this)
                                .load(items.get(0).getCropUrl())
                                .into(binding.headImg);
                    }
                });

    }

    /**
     * Adds one cropped 3:4 photo to the end of the album; the add button that opens this exists
     * only while the album has fewer than maxCount photos, so index stays within 0 to 4.
     */
    private void setImageSelect() {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(maxCount)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofAll())//设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF, MimeType.AVI, MimeType.MP4)//设置要过滤的文件类型
                .showCamera(true)//显示拍照item
                .setPreview(true)//开启预览
                .setPreviewVideo(true)//开启视频预览
                .setVideoSinglePick(true)//开启视频单独选择
                .setSinglePickImageOrVideoType(true)//单独选择图片和视频，不可混选
                .setSinglePickWithAutoComplete(false)//单独选择 是否自动完成选择
                .setOriginal(true)//设置开启原图
                .setDefaultOriginal(false)//设置原图是否默认勾选
                .setSelectMode(0)//设置选择模式 单选，多选
                .setMaxVideoDuration(1200000)//视频选择最大时长
                .setMinVideoDuration(60000)//视频选择最小时长
                .setLastImageList(null)//设置之前已选的图片列表，list内容为imageitem对象
                .setShieldList(null)//设置不需要显示被屏蔽的图片，List [String]类型，内容为图片的path
                .setCropRatio(3, 4)//设置裁剪宽高比
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
                        // The new photo's position is the current album size; for example, with 2
                        // photos it takes index 2 and slot 2.
                        int index = mPicList.size();
                        urls[index] = "uploading";
                        // The async upload writes its URL into the slot where this photo then is,
                        // even after later changes to mPicList.
                        mPicList.addAll(arrayList);
                        // This must follow addAll, because compressImage reads mPicList.get(index)
                        // at once; called earlier it would find no item at that index.
                        compressImage(index, arrayList.get(0).getCropUrl());
                        refreshGridLayout();
                    }
                });
    }

    /**
     * Rebuilds the home-page grid from shouYeSelected: a tile per item while there is at least
     * one, otherwise just the add button with its caption.
     */
    private void refreshShouYeGridLayout() {
        //先清除已有的图片
        binding.shouyeGridLayout.setVisibility(View.VISIBLE);
        // Every old tile is removed first, so each call draws the list afresh and the positions
        // bound to the tiles stay current.
        binding.shouyeGridLayout.removeAllViews();

        int count = shouYeSelected.size();
        // Tiles are a fifth of the screen width less a 45 dp margin; on a 1080 px screen where
        // dp2px(45) gives 135, each tile is (1080 - 135) / 5 = 189 px square.
        final int width = (DensityUtil.getScreenWidth() - dp2px(45)) / 5;
        final ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(width, width);

        // One photo already fills this grid, so the add button is left out from then on.
        if (count >= 1) {
            //如果选择满了，则展示已经选好的图片
            binding.shouyeGridLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                RelativeLayout frameLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.a_layout_pic_select, null);
                frameLayout.setLayoutParams(vp);
                frameLayout.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
                setShouYePicItemClick(frameLayout, i);
                binding.shouyeGridLayout.addView(frameLayout);
            }
        } else {
            //如果没选满，则多加一个添加按钮
            binding.shouyeGridLayout.setVisibility(View.VISIBLE);
            ImageView add = new ImageView(this);
            add.setLayoutParams(vp);
            add.setImageDrawable(getResources().getDrawable(R.mipmap.upload_img_bg));
            add.setScaleType(ImageView.ScaleType.CENTER_CROP);

            add.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setShouYeImageSelcet();
                }
            });
            for (int i = 0; i < count; i++) {
                RelativeLayout frameLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.a_layout_pic_select, null);
                frameLayout.setLayoutParams(vp);
                frameLayout.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
                setShouYePicItemClick(frameLayout, i);
                binding.shouyeGridLayout.addView(frameLayout);
            }
            // The add button goes after the tiles so that it is always the last cell, which the
            // caption helper then places text under.
            binding.shouyeGridLayout.addView(add);
            // A word under the add button.
            ViewHelper.captionBelowLast(binding.shouyeGridLayout, R.string.pic_add_caption);
        }
    }

    /**
     * Binds one home-page tile: child 0 of the inflated layout shows the image and child 1 is its
     * delete button.
     */
    private void setShouYePicItemClick(final RelativeLayout frameLayout, final int pos) {
        ImageView imageView = (ImageView) frameLayout.getChildAt(0);
        ImageView deleteLayout = (ImageView) frameLayout.getChildAt(1);
        displayImage(shouYeSelected.get(pos), imageView);

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is fixed when the tile is built; this stays right because every change
                // rebuilds the grid with new positions.
                shouYeSelected.remove(pos);
                urls[6] = "";
                refreshShouYeGridLayout();
            }
        });

        //预览
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.preview(ChangeUserInfoActivity.this, weChatPresenter, shouYeSelected, pos, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A photo removed in preview empties urls[6] with it, as the delete does.
                        if (items.isEmpty()) {
                            urls[6] = "";
                        }
                        // The list returned by the preview replaces the old one, so whatever the
                        // user removed there disappears from the grid.
                        shouYeSelected = items;
                        refreshShouYeGridLayout();
                    }
                });
            }
        });
    }

    //刷新相册GridLayout
    private void refreshGridLayout() {
        //先清除已有的图片
        binding.photoGridLayout.setVisibility(View.VISIBLE);
        // Rebuilds the album grid from mPicList in the same way, with maxCount instead of one as
        // the limit for showing the add button.
        binding.photoGridLayout.removeAllViews();

        int count = mPicList.size();
        final int width = (DensityUtil.getScreenWidth() - dp2px(45)) / 5;
        final ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(width, width);

        // With maxCount photos present no add button is drawn, so setImageSelect cannot push the
        // album past five slots.
        if (count >= maxCount) {
            //如果选择满了，则展示已经选好的图片
            binding.photoGridLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                RelativeLayout frameLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.a_layout_pic_select, null);
                frameLayout.setLayoutParams(vp);
                frameLayout.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
                setPicItemClick(frameLayout, i);
                binding.photoGridLayout.addView(frameLayout);
            }
        } else {
            //如果没选满，则多加一个添加按钮
            binding.photoGridLayout.setVisibility(View.VISIBLE);
            ImageView add = new ImageView(this);
            add.setLayoutParams(vp);
            add.setImageDrawable(getResources().getDrawable(R.mipmap.upload_img_bg));
            add.setScaleType(ImageView.ScaleType.CENTER_CROP);

            add.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setImageSelect();
                }
            });
            for (int i = 0; i < count; i++) {
                RelativeLayout frameLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.a_layout_pic_select, null);
                frameLayout.setLayoutParams(vp);
                frameLayout.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
                setPicItemClick(frameLayout, i);
                binding.photoGridLayout.addView(frameLayout);
            }
            binding.photoGridLayout.addView(add);
            // A word under the add button.
            ViewHelper.captionBelowLast(binding.photoGridLayout, R.string.pic_add_caption);
        }
    }

    /**
     * Binds album tile pos; the delete goes through removePhoto so that the urls slots shift along
     * with the list.
     */
    private void setPicItemClick(final RelativeLayout frameLayout, final int pos) {
        ImageView imageView = (ImageView) frameLayout.getChildAt(0);
        ImageView deleteLayout = (ImageView) frameLayout.getChildAt(1);
        displayImage(mPicList.get(pos), imageView);

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePhoto(pos);
            }
        });

        //预览
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview works on mPicList itself, and the callback below rebuilds urls from
                // the old list before replacing it.
                ImagePicker.preview(ChangeUserInfoActivity.this, weChatPresenter, mPicList, pos, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // The preview returns the kept items themselves, so each keeps its URL.
                        String[] old = urls.clone();
                        // Example: album [A, B, C] with urls [a, b, c, "", ""]; the preview
                        // returns [A, C], so indexOf gives 0 and 2 and urls becomes [a, c, "", "",
                        // ""].
                        for (int i = 0; i < maxCount; i++) {
                            // Reads come from the clone, so slots already rewritten in this loop
                            // do not feed later ones, and indexOf still searches the old list
                            // because mPicList is replaced only afterwards.
                            urls[i] = i < items.size() ? old[mPicList.indexOf(items.get(i))] : "";
                        }
                        mPicList = items;
                        refreshGridLayout();
                    }
                });
            }
        });
    }

    /**
     * Picks the image source in the order non-empty crop URL, then Uri, then path, so a freshly
     * cropped file wins over the original.
     */
    private void displayImage(ImageItem item, ImageView imageView) {
        if (item.getCropUrl() != null && item.getCropUrl().length() > 0) {
            Glide.with(this).load(item.getCropUrl()).into(imageView);
        } else {
            if (item.getUri() != null) {
                Glide.with(this).load(item.getUri()).into(imageView);
            } else {
                Glide.with(this).load(item.path).into(imageView);
            }
        }
    }

    /**
     * Removes album photo pos. Later photos shift down by one in mPicList, and their URLs in urls
     * with them, so slot i stays the URL of grid photo i.
     */
    private void removePhoto(int pos) {
        mPicList.remove(pos);
        // Example with pos 1: slots 2 to 4 move into 1 to 3, which is 5 - 1 - 1 = 3 entries; with
        // pos 4 nothing moves. Slots 5 and 6 are never touched.
        System.arraycopy(urls, pos + 1, urls, pos, maxCount - 1 - pos);
        // The last album slot is cleared because its value has already moved down or belonged to
        // the removed photo.
        urls[maxCount - 1] = "";
        refreshGridLayout();
    }

    /**
     * Compresses the picked file off the main thread and passes the result to uploadImage.
     */
    @SuppressLint("CheckResult")
    private void compressImage(final int index, final String filePath) {
        // The album item is looked up now, on the calling thread, so the upload can find its
        // current slot later even if the list changes; avatar and home-page uploads pass null.
        final ImageItem photo = index < maxCount ? mPicList.get(index) : null;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File imageFile = null;
                    // Compression runs on the disk executor because file work must not block the
                    // main thread.
                    imageFile = new Compressor(ChangeUserInfoActivity.this).compressToFile(new File(filePath));

                    uploadImage(index, imageFile, photo);
                } catch (IOException e) {
                    // On an IOException only the stack trace is printed and no upload starts.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads a compressed file and routes the result back onto the main thread, where urls and
     * mPicList are changed.
     */
    @SuppressLint("CheckResult")
    private void uploadImage(int index, File imageFile, ImageItem photo) {
        UploadDataManager.getInstance().upload(imageFile.getAbsolutePath())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResourceObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        try {
                            // A 402 code clears the saved user token and opens the login screen,
                            // and returns before any slot is written.
                            if (jsonObject.getInt("code") == 402) {
                                AppPreferences.getDefault(MYApplication.getAppContext()).put("userToken", "");
                                Intent intent = new Intent(MYApplication.getAppContext(), LoginActivity.class);
                                // NEW_TASK is required because the login screen is started from
                                // the application context instead of an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MYApplication.getApplication().startActivity(intent);
                                return;
                            }
                            // The URL stored is visitUrl from the first element of the data array.
                            JSONObject file = (JSONObject) jsonObject.getJSONArray("data").get(0);
                            // An album photo's slot is its current index in mPicList; if the photo
                            // was removed meanwhile, indexOf gives -1 and the URL is dropped.
                            int slot = photo == null ? index : mPicList.indexOf(photo);
                            if (slot >= 0) {
                                urls[slot] = file.getString("visitUrl");
                            }
                            // The progress bar is dismissed only after the URL is stored; an
                            // exception in parsing skips this line and goes to the log.
                            UIUtils.getInstance().dismissProgressBar();
                        } catch (Exception e) {
                            Logger.e("uploadImage", e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.getInstance().dismissProgressBar();
                        Logger.e("onError", e);
                        // The photo is dropped, as its delete button does, so its slot leaves
                        // "uploading".
                        int slot = photo == null ? -1 : mPicList.indexOf(photo);
                        // Avatar and home-page uploads have no item, so slot is -1 here and their
                        // slots stay empty, which keeps the save blocked until a new image is
                        // uploaded.
                        if (slot >= 0) {
                            removePhoto(slot);
                        }
                        ToolUtils.showToast(ChangeUserInfoActivity.this, "图片上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Validates the form, builds a UserInfo from the views and the urls slots, and sends it; only
     * a 200 reply closes the screen with RESULT_OK.
     */
    private void setUserInfo() {
        UserInfo userInfo = new UserInfo();

        // Checks run in a fixed order (signature, home-page photo, avatar, nickname, birthday,
        // then pending album uploads) and the first one that fails shows its toast and stops the
        // save.
        if (TextUtils.isEmpty(binding.signature.getText())) {
            ToolUtils.showToast(this, "请填写个性签名");
            return;
        }
        if (TextUtils.isEmpty(urls[6])) {
            ToolUtils.showToast(this, "请上传首页照片");
            return;
        }
        if (TextUtils.isEmpty(urls[5])) {
            ToolUtils.showToast(this, "请上传头像");
            return;
        }
        if (TextUtils.isEmpty(binding.nick.getText())) {
            ToolUtils.showToast(this, "请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(binding.birthday.getText())) {
            ToolUtils.showToast(this, "请选择出生日期");
            return;
        }
        // Any album slot still marked "uploading" blocks the save, so an unfinished upload is
        // never sent as an empty photo.
        for (int i = 0; i < 5; i++) {
            if (!TextUtils.isEmpty(urls[i]) && urls[i].contains("uploading")) {
                ToolUtils.showToast(this, "正在上传相册，请稍等");
                return;
            }
        }
        List<UploadBean> upIndexList = new ArrayList<>();
        // The home-page photo is sent as one UploadBean built from 0, 4 and urls[6], while album
        // photos use their slot number and 1.
        UploadBean indexBean = new UploadBean(0, 4, urls[6]);
        upIndexList.add(indexBean);
        userInfo.setNickName(binding.nick.getText().toString());
        // The birthday sent is the text view's text, in whatever form ToolUtils.getDate or the
        // date picker put there.
        userInfo.setBirthday(binding.birthday.getText().toString());
        userInfo.setIndexFiles(upIndexList);
        userInfo.setUserFiles(setAuthImgList());
        userInfo.setAvatar(urls[5]);
        userInfo.setPersonalSign(binding.signature.getText().toString());

        OnSuccessAndFaultSub twoObserver = new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Only code 200 finishes the screen; any other code, or a fault, leaves the form
                // open and unchanged.
                if (result.getCode() == 200) {
                    ToolUtils.showToast(ChangeUserInfoActivity.this, "已保存");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        });

        AccountDataManager.getInstance().setUserInfo(userInfo, twoObserver);
    }

    /**
     * 构造相册图片的上传数据，跳过最后两位（头像和首页照片）
     */
    private List<UploadBean> setAuthImgList() {
        List<UploadBean> upIndexList = new ArrayList<>();
        // urls.length - 2 = 5, so only slots 0..4 are scanned. Each non-empty slot is sent with
        // its slot number and type 1; a delete shifts later slots down, so there are no gaps.
        for (int i = 0; i < urls.length - 2; i++) {
            // Example: urls [a, b, "", "", ""] yields the beans (0, 1, a) and (1, 1, b).
            if (!TextUtils.isEmpty(urls[i])) {
                upIndexList.add(new UploadBean(i, 1, urls[i]));
            }
        }
        return upIndexList;
    }

}
