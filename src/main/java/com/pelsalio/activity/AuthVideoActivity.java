/*
 * Runs a screen where the user records a short selfie video, uploads it, and submits it for review
 * together with a thumbnail. On start it loads the user's saved selfie entries and draws either
 * their thumbnail tiles or an add button that leads through a permission request to the camera. A
 * recorded clip is uploaded with a polled progress dialog, and its URL goes into videoUrl.
 * Meanwhile a frame from the clip is shown as a local tile, compressed on a disk thread and
 * uploaded, and its URL goes into videoThumbnail. The submit button sends whatever both fields
 * hold at that moment.
 */
package com.pelsalio.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.permission.PermissionManager;
import com.wellanix.framework.permission.RequestPermissionCallback;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.AuthVideoLayoutBinding;
import com.pelsalio.MYApplication;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.AuthVideoBean;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.UploadFileInfo;
import com.pelsalio.data.upload.ProgressRequestBody;
import com.pelsalio.data.upload.UploadDataManager;
import com.pelsalio.data.upload.bean.UploadBean;
import com.pelsalio.data.upload.bean.UploadResponse;
import com.pelsalio.util.AppExecutors;
import com.pelsalio.util.DensityUtil;
import com.pelsalio.util.FileUtils;
import com.pelsalio.util.PhotoUtils;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.ViewHelper;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.util.compressor.Compressor;
import com.pelsalio.widget.ProgressBarDialog.ProgressBarDialog;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.WeChatPresenter;
import com.pelsalio.widget.materialloadingprogressbar.UIUtils;
import com.brasalia.moyuchat.R;
import com.ypx.imagepicker.bean.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthVideoActivity extends BaseActivity {
    private AuthVideoLayoutBinding binding;
    private ProgressBarDialog progressBarDialog;
    private WeChatPresenter weChatPresenter;
    /**
     * Remote URL of the thumbnail, taken from a type 3 entry on load or from the image upload's
     * visitUrl, and sent as the second submitted entry.
     */
    private String videoThumbnail;
    /**
     * Remote URL of the video, taken from a type 2 entry on load or from the video upload's reply;
     * submitting is refused while it is empty, and tiles play it.
     */
    String videoUrl;
    Handler handler = new Handler();
    /**
     * Written by the upload callbacks and read by the polling runnable: 0..99 while uploading, 100
     * on success, -1 on error.
     */
    int currentProgress;
    /**
     * Polls currentProgress every 200 ms while it is in 0..99, so the dialog shows the upload
     * progress, also while none has arrived yet. 100 (or a failure's -1) sets the dialog once and
     * stops the polling.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (progressBarDialog != null) {
                if (currentProgress >= 0 && currentProgress < 100) {
                    progressBarDialog.setProgress(currentProgress);
                    handler.postDelayed(this, 200);
                } else {
                    progressBarDialog.setProgress(currentProgress);
                }
            }
        }
    };
    /**
     * Items drawn as tiles by refreshVideoGridLayout; with one or more items the tiles show, with
     * none the add button shows.
     */
    ArrayList<ImageItem> videoThumbnailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AuthVideoLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        // Both outcomes of this request end in refreshVideoGridLayout, so the grid is first drawn
        // only when the request answers.
        getUserInfo();
    }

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
        binding.submitVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMEventUtil.onEventObject("saveVideoAuth");
                setUserInfo();
            }
        });
    }

    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(
                new OnSuccessAndFaultSub<BaseResponse<GetUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetUserInfo> response) {
                        // Non-200 codes and missing data are treated like a failure: the grid is
                        // drawn from the still empty list, which shows the add button.
                        if (response.getCode() == 200 && response.getData() != null) {
                            setDataView(response.getData());
                        } else {
                            refreshVideoGridLayout();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        refreshVideoGridLayout();
                    }
                }));
    }

    private void setDataView(GetUserInfo data) {
        // Type 2 entries carry the video URL and type 3 entries carry the thumbnail URL, which the
        // tile shows.
        if (data.getUserSelfies() != null && data.getUserSelfies().size() > 0) {
            // Every type 3 entry adds its own tile, while a later type 2 entry overwrites
            // videoUrl, so the last one wins.
            for (UploadFileInfo uploadFileInfo : data.getUserSelfies()) {
                if (uploadFileInfo.getType() == 2) {
                    videoUrl = uploadFileInfo.getUrl();
                } else if (uploadFileInfo.getType() == 3) {
                    videoThumbnail = uploadFileInfo.getUrl();
                    ImageItem imageItem = new ImageItem();
                    imageItem.setCropUrl(videoThumbnail);
                    videoThumbnailList.add(imageItem);
                }
            }
        }
        refreshVideoGridLayout();
    }

    //去开启录制视频
    private void shootVideo() {
        // Asks the camera app for quality 1 (high), at most 20 * 1024 * 1024 = 20,971,520 bytes
        // and at most 10 seconds; the result returns under request code 2001.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20 * 1024 * 1024L);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, 2001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2001 && data.getData() != null) {
                Uri uri = data.getData();
                // The video upload starts first, then the thumbnail is built; createFile does
                // nothing when the Uri gives no file path.
                createFile(uri);

                createVideoThumbnail(uri);
            }
        }

    }

    private void createVideoThumbnail(Uri uri) {
        // Frame size arguments 0, 0 with MINI_KIND are passed to PhotoUtils; the bitmap is written
        // to a file whose path is used both for the compressed upload and for the tile.
        Bitmap bitmap = PhotoUtils.getVideoThumbnail(FileUtils.getPathAboveKitkat(this, uri), 0, 0,
                MediaStore.Images.Thumbnails.MINI_KIND);
        File videoThumbnailFile = FileUtils.bitmapToFile(this, bitmap);
        compressImage(videoThumbnailFile.getPath());

        // The tile shows the local file at once, while videoThumbnail only gets the remote URL
        // when the background upload answers.
        ImageItem imageItem = new ImageItem();
        imageItem.setCropUrl(videoThumbnailFile.getAbsolutePath());
        imageItem.setVideo(true);
        // Appended, not replaced, so a thumbnail loaded at start and a new one both stay in the
        // list and both show as tiles.
        videoThumbnailList.add(imageItem);
        refreshVideoGridLayout();
    }

    private void createFile(Uri uri) {
        String path = FileUtils.getPathAboveKitkat(this, uri);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            uploadVideo(file);
        }
    }

    private void uploadVideo(File videoFile) {
        // The dialog is shown and polling started before the upload begins, so progress from the
        // first callback is picked up.
        configProgressbarCircleDialog();
        UploadDataManager.getInstance().uploadVideo(videoFile, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // The callbacks only store the value; the runnable, posted on the handler created
                // with the activity, pushes it to the dialog.
                currentProgress = percentage;
            }

            @Override
            public void onError() {
                // -1 falls outside 0..99, so the runnable sets it on the dialog once and stops
                // posting itself.
                currentProgress = -1;
                ToolUtils.showToast(AuthVideoActivity.this, "上传出错，请重新拍摄上传");
            }

            @Override
            public void onFinish(BaseResponse<List<UploadResponse>> response) {
                if (response.getCode() == 200) {
                    // 100 ends the polling; the video URL is the visitUrl of the first element of
                    // the reply's data list.
                    currentProgress = 100;
                    videoUrl = response.getData().get(0).getVisitUrl();
                    Logger.i("BaseResponse", response.toString());
                } else {
                    ToolUtils.showToast(AuthVideoActivity.this, "上传出错，请重新拍摄上传");
                }
            }
        });
    }

    private void configProgressbarCircleDialog() {
        progressBarDialog = new ProgressBarDialog();
        if (getFragmentManager() != null) {
            progressBarDialog.show(getSupportFragmentManager(), ProgressBarDialog.TAG);
        }
        // Starts polling from 0, also after an earlier recording's upload.
        currentProgress = 0;
        handler.postDelayed(runnable, 200);

    }

    private void compressImage(final String filePath) {
        // Compression and the upload call run on the disk I/O executor; an IOException is only
        // printed, and then nothing is uploaded.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                File actualImage;
                try {
                    if (!TextUtils.isEmpty(filePath)) {
                        actualImage = new File(filePath);
                        File compressedImage = new Compressor(AuthVideoActivity.this).compressToFile(actualImage);
                        uploadImage(compressedImage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void uploadImage(File file) {
        // observeOn moves the callbacks to the main thread, since this call is made from the disk
        // thread.
        UploadDataManager.getInstance().upload(file.getAbsolutePath()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        try {
                            // Code 402 clears the stored token and opens the login screen;
                            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
                            // application context, not an activity.
                            if (jsonObject.getInt("code") == 402) {
                                // token 失效，重新登录
                                AppPreferences.getDefault(MYApplication.getAppContext()).put("userToken", "");
                                Intent dialogIntent = new Intent(MYApplication.getAppContext(), LoginActivity.class);
                                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MYApplication.getApplication().startActivity(dialogIntent);
                                return;
                            }
                            // Reads data[0].visitUrl; any parse error is logged and leaves
                            // videoThumbnail as it was.
                            JSONArray array = jsonObject.getJSONArray("data");
                            JSONObject data = (JSONObject) array.get(0);
                            videoThumbnail = data.getString("visitUrl");
                        } catch (Exception e) {
                            Logger.e("uploadImage", e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.getInstance().dismissProgressBar();
                        Logger.e("onError", e);
                        ToolUtils.showToast(AuthVideoActivity.this, "图片上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void setUserInfo() {
        AuthVideoBean authVideoBean = new AuthVideoBean();
        // Only videoUrl is checked; videoThumbnail is sent as it stands at tap time, which is the
        // earlier value while the image upload is still running.
        if (TextUtils.isEmpty(videoUrl)) {
            ToolUtils.showToast(this, "请上传自拍视频");
            return;
        }
        List<UploadBean> list = new ArrayList<>();
        // Pairs the video with 2 and the thumbnail with 3, the same values setDataView sorts
        // loaded entries by.
        list.add(new UploadBean(0, 2, videoUrl));
        list.add(new UploadBean(1, 3, videoThumbnail));
        authVideoBean.setUserSelfies(list);
        AccountDataManager.getInstance().setAuthVideo(authVideoBean, new OnSuccessAndFaultSub<BaseResponse<String>>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The screen closes only on code 200; other codes and faults leave it open without
                // a message.
                if (response.getCode() == 200) {
                    ToolUtils.showToast(AuthVideoActivity.this, "已提交审核");
                    finish();
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void selectPhoto() {
        // Both storage and camera permissions must be granted before the camera opens; a denial
        // only shows a toast.
        PermissionManager.createPermissionOperator()
                .addRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addRequestPermission(Manifest.permission.CAMERA)
                .showRationaleBeforeRequest("获取相机权限，用于拍摄视频，请授予")
                .perform(AuthVideoActivity.this, new RequestPermissionCallback() {
                    @Override
                    public void onGranted() {
                        shootVideo();
                    }

                    @Override
                    public void onDenied() {
                        ToolUtils.showToast(AuthVideoActivity.this, "请赋予相应权限，打开相册");
                    }
                });
    }

    private void refreshVideoGridLayout() {
        // Rebuilds the whole row on each call, so it must follow every change to
        // videoThumbnailList.
        binding.videoImg.removeAllViews();
        int size = videoThumbnailList.size();
        int maxIndex = 1;
        int margin = dp2px(40);
        // Example: a 720 px wide screen at density 2 gives 720 - 80 = 640 px wide tiles, 440 px
        // high (220 dp).
        int width = DensityUtil.getScreenWidth() - margin;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, dp2px(220));
        // maxIndex is 1, so any non-empty list takes the tile branch and the add button shows only
        // for an empty list.
        if (size >= maxIndex) {
            binding.videoImg.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                // 一个itemLayout
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.a_layout_pic_select, null);
                relativeLayout.setLayoutParams(params);
                relativeLayout.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
                setVideoItemClick(relativeLayout, i);
                binding.videoImg.addView(relativeLayout);
            }
        } else {
            // Empty list: a single add button whose tap starts the permission request and then the
            // camera.
            binding.videoImg.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.upload_video_img));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(dp2px(0), dp2px(5), dp2px(5), dp2px(5));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPhoto();
                }
            });
            binding.videoImg.addView(imageView);
            // A word under the add button.
            ViewHelper.captionBelowLast(binding.videoImg, R.string.auth_video_add_caption);
        }


    }

    /**
     * 设置item监听事件
     */
    private void setVideoItemClick(RelativeLayout relativeLayout, final int pos) {
        ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
        ImageView deleteImg = (ImageView) relativeLayout.getChildAt(1);
        displayImage(videoThumbnailList.get(pos), imageView);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts later items down; the rebuild rebinds every listener with fresh
                // positions. videoUrl and videoThumbnail keep their values.
                videoThumbnailList.remove(pos);
                refreshVideoGridLayout();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback uses videoUrl, not the tapped item, so every tile plays the same video.
                Intent intent = new Intent(AuthVideoActivity.this, VideoPlayerActivity.class);
                intent.putExtra("videoBean", "认证视频");
                intent.putExtra("url", videoUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * 展示图片
     */
    private void displayImage(ImageItem item, ImageView imageView) {
        // Order of sources: a non-empty crop URL, then the Uri, then the item's path field.
        if (item.getCropUrl() != null && item.getCropUrl().length() > 0) {
            Glide.with(this).load(item.getCropUrl()).into(imageView);
        } else if (item.getUri() != null) {
            Glide.with(this).load(item.getUri()).into(imageView);
        } else {
            Glide.with(this).load(item.path).into(imageView);
        }
    }


}
