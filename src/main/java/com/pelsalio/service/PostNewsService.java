/*
 * Publishes a post with text, optional images and coordinates from a background IntentService.
 * Callers use startUpload to pack the fields into an Intent, and onHandleIntent unpacks them on
 * the worker thread. It then uploads each image, joins the returned addresses and submits the post
 * through DynamicDataManager. The response is delivered on the main thread to one shared observer,
 * which turns the result code into a toast or a dialog.
 */
package com.pelsalio.service;

import android.app.AlertDialog;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellanix.framework.rx.thread.ProviderSchedulers;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.dynamic.DynamicDataManager;
import com.pelsalio.data.upload.UploadDataManager;
import com.pelsalio.util.DensityUtil;
import com.brasalia.moyuchat.R;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONObject;

public class PostNewsService extends IntentService {

  public static final String TAG = "PostNewsService";

  public static final String TAG_IMG = "tag_img";
  public static final String TAG_CONTENT = "tag_content";
  public static final String TAG_LONGITUDE = "tag_longitude";
  public static final String TAG_LATITUDE = "tag_latitude";

  /**
   * Holds the most recently shown dialog so its confirm button can dismiss it; each showDialog
   * call replaces it.
   */
  private AlertDialog dialog;

  public static void startUpload(Context context, String content, ArrayList<String> img,
      double longitude, double latitude) {
    Intent intent = new Intent(context, PostNewsService.class);
    intent.putExtra(TAG_CONTENT, content);
    intent.putExtra(TAG_IMG, img);
    intent.putExtra(TAG_LONGITUDE, longitude);
    intent.putExtra(TAG_LATITUDE, latitude);
    context.startService(intent);
  }

  public PostNewsService() {
    // Names the worker thread; IntentService handles queued intents one at a time on it.
    super("post_news");
  }

  private void showDialog(CharSequence confirm, CharSequence desc) {
    // Requires a foreground activity that is an AppCompatActivity, since the cast is unchecked.
    AppCompatActivity activity = (AppCompatActivity) ActivityUtils.getTopActivity();

    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_system_alert, null);
    view.findViewById(R.id.dialog_system_alert_confirm).setOnClickListener(v -> {
      if (dialog != null) {
        dialog.dismiss();
      }
    });
    // Fixes the dialog body at 360 by 176 dp, converted to pixels for the current screen density.
    view.setLayoutParams(
        new ViewGroup.LayoutParams(DensityUtil.dp2px(360.0F), DensityUtil.dp2px(176.0F)));
    ((TextView) view.findViewById(R.id.dialog_system_alert_tv_content1)).setText(confirm);
    ((TextView) view.findViewById(R.id.dialog_system_alert_tv_content2)).setText(desc);

    dialog = new AlertDialog.Builder(activity)
        .setView(view)
        .create();
    dialog.show();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    ArrayList<String> strings = intent.getStringArrayListExtra(TAG_IMG);
    String content = intent.getStringExtra(TAG_CONTENT);
    // Missing coordinates read as 0.
    double longitude = intent.getDoubleExtra(TAG_LONGITUDE, 0);
    double latitude = intent.getDoubleExtra(TAG_LATITUDE, 0);
    // A null or empty list takes the text-only branch, which posts an empty image string.
    if (strings != null && strings.size() > 0) {
      Logger.d("上传图片 img0 地址：" + strings.get(0));
      // upload all images in parallel, then join their urls with commas
      Observable.fromIterable(strings)
          .map(s -> createUploadRequest(s))
          .buffer(strings.size())
          .flatMap(observables -> Observable.zip(observables, objects -> {
            // buffer(strings.size()) gathers every upload Observable into one list, so zip emits
            // once, after each upload has returned its address, in list order; for uploads
            // returning a, b and c the result is "a,b,c". If any upload fails, zip fails and
            // onError shows the failure toast.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < objects.length; i++) {
              String s = (String) objects[i];
              stringBuilder.append(s);
              // The comma goes only between elements, so no comma trails the last one.
              if (i != objects.length - 1) {
                stringBuilder.append(",");
              }
            }
            Logger.d("上传图片 url：" + stringBuilder.toString());
            return stringBuilder.toString();
          }))
          .flatMap(url -> DynamicDataManager.getInstance()
              .postDynamic(content, url, latitude, longitude))
          .observeOn(ProviderSchedulers.main())
          .subscribe(postObserver);
    } else {
      Logger.d("上传纯文本：");
      DynamicDataManager.getInstance()
          .postDynamic(content, "", latitude, longitude)
          .observeOn(ProviderSchedulers.main())
          .subscribe(postObserver);
    }
  }

  /**
   * Uploads one image and takes visitUrl from the first element of the response's data array; a
   * missing key or empty array throws inside map and fails the whole post.
   */
  private Observable<String> createUploadRequest(String url) {
    return UploadDataManager.getInstance()
        .upload(url)
        .map(jsonResult -> ((JSONObject) jsonResult.getJSONArray("data")
            .get(0)).getString("visitUrl"));
  }

  /**
   * Shared by both branches of onHandleIntent; the Disposable from onSubscribe is not kept, so the
   * request cannot be cancelled from here.
   */
  private Observer<BaseResponse> postObserver = new Observer<BaseResponse>() {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
      Logger.d("上传完成 ====== " + baseResponse.toString());
      // A 40001 or 40002 code arrives through onNext, so a rejected post gets a dialog rather than
      // the failure toast; 200 is a success, and any other code shows the server's message.
      if (baseResponse.getCode() == 40001) {
        showDialog("您上传的图片不符合平台要求", "请替换图片后重新发布");
      } else if (baseResponse.getCode() == 40002) {
        showDialog("您填写的内容包含以下敏感词", Html
            .fromHtml("<font color='#ff0000'>" + baseResponse.getMsg() + "</font>"));
      } else if (baseResponse.getCode() == 200) {
        ToastUtils.showShort("发布成功～");
      } else {
        ToastUtils.showShort(baseResponse.getMsg());
      }
    }

    @Override
    public void onError(Throwable e) {
      // Reached for network, parsing or upload errors anywhere upstream, not for rejected codes.
      Logger.d("上传失败 ====== " + e);
      ToastUtils.showShort("发布失败了");
    }

    @Override
    public void onComplete() {

    }
  };
}
