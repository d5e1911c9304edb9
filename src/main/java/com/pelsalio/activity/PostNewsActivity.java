/*
 * Lets the user write a text post with photos held in a sortable grid, and hands both, with the
 * last known location, to PostNewsService for upload. Photos come from the BGA picker and preview
 * screens, which the grid's delegate callbacks open; their results return through onActivityResult
 * into the grid. Opening the picker first needs storage and camera permission, and EasyPermissions
 * routes the system's answer back to choicePhotoWrapper, either through its annotation or through
 * onPermissionsDenied. A text watcher, attached in onCreate and removed in onDestroy, keeps a
 * character count label in step with the text box.
 */
package com.pelsalio.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.permission.PermissionManager;
import com.wellanix.quickdevframework.databinding.ActivityPostNewsBinding;
import com.pelsalio.service.PostNewsService;
import com.pelsalio.util.LocationUtils;
import com.pelsalio.widget.ToolbarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PostNewsActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * Activity result codes. RC_CHOOSE_PHOTO marks picker results, which are appended to the grid,
     * and RC_PHOTO_PREVIEW marks preview results, which replace the grid's list.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    private ActivityPostNewsBinding mBinding;
    /**
     * Coordinates sent with the post. They stay 0 unless location permission is held and a last
     * known fix exists when the post button is pressed.
     */
    double longitude=0;
    double latitude=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPostNewsBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        initView();
        // The watcher reads mBinding, so it is attached only after the binding is inflated.
        // onDestroy removes it again.
        observerContentLength();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unObserverContentLength();
    }

    private void initView() {
        mBinding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickTitle() {
            }

            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {
                String content = mBinding.etEditNews.getText().toString();
                ArrayList<String> list = mBinding.photoPicker.getData();
                // Posting needs text or at least one photo; either one alone is enough.
                // TextUtils.isEmpty checks only for zero length, so text made only of spaces still
                // passes.
                if (TextUtils.isEmpty(content) && (list==null || list.size()==0)) {
                    ToastUtils.showShort("请添加动态内容或图片～");
                    return;
                }

                // Location is optional. Without the permission, or when LocationUtils finds no
                // fix, the zero defaults are sent.
                if (PermissionManager.hasLocationPermission()) {
                    Location location = LocationUtils.getLastKnownLocation(PostNewsActivity.this);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }

                // The upload is handed off and the screen closes at once, so no success or failure
                // is reported here. The toast only says that posting has started.
                PostNewsService.startUpload(PostNewsActivity.this, content, list,longitude,latitude);
                ToastUtils.showShort("发布中...");
                finish();

            }
        });
        mBinding.photoPicker.setDelegate(this);

    }

    /**
     * Shows the current length against 100 after each edit. The 100 appears only in the label; no
     * limit on the text is set here.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mBinding.tvPostContentLength.setText(String.format("当前字数：%s/100", editable.length()));
        }
    };

    private void observerContentLength() {
        mBinding.etEditNews.addTextChangedListener(textWatcher);
    }

    private void unObserverContentLength() {
        mBinding.etEditNews.removeTextChangedListener(textWatcher);
    }

    /**
     * Opens the picker once storage and camera are granted; otherwise it asks for all four
     * permissions under PRC_PHOTO_PICKER. The annotation makes EasyPermissions call this method
     * again only when every permission in that request is granted. A partial grant reaches
     * onPermissionsDenied instead.
     */
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() {
        // Location permissions are requested together with storage and camera, but the picker
        // needs only the first two.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms[0], perms[1])) {
            // Photos taken with the camera are saved in a photos folder under the app's private
            // files directory.
            File takePhotoDir = new File(getFilesDir(), "photos");

            // maxChooseCount is the grid's free slots: for example, a maximum of 9 with 4 photos
            // already added allows 5 more. selectedPhotos(null) opens the picker with nothing
            // preselected.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(mBinding.photoPicker.getMaxItemCount() - mBinding.photoPicker.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * Left empty because a full grant already reruns choicePhotoWrapper through the annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result here is what lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the annotated method. Without it, none of them would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            // With only location declined, the picker opens all the same.
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                choicePhotoWrapper();
            } else {
                Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only on RESULT_OK, so a cancelled picker leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mBinding.photoPicker.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mBinding.photoPicker.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell goes through the same permission check as every other picker
        // launch.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo at the tapped cell's position. The grid's list is what onClickRight
        // later posts.
        mBinding.photoPicker.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews every grid photo, starting at the tapped one, with all of them preselected. The
        // result comes back under RC_PHOTO_PREVIEW.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBinding.photoPicker.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }


}
