package com.pelsalio.rtc;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One-to-one audio and video calls: the invitation, answer and hang-up go through IM signalling,
 * the media through TRTC. Events come back to the delegates on the main thread.
 */
public interface TRTCCalling {
    /**
     * Values of the type given to call and to onInvited.
     */
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    /**
     * The same delegate is kept once, and null is ignored.
     */
    void addDelegate(TRTCCallingDelegate delegate);

    void removeDelegate(TRTCCallingDelegate delegate);

    /**
     * Starts listening for calls to {@code userId}, who must be logged in to IM already.
     */
    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    /**
     * Invites {@code userId} to a call of {@code type} in TRTC room {@code roomId} and enters that
     * room. Returns the call's id, which the callee's invitation carries, or null when no call can
     * be made now (not logged in, or already in a call).
     */
    String call(String userId, int type, int roomId);

    /**
     * Answers the invitation being received and enters its room.
     */
    void accept();

    /**
     * Declines the invitation being received.
     */
    void reject();

    /**
     * Ends the current call: cancels an invitation not yet answered, declines one being received,
     * or leaves a connected call.
     */
    void hangup();

    /**
     * Takes an invitation the server knows of but IM did not deliver (it came while offline) as if
     * it had just arrived: the delegates are told onInvited unless it is already known.
     */
    void handleC2CIncomeCall(String callerId, String calleeId, Integer roomId, String callId, Integer callType);

    void openCamera(boolean isFrontCamera, TXCloudVideoView view);

    void closeCamera();

    void startRemoteView(String userId, TXCloudVideoView view);

    void setMicMute(boolean isMute);

    /**
     * True routes audio to the speaker, false to the earpiece.
     */
    void setHandsFree(boolean isHandsFree);

    /**
     * Result of an action.
     */
    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }
}
