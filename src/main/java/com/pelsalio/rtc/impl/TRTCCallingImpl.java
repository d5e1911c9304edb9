package com.pelsalio.rtc.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelsalio.rtc.TRTCCalling;
import com.pelsalio.rtc.TRTCCallingDelegate;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.wellanix.framework.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's {@link TRTCCalling}: one call at a time. Signalling goes as C2C custom messages through
 * IM, each a JSON object {"businessID":"av_call","action":…,"callId":…,"callType":…,"roomId":…}
 * with the actions invite, cancel, accept, reject, busy and hangup; media goes through TRTC, which
 * both sides enter with the invitation's room id (the caller when calling, the callee when
 * answering). The other party counts as in the call from its accept until its hangup.
 */
public class TRTCCallingImpl implements TRTCCalling {
    private static final String TAG = TRTCCallingImpl.class.getSimpleName();

    private static final String BUSINESS_ID = "av_call";
    private static final String INVITE = "invite";
    private static final String CANCEL = "cancel";
    private static final String ACCEPT = "accept";
    private static final String REJECT = "reject";
    private static final String BUSY = "busy";
    private static final String HANGUP = "hangup";

    /** How long an invitation rings before it counts as unanswered. */
    private static final long TIMEOUT_MILLIS = 60_000;
    /** Error code given to login when IM is not logged in as that user. */
    private static final int ERR_IM_NOT_LOGGED_IN = -1;

    private static TRTCCallingImpl sInstance;

    private final TRTCCloud mTRTCCloud;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    /** Ids of the invitations already received, so one told both by IM and by the server counts once. */
    private final Set<String> mKnownCallIds = new HashSet<>();

    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;

    /** The current call; null when there is none. */
    private String mCallId;
    private String mPeerId;
    private int mCallType;
    private int mRoomId;
    private boolean mOutgoing;
    private boolean mConnected;

    private final Runnable mTimeout = this::onTimeout;

    private final V2TIMSimpleMsgListener mSignalListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            onSignal(sender.getUserID(), customData);
        }
    };

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCallingImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    private TRTCCallingImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                if (mCallId == null) {
                    return;
                }
                if (result < 0) {
                    hangup();
                    tell(d -> d.onError((int) result, "进入通话房间失败"));
                } else if (mConnected && !mOutgoing) {
                    // the caller entered when calling, so it is there when the callee arrives
                    String peer = mPeerId;
                    tell(d -> d.onUserEnter(peer));
                }
            }

            @Override
            public void onExitRoom(int reason) {
                tell(d -> d.onExitRoom(reason));
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                tell(d -> d.onError(errCode, errMsg));
            }
        });
    }

    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    @Override
    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        if (TextUtils.isEmpty(userId) || !userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            if (callback != null) {
                callback.onError(ERR_IM_NOT_LOGGED_IN, "IM未登录");
            }
            return;
        }
        if (!userId.equals(mUserId)) {
            endCall();
            mKnownCallIds.clear();
        }
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mUserSig = userSig;
        V2TIMManager.getInstance().addSimpleMsgListener(mSignalListener);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public String call(String userId, int type, int roomId) {
        if (mUserId == null || TextUtils.isEmpty(userId) || mCallId != null) {
            return null;
        }
        startCall(UUID.randomUUID().toString(), userId, type, roomId, true);
        send(INVITE);
        enterRoom();
        return mCallId;
    }

    @Override
    public void accept() {
        if (mCallId == null || mOutgoing || mConnected) {
            return;
        }
        mHandler.removeCallbacks(mTimeout);
        mConnected = true;
        send(ACCEPT);
        enterRoom();
    }

    @Override
    public void reject() {
        if (mCallId == null || mOutgoing || mConnected) {
            return;
        }
        send(REJECT);
        endCall();
    }

    @Override
    public void hangup() {
        if (mCallId == null) {
            return;
        }
        send(mConnected ? HANGUP : mOutgoing ? CANCEL : REJECT);
        endCall();
    }

    @Override
    public void handleC2CIncomeCall(String callerId, String calleeId, Integer roomId, String callId, Integer callType) {
        if (mUserId == null || !mUserId.equals(calleeId) || TextUtils.isEmpty(callerId)) {
            return;
        }
        onInvite(callerId, callId, roomId == null ? 0 : roomId, callType == null ? TYPE_VIDEO_CALL : callType);
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        mTRTCCloud.startLocalPreview(isFrontCamera, view);
    }

    @Override
    public void closeCamera() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        mTRTCCloud.startRemoteView(userId, view);
    }

    @Override
    public void setMicMute(boolean isMute) {
        mTRTCCloud.muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        mTRTCCloud.setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER
                : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    private void onSignal(String from, byte[] data) {
        JSONObject signal;
        try {
            signal = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return;
        }
        if (!BUSINESS_ID.equals(signal.optString("businessID"))) {
            return;
        }
        String action = signal.optString("action");
        String callId = signal.optString("callId");
        if (INVITE.equals(action)) {
            onInvite(from, callId, signal.optInt("roomId"), signal.optInt("callType", TYPE_VIDEO_CALL));
            return;
        }
        if (mCallId == null || !mCallId.equals(callId) || !from.equals(mPeerId)) {
            return;
        }
        if (mConnected) {
            if (HANGUP.equals(action)) {
                endCall();
                tell(d -> d.onUserLeave(from));
                tell(TRTCCallingDelegate::onCallEnd);
            }
        } else if (!mOutgoing) {
            if (CANCEL.equals(action)) {
                endCall();
                tell(TRTCCallingDelegate::onCallingCancel);
            }
        } else if (ACCEPT.equals(action)) {
            mHandler.removeCallbacks(mTimeout);
            mConnected = true;
            tell(d -> d.onUserEnter(from));
        } else if (REJECT.equals(action) || BUSY.equals(action)) {
            endCall();
            if (REJECT.equals(action)) {
                tell(d -> d.onReject(from));
            } else {
                tell(d -> d.onLineBusy(from));
            }
        }
    }

    private void onInvite(String from, String callId, int roomId, int callType) {
        if (TextUtils.isEmpty(callId) || !mKnownCallIds.add(callId)) {
            return;
        }
        if (mCallId != null) {
            sendTo(from, BUSY, callId, callType, roomId);
            return;
        }
        startCall(callId, from, callType, roomId, false);
        List<String> invitees = Collections.singletonList(mUserId);
        tell(d -> d.onInvited(from, invitees, false, callType));
    }

    private void onTimeout() {
        if (mCallId == null || mConnected) {
            return;
        }
        String peer = mPeerId;
        if (mOutgoing) {
            hangup();
            tell(d -> d.onNoResp(peer));
        } else {
            endCall();
            tell(TRTCCallingDelegate::onCallingTimeout);
        }
    }

    private void startCall(String callId, String peerId, int callType, int roomId, boolean outgoing) {
        mCallId = callId;
        mPeerId = peerId;
        mCallType = callType;
        mRoomId = roomId;
        mOutgoing = outgoing;
        mConnected = false;
        mKnownCallIds.add(callId);
        mHandler.postDelayed(mTimeout, TIMEOUT_MILLIS);
    }

    private void endCall() {
        mHandler.removeCallbacks(mTimeout);
        mCallId = null;
        mPeerId = null;
        mOutgoing = false;
        mConnected = false;
        mTRTCCloud.exitRoom();
    }

    private void enterRoom() {
        mTRTCCloud.enterRoom(new TRTCCloudDef.TRTCParams(mSdkAppId, mUserId, mUserSig, mRoomId),
                mCallType == TYPE_VIDEO_CALL ? TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL : TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        mTRTCCloud.startLocalAudio();
    }

    private void send(String action) {
        sendTo(mPeerId, action, mCallId, mCallType, mRoomId);
    }

    private void sendTo(String to, String action, String callId, int callType, int roomId) {
        JSONObject signal = new JSONObject();
        try {
            signal.put("businessID", BUSINESS_ID)
                    .put("action", action)
                    .put("callId", callId)
                    .put("callType", callType)
                    .put("roomId", roomId);
        } catch (JSONException e) {
            return;
        }
        V2TIMManager.getInstance().sendC2CCustomMessage(signal.toString().getBytes(StandardCharsets.UTF_8), to,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.e(TAG, "信令" + action + "发送失败 [" + code + "]" + desc);
                        if (INVITE.equals(action) && callId.equals(mCallId)) {
                            endCall();
                            tell(d -> d.onError(code, desc));
                        }
                    }
                });
    }

    private void tell(DelegateCall call) {
        for (TRTCCallingDelegate delegate : mDelegates) {
            call.run(delegate);
        }
    }

    private interface DelegateCall {
        void run(TRTCCallingDelegate delegate);
    }
}
