/*
 * Runs the call screen end to end under Robolectric against the stub backend and IM. The signed-in
 * user goes through the real CallService and VideoCallActivity. Private helpers play the other
 * party: they call the REST call endpoints with that party's bearer token and inject IM signals
 * through the signalling manager's receive hooks. Outgoing tests start a call, poll the callee's
 * current-call endpoint for the ringing record, then answer, reject or hang up as the callee and
 * check the screen, balance, dialogs and activity result. Incoming tests dial as the caller and
 * expect the app to open the call screen by itself.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.adapter.GiftRecyclerAdapter;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.rtc.CallService;
import com.pelsalio.widget.dialog.CallHangUpDialog;
import com.pelsalio.widget.dialog.EvaluateDialog;
import com.pelsalio.widget.dialog.GiftConfirmDialog;
import com.pelsalio.widget.dialog.GiftListDialog;
import com.pelsalio.widget.dialog.PayDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.BackendServer;
import stubs.server.BackendServer.UserRef;

/**
 * Calls against the backend, IM and TRTC replacements. The other party acts as its own
 * app would: through the server's call endpoints with its token, and its IM signalling delivered
 * with the IM replacement's hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {
    private BackendServer server;
    private Application app;
    /**
     * Set only where a test creates CallService, and null otherwise, which is why tearDown checks
     * it before destroying the service.
     */
    private ServiceController<CallService> callService;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (callService != null) {
            callService.destroy();
        }
    }

    /** Signs in and runs CallService, as the login screens do, until it is logged in to IM. */
    private UserRef signIn(int sex, String nickName, double balance) {
        UserRef me = TestBackend.signIn(sex, nickName, balance);
        // Creating the service starts the IM login; the await polls until the IM login user is the
        // new account's id.
        callService = Robolectric.buildService(CallService.class).create();
        assertTrue(TestBackend.await(() -> String.valueOf(me.id).equals(V2TIMManager.getInstance().getLoginUser())));
        return me;
    }

    /** Calls the user as UserSpaceActivity does and opens the call screen it asks for. */
    private VideoCallActivity call(int type, UserRef callee) {
        // startCall only records the request for the screen, which Robolectric does not launch, so
        // the started intent is taken with Screens.next and the activity is built from it.
        VideoCallActivity.startCall(app, type, String.valueOf(callee.id));
        return Robolectric.buildActivity(VideoCallActivity.class, Screens.next(VideoCallActivity.class)).setup().get();
    }

    @Test
    public void videoCallConnectsTakesAGiftAndHangsUpIntoTheEvaluation() throws Exception {
        UserRef me = signIn(1, "小明", 100);
        // Android refuses a foreground notification without a small icon.
        assertNotEquals(0, shadowOf(callService.get()).getLastForegroundNotification().icon);
        UserRef callee = server.createUser(2, "小红", 0);
        VideoCallActivity call = call(2, callee);
        assertNotNull(call.findViewById(R.id.call_start_layout));
        // ringing() returns only once the caller's screen has submitted its TRTC call id, so
        // callType 2 confirms that a video call reached the server.
        JSONObject ringing = ringing(callee);
        assertEquals(2, ringing.getInt("callType"));

        // As the callee's app would, acceptance goes to the server first and then to the caller as
        // an IM accept signal.
        api("PUT", "api/v1/chat/accept/" + ringing.getLong("id"), callee, null);
        signal(callee, "accept", ringing);
        assertTrue(TestBackend.await(() -> call.findViewById(R.id.call_connected_layout) != null));
        TextView name = call.findViewById(R.id.remote_user_nickname);
        assertTrue(TestBackend.await(() -> "小红".contentEquals(name.getText())));
        // With a balance of 100 the balance hint stays hidden; the voice test, with only 10,
        // expects the arrears prompt instead.
        assertEquals(View.GONE, call.findViewById(R.id.balance_hint).getVisibility());
        View beauty = call.findViewById(R.id.calling_beauty_button);
        // The beauty button toggles its selected state on each press.
        beauty.performClick();
        assertTrue(beauty.isSelected());
        beauty.performClick();
        assertFalse(beauty.isSelected());

        call.findViewById(R.id.calling_gift_button).performClick();
        ViewPager pages = awaitDialog(call, GiftListDialog.class).getDialog().findViewById(R.id.gift_vp);
        // Waits until the pager has built its first page and bound the first gift, since the gift
        // list loads asynchronously.
        assertTrue(TestBackend.await(() -> pages.getChildCount() > 0
                && ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0) != null));
        RecyclerView page = (RecyclerView) pages.getChildAt(0);
        // The price is read from the adapter's data, so the expected balance is 100 minus that
        // unit price, compared with the server balance of account type 1.
        GiftInfo gift = ((GiftRecyclerAdapter) page.getAdapter()).getData().get(0);
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitDialog(call, GiftConfirmDialog.class).getDialog().findViewById(R.id.dialog_sure).performClick();
        Screens.toast("送礼成功");
        assertEquals(0, BigDecimal.valueOf(100).subtract(gift.getUnitPrice()).compareTo(server.balance(me.id, 1)));
        call.findViewById(R.id.calling_recharge_button).performClick();
        assertNotNull(awaitDialog(call, PayDialog.class));

        call.findViewById(R.id.calling_hangup_button).performClick();
        // Hang-up asks for confirmation first; the CallHangUpDialog is found by its simple class
        // name as tag, and its send button ends the call.
        Screens.clickInDialog(call.getSupportFragmentManager(), CallHangUpDialog.class.getSimpleName(), R.id.send);
        EvaluateDialog evaluate = awaitDialog(call, EvaluateDialog.class);
        // The callee's latest record now has hangupType 1 and a hangup time, and the last IM
        // signal to the callee is a hangup.
        JSONObject record = api("GET", "api/v1/chat/callee/record", callee, null);
        assertEquals(1, record.getInt("hangupType"));
        assertFalse(record.isNull("hangupTime"));
        assertEquals("hangup", lastSignal(callee));

        TextView talkTime = evaluate.getDialog().findViewById(R.id.talk_time);
        assertTrue(TestBackend.await(() -> talkTime.getText().length() > 0));
        // a tag picked at 2 stars is dropped when the rating changes: 5 stars ask for one of theirs
        RatingBar stars = evaluate.getDialog().findViewById(R.id.rating_star);
        RecyclerView tags = evaluate.getDialog().findViewById(R.id.recycler_view);
        // Pick a tag at 2 stars, then switch to 5 stars, which clears it. The first submit is
        // therefore refused with a toast, and only the second pick gives the 5-star tag the server
        // stores.
        stars.setRating(2);
        pickFirstTag(tags);
        stars.setRating(5);
        evaluate.getDialog().findViewById(R.id.submit_evaluate).performClick();
        Screens.toast("请选择评价");
        pickFirstTag(tags);
        evaluate.getDialog().findViewById(R.id.submit_evaluate).performClick();
        assertTrue(TestBackend.await(call::isFinishing));
        JSONObject rated = api("GET", "api/v1/chat/callee/record", callee, null);
        assertEquals(5, rated.getInt("calleeStar"));
        assertEquals("小鸟依人", rated.getString("calleeEvaluate"));
        // The result intent names the evaluated call and user, and isOutboundCalling is true
        // because this side placed the call.
        ShadowActivity shadow = shadowOf(call);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(ringing.getLong("id"), result.getLongExtra("evaluatedCallId", 0));
        assertEquals(callee.id, result.getLongExtra("evaluateId", 0));
        assertTrue(result.getBooleanExtra("isOutboundCalling", false));
    }

    @Test
    public void voiceCallWarnsOfTheBalanceAndEndsWhenTheCalleeHangsUp() throws Exception {
        // A balance of 10 is low enough for the voice call to show the arrears prompt once
        // connected.
        signIn(1, "小明", 10);
        UserRef callee = server.createUser(2, "小红", 0);
        VideoCallActivity call = call(1, callee);
        JSONObject ringing = ringing(callee);
        assertEquals(1, ringing.getInt("callType"));
        api("PUT", "api/v1/chat/accept/" + ringing.getLong("id"), callee, null);
        signal(callee, "accept", ringing);
        assertTrue(TestBackend.await(() -> call.findViewById(R.id.call_audio_connected_layout) != null));
        // ten coins buy one minute of her voice
        assertTrue(TestBackend.await(() -> call.findViewById(R.id.audio_arrears_prompt).getVisibility() == View.VISIBLE));
        View mute = call.findViewById(R.id.audio_mute);
        mute.performClick();
        assertTrue(mute.isSelected());

        // The callee hangs up on the server and by IM. The screen toasts, opens the evaluation,
        // and sets finishType 2 in its result.
        api("PUT", "api/v1/chat/hangup/2/" + ringing.getLong("id"), callee, null);
        signal(callee, "hangup", ringing);
        Screens.toast("对方已挂断");
        assertNotNull(awaitDialog(call, EvaluateDialog.class));
        assertEquals(2, shadowOf(call).getResultIntent().getIntExtra("finishType", 0));
    }

    @Test
    public void callTheCalleeRejectsEnds() throws Exception {
        signIn(1, "小明", 100);
        UserRef callee = server.createUser(2, "小红", 0);
        VideoCallActivity call = call(2, callee);
        JSONObject ringing = ringing(callee);
        // Rejecting ends the caller's screen at once with RESULT_CANCELED, and the record reads
        // status 4, the value the incoming test also waits for after a refusal.
        api("PUT", "api/v1/chat/reject/" + ringing.getLong("id"), callee, null);
        signal(callee, "reject", ringing);
        Screens.toast("对方已拒绝");
        assertTrue(call.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(call).getResultCode());
        assertEquals(4, api("GET", "api/v1/chat/callee/record", callee, null).getInt("status"));
    }

    @Test
    public void incomingCallsRingAfterLoginAndWhileOnline() throws Exception {
        // Signed in without CallService, so she is not yet logged in to IM when the first call is
        // dialled.
        UserRef me = TestBackend.signIn(2, "小红", 0);
        UserRef caller = server.createUser(1, "小明", 100);
        // a call made while she was offline rings once CallService has logged her in
        JSONObject missed = dial(caller, me);
        // Building the service logs her in, and the pending invitation makes the app ask for the
        // call screen.
        callService = Robolectric.buildService(CallService.class).create();
        VideoCallActivity first = Robolectric.buildActivity(VideoCallActivity.class,
                Screens.next(VideoCallActivity.class)).setup().get();
        TextView from = first.findViewById(R.id.remote_nickname);
        assertTrue(TestBackend.await(() -> "小明".contentEquals(from.getText())));
        first.findViewById(R.id.income_hangup_button).performClick();
        assertTrue(first.isFinishing());
        // The refusal reaches the server asynchronously, hence the polling until the record's
        // status is 4.
        assertTrue(TestBackend.await(() -> status(me, missed) == 4));
        assertEquals("reject", lastSignal(caller));

        // the next one arrives by IM and is answered
        JSONObject ringing = dial(caller, me);
        // Runs queued main-thread work so the app handles the IM invitation and requests the call
        // screen.
        Screens.idle();
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class,
                Screens.next(VideoCallActivity.class)).setup().get();
        assertEquals("邀请你视频通话", ((TextView) call.findViewById(R.id.call_income_desc)).getText().toString());
        call.findViewById(R.id.income_accept_button).performClick();
        assertTrue(TestBackend.await(() -> call.findViewById(R.id.call_connected_layout) != null));
        // An accepted call's record reads status 1, and the caller receives an accept signal.
        assertEquals(1, status(me, ringing));
        assertEquals("accept", lastSignal(caller));

        api("PUT", "api/v1/chat/hangup/1/" + ringing.getLong("id"), caller, null);
        signal(caller, "hangup", ringing);
        assertNotNull(awaitDialog(call, EvaluateDialog.class));
        // Calls answered on this side report isOutboundCalling as false, the opposite of the
        // outgoing test.
        assertFalse(shadowOf(call).getResultIntent().getBooleanExtra("isOutboundCalling", true));
    }

    @Test
    public void anExpiredSignatureIsRenewedAndCallsRingAgain() throws Exception {
        UserRef me = signIn(2, "小红", 0);
        UserRef caller = server.createUser(1, "小明", 100);
        // After the signature expires, the login user must be her id again before the call is
        // dialled. The invitation that follows proves she still receives calls.
        V2TIMManager.getInstance().expireUserSig();
        assertTrue(TestBackend.await(() -> String.valueOf(me.id).equals(V2TIMManager.getInstance().getLoginUser())));
        dial(caller, me);
        Screens.idle();
        assertNotNull(Screens.next(VideoCallActivity.class));
    }

    private static void pickFirstTag(RecyclerView tags) {
        // Tags bind asynchronously, so the first row is awaited before its text is pressed.
        assertTrue(TestBackend.await(() -> tags.findViewHolderForAdapterPosition(0) != null));
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.evaluate_text).performClick();
    }

    // ---- the other party ----

    /** The caller's app starting a video call to {@code callee}: IM invitation, whose id goes to the server. */
    private JSONObject dial(UserRef caller, UserRef callee) throws Exception {
        // The server creates the record first; its callType and roomId go into the invitation
        // data. The invitation id from the signalling hook is stored as trtcCallId and submitted
        // back, and from then on ringing() can find the call.
        JSONObject record = api("POST", "api/v1/chat/call/2/" + callee.id, caller, null);
        record.put("trtcCallId", V2TIMManager.getSignalingManager().receiveInvitation(String.valueOf(caller.id),
                String.valueOf(callee.id), data(record).toString()));
        api("POST", "api/v1/chat/submit/trtcCallId", caller, record.toString());
        return record;
    }

    /** The call ringing for the callee, once the caller has given the server its TRTC call id. */
    private JSONObject ringing(UserRef callee) throws Exception {
        // Each poll keeps its latest response; null data or a null trtcCallId means the caller has
        // not yet submitted the call id.
        AtomicReference<JSONObject> call = new AtomicReference<>();
        assertTrue(TestBackend.await(() -> {
            JSONObject data = api("GET", "api/v1/chat/current/user/calling", callee, null);
            call.set(data);
            return data != null && !data.isNull("trtcCallId");
        }));
        return call.get();
    }

    private int status(UserRef callee, JSONObject call) {
        JSONObject record = api("GET", "api/v1/chat/callee/record", callee, null);
        // Returns -1 when there is no record or the latest record belongs to another call, so a
        // wait on a status never matches an older call.
        return record != null && record.optLong("id") == call.optLong("id") ? record.optInt("status") : -1;
    }

    /**
     * businessID av_call marks the payload as a call; lastSignal asserts the same value on
     * outgoing signals.
     */
    private static JSONObject data(JSONObject call) throws Exception {
        return new JSONObject().put("businessID", "av_call")
                .put("callType", call.getInt("callType"))
                .put("roomId", call.getInt("roomId"));
    }

    /** Signals {@code action} (accept, reject or hangup) on the call from {@code from} to the signed-in user, as that user's app does. */
    private static void signal(UserRef from, String action, JSONObject call) throws Exception {
        // accept and reject answer the existing invitation by its TRTC id, while hangup arrives as
        // a new invitation to the signed-in user whose data carries that id under the key hangup.
        String user = String.valueOf(from.id);
        String callId = call.getString("trtcCallId");
        V2TIMSignalingManager signaling = V2TIMManager.getSignalingManager();
        if ("accept".equals(action)) {
            signaling.receiveAccept(user, callId, data(call).toString());
        } else if ("reject".equals(action)) {
            signaling.receiveReject(user, callId, data(call).toString());
        } else {
            signaling.receiveInvitation(user, V2TIMManager.getInstance().getLoginUser(),
                    data(call).put("hangup", callId).toString());
        }
        // Lets the app handle the signal before the test checks the screen.
        Screens.idle();
    }

    /** The last call signal the signed-in user sent to {@code to}: invite, cancel, accept, reject, busy or hangup. */
    private static String lastSignal(UserRef to) throws Exception {
        V2TIMSignalingManager.Signal last = V2TIMManager.getSignalingManager().lastSignalTo(String.valueOf(to.id));
        assertNotNull(last);
        JSONObject data = new JSONObject(last.data);
        assertEquals("av_call", data.getString("businessID"));
        // The data decides first: a hangup key gives hangup, a true lineBusy gives busy, and
        // otherwise the signal's own action, such as accept or reject, is returned.
        return data.has("hangup") ? "hangup" : data.optBoolean("lineBusy") ? "busy" : last.action;
    }

    /** The data of a request made with {@code user}'s token, or null. */
    private JSONObject api(String method, String path, UserRef user, String body) {
        try {
            // Requests go straight to the stub server with the given user's bearer token, outside
            // the app's own network layer.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + user.token);
            connection.setRequestProperty("Content-Type", "application/json");
            // Only non-GET requests send a body, and an empty JSON object is sent when none is
            // given.
            if (!"GET".equals(method)) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                JSONObject response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // Any code other than 200 fails with the whole response as message; a response
                // without data yields null.
                assertEquals(response.toString(), 200, response.getInt("code"));
                return response.optJSONObject("data");
            }
        } catch (Exception e) {
            // Every I/O or JSON failure becomes an AssertionError, so the helper can run inside
            // await lambdas, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Waits for a dialog of that type, also one shown by another dialog. */
    private static <T extends DialogFragment> T awaitDialog(VideoCallActivity activity, Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        assertTrue(type.getSimpleName() + " not shown",
                TestBackend.await(() -> find(activity.getSupportFragmentManager(), type, found)));
        return found.get();
    }

    /**
     * Searches depth first and stops at the first showing dialog of the type, so a dialog shown
     * from inside another dialog's fragments is found too.
     */
    private static <T extends DialogFragment> boolean find(FragmentManager fragments, Class<T> type, AtomicReference<T> found) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                found.set(type.cast(fragment));
                return true;
            }
            // Only added fragments are searched through their child fragment manager.
            if (fragment.isAdded() && find(fragment.getChildFragmentManager(), type, found)) {
                return true;
            }
        }
        return false;
    }
}
