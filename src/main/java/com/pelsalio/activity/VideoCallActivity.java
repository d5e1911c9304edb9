/*
 * Runs one call from ringing to its end with three flags. outgoing is fixed in onCreate by whether
 * a call record came in. connected is set once by onConnected. ended is set by the paths that
 * close the call, so late server replies and TRTC events are ignored. An outgoing call gets its
 * record from the server before TRTC rings; an incoming one arrives with its record. Before
 * connecting, end closes the screen with RESULT_CANCELED; once connected, hangup or onCallEnd lead
 * to callEnded, and onDestroy reports a call still open.
 */
package com.pelsalio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.CallDetectionBean;
import com.pelsalio.data.chat.bean.CallRecordBean;
import com.pelsalio.rtc.TRTCCalling;
import com.pelsalio.rtc.TRTCCallingDelegate;
import com.pelsalio.rtc.impl.TRTCCallingImpl;
import com.pelsalio.rtc.model.CallParam;
import com.pelsalio.util.MediaPlayerUtils;
import com.pelsalio.util.TimingUtils;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.GlideBlurformation;
import com.pelsalio.widget.dialog.CallHangUpDialog;
import com.pelsalio.widget.dialog.EvaluateDialog;
import com.pelsalio.widget.dialog.GiftListDialog;
import com.pelsalio.widget.dialog.PayDialog;
import com.tencent.trtc.TRTCCloud;
import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.quickdevframework.databinding.CallAudioConnectedLayoutBinding;
import com.wellanix.quickdevframework.databinding.CallConnectedLayoutBinding;
import com.wellanix.quickdevframework.databinding.CallIncomeLayoutBinding;
import com.wellanix.quickdevframework.databinding.CallParentLayoutBinding;
import com.wellanix.quickdevframework.databinding.CallStartLayoutBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The call screen, for calls made ({@link #startCall}) and received ({@link #incomingCall}): the
 * ringing screen (CallStart or CallIncome), then the connected one (CallConnected for video,
 * CallAudioConnected for voice) with the timer, gifts, recharge and the arrears prompt, and after
 * the hang-up the EvaluateDialog, whose closing closes the screen. The server keeps the call record
 * (call, accept, reject, cancel, hang-up); {@link TRTCCalling} does the signalling and media.
 *
 * <p>A connected call that ended also sets the result RESULT_OK with the extras read under request
 * 1001: finishType (who hung up: 0 system, 1 caller, 2 callee), evaluateId (the other party),
 * evaluatedCallId (the call) and isOutboundCalling.
 */
public class VideoCallActivity extends BaseActivity {
    private static final String EXTRA_CALL_TYPE = "callType";
    private static final String EXTRA_CALLEE_ID = "calleeId";
    private static final String EXTRA_CALL_RECORD = "callRecord";
    /**
     * Request code for startActivityForResult; the opener reads the result extras under it.
     */
    private static final int REQUEST_CALL = 1001;

    /** The arrears prompt shows from this long before the caller's balance runs out. */
    private static final long ARREARS_WARNING_MILLIS = 60_000;

    /**
     * Server codes for who hung up and how ringing was cancelled, read from the record's enums;
     * these are the values sent by hangupCall and cancelCall and returned as finishType.
     */
    private static final int SYSTEM_HANGUP = CallRecordBean.HangUpTypeEnum.SYSTEM_HANGUP.getCode();
    private static final int CALLER_HANGUP = CallRecordBean.HangUpTypeEnum.CALLER_HANGUP.getCode();
    private static final int CALLEE_HANGUP = CallRecordBean.HangUpTypeEnum.CALLEE_HANGUP.getCode();
    private static final int CANCEL = CallRecordBean.CallStatusEnum.CANCEL.getCode();
    private static final int TIME_OUT_CANCEL = CallRecordBean.CallStatusEnum.TIME_OUT_CANCEL.getCode();

    private CallParentLayoutBinding binding;
    private CallStartLayoutBinding startBinding;
    private CallIncomeLayoutBinding incomeBinding;
    private CallConnectedLayoutBinding connectedBinding;
    private CallAudioConnectedLayoutBinding audioBinding;

    private TRTCCalling trtcCalling;
    /**
     * Holds the call's ids, type and times. For an outgoing call the call id stays null until the
     * server's start reply, and the cancel and destroy paths check for that.
     */
    private final CallParam callParam = new CallParam();
    /**
     * outgoing never changes after onCreate. connected and ended only go from false to true, and
     * once ended is true the guards below turn later clicks and callbacks into no-ops.
     */
    private boolean outgoing;
    private boolean connected;
    private boolean ended;
    /**
     * Filled by loadPeer; bindPeer does nothing while it is still null.
     */
    private UserSpaceBean peer;

    private boolean micMuted;
    /**
     * Speaker on by default; applied to TRTC when the call connects and shown on the voice
     * screen's speaker button.
     */
    private boolean handsFree = true;
    private boolean cameraOff;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both runnables are posted by predictCost, which first removes any pending copy, and are
     * removed again by callEnded and onDestroy, so at most one of each is pending.
     */
    private final Runnable arrearsPrompt = () -> showArrearsPrompt(true);
    private final Runnable balanceUsedUp = () -> hangup(SYSTEM_HANGUP, "余额不足，通话已结束");

    /**
     * Calls {@code calleeId}: {@code type} 1 voice, 2 video. From an activity the screen is started
     * for request 1001.
     */
    public static void startCall(Context context, int type, String calleeId) {
        Intent intent = new Intent(context, VideoCallActivity.class)
                .putExtra(EXTRA_CALL_TYPE, type)
                .putExtra(EXTRA_CALLEE_ID, calleeId);
        // Only an Activity can be asked for a result; from any other context the screen starts in
        // a new task and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CALL);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Shows the call {@code record} that rings for the signed-in user.
     */
    public static void incomingCall(Context context, CallRecordBean record) {
        // The record travels as a Serializable extra; its presence alone makes onCreate treat the
        // call as incoming.
        Intent intent = new Intent(context, VideoCallActivity.class).putExtra(EXTRA_CALL_RECORD, record);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole call, ringing included.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = CallParentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        trtcCalling = TRTCCallingImpl.sharedInstance(this);
        // Added before any call starts and removed in onDestroy, so TRTC events reach this screen
        // only while it lives.
        trtcCalling.addDelegate(delegate);

        CallRecordBean record = (CallRecordBean) getIntent().getSerializableExtra(EXTRA_CALL_RECORD);
        // A missing record means this side is the caller.
        outgoing = record == null;
        callParam.setIsOutboundCalling(outgoing);
        callParam.setStartTime(new Date());
        if (outgoing) {
            callParam.setType(getIntent().getIntExtra(EXTRA_CALL_TYPE, TRTCCalling.TYPE_VIDEO_CALL));
            try {
                // A missing or non-numeric callee id closes the screen before anything is shown or
                // sent; Long.parseLong(null) also throws NumberFormatException.
                callParam.setCalleeId(Long.parseLong(getIntent().getStringExtra(EXTRA_CALLEE_ID)));
            } catch (NumberFormatException e) {
                end("用户不存在");
                // Returning here also skips loadPeer, which would otherwise ask for user 0.
                return;
            }
            showStart();
            requestCall();
        } else {
            setRecord(record);
            showIncome();
            // The callee's ringtone starts at once; the caller's starts only after the server
            // accepts the call request.
            MediaPlayerUtils.getInstance().playCallAudio();
        }
        // Runs for both roles: the caller already knows the callee id, and the callee has the
        // caller id from the record.
        loadPeer();
    }

    @Override
    public void onBackPressed() {
        // Back follows the call's state: it leaves after the end, asks before hanging up a live
        // call, cancels an outgoing ring and rejects an incoming one.
        if (ended) {
            super.onBackPressed();
        } else if (connected) {
            confirmHangup();
        } else if (outgoing) {
            cancel(CANCEL, null);
        } else {
            reject();
        }
    }

    @Override
    protected void onDestroy() {
        trtcCalling.removeDelegate(delegate);
        // Drops the pending arrears and balance runnables so they cannot fire after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (!ended) {
            // leaving the screen ends the call
            ended = true;
            MediaPlayerUtils.getInstance().closeCallAudio();
            Long callId = callParam.getCallId();
            // With no call id yet the server has not created the call, so there is nothing to
            // report; a late start reply is cancelled by requestCall, because ended is now true.
            if (callId != null) {
                if (connected) {
                    ChatDataManager.getInstance().hangupCall(outgoing ? CALLER_HANGUP : CALLEE_HANGUP, callId, quiet());
                } else if (outgoing) {
                    ChatDataManager.getInstance().cancelCall(CANCEL, callId, quiet());
                } else {
                    ChatDataManager.getInstance().rejectCall(callId, quiet());
                }
                trtcCalling.hangup();
            }
        }
        // The timer only runs once the call has connected, so it is only stopped then.
        if (connected) {
            TimingUtils.getInstance(null).stop();
        }
        super.onDestroy();
    }

    private void setRecord(CallRecordBean record) {
        // Copies the ids, room and type from the server record; called with the incoming record in
        // onCreate and, for the caller, when the start reply arrives.
        callParam.setCallId(record.getId());
        callParam.setCallerId(record.getCallerId());
        callParam.setCalleeId(record.getCalleeId());
        callParam.setRoomId(record.getRoomId());
        callParam.setType(record.getCallType());
        callParam.setTrtcCallId(record.getTrtcCallId());
    }

    private long peerId() {
        // The other party is the callee when calling out and the caller otherwise; 0 while that id
        // is still unset.
        Long id = outgoing ? callParam.getCalleeId() : callParam.getCallerId();
        return id == null ? 0 : id;
    }

    private boolean isVideo() {
        // An unset type counts as not video, so the voice screen is used.
        return callParam.getType() != null && callParam.getType() == TRTCCalling.TYPE_VIDEO_CALL;
    }

    // ---- ringing ----

    private void showStart() {
        startBinding = CallStartLayoutBinding.inflate(getLayoutInflater(), binding.getRoot(), false);
        show(startBinding.getRoot());
        startBinding.hangupButton.setOnClickListener(v -> cancel(CANCEL, null));
    }

    private void showIncome() {
        incomeBinding = CallIncomeLayoutBinding.inflate(getLayoutInflater(), binding.getRoot(), false);
        show(incomeBinding.getRoot());
        incomeBinding.callIncomeDesc.setText(isVideo() ? "邀请你视频通话" : "邀请你语音通话");
        incomeBinding.incomeAcceptButton.setOnClickListener(v -> accept());
        incomeBinding.incomeHangupButton.setOnClickListener(v -> reject());
    }

    private void requestCall() {
        // Calling out starts with the server creating the record; only then does TRTC ring the
        // callee in the record's room, and the TRTC call id is sent back to the server last.
        ChatDataManager.getInstance().startCall(callParam.getType(), String.valueOf(callParam.getCalleeId()),
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<CallRecordBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CallRecordBean> response) {
                        CallRecordBean record = response.getData();
                        if (response.getCode() != 200 || record == null) {
                            end(response.getMsg());
                            return;
                        }
                        setRecord(record);
                        // setRecord ran first, so the call id is known here and the server-side
                        // call can be cancelled.
                        if (ended) {
                            // the caller gave up before the server answered
                            ChatDataManager.getInstance().cancelCall(CANCEL, record.getId(), quiet());
                            return;
                        }
                        MediaPlayerUtils.getInstance().playCallAudio();
                        String trtcCallId = trtcCalling.call(String.valueOf(record.getCalleeId()),
                                record.getCallType(), record.getRoomId());
                        // A null id means TRTC could not place the call; cancel now has a call id
                        // and cancels the server record.
                        if (trtcCallId == null) {
                            cancel(CANCEL, "通话服务未连接，请稍后再试");
                            return;
                        }
                        callParam.setTrtcCallId(trtcCallId);
                        // Stored both locally and on the record, so submitCallId carries it to the
                        // server.
                        record.setTrtcCallId(trtcCallId);
                        ChatDataManager.getInstance().submitCallId(record, quiet());
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // The server never created the call, so there is nothing to cancel.
                        end("呼叫失败：" + errorMsg);
                    }
                }));
    }

    /** The caller stops ringing: {@code cancelType} 3 by hand, 2 unanswered. */
    private void cancel(int cancelType, String toast) {
        // A second cancel, or a cancel after any other end, does nothing.
        if (ended) {
            return;
        }
        // Before the server reply there is no call id, so nothing is reported; requestCall cancels
        // the late record itself once it sees ended.
        if (callParam.getCallId() != null) {
            ChatDataManager.getInstance().cancelCall(cancelType, callParam.getCallId(), quiet());
            trtcCalling.hangup();
        }
        end(toast);
    }

    private void accept() {
        // Disabled until the server answers, so a double tap sends one accept; a failure turns it
        // back on for another try.
        incomeBinding.incomeAcceptButton.setEnabled(false);
        ChatDataManager.getInstance().acceptCall(callParam.getCallId(),
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The caller may have cancelled while the accept was in flight; then
                        // nothing more is done.
                        if (ended) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            // TRTC accepts only after the server does; a refused accept hangs up
                            // TRTC and closes the screen with the server's message.
                            trtcCalling.accept();
                            onConnected();
                        } else {
                            trtcCalling.hangup();
                            end(response.getMsg());
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        incomeBinding.incomeAcceptButton.setEnabled(true);
                        ToolUtils.showToast(VideoCallActivity.this, errorMsg);
                    }
                }));
    }

    private void reject() {
        if (ended) {
            return;
        }
        // Both the server record and the TRTC invitation are rejected before the screen closes.
        ChatDataManager.getInstance().rejectCall(callParam.getCallId(), quiet());
        trtcCalling.reject();
        end(null);
    }

    /** Closes a call that never connected. */
    private void end(String toast) {
        // Does nothing once the screen is already finishing, so a second close path adds no toast
        // and no second finish.
        if (isFinishing()) {
            return;
        }
        ended = true;
        MediaPlayerUtils.getInstance().closeCallAudio();
        if (toast != null) {
            ToolUtils.showToast(this, toast);
        }
        // RESULT_CANCELED tells the opener no call took place, so it has no extras to read.
        setResult(RESULT_CANCELED);
        finish();
    }

    // ---- connected ----

    private void onConnected() {
        // The callee arrives here from accept and the caller from onUserEnter; the guard keeps a
        // second event from rebuilding the screen or restarting the timer.
        if (connected || ended) {
            return;
        }
        connected = true;
        callParam.setConnectedTime(new Date());
        MediaPlayerUtils.getInstance().closeCallAudio();
        if (isVideo()) {
            showVideoConnected();
        } else {
            showAudioConnected();
        }
        // Applies the stored speaker state once the media is live.
        trtcCalling.setHandsFree(handsFree);
        // Each tick writes into whichever connected screen exists; onConnected runs once, so only
        // one of the two bindings is created per call.
        TimingUtils.getInstance(time -> {
            if (connectedBinding != null) {
                connectedBinding.callingDuration.setText(time);
            } else if (audioBinding != null) {
                audioBinding.audioCallTime.setText(time);
            }
        }).timing();
        // The balance check is for the caller only; the callee never schedules the arrears prompt
        // or the forced end.
        if (outgoing) {
            predictCost();
        }
    }

    private void showVideoConnected() {
        connectedBinding = CallConnectedLayoutBinding.inflate(getLayoutInflater(), binding.getRoot(), false);
        show(connectedBinding.getRoot());
        trtcCalling.openCamera(true, connectedBinding.videoLocalView);
        trtcCalling.startRemoteView(String.valueOf(peerId()), connectedBinding.videoRemoteView);
        connectedBinding.callingHangupButton.setOnClickListener(v -> confirmHangup());
        connectedBinding.callingGiftButton.setOnClickListener(v -> showGiftList());
        connectedBinding.callingRechargeButton.setOnClickListener(v -> showPay());
        // The config button only toggles the settings panel's visibility.
        connectedBinding.callingConfigButton.setOnClickListener(v -> connectedBinding.settingDialog.setVisibility(
                connectedBinding.settingDialog.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // cameraOff flips first, and TRTC, the preview's visibility and the button's selected
        // state follow it; INVISIBLE keeps the preview's place in the layout.
        connectedBinding.settingCamera.setOnClickListener(v -> {
            cameraOff = !cameraOff;
            if (cameraOff) {
                trtcCalling.closeCamera();
            } else {
                trtcCalling.openCamera(true, connectedBinding.videoLocalView);
            }
            connectedBinding.videoLocalView.setVisibility(cameraOff ? View.INVISIBLE : View.VISIBLE);
            v.setSelected(cameraOff);
        });
        connectedBinding.settingMicrophone.setOnClickListener(this::toggleMicrophone);
        connectedBinding.settingSpeaker.setOnClickListener(this::toggleSpeaker);
        connectedBinding.callingBeautyButton.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            // Uses TRTCCloud directly rather than the calling wrapper; the button's selected state
            // is the only record of whether beauty is on.
            TRTCCloud.sharedInstance(this).getBeautyManager().setBeautyLevel(v.isSelected() ? 5 : 0);
        });
    }

    private void showAudioConnected() {
        audioBinding = CallAudioConnectedLayoutBinding.inflate(getLayoutInflater(), binding.getRoot(), false);
        show(audioBinding.getRoot());
        audioBinding.audioHangUp.setOnClickListener(v -> confirmHangup());
        audioBinding.audioGiveGift.setOnClickListener(v -> showGiftList());
        audioBinding.audioRecharge.setOnClickListener(v -> showPay());
        audioBinding.audioMute.setOnClickListener(this::toggleMicrophone);
        audioBinding.audioSpeaker.setOnClickListener(this::toggleSpeaker);
        // Only the voice screen's speaker button is given the starting hands-free state here;
        // nothing is set on the video screen's button.
        audioBinding.audioSpeaker.setSelected(handsFree);
    }

    private void toggleMicrophone(View button) {
        // Shared by both connected screens; the flag lives on the activity, so there is one mute
        // state per call.
        micMuted = !micMuted;
        trtcCalling.setMicMute(micMuted);
        button.setSelected(micMuted);
    }

    private void toggleSpeaker(View button) {
        handsFree = !handsFree;
        trtcCalling.setHandsFree(handsFree);
        // Selected means speaker on, the opposite sense to the mute button, where selected means
        // muted.
        button.setSelected(handsFree);
    }

    private void showGiftList() {
        GiftListDialog dialog = new GiftListDialog();
        // The gift always goes to the other party, found through peerId.
        dialog.setReceiverUserId(peerId());
        dialog.show(getSupportFragmentManager(), GiftListDialog.class.getSimpleName());
    }

    private void showPay() {
        PayDialog dialog = new PayDialog();
        dialog.setListener(success -> {
            // After a successful recharge the caller's end time is asked for again, which moves or
            // clears the arrears prompt.
            if (success && outgoing && connected && !ended) {
                predictCost();
            }
        });
        dialog.show(getSupportFragmentManager(), PayDialog.class.getSimpleName());
    }

    /**
     * Asks when the caller's balance runs out: the arrears prompt shows from a minute before, and
     * then the call ends.
     */
    private void predictCost() {
        ChatDataManager.getInstance().chatPredictCost(callParam.getCallId(),
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<CallDetectionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CallDetectionBean> response) {
                        if (ended || response.getCode() != 200 || response.getData() == null) {
                            return;
                        }
                        // The end time arrives as yyyy-MM-dd HH:mm:ss text; an absent or
                        // unparsable value keeps whatever is scheduled now.
                        long end = parseTime(response.getData().getCallEndTime());
                        if (end <= 0) {
                            return;
                        }
                        long left = end - System.currentTimeMillis();
                        // Earlier schedules are dropped first, so a recharge moves both the prompt
                        // and the hang-up.
                        handler.removeCallbacks(arrearsPrompt);
                        handler.removeCallbacks(balanceUsedUp);
                        // Example: with 150 s left no prompt shows now, the prompt is posted for
                        // 90 s and the system hang-up for 150 s. With 30 s left the prompt shows
                        // now and the hang-up comes in 30 s; an end time already past hangs up at
                        // once.
                        showArrearsPrompt(left <= ARREARS_WARNING_MILLIS);
                        if (left > ARREARS_WARNING_MILLIS) {
                            handler.postDelayed(arrearsPrompt, left - ARREARS_WARNING_MILLIS);
                        }
                        handler.postDelayed(balanceUsedUp, Math.max(left, 0));
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
    }

    private static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            // Parsed in the device's default time zone; predictCost compares the result with the
            // device clock.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private void showArrearsPrompt(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        // Writes to whichever connected screen exists; before connecting neither binding is set
        // and nothing happens.
        if (connectedBinding != null) {
            connectedBinding.balanceHint.setVisibility(visibility);
        } else if (audioBinding != null) {
            audioBinding.audioArrearsPrompt.setVisibility(visibility);
        }
    }

    // ---- hang-up and evaluation ----

    private void confirmHangup() {
        CallHangUpDialog dialog = new CallHangUpDialog();
        // The hang-up type follows this side's role: the caller sends CALLER_HANGUP, the callee
        // CALLEE_HANGUP.
        dialog.setmListener(() -> hangup(outgoing ? CALLER_HANGUP : CALLEE_HANGUP, null));
        dialog.show(getSupportFragmentManager(), CallHangUpDialog.class.getSimpleName());
    }

    /**
     * This side ends the connected call: the server first, so that the call is billed when the
     * other party hears of the end; then the evaluation.
     */
    private void hangup(int hangupType, String toast) {
        if (ended) {
            return;
        }
        // ended is set before the request, so a second tap, a delegate event or the balance
        // runnable cannot start another hang-up.
        ended = true;
        ChatDataManager.getInstance().hangupCall(hangupType, callParam.getCallId(),
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // TRTC hangs up and the evaluation follows whether the server report
                        // succeeds or fails.
                        trtcCalling.hangup();
                        callEnded(hangupType, toast);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        trtcCalling.hangup();
                        callEnded(hangupType, toast);
                    }
                }));
    }

    private void callEnded(int finishType, String toast) {
        ended = true;
        callParam.setHangupTime(new Date());
        TimingUtils.getInstance(null).stop();
        handler.removeCallbacksAndMessages(null);
        if (toast != null) {
            ToolUtils.showToast(this, toast);
        }
        setResult(RESULT_OK, new Intent()
                .putExtra("finishType", finishType)
                .putExtra("evaluateId", peerId())
                .putExtra("evaluatedCallId", callParam.getCallId())
                .putExtra("isOutboundCalling", outgoing));
        FragmentManager fragments = getSupportFragmentManager();
        // A dialog cannot be shown after the state is saved or while the screen is finishing, so
        // the screen then just closes with the result already set.
        if (isFinishing() || fragments.isStateSaved()) {
            finish();
            return;
        }
        // Any open gift, pay or hang-up dialog is closed first, so the evaluation is the only one
        // left.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
        EvaluateDialog dialog = new EvaluateDialog();
        dialog.setEvaluatedCallId(callParam.getCallId());
        dialog.setEvaluatedId(peerId());
        dialog.setIsOutBoundCalling(outgoing);
        // The callback is not recursive, so it only sees fragments of this manager; destroying the
        // evaluation dialog, however it is closed, finishes the screen.
        fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                if (fragment == dialog) {
                    finish();
                }
            }
        }, false);
        dialog.show(fragments, EvaluateDialog.TAG);
    }

    // ---- the other party ----

    private void loadPeer() {
        AccountDataManager.getInstance().getUserInfoById(peerId(),
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<UserSpaceBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserSpaceBean> response) {
                        // isDestroyed keeps the views and Glide from being touched after the
                        // screen has gone.
                        if (response.getCode() == 200 && response.getData() != null && !isDestroyed()) {
                            peer = response.getData();
                            bindPeer();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
    }

    /** Shows the other party on the screen now showing. */
    private void bindPeer() {
        // Called both from show and from loadPeer; whichever runs last does the binding, so it
        // does not matter whether the reply or the screen change comes first.
        if (peer == null) {
            return;
        }
        // Bindings are kept when the screen changes, so older screens are bound too; only the one
        // attached to the root is seen.
        if (startBinding != null) {
            bindPeer(startBinding.calleeNickname, startBinding.calleeAvatar, startBinding.callStartBgImg);
        }
        if (incomeBinding != null) {
            bindPeer(incomeBinding.remoteNickname, incomeBinding.remoteAvatar, incomeBinding.callIncomeBgImg);
        }
        if (connectedBinding != null) {
            connectedBinding.remoteUserNickname.setText(peer.getNickName());
        }
        if (audioBinding != null) {
            bindPeer(audioBinding.audioUserName, audioBinding.audioUserAvatar, audioBinding.audioUserBackend);
        }
    }

    private void bindPeer(TextView name, ImageView avatar, ImageView background) {
        name.setText(peer.getNickName());
        Glide.with(this).load(peer.getAvatar()).apply(RequestOptions.circleCropTransform()).into(avatar);
        // The same avatar is loaded twice: round for the picture and blurred for the background.
        Glide.with(this).load(peer.getAvatar())
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(this))).into(background);
    }

    private void show(View screen) {
        // Only one screen view lives in the root at a time; the new one gets the peer at once if
        // it is already known.
        binding.getRoot().removeAllViews();
        binding.getRoot().addView(screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindPeer();
    }

    /**
     * An observer that ignores both outcomes, for reports whose result does not change the screen.
     */
    private static <T> OnSuccessAndFaultSub<BaseResponse<T>> quiet() {
        return new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<T>>() {
            @Override
            public void onSuccess(BaseResponse<T> response) {
            }

            @Override
            public void onFault(String errorMsg) {
            }
        });
    }

    private final TRTCCallingDelegate delegate = new TRTCCallingDelegate() {
        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
            // Only the caller connects through this room event, and only when the user entering is
            // the other party; the callee connects from accept.
            if (outgoing && String.valueOf(peerId()).equals(userId)) {
                onConnected();
            }
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onReject(String userId) {
            // Ignored once connected, and ignored for the callee, whose own reject closes the
            // screen.
            if (outgoing && !connected) {
                end("对方已拒绝");
            }
        }

        @Override
        public void onNoResp(String userId) {
            if (outgoing && !connected) {
                // Unanswered ringing is reported with the time-out cancel code; a busy line uses
                // the plain cancel code.
                cancel(TIME_OUT_CANCEL, "对方无应答");
            }
        }

        @Override
        public void onLineBusy(String userId) {
            if (outgoing && !connected) {
                cancel(CANCEL, "对方忙线中");
            }
        }

        @Override
        public void onCallingCancel() {
            // A cancel and a ring time-out from the caller's side both close the callee's screen
            // with the same toast; nothing is reported to the server from this side.
            if (!outgoing && !connected) {
                end("对方已取消");
            }
        }

        @Override
        public void onCallingTimeout() {
            if (!outgoing && !connected) {
                end("对方已取消");
            }
        }

        @Override
        public void onCallEnd() {
            // The other party ended a connected call, so the finish type names the other role;
            // ended is set before callEnded runs.
            if (connected && !ended) {
                ended = true;
                callEnded(outgoing ? CALLEE_HANGUP : CALLER_HANGUP, "对方已挂断");
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (ended) {
                return;
            }
            String toast = "通话异常：" + msg;
            // An error ends the call the way this side would: a system hang-up when connected, a
            // cancel when calling out, a reject when ringing in. reject shows no toast itself, so
            // the toast is shown here.
            if (connected) {
                hangup(SYSTEM_HANGUP, toast);
            } else if (outgoing) {
                cancel(CANCEL, toast);
            } else {
                reject();
                ToolUtils.showToast(VideoCallActivity.this, toast);
            }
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

        @Override
        public void onExitRoom(int reason) {
        }
    };
}
