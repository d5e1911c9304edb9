/*
 * Sends share messages to WeChat through one SDK instance, which is registered with the app id
 * when the singleton is built. Each share method wraps its content in a WXMediaMessage, adds PNG
 * thumbnail bytes where it needs them, and passes the message to sendReq. sendReq tags the request
 * with a transaction id and the chosen scene. The result does not come back to this class: WeChat
 * reports it to WXEntryActivity as a send-message response.
 */
package com.platform.zhongbao.share;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class WechatShare {
    /**
     * The scene argument of every share method is expected to be one of these three values;
     * sendReq copies it into req.scene unchecked.
     */
    public static final int WECHAT_SHARE_SCENE = SendMessageToWX.Req.WXSceneSession;  //微信好友聊天窗口
    public static final int WECHAT_CIRCLE_SHARE_SCENE = SendMessageToWX.Req.WXSceneTimeline;//微信朋友圈窗口
    public static final int WECHAT_FAVORITE_SHARE_SCENE = SendMessageToWX.Req.WXSceneFavorite;//微信收藏窗口

    /**
     * These tags become the prefix of the transaction id built in sendReq.
     */
    private static final String WECHAT_SHARE_TYPE_TEXT = "text";//微信分享的类型， 文本
    private static final String WECHAT_SHARE_TYPE_IMAGE = "image";//图片分享
    private static final String WECHAT_SHARE_TYPE_MUSCI = "music";//音乐
    private static final String WECHAT_SHARE_TYPE_VIDEO = "video";//视频
    private static final String WECHAT_SHARE_TYPE_HTML = "webpage";//网页


    private String wechatId = "YOUR_WECHAT_APP_ID";
    private static WechatShare INSTANCE;
    private Application application;
    private IWXAPI mApi;

    private String mState;

    public String getState() {
        return mState;
    }

    /**
     * The application argument matters only on the first call; later calls return the existing
     * instance whatever they are passed.
     */
    public static WechatShare getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (WechatShare.class) {
                INSTANCE = new WechatShare(application);
            }
        }
        return INSTANCE;
    }

    public WechatShare(Application application) {

        this.application = application;
        mApi = WXAPIFactory.createWXAPI(application, wechatId, false);
        // The app must be registered with WeChat before any sendReq call, which is why this
        // happens in the constructor.
        mApi.registerApp(wechatId);
    }

    /**
     * Reads a string from the manifest meta-data. Any exception, such as null metaData when no
     * entries exist, is logged and turns into an empty string.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            Log.e("getChannelByMeta", e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * 分享文本到微信
     *
     * @param text  文本内容
     * @param scene 分享的场景
     */
    public void shareText(String text, int scene) {
        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // 发送文本类型的消息时，title字段不起作用
        msg.description = text;

        // The same text also becomes the description, so the message carries a visible summary.
        sendReq(WECHAT_SHARE_TYPE_TEXT, msg, scene);
    }

    public IWXAPI getApi() {
        return mApi;
    }

    /**
     * 分享图片到微信
     *
     * @param bmp   bitmap图片
     * @param scene 分享的场景
     */
    public void shareImage(Bitmap bmp, int scene) {
        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bmp);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 50, 50, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        sendReq(WECHAT_SHARE_TYPE_IMAGE, msg, scene);
    }

    /**
     * 分享音频到微信
     *
     * @param musicUrl    音频链接
     * @param title       标题
     * @param description 描述
     * @param scene       分享的场景
     */
    public void shareMusic(String musicUrl, String title, String description, int scene) {
        //初始化一个WXMusicObject，musicUrl为音乐的地址
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;

        //用WXMusicObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = title;
        msg.description = description;

        // 设置缩略图
        Bitmap thumbBmp = BitmapFactory.decodeResource(application.getResources(), R.drawable.ic_launcher);
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        sendReq(WECHAT_SHARE_TYPE_MUSCI, msg, scene);
    }

    /**
     * 分享视频到微信
     *
     * @param videoUrl    视频链接
     * @param title       标题
     * @param description 描述
     * @param scene       分享的场景
     */
    public void shareVideo(String videoUrl, String title, String description, int scene) {
        //初始化一个WXVideoObject，videoUrl为视频的地址
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;

        //用WXVideoObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;

        // 设置缩略图
        Bitmap thumbBmp = BitmapFactory.decodeResource(application.getResources(), R.drawable.ic_launcher);
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        sendReq(WECHAT_SHARE_TYPE_VIDEO, msg, scene);
    }

    /**
     * 分享网页到微信
     *
     * @param webpageUrl  网页链接
     * @param title       标题
     * @param description 描述
     * @param scene       分享的场景
     */
    public void shareWebpage(String webpageUrl, String title, String description, int scene) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // An empty title or description is left unset, not written as an empty string.
        if(!TextUtils.isEmpty(title)){
            msg.title = title;
        }
        if(!TextUtils.isEmpty(description)){
            msg.description = description;
        }

        // 设置缩略图
        Bitmap thumbBmp = BitmapFactory.decodeResource(application.getResources(), R.drawable.ic_launcher);
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        sendReq(WECHAT_SHARE_TYPE_HTML, msg, scene);
    }

    private void sendReq(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Example: a text share at millisecond 12345 gets transaction "text_12345", so two shares
        // differ unless they have the same type and the same millisecond.
        req.transaction = String.format(Locale.getDefault(), "%s_%d", type, System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = wechatId;
        mApi.sendReq(req);
    }

    /**
     * Encodes the bitmap as lossless PNG. When needRecycle is set, the bitmap is recycled right
     * after compression, so the caller must not use it again. The bytes are copied out before the
     * stream is closed.
     */
    private static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public void sendMimiProgram() {

    }

    /**
     * Declares the three share outcomes a listener can handle: success, cancel, and failure with a
     * message.
     */
    public interface ShareCallBack {
        void success();

        void cancel();

        void failed(String errorMsg);
    }
}
