/*
 * Drives ChatActivity under Robolectric against the backend replacement and the IM replacement
 * behind V2TIMManager, which both sends messages and injects received ones. setUp starts the
 * server, grants storage and audio permissions and creates the peer. Each test signs in a new user
 * with a balance, opens the chat and polls the ChatAdapter's message list with TestBackend.await.
 * Sends pass through FreeDirectMessagesDialog, gifts through GiftConfirmDialog and the partner
 * menu through ChatObjectDialog, each located by awaitDialog among the activity's fragments.
 */
package com.pelsalio.activity;

import static com.pelsalio.TestBackend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.adapter.ChatAdapter;
import com.pelsalio.adapter.GiftRecyclerAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.data.bean.AudioMsgBody;
import com.pelsalio.data.bean.Message;
import com.pelsalio.data.bean.MsgSendStatus;
import com.pelsalio.data.bean.MsgType;
import com.pelsalio.data.bean.TextMsgBody;
import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.widget.dialog.ChatNoMoneyDialog;
import com.pelsalio.widget.dialog.ChatObjectDialog;
import com.pelsalio.widget.dialog.FreeDirectMessagesDialog;
import com.pelsalio.widget.dialog.GiftConfirmDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.server.BackendServer.UserRef;

/**
 * The one-to-one chat against the backend and IM replacements: text, pictures, voice,
 * gifts, the history past a failed message, the free-message and no-balance dialogs, and the
 * partner menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private BackendServer server;
    private Application app;
    /**
     * The chat partner, a user with sex 2 created fresh in each setUp, so every test talks to a
     * partner of its own.
     */
    private UserRef peer;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        peer = server.createUser(2, "小红", 0);
    }

    /** Signs in as a new user with the balance, also to the IM replacement. */
    private UserRef signIn(double balance) {
        UserRef me = TestBackend.signIn(1, "小明", balance);
        // The IM id is the server user id as a string, the same form the receive calls below use
        // for the peer.
        V2TIMManager.getInstance().login(String.valueOf(me.id), "sig", null);
        return me;
    }

    /** Opens the chat with the peer as the conversation list and the user space do. */
    private ChatActivity openChat() {
        // The cast fixes the generic type for call; getData unwraps the BaseResponse so the intent
        // extra carries a UserSpaceBean.
        UserSpaceBean bean = call((Consumer<OnSuccessAndFaultSub<BaseResponse<UserSpaceBean>>>)
                s -> AccountDataManager.getInstance().getUserInfoById(peer.id, s)).getData();
        return Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("chatUserInfo", bean)).setup().get();
    }

    @Test
    public void textIsSentWhenTypedArrivesFromThePeerAndShowsInTheConversationList() throws Exception {
        signIn(0);
        ChatActivity chat = openChat();
        EditText edit = chat.findViewById(R.id.edit_content);
        // With whitespace only, the send button stays hidden, so blank text can't be sent.
        edit.setText("   ");
        assertEquals(View.GONE, chat.findViewById(R.id.send_msg).getVisibility());

        // The text ends in a surrogate pair, which must come back unchanged in the message body.
        sendText(chat, "你好 \uD83D\uDE00");
        // Sending completes asynchronously, so the last message's status is polled until SENT; the
        // message must then carry the sender id ChatActivity holds.
        assertTrue(TestBackend.await(() -> last(chat).getSentStatus() == MsgSendStatus.SENT));
        assertEquals("你好 \uD83D\uDE00", text(last(chat)));
        assertEquals(ChatActivity.mSenderId, last(chat).getSenderId());
        assertEquals("", edit.getText().toString());

        // another user's text and picture stay in their own conversation
        File png = new File(app.getCacheDir(), "other.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A second user writes first; their text and picture must stay out of this chat, so after
        // the peer's reply the list holds 2 messages, the sent text and 在吗.
        String other = String.valueOf(server.createUser(2, "小兰", 0).id);
        V2TIMManager.getInstance().receiveC2CTextMessage(other, "打扰了");
        V2TIMManager.getInstance().receiveC2CImageMessage(other, png.getPath());
        V2TIMManager.getInstance().receiveC2CTextMessage(String.valueOf(peer.id), "在吗");
        assertTrue(TestBackend.await(() -> "在吗".equals(text(last(chat)))));
        assertEquals(2, messages(chat).size());
        assertEquals(ChatActivity.mTargetId, last(chat).getSenderId());
        assertTrue(hasText(chat.findViewById(R.id.rv_chat_list), "在吗"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 2 selects the tab holding the conversation layout; the list fills asynchronously,
        // so the test waits for 2 conversations, with the peer's first and 在吗 as its last text.
        home.selectBottomTabIndexToFragment(2);
        assertTrue(TestBackend.await(() -> {
            ConversationLayout list = home.findViewById(R.id.conversation_layout);
            return list != null && list.getConversationList().getDataSource().size() == 2
                    && "在吗".equals(list.getConversationList().getDataSource().get(0).getLastMessageText());
        }));
        ConversationLayout list = home.findViewById(R.id.conversation_layout);
        assertEquals(String.valueOf(peer.id), list.getConversationList().getDataSource().get(0).getId());
    }

    @Test
    public void pictureAndVoiceAreSentAndVoiceArrives() throws Exception {
        signIn(0);
        ChatActivity chat = openChat();
        File png = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.chat_photo).performClick();
        // Picture sends also go through the free-message dialog before the picker request is made.
        confirmFree(chat);
        ShadowActivity shadow = shadowOf(chat);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(TestBackend.await(() -> last(chat) != null && last(chat).getMsgType() == MsgType.IMAGE
                && last(chat).getSentStatus() == MsgSendStatus.SENT));

        // The voice icon brings up the record button, also while the emoji panel is open.
        View record = chat.findViewById(R.id.btnAudio);
        // The emoji panel is opened first to check that the voice icon still brings up the record
        // button over it.
        chat.findViewById(R.id.emoji).performClick();
        chat.findViewById(R.id.voice_msg).performClick();
        assertTrue(record.isShown());
        // Press, two seconds of looper time, then release: the recording must report a duration of
        // 2.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        confirmFree(chat);
        assertTrue(TestBackend.await(() -> last(chat).getMsgType() == MsgType.AUDIO
                && last(chat).getSentStatus() == MsgSendStatus.SENT));
        assertEquals(2, ((AudioMsgBody) last(chat).getBody()).getDuration());
        // Robolectric's media player needs info for the file before it can play it; here the clip
        // is 2000 ms long, so playback ends within the 3 seconds idled below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((AudioMsgBody) last(chat).getBody()).getLocalPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // The row of the last message, the voice just sent, is taken by adapter position.
        View row = list.findViewHolderForAdapterPosition(messages(chat).size() - 1).itemView;
        row.findViewById(R.id.rlAudio).performClick();
        // While the voice plays, the icon background is an AnimationDrawable; after the 2 s clip
        // ends it must change to something else.
        assertTrue(row.findViewById(R.id.ivAudio).getBackground() instanceof AnimationDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(row.findViewById(R.id.ivAudio).getBackground() instanceof AnimationDrawable);
        // played to its end, it plays again on one tap
        row.findViewById(R.id.rlAudio).performClick();
        assertTrue(row.findViewById(R.id.ivAudio).getBackground() instanceof AnimationDrawable);

        File voice = new File(app.getCacheDir(), "peer.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The peer sends a 3-second voice message, which the chat must keep as a local file,
        // checked with isFile.
        V2TIMManager.getInstance().receiveC2CSoundMessage(String.valueOf(peer.id), voice.getPath(), 3);
        assertTrue(TestBackend.await(() -> ChatActivity.mTargetId.equals(last(chat).getSenderId())
                && last(chat).getMsgType() == MsgType.AUDIO));
        assertTrue(new File(((AudioMsgBody) last(chat).getBody()).getLocalPath()).isFile());
    }

    @Test
    public void historyGoesOnPastAFailedMessage() {
        signIn(0);
        String partner = String.valueOf(peer.id);
        // The history is built in the IM layer before the chat opens: 你好 is received, a picture
        // send fails, then 在吗 is received. The chat must load past the failure and show 2
        // messages, 你好 first and 在吗 last.
        V2TIMManager.getInstance().receiveC2CTextMessage(partner, "你好");
        // a picture whose file is gone fails to send and stays in the history as failed
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createImageMessage("/gone.png"),
                partner, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        V2TIMManager.getInstance().receiveC2CTextMessage(partner, "在吗");
        ChatActivity chat = openChat();
        assertTrue(TestBackend.await(() -> "在吗".equals(text(last(chat)))));
        assertEquals("你好", text(messages(chat).get(0)));
        assertEquals(2, messages(chat).size());
    }

    @Test
    public void giftIsPaidAndSentWithBalance() {
        // A balance of 100 pays for the first gift; afterwards the server balance must equal 100
        // minus the gift's unit price, for example 100 − 10 = 90 at a price of 10.
        UserRef me = signIn(100);
        ChatActivity chat = openChat();
        chat.findViewById(R.id.chat_gift).performClick();
        ViewPager pages = chat.findViewById(R.id.gift_vp);
        // Gift pages are loaded from the server, so the test waits until the first page has bound
        // its first item.
        assertTrue(TestBackend.await(() -> pages.getChildCount() > 0
                && ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0) != null));
        RecyclerView page = (RecyclerView) pages.getChildAt(0);
        GiftInfo gift = ((GiftRecyclerAdapter) page.getAdapter()).getData().get(0);
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitDialog(chat, GiftConfirmDialog.class).getDialog().findViewById(R.id.dialog_sure).performClick();

        assertTrue(TestBackend.await(() -> last(chat) != null && last(chat).getMsgType() == MsgType.GIFT
                && last(chat).getSentStatus() == MsgSendStatus.SENT));
        // The gift message text is the gift name, a full-width comma, then the whole-number price
        // followed by 魔晶.
        assertEquals(gift.getName() + "，" + gift.getUnitPrice().intValue() + "魔晶", text(last(chat)));
        assertEquals(0, BigDecimal.valueOf(100).subtract(gift.getUnitPrice()).compareTo(server.balance(me.id, 1)));
    }

    @Test
    public void withoutBalanceTheFreeMessagesEndInTheNoBalanceDialog() {
        signIn(0);
        ChatActivity chat = openChat();
        // Three texts go through the free dialog; with a zero balance the fourth must open
        // ChatNoMoneyDialog instead, send nothing and keep its text in the input.
        for (int i = 1; i <= 3; i++) {
            sendText(chat, "第" + i + "条");
        }
        assertTrue(TestBackend.await(() -> messages(chat).size() == 3));
        EditText edit = chat.findViewById(R.id.edit_content);
        edit.setText("第4条");
        // No confirmFree here: the fourth send is expected to show the no-balance dialog instead.
        chat.findViewById(R.id.send_msg).performClick();
        assertNotNull(awaitDialog(chat, ChatNoMoneyDialog.class));
        assertEquals(3, messages(chat).size());
        assertEquals("第4条", edit.getText().toString());
    }

    @Test
    public void partnerMenuFollowsOpensTheirSpaceAndReports() {
        signIn(0);
        // Opened with only a userId, the chat loads the partner itself, so the title is polled
        // until it shows the peer's name.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("userId", peer.id)).setup().get();
        TextView title = chat.findViewById(R.id.common_toolbar_title);
        assertTrue(TestBackend.await(() -> "小红".contentEquals(title.getText())));

        chat.findViewById(R.id.chat_more).performClick();
        ChatObjectDialog menu = awaitDialog(chat, ChatObjectDialog.class);
        menu.getDialog().findViewById(R.id.focus_ta).performClick();
        assertTrue(TestBackend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // The follow is checked on the server through checkFollow, not only through the toast.
        assertEquals(Boolean.TRUE, call((Consumer<OnSuccessAndFaultSub<BaseResponse<Boolean>>>)
                s -> AccountDataManager.getInstance().checkFollow(peer.id, s)).getData());

        // idle() returns true on its first call, so this await runs the main looper exactly once,
        // letting the closed menu settle before the menu is opened again.
        TestBackend.await(() -> idle());
        chat.findViewById(R.id.chat_more).performClick();
        menu = awaitDialog(chat, ChatObjectDialog.class);
        menu.getDialog().findViewById(R.id.ta_space).performClick();
        Intent space = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserSpaceActivity.class.getName(), space.getComponent().getClassName());
        // The space screen must get the peer's id as callerUserId, and the report screen's
        // ComplainBean must name the peer's platform id.
        assertEquals(peer.id, space.getLongExtra("callerUserId", 0));
        TestBackend.await(() -> idle());
        menu.getDialog().findViewById(R.id.complain_ta).performClick();
        Intent report = shadowOf(chat).getNextStartedActivity();
        assertEquals(ComplainListActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(peer.platformId, ((ComplainBean) report.getSerializableExtra("complainBean")).getToPlatformId());

        // Opened for a user the server doesn't know, the chat has no partner: a video tap does nothing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // userId -1 matches no user on the server; there is no assertion, so the test passes as
        // long as the video tap does not throw.
        Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("userId", -1L))
                .setup().get().findViewById(R.id.chat_video).performClick();
    }

    // ---- helpers ----

    private static void sendText(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_content)).setText(text);
        chat.findViewById(R.id.send_msg).performClick();
        confirmFree(chat);
    }

    /** Sends on through the dialog that counts the day's free messages. */
    private static void confirmFree(ChatActivity chat) {
        // Taps the dialog's send button, then idles the looper once so the send it starts has run
        // before the caller goes on.
        awaitDialog(chat, FreeDirectMessagesDialog.class).getDialog().findViewById(R.id.send).performClick();
        TestBackend.await(() -> idle());
    }

    private static boolean idle() {
        // Always returns true, so as an await condition it idles exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Polls the activity's fragments until one of the type has a showing dialog; after await's 10
     * seconds, the test fails with a message naming the type.
     */
    static <T extends DialogFragment> T awaitDialog(FragmentActivity activity, Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        assertTrue(type.getSimpleName() + " not shown", TestBackend.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    found.set(type.cast(fragment));
                    return true;
                }
            }
            return false;
        }));
        return found.get();
    }

    private static List<Message> messages(ChatActivity chat) {
        return ((ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter()).getData();
    }

    private static Message last(ChatActivity chat) {
        List<Message> messages = messages(chat);
        // Returns null on an empty list, so a condition such as last(chat) != null can be polled
        // before the first message arrives.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private static String text(Message message) {
        // Returns null for a null message or a non-text body such as an image or audio, so
        // comparisons put the literal first.
        return message != null && message.getBody() instanceof TextMsgBody ? ((TextMsgBody) message.getBody()).getMessage() : null;
    }

    /** Whether a TextView under the view shows the text. */
    public static boolean hasText(View view, String text) {
        // Searches the whole subtree through Screens.views and matches the exact text with
        // contentEquals.
        return Screens.views(view, TextView.class).stream().anyMatch(t -> text.contentEquals(t.getText()));
    }
}
