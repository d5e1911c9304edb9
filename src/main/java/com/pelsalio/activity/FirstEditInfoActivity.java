/*
 * Collects an optional first profile and sends it to the account server, or lets the user skip.
 * Picking an avatar crops it to a circle and previews it. The avatar is then compressed and
 * uploaded on a disk-IO thread. The uploaded address lands in avatarUrl, and the uploading flag
 * holds back submit until that upload has answered. Submit needs a nickname and adds only the
 * fields that were filled in; on a 200 reply it caches the nickname locally. Skipping and a
 * successful submit both leave through goHome.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.FirstEditInfoLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserInfo;
import com.pelsalio.data.upload.UploadDataManager;
import com.pelsalio.util.AppExecutors;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.compressor.Compressor;
import com.pelsalio.widget.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * First profile after choosing a gender: avatar, nickname, birthday and signature, or skip.
 * Either way the form counts as seen, and the home screen follows.
 */
public class FirstEditInfoActivity extends BaseActivity {

    /**
     * submit reads the nickname, birthday and signature straight from these views, so each dialog
     * callback only has to set a view's text.
     */
    private FirstEditInfoLayoutBinding binding;

    /**
     * Address of the uploaded avatar; empty while none is chosen or its upload is running.
     */
    private String avatarUrl = "";

    /**
     * True from the start of an avatar upload until its reply, its error or a setup failure; while
     * true, submit only shows a waiting toast. Set on the main thread and cleared by the upload
     * callbacks or by the disk-IO task's catch.
     */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FirstEditInfoLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setStatusBar(getWindow().getDecorView());
        initView();
    }

    private void initView() {
        binding.headImgLayout.setOnClickListener(v -> pickAvatar());
        // The dialog's result only goes into the nickname view; nothing is sent until submit reads
        // it back.
        binding.nickLayout.setOnClickListener(v -> DialogUtils.showEditDialog(getSupportFragmentManager(), "你的昵称",
                content -> binding.nick.setText(content), 6));
        binding.signatureLayout.setOnClickListener(v -> DialogUtils.showEditDialog(getSupportFragmentManager(), "你的签名",
                content -> binding.signature.setText(content), 20));
        // Only the birthday text is kept; the age the dialog also reports is dropped, so the
        // server gets the birthday string as shown.
        binding.birthdayLayout.setOnClickListener(v -> DialogUtils.showAgeDialog(getSupportFragmentManager(),
                (birthday, age) -> binding.birthday.setText(birthday)));
        // Skip sends nothing to the server; only goHome's local flag is written.
        binding.skip.setOnClickListener(v -> goHome());
        binding.submitInfo.setOnClickListener(v -> submit());
    }

    private void pickAvatar() {
        // One picture or camera shot, with GIF and the two video types filtered out, cropped as a
        // circle; the callback gets the cropped result.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF, MimeType.AVI, MimeType.MP4)
                .showCamera(true)
                .cropAsCircle()
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // With a max count of 1 the list holds the single picked item; its crop
                        // path, not the original, is both previewed and uploaded.
                        String path = items.get(0).getCropUrl();
                        Glide.with(FirstEditInfoActivity.this).load(path).apply(new RequestOptions().circleCrop()).into(binding.headImg);
                        // The preview shows at once even though the upload may still fail;
                        // avatarUrl then stays empty, so submit sends no avatar.
                        uploadAvatar(path);
                    }
                });
    }

    private void uploadAvatar(String path) {
        // Cleared first so that after a failed upload submit sends no avatar rather than the
        // address of an earlier picture.
        avatarUrl = "";
        uploading = true;
        // Compression works on files, so it runs on the disk-IO executor; observeOn moves the
        // upload's replies back to the main thread before they touch the fields or show toasts.
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                File file = new Compressor(FirstEditInfoActivity.this).compressToFile(new File(path));
                UploadDataManager.getInstance().upload(file.getAbsolutePath())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<JSONObject>() {
                            @Override
                            public void onNext(JSONObject jsonObject) {
                                uploading = false;
                                try {
                                    // Reply shape read here: a data array whose first object
                                    // carries visitUrl. A missing key or an empty array throws and
                                    // is reported like a failed upload, leaving avatarUrl empty.
                                    JSONObject uploaded = (JSONObject) jsonObject.getJSONArray("data").get(0);
                                    avatarUrl = uploaded.getString("visitUrl");
                                } catch (Exception e) {
                                    Logger.e("uploadAvatar", e);
                                    ToolUtils.showToast(FirstEditInfoActivity.this, "图片上传失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // uploading is cleared on failure too; otherwise submit would stay
                                // blocked for as long as the screen lives.
                                uploading = false;
                                Logger.e("uploadAvatar", e);
                                ToolUtils.showToast(FirstEditInfoActivity.this, "图片上传失败");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } catch (Exception e) {
                // Reached when compression or building the upload throws on the executor thread,
                // before any observer callback; the toast uses the application context from here.
                uploading = false;
                Logger.e("uploadAvatar", e);
                ToolUtils.showToastByContext(getApplicationContext(), "图片上传失败");
            }
        });
    }

    private void submit() {
        // Order of checks: wait for the avatar, require a nickname, then send only the non-empty
        // optional fields.
        if (uploading) {
            ToolUtils.showToast(this, "正在上传头像，请稍等");
            return;
        }
        if (TextUtils.isEmpty(binding.nick.getText())) {
            ToolUtils.showToast(this, "请填写昵称");
            return;
        }
        String nick = binding.nick.getText().toString();
        // A fresh UserInfo carries the nickname plus only those of avatar, birthday and signature
        // that are non-empty; the others are never set on it.
        UserInfo userInfo = new UserInfo();
        userInfo.setNickName(nick);
        if (!TextUtils.isEmpty(avatarUrl)) {
            userInfo.setAvatar(avatarUrl);
        }
        if (!TextUtils.isEmpty(binding.birthday.getText())) {
            userInfo.setBirthday(binding.birthday.getText().toString());
        }
        if (!TextUtils.isEmpty(binding.signature.getText())) {
            userInfo.setPersonalSign(binding.signature.getText().toString());
        }
        AccountDataManager.getInstance().setUserInfo(userInfo, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Only code 200 counts as saved: the nickname is cached under userName and the
                // home screen follows. Any other code shows the server's message and leaves the
                // form open for another try.
                if (result.getCode() == 200) {
                    AppPreferences.getDefault().put("userName", nick);
                    goHome();
                } else {
                    ToolUtils.showToast(FirstEditInfoActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A transport failure only shows its message; the form stays, so the user can
                // submit again or skip.
                ToolUtils.showToast(FirstEditInfoActivity.this, errorMsg);
            }
        }));
    }

    private void goHome() {
        // The flag is written before the home screen starts; the clear-task flags together with
        // finish drop this screen and everything under it from the back stack.
        AppPreferences.getDefault().put("isFirstEditInfo", true);
        startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
