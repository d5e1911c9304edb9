package com.pelsalio.rtc;

import java.util.List;
import java.util.Map;

/**
 * Events of {@link TRTCCalling}, on the main thread.
 */
public interface TRTCCallingDelegate {

    /**
     * A call from {@code sponsor} to the users in {@code userIdList} arrived.
     */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    /**
     * The other party joined the call (it answered, or it was there when this side answered).
     */
    void onUserEnter(String userId);

    /**
     * The other party hung up a connected call. onCallEnd follows.
     */
    void onUserLeave(String userId);

    /**
     * The invitee declined.
     */
    void onReject(String userId);

    /**
     * The invitee did not answer in time.
     */
    void onNoResp(String userId);

    /**
     * The invitee is in another call.
     */
    void onLineBusy(String userId);

    /**
     * The caller cancelled the invitation being received.
     */
    void onCallingCancel();

    /**
     * The invitation being received was not answered in time.
     */
    void onCallingTimeout();

    /**
     * The connected call ended because the other party left.
     */
    void onCallEnd();

    /**
     * For a failed room entry, invite or accept, the call has already ended when this comes.
     * TRTC's own errors leave the call as it is.
     */
    void onError(int code, String msg);

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onUserAudioAvailable(String userId, boolean isVideoAvailable);

    /**
     * The TRTC room was left: 0 by this side, 1 kicked out, 2 the room was dismissed.
     */
    void onExitRoom(int reason);
}
