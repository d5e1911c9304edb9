/*
 * Holds the state of at most one call, set by startCall when this side calls or an invitation
 * arrives, and cleared only by endCall, which also stops the ring timer and leaves the TRTC room.
 * Whether the call is outgoing, and whether it is connected, decide what accept, reject, hangup,
 * the timeout and each incoming signal may do. Signals from IM and room events from TRTC count
 * only when they match the current call id and peer. login must succeed first, because it
 * registers the signalling listener and stores the credentials that enterRoom passes to TRTC.
 */
package com.pelsalio.rtc.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelsalio.rtc.TRTCCalling;
import com.pelsalio.rtc.TRTCCallingDelegate;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMSignalingManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.wellanix.framework.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's {@link TRTCCalling}: one call at a time. Signalling goes through IM's signalling
 * channel (not as chat messages): the call is an invitation, whose id is the call id, that the
 * callee accepts or rejects and the caller cancels. Each signal's data is a JSON object
 * {"businessID":"av_call","callType":…,"roomId":…}; a reject because of another call adds
 * "lineBusy":true, and a hangup of a connected call goes as a new invitation to the other party
 * whose data adds "hangup":callId. Media goes through TRTC, which both sides enter with the
 * invitation's room id (the caller when calling, the callee when answering). The other party counts
 * as in the call from its accept until its hangup.
 */
public class TRTCCallingImpl implements TRTCCalling {
    private static final String TAG = TRTCCallingImpl.class.getSimpleName();

    /**
     * parse drops any signal whose data lacks this business id, so other uses of IM signalling on
     * the same account never reach the call logic.
     */
    private static final String BUSINESS_ID = "av_call";
    private static final String LINE_BUSY = "lineBusy";
    private static final String HANGUP = "hangup";

    /** How long an invitation rings before it counts as unanswered. */
    private static final long TIMEOUT_MILLIS = 60_000;
    /** Error code given to login when IM is not logged in as that user. */
    private static final int ERR_IM_NOT_LOGGED_IN = -1;

    /**
     * Built once by sharedInstance under the class lock, from the application context.
     */
    private static TRTCCallingImpl sInstance;

    private final TRTCCloud mTRTCCloud;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so tell iterates over a snapshot and a delegate may add or remove delegates
     * while being told.
     */
    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    /** Ids of the invitations already received, so one told both by IM and by the server counts once. */
    private final Set<String> mKnownCallIds = new HashSet<>();

    /**
     * The login values, kept for the TRTCParams that enterRoom builds.
     */
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;

    /** The current call; null when there is none. */
    private String mCallId;
    /**
     * Non-null whenever mCallId is, because startCall sets both and endCall clears both; isRinging
     * and onHangup rely on this.
     */
    private String mPeerId;
    /**
     * Type and room are not cleared by endCall, and are read only while a call is set.
     */
    private int mCallType;
    private int mRoomId;
    /**
     * With mConnected this gives three states: caller ringing (true, false), callee ringing
     * (false, false), and connected (either, true).
     */
    private boolean mOutgoing;
    private boolean mConnected;

    /**
     * One Runnable instance, so removeCallbacks cancels exactly the timer that startCall posted.
     */
    private final Runnable mTimeout = this::onTimeout;

    private final V2TIMSignalingListener mSignalListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList,
                                           String data) {
            // A null result means foreign or unreadable data, and the signal is dropped.
            JSONObject signal = parse(data);
            if (signal == null || TextUtils.isEmpty(inviter)) {
                return;
            }
            // A hangup comes as a fresh invitation such as
            // {"businessID":"av_call","callType":2,"roomId":7,"hangup":"abc"}, where "abc" is the
            // id of the call it ends.
            if (signal.has(HANGUP)) {
                onHangup(inviter, signal.optString(HANGUP));
            } else {
                // A missing roomId gives 0, and a missing callType means video.
                onInvite(inviter, inviteID, signal.optInt("roomId"), signal.optInt("callType", TYPE_VIDEO_CALL));
            }
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            // Only this side's own unanswered invitation, answered by its invitee, counts; an
            // accept that arrives after a cancel or a timeout no longer matches mCallId and is
            // ignored.
            if (isRinging(inviteID, invitee, true)) {
                mHandler.removeCallbacks(mTimeout);
                mConnected = true;
                tell(d -> d.onUserEnter(invitee));
            }
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            if (isRinging(inviteID, invitee, true)) {
                // The state is cleared before the delegates hear of it, so a delegate may start a
                // new call at once.
                endCall();
                JSONObject signal = parse(data);
                // The flag is set by onInvite when the callee was already in a call.
                if (signal != null && signal.optBoolean(LINE_BUSY)) {
                    tell(d -> d.onLineBusy(invitee));
                } else {
                    tell(d -> d.onReject(invitee));
                }
            }
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            // Only the caller of an incoming call that still rings can cancel it.
            if (isRinging(inviteID, inviter, false)) {
                endCall();
                tell(TRTCCallingDelegate::onCallingCancel);
            }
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
                // Room events that arrive after the call ended are ignored.
                if (mCallId == null) {
                    return;
                }
                // A negative result is a failure: hangup sends the signal that fits the state, the
                // delegates then get the result as the error code.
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
        // Null and duplicate delegates are ignored, so each is told an event once.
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
        // On a mismatch the callback gets -1 and no state changes.
        if (TextUtils.isEmpty(userId) || !userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            if (callback != null) {
                callback.onError(ERR_IM_NOT_LOGGED_IN, "IM未登录");
            }
            return;
        }
        // Switching user ends any current call and forgets the known ids; logging in again as the
        // same user keeps both.
        if (!userId.equals(mUserId)) {
            endCall();
            mKnownCallIds.clear();
        }
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mUserSig = userSig;
        // No signal is handled before the first successful login.
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalListener);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public String call(String userId, int type, int roomId) {
        // Returns null when not logged in, when the callee id is empty, or while another call
        // exists.
        if (mUserId == null || TextUtils.isEmpty(userId) || mCallId != null) {
            return null;
        }
        // The callback is built before invite returns the id, so it reads the id from this array
        // later; comparing it with mCallId keeps a late failure of an older invite from ending a
        // newer call.
        String[] invited = new String[1];
        // The IM timeout argument is 0; the ring limit is kept locally by mTimeout.
        String callId = signaling().invite(userId, data(type, roomId, null, null), false, null, 0,
                new Callback("invite") {
                    @Override
                    public void onError(int code, String desc) {
                        super.onError(code, desc);
                        if (mCallId != null && mCallId.equals(invited[0])) {
                            endCall();
                            tell(d -> d.onError(code, desc));
                        }
                    }
                });
        if (callId == null) {
            return null;
        }
        invited[0] = callId;
        // The caller enters the TRTC room at once, before any answer.
        startCall(callId, userId, type, roomId, true);
        enterRoom();
        return callId;
    }

    @Override
    public void accept() {
        // Only an incoming invitation that still rings can be answered.
        if (mCallId == null || mOutgoing || mConnected) {
            return;
        }
        // The call is marked connected before the signal goes out, so the timeout and a second
        // accept do nothing; if sending fails and the call is still this one, it ends with an
        // error.
        mHandler.removeCallbacks(mTimeout);
        mConnected = true;
        String callId = mCallId;
        signaling().accept(mCallId, data(mCallType, mRoomId, null, null), new Callback("accept") {
            @Override
            public void onError(int code, String desc) {
                super.onError(code, desc);
                if (callId.equals(mCallId)) {
                    endCall();
                    tell(d -> d.onError(code, desc));
                }
            }
        });
        // After entering, onEnterRoom reports the caller as present.
        enterRoom();
    }

    @Override
    public void reject() {
        if (mCallId == null || mOutgoing || mConnected) {
            return;
        }
        signaling().reject(mCallId, data(mCallType, mRoomId, null, null), new Callback("reject"));
        endCall();
    }

    @Override
    public void hangup() {
        if (mCallId == null) {
            return;
        }
        // A connected call is ended by a new invitation carrying "hangup" and the call id, which
        // the peer's listener routes to onHangup.
        String data = data(mCallType, mRoomId, null, null);
        if (mConnected) {
            signaling().invite(mPeerId, data(mCallType, mRoomId, HANGUP, mCallId), false, null, 0, new Callback(HANGUP));
        } else if (mOutgoing) {
            signaling().cancel(mCallId, data, new Callback("cancel"));
        } else {
            signaling().reject(mCallId, data, new Callback("reject"));
        }
        // The local state ends whatever becomes of the signal.
        endCall();
    }

    @Override
    public void handleC2CIncomeCall(String callerId, String calleeId, Integer roomId, String callId, Integer callType) {
        // Ignored unless logged in as the callee; a null room becomes 0 and a null type video, as
        // for a live invitation.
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

    /** Whether {@code peer} may answer (or, the caller, cancel) the current call that still rings. */
    private boolean isRinging(String callId, String peer, boolean outgoing) {
        // mPeerId is non-null whenever the first check passes.
        return mCallId != null && mCallId.equals(callId) && !mConnected && mOutgoing == outgoing
                && mPeerId.equals(peer);
    }

    private void onHangup(String from, String callId) {
        // Only a connected call ends this way; a hangup for an older call id, or from someone
        // else, is ignored.
        if (mConnected && callId.equals(mCallId) && from.equals(mPeerId)) {
            endCall();
            tell(d -> d.onUserLeave(from));
            tell(TRTCCallingDelegate::onCallEnd);
        }
    }

    private void onInvite(String from, String callId, int roomId, int callType) {
        // Set.add returns false for an id seen before, so an invitation told both by IM and by the
        // server, or this side's own call id, is handled once.
        if (TextUtils.isEmpty(callId) || !mKnownCallIds.add(callId)) {
            return;
        }
        if (mCallId != null) {
            // A busy callee declines with lineBusy set, which the caller's onInviteeRejected turns
            // into onLineBusy.
            signaling().reject(callId, data(callType, roomId, LINE_BUSY, true), new Callback("busy"));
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
        // The caller cancels its invitation through hangup and reports no answer; the callee only
        // clears its own state and sends nothing.
        if (mOutgoing) {
            hangup();
            tell(d -> d.onNoResp(peer));
        } else {
            endCall();
            tell(TRTCCallingDelegate::onCallingTimeout);
        }
    }

    /**
     * Callers check that mCallId is null first, so one call never overwrites another.
     */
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

    /**
     * exitRoom is called even when the room was never entered, as for a callee that was still
     * ringing.
     */
    private void endCall() {
        mHandler.removeCallbacks(mTimeout);
        mCallId = null;
        mPeerId = null;
        mOutgoing = false;
        mConnected = false;
        mTRTCCloud.exitRoom();
    }

    private void enterRoom() {
        // A video call uses the video-call scene, any other type the audio-call scene.
        mTRTCCloud.enterRoom(new TRTCCloudDef.TRTCParams(mSdkAppId, mUserId, mUserSig, mRoomId),
                mCallType == TYPE_VIDEO_CALL ? TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL : TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        // Only the microphone starts here; the camera waits for openCamera.
        mTRTCCloud.startLocalAudio();
    }

    private static V2TIMSignalingManager signaling() {
        return V2TIMManager.getSignalingManager();
    }

    /** A signal's data, with one more entry if {@code key} is given. */
    private static String data(int callType, int roomId, String key, Object value) {
        // For example data(1, 5, "lineBusy", true) gives
        // {"businessID":"av_call","callType":1,"roomId":5,"lineBusy":true}.
        JSONObject data = new JSONObject();
        try {
            data.put("businessID", BUSINESS_ID).put("callType", callType).put("roomId", roomId);
            if (key != null) {
                data.put(key, value);
            }
        } catch (JSONException ignored) {
            // numbers, strings and booleans always go in
        }
        return data.toString();
    }

    /** The av_call data of a signal, or null if it is not a call signal. */
    private static JSONObject parse(String data) {
        try {
            // Null data becomes text that cannot be parsed, and the result is null.
            JSONObject signal = new JSONObject(data == null ? "" : data);
            return BUSINESS_ID.equals(signal.optString("businessID")) ? signal : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Logs a signal that could not be sent. */
    private static class Callback implements V2TIMCallback {
        /**
         * Names the signal in the log line.
         */
        private final String mAction;

        Callback(String action) {
            mAction = action;
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
            Logger.e(TAG, "信令" + mAction + "发送失败 [" + code + "]" + desc);
        }
    }

    /**
     * Calls every delegate in list order on the calling thread, before tell returns.
     */
    private void tell(DelegateCall call) {
        for (TRTCCallingDelegate delegate : mDelegates) {
            call.run(delegate);
        }
    }

    private interface DelegateCall {
        void run(TRTCCallingDelegate delegate);
    }
}
