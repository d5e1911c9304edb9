/*
 * Foreground service that keeps the user logged in to IM and the call component so that incoming
 * video calls reach the app. onCreate first enters the foreground, then initialises the IM SDK in
 * the main process, and getSigAndLogin fetches a user signature from the server and logs in to IM.
 * A successful IM login chains three steps: TRTC login with the delegate attached, push-token
 * registration, and a profile sync whose success asks the server for a pending incoming call. The
 * delegate's onInvited fetches the call record and opens VideoCallActivity. The signature in
 * ProfileManager's user model and mTRTCCalling, which is set only after IM login, form the shared
 * state.
 */
package com.pelsalio.rtc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.wellanix.framework.log.Logger;
import com.pelsalio.activity.VideoCallActivity;
import com.pelsalio.constant.Constants;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.CallRecordBean;
import com.pelsalio.rtc.impl.TRTCCallingImpl;
import com.pelsalio.rtc.model.ProfileManager;
import com.pelsalio.thirdpush.OPPOPushImpl;
import com.pelsalio.thirdpush.ThirdPushTokenMgr;
import com.pelsalio.util.BrandUtil;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallService extends Service {
    private static final String TAG = CallService.class.getSimpleName();

    /**
     * Id of the foreground notification posted in onCreate.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Written on the background thread that hwOfflinePushInit starts.
     */
    private String mHwPushToken;

    /**
     * Stays null until IM login succeeds; getIncomingCall and onExitRoom both run only later in
     * that chain, and onDestroy checks it for null.
     */
    private TRTCCalling mTRTCCalling;
    private Boolean homeActivityCreatedFlag = false;

    /**
     * Skips the start when the service already runs. On O and later it uses
     * startForegroundService, which is why onCreate calls startForeground before anything else.
     */
    public static void start(Context context) {
        if(ServiceUtils.isServiceRunning(CallService.class)){
            return;
        }
        Intent starter = new Intent(context, CallService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(starter);
        } else {
            context.startService(starter);
        }
    }

    public static void stop(Context context) {
        Intent starter = new Intent(context, CallService.class);
        context.stopService(starter);
    }

    /**
     * startForeground must come first, because a service started with startForegroundService has
     * to enter the foreground soon after it starts, or the system stops it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        startForeground(NOTIFICATION_ID, createForegroundNotification());

        // The SDK is initialised only in the main process; the signature fetch below runs after
        // this block regardless of the process check.
        if (SessionWrapper.isMainProcess(this)) {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);
            // The onKickedOffline handler reuses the stored signature, while onUserSigExpired
            // fetches a new one first.
            V2TIMManager.getInstance().initSDK(this, Constants.SDKAPPID, config, new V2TIMSDKListener() {
                @Override
                public void onConnectFailed(int code, String error) {
                    ToastUtils.showLong("IM初始化中，[" + code + "]");
                }

                @Override
                public void onKickedOffline() {
                    ToastUtils.showLong("IM被踢下线");
                    // Logs in again with the stored signature, which getSig keeps fresh.
                    String userId = ProfileManager.getInstance().getUserModel().userId.toString();
                    setIMLogin(userId);
                }

                @Override
                public void onUserSigExpired() {
                    ToastUtils.showLong("IM的签名过期");
                    // The stored signature is the expired one: fetch a new one, then log in.
                    getSigAndLogin();
                }
            });
        }

        getSigAndLogin();
    }

    /**
     * The user id is read once before the request. A valid answer stores the new signature in the
     * shared user model, where setIMLogin reads it. On a non-200 code, null data or a fault,
     * nothing logs in and only the fault is logged.
     */
    private void getSigAndLogin() {
        Long  userId = ProfileManager.getInstance().getUserModel().userId;
        ChatDataManager.getInstance().getSig(new OnSuccessAndFaultSub<BaseResponse<String>>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if(response.getCode() == 200 && response.getData() != null) {
                    ProfileManager.getInstance().getUserModel().setUserSig(response.getData());
                    setIMLogin(userId.toString());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("getSig",errorMsg);
            }
        }));
    }

    /**
     * Fetches the push token on a new thread, off the main thread. A non-empty token is stored and
     * passed to ThirdPushTokenMgr, which then sends it to IM; an empty token is skipped, and
     * exceptions are only logged.
     */
    private void hwOfflinePushInit(Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // get token
                    String token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        mHwPushToken = token;
                        Logger.i("TAG", "华为推送： mHwPushToken: " + mHwPushToken);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(mHwPushToken);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                } catch (Exception e) {
                    Logger.e("TAG", "配置华为离线IM getToken failed." + e);
                }
            }
        }.start();
    }

    /**
     * On a successful login the order matters: initTRTCCallingData sets mTRTCCalling before
     * sendUserInfo starts the chain that ends in getIncomingCall, which dereferences it. A login
     * error only shows a toast.
     */
    private void setIMLogin(String userId) {
        String userSig = ProfileManager.getInstance().getUserModel().getUserSig();
        Log.d("Login", "setIMLogin: " + userId);

        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showLong("通话-IM初始化失败 [" + code + "]" + errorMsg);
            }

            @Override
            public void onSuccess() {
                //TRTC登录
                initTRTCCallingData(userId, userSig);
                //推送Token初始化与注册
                initPushToken();
                //同步用户信息到IM
                sendUserInfo(userId);
            }
        });
    }

    /**
     * 同步用户信息到IM
     */
    private void sendUserInfo(String phone) {
        List<String> users = new ArrayList<>();
        users.add(phone);
        V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos.size() > 0) {
                    V2TIMUserFullInfo userFullInfo = v2TIMUserFullInfos.get(0);
                    getUserInfo(userFullInfo);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Asks the server for a pending incoming call and passes caller, callee, room, call id and
     * type to handleC2CIncomeCall. It is reached only after setSelfInfo succeeds, so mTRTCCalling
     * is already set.
     */
    private void getIncomingCall(){
        ChatDataManager.getInstance().getCallIncome(new OnSuccessAndFaultSub<BaseResponse<CallRecordBean>>(new OnSuccessAndFaultListener<BaseResponse<CallRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<CallRecordBean> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    CallRecordBean beanResponse = response.getData();

                    mTRTCCalling.handleC2CIncomeCall(beanResponse.getCallerId().toString(),
                            beanResponse.getCalleeId().toString(), beanResponse.getRoomId(),beanResponse.getTrtcCallId(),
                            beanResponse.getCallType());

                }else {
                    Logger.e("","获取失败 [" + response.getCode() + "]" + response.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Copies avatar, nickname and sex from the server account onto the fetched IM profile and
     * uploads it; only a successful upload leads on to getIncomingCall.
     */
    private void getUserInfo(V2TIMUserFullInfo selfInfo){
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<BaseResponse<GetUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    GetUserInfo userInfo = response.getData();

                    selfInfo.setFaceUrl(userInfo.getAvatar());
                    selfInfo.setNickname(userInfo.getNickName());
                    selfInfo.setGender(userInfo.getSex());
                    V2TIMManager.getInstance().setSelfInfo(selfInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.i(TAG, "上传个人信息成功");
                            getIncomingCall();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Logger.i(TAG, "上传个人信息失败");
                        }
                    });
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * The token that ThirdPushTokenMgr already holds is sent to IM first. After that, one
     * registration path runs, chosen by brand in this order: Huawei, vivo, or any device where
     * HeytapPushManager reports support. Other devices get only that first call.
     */
    private void initPushToken(){
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (BrandUtil.isBrandHuawei()) {
            hwOfflinePushInit(getApplicationContext());
        } else if (BrandUtil.isBrandVivo()) {
            Logger.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 is treated as success; only then is the registration id stored and
                    // sent to IM.
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        Logger.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        Logger.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            OPPOPushImpl oppo = new OPPOPushImpl();
            oppo.createNotificationChannel(this);
            HeytapPushManager.register(this,
                    "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET", oppo);
        }
    }

    /**
     * A channel is required on O and later before the notification can use its id. The
     * notification carries only the app icon and the current time.
     */
    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationChannelId = "notification_channel_id_01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, "TRTC Foreground Service Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelId);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(getApplicationInfo().icon);
        return builder.build();
    }

    /**
     * Binding is not supported; the service is used only in the started form.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Logs out of IM and detaches the delegate; the null check covers a service whose IM login
     * never succeeded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        onIMLogout();
        if (null != mTRTCCalling) {
            mTRTCCalling.removeDelegate(mTRTCCallingDelegate);
        }
    }

    /**
     * Both logout results are ignored.
     */
    private void onIMLogout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Uses the shared calling instance and registers the delegate before login, so the delegate is
     * in place for any callback that login triggers.
     */
    private void initTRTCCallingData(String userId, String userSig) {
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
        mTRTCCalling.addDelegate(mTRTCCallingDelegate);
        mTRTCCalling.login(Constants.SDKAPPID, userId, userSig, null);
    }

    private TRTCCallingDelegate mTRTCCallingDelegate = new TRTCCallingDelegate() {
        //被叫回调
        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            Logger.i(TAG, "sponsor = " + sponsor);
            ChatDataManager.getInstance().getCallIncome(new OnSuccessAndFaultSub<BaseResponse<CallRecordBean>>(new OnSuccessAndFaultListener<BaseResponse<CallRecordBean>>() {
                @Override
                public void onSuccess(BaseResponse<CallRecordBean> response) {
                    if (response.getCode() == 200 && response.getData() != null){
                        CallRecordBean beanResponse = response.getData();
                        VideoCallActivity.incomingCall(CallService.this,beanResponse);
                    }else {
                        ToastUtils.showLong(" 呼叫失败 [" + response.getCode() + "]" + response.getMsg());
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    ToastUtils.showLong("有电话进来，但网络请求错误"+errorMsg);
                }
            }));
        }

        // This callback and the others down to onUserAudioAvailable do nothing.
        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(String userId) {

        }

        @Override
        public void onUserLeave(String userId) {

        }

        @Override
        public void onReject(String userId) {

        }

        @Override
        public void onNoResp(String userId) {

        }

        @Override
        public void onLineBusy(String userId) {

        }

        @Override
        public void onCallingCancel() {

        }

        @Override
        public void onCallingTimeout() {

        }

        @Override
        public void onCallEnd() {

        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

        }

        // Only reason code 2 hangs up the call; every reason is logged.
        @Override
        public void onExitRoom(int reason) {
            Logger.i("onExitRoom回调", "离开房间原因：" + reason);
            if (reason == 2) {
                mTRTCCalling.hangup();
            }
        }
    };

}
