/*
 * Runs a one-to-one chat screen with a single partner, whose profile comes from the launching
 * intent or, failing that, from the server by user id. Once the partner is known, the last 20
 * stored messages are loaded from the V2TIM SDK and turned into ChatAdapter rows. Live SDK
 * listeners append only the partner's messages. Outgoing text, image and voice messages first pass
 * the freeMsg server check, while gifts go through a confirm dialog and a server charge before the
 * IM send. Every outgoing row is added at once and later re-marked by updateMsg, which finds it by
 * uuid; userSpaceBean, userInfo, mAdapter and ivAudio are the state the methods share.
 */
package com.pelsalio.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.gson.Gson;
import com.jaiky.imagespickers.preview.MultiImgShowActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.permission.PermissionManager;
import com.wellanix.framework.permission.PermissionProhibitedListener;
import com.wellanix.framework.permission.RequestPermissionCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsalio.adapter.ChatAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.data.bean.AudioMsgBody;
import com.pelsalio.data.bean.FileMsgBody;
import com.pelsalio.data.bean.ImageMsgBody;
import com.pelsalio.data.bean.Message;
import com.pelsalio.data.bean.MsgSendStatus;
import com.pelsalio.data.bean.MsgType;
import com.pelsalio.data.bean.TextMsgBody;
import com.pelsalio.data.bean.VideoMsgBody;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.data.chat.bean.FreeMsgBean;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.data.chat.bean.GiveGiftBean;
import com.pelsalio.util.ChatUiHelper;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.util.UMEventUtil;
import com.pelsalio.widget.MediaManager;
import com.pelsalio.widget.RecordButton;
import com.pelsalio.widget.WeChatPresenter;
import com.pelsalio.widget.dialog.ChatNoMoneyDialog;
import com.pelsalio.widget.dialog.ChatObjectDialog;
import com.pelsalio.widget.dialog.EvaluateDialog;
import com.pelsalio.widget.dialog.FreeDirectMessagesDialog;
import com.pelsalio.widget.dialog.GiftConfirmDialog;
import com.brasalia.moyuchat.R;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ChatActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are side tags, not user ids: every Message gets one of them as senderId, and the item
     * click handler compares against mSenderId to tell the user's own rows from the partner's.
     */
    public static final String mSenderId = "right";
    public static final String mTargetId = "left";

    @BindView(R.id.common_toolbar_back)
    RelativeLayout back;
    @BindView(R.id.common_toolbar_title)
    TextView title;

    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.emoji)
    ImageView mIvEmo;
    @BindView(R.id.voice_msg)
    ImageView voiceMsg;
    @BindView(R.id.chat_video)
    ImageView chatVideo;
    @BindView(R.id.chat_photo)
    ImageView chatPhoto;
    @BindView(R.id.chat_voice)
    ImageView chatVoice;
    @BindView(R.id.chat_location)
    ImageView chatLocation;
    @BindView(R.id.chat_more)
    ImageView chatMore;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.send_msg)
    TextView mBtnSend;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;

    @BindView(R.id.llContent)
    LinearLayout mLlContent;

    @BindView(R.id.audio_layout)
    LinearLayout audioLayout;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.gift_list)
    LinearLayout giftListLayout;
    @BindView(R.id.chat_gift)
    ImageView chatGift;

    /**
     * Holds the rows in display order, with history prepended at index 0 and new rows appended.
     * updateMsg and updateHisAudioMsg locate rows in its data by uuid or by position.
     */
    private ChatAdapter mAdapter;

    public static final int REQUEST_CODE_VEDIO = 1111;
    public static final int REQUEST_CODE_FILE = 2222;

    public static final int REQUEST_CODE_IMAGE = 0;
    /**
     * The signed-in user's own profile, filled asynchronously by getUserInfo. Until it arrives,
     * getBaseSendMessage leaves msgId unset on outgoing rows.
     */
    GetUserInfo userInfo;
    /**
     * The chat partner, null until it is read from the intent or fetched by getUserInfoById.
     * Sending, gifting, the video button, isFromPartner and the mark-as-read on back all check it
     * first.
     */
    private UserSpaceBean userSpaceBean;
    private String soundPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        // Prefix for downloaded voice files; a sound with UUID abc becomes
        // <filesDir>/voice_abc.mp3 once the UUID and ".mp3" are appended.
        soundPath = getFilesDir() + "/voice_";
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.onBackPressed();
            }
        });
        // initData may start the history request, and its callback writes into mAdapter, which
        // initContent creates on the next line. For that reason mAdapter must exist before any SDK
        // callback delivers rows.
        initData();
        initContent();
        // The listeners registered here filter by partner id, so messages that arrive before
        // userSpaceBean is set are dropped rather than shown.
        initIMListener();
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        // The listeners are registered on SDK singletons and capture this activity. Removing the
        // exact instances stored in the fields stops callbacks from touching a destroyed
        // activity's views.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        super.onDestroy();
    }


    private void checkPermission(){
        // Below API 23 nothing is requested, so the record and photo buttons keep whatever enabled
        // state the layout gives them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionManager.createPermissionOperator()
                    .addRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addRequestPermission(Manifest.permission.RECORD_AUDIO)
                    .showRationaleBeforeRequest("\u8fdb\u884c\u89c6\u9891\u8bed\u97f3\u804a\u5929\uff0c\u9700\u8981\u83b7\u53d6\u6743\u9650\uff0c\u8bf7\u6388\u4e88")
                    .perform(ChatActivity.this, new RequestPermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Granting both storage and audio enables voice recording and the
                            // photo button; a denial disables both until the permission is granted
                            // on a later launch.
                            mBtnAudio.setEnabled(true);
                            chatPhoto.setEnabled(true);
                        }

                        @Override
                        public void onDenied() {
                            mBtnAudio.setEnabled(false);
                            chatPhoto.setEnabled(false);
                        }
                    });
        }
    }


    private void initHistoryMessage(){
        // Asks for the 20 most recent one-to-one messages with the partner, using null as the
        // anchor message. Failure is only logged, leaving the list empty.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(String.valueOf(userSpaceBean.getId()) , 20, null, new V2TIMValueCallback<List<V2TIMMessage>>(){
            @Override
            public void onError(int code, String desc) {
                Logger.e("","loadChatMessages getC2CHistoryMessageList failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // Rows are built first, and only then is the conversation marked read; the results
                // of the read call are ignored.
                setHistoryMessage(v2TIMMessages);
                V2TIMManager.getMessageManager().markC2CMessageAsRead(String.valueOf(userSpaceBean.getId()), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        });

    }

    /**
     * Converts SDK messages into adapter rows and prepends them. Voice rows are not part of the
     * batch: each one is inserted by updateHisAudioMsg only after its file has downloaded.
     */
    private void setHistoryMessage(List<V2TIMMessage> v2TIMMessages){
        List<Message> newMessages = new ArrayList<>();
        // The loop walks from the last index down to 0, so the rows come out in the reverse of the
        // SDK list order, and each element is compared with element i+1, the one handled just
        // before it.
        for (int i = v2TIMMessages.size()-1; i >= 0 ; i--) {
            V2TIMMessage v2TIMMessage = v2TIMMessages.get(i);
            Logger.i("HistoryMessage",v2TIMMessage.getMsgID());
            long finaltimeStamp = 0;
            // The first message handled (index size-1) has no predecessor and keeps sentTime 0.
            // For example, timestamps of 6000 s then 10000 s give a gap of 4000, which exceeds
            // 3600, so sentTime becomes 10000000 ms.
            if(i < v2TIMMessages.size()-1){
                V2TIMMessage v2TIMMessageLast = v2TIMMessages.get(i+1);
                // show a timestamp only when more than an hour lies between two messages
                if(v2TIMMessage.getTimestamp() - v2TIMMessageLast.getTimestamp() > 3600){
                    finaltimeStamp = v2TIMMessage.getTimestamp() * 1000;
                }
            }
            // This copy is effectively final, unlike finaltimeStamp, so the download callback
            // below can capture it.
            long timeStamp = finaltimeStamp;
            // skip failed, deleted or revoked messages; the ones after them still show
            if(ArrayUtils.contains(new int[]{3, 4, 6},v2TIMMessage.getStatus())){
                continue;
            }
            // Elem type 1 is read through getTextElem; its status decides whether the row shows
            // SENT or FAILED.
            if(v2TIMMessage.getElemType() == 1){
                Message mMessgae;
                if(v2TIMMessage.isSelf()){
                    mMessgae = getBaseSendMessage(MsgType.TEXT);
                }else {
                    mMessgae = getBaseReceiveMessage(MsgType.TEXT);
                }
                TextMsgBody body = new TextMsgBody();
                body.setMessage(v2TIMMessage.getTextElem().getText());
                mMessgae.setBody(body);
                if(v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC){
                    mMessgae.setSentStatus(MsgSendStatus.SENT);
                }else {
                    mMessgae.setSentStatus(MsgSendStatus.FAILED);
                }
                mMessgae.setSentTime(timeStamp);
                newMessages.add(mMessgae);

            }else if(v2TIMMessage.getElemType() == 3){
                // One image message can carry several sizes. Only the LARGE entry produces a row,
                // so a message without one adds nothing, and its URL is shown as the thumbnail.
                for (V2TIMImageElem.V2TIMImage image : v2TIMMessage.getImageElem().getImageList()) {
                    if(image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE){
                        Message mMessgae;
                        if(v2TIMMessage.isSelf()){
                            mMessgae = getBaseSendMessage(MsgType.IMAGE);
                        }else {
                            mMessgae = getBaseReceiveMessage(MsgType.IMAGE);
                        }

                        ImageMsgBody body = new ImageMsgBody();
                        body.setThumbUrl(image.getUrl());
                        mMessgae.setBody(body);
                        mMessgae.setSentTime(timeStamp);
                        mMessgae.setSentStatus(MsgSendStatus.SENT);
                        newMessages.add(mMessgae);
                    }
                }
            }else if(v2TIMMessage.getElemType() == 2){
                // The custom payload bytes are decoded with the platform default charset and
                // parsed as the same GiftInfo JSON that sendGiftMsg produces.
                String giftInfoJson = new String(v2TIMMessage.getCustomElem().getData());
                Logger.i("giftInfoJson","giftInfoJson = " + giftInfoJson);
                GiftInfo giftInfo = new Gson().fromJson(giftInfoJson,GiftInfo.class);
                Message mMessgae;
                if(v2TIMMessage.isSelf()){
                    mMessgae = getBaseSendMessage(MsgType.GIFT);
                }else {
                    mMessgae = getBaseReceiveMessage(MsgType.GIFT);
                }
                BigDecimal giftPrice = giftInfo.getUnitPrice();
                TextMsgBody body = new TextMsgBody();
                // The price is truncated to a whole number, so 9.99 shows as 9, and a missing
                // price shows the name alone. The gift image URL goes into extra.
                if(giftPrice != null){
                    String giftPriceString = giftPrice.intValue() + "";
                    body.setMessage(giftInfo.getName() + "\uff0c" + giftPriceString + "\u9b54\u6676");
                }else {
                    body.setMessage(giftInfo.getName());
                }
                body.setExtra(giftInfo.getUrl());
                mMessgae.setBody(body);
                mMessgae.setSentTime(timeStamp);
                mMessgae.setSentStatus(MsgSendStatus.SENT);
                newMessages.add(mMessgae);
            }else if(v2TIMMessage.getElemType() == 4){
                Logger.i("\u8bed\u97f3","\u8bed\u97f3 " + i);
                Message mMessgae;
                if(v2TIMMessage.isSelf()){
                    mMessgae = getBaseSendMessage(MsgType.AUDIO);
                }else {
                    mMessgae = getBaseReceiveMessage(MsgType.AUDIO);
                }
                AudioMsgBody mFileMsgBody = new AudioMsgBody();
                mFileMsgBody.setDuration(v2TIMMessage.getSoundElem().getDuration());
                // Both the file name and the path later used for playback come from the sound's
                // UUID, so downloading the same sound again writes the same file.
                String filePath = soundPath + v2TIMMessage.getSoundElem().getUUID() + ".mp3";
                Logger.i("\u8bed\u97f3\u6587\u4ef6\u540d","filePath = " + filePath);
                // These copies exist only so the anonymous download callback can capture the row
                // and the loop index.
                Message finalMMessgae = mMessgae;
                int finalI = i;
                // The download runs asynchronously. Its success handler inserts the row later,
                // after the addData(0, ...) call below has already run, and a failure adds no row.
                v2TIMMessage.getSoundElem().downloadSound(filePath, new V2TIMDownloadCallback() {
                    @Override
                    public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                    }

                    @Override
                    public void onSuccess() {
                        Logger.i("\u8bed\u97f3\u4e0b\u8f7d\u597d\u4e86","filePath = " + filePath);
                        mFileMsgBody.setLocalPath(filePath);
                        finalMMessgae.setBody(mFileMsgBody);
                        finalMMessgae.setSentStatus(MsgSendStatus.SENT);
                        finalMMessgae.setSentTime(timeStamp);
                        // The target position counts from the reversed order. With 20 messages and
                        // i = 15, the position is 19 - 15 = 4.
                        updateHisAudioMsg(finalMMessgae,v2TIMMessages.size()-1 - finalI);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }else if(v2TIMMessage.getElemType() == 5){
            }else {
            }
        }
        // The batch goes in front of any rows already present, such as live messages that arrived
        // during loading, and then the view jumps to the last row.
        mAdapter.addData(0,newMessages);
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    // inserts a history voice message once its file has been downloaded
    private void updateHisAudioMsg(Message message,int position){
        // With 12 rows and position 4, the row is inserted at 4; with position 15, it is appended
        // at the end instead.
        if(mAdapter.getData().size() > position){
            mRvChat.scrollToPosition(position);
            mAdapter.addData(position,message);
            mAdapter.notifyItemChanged(position);
        }else {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            mAdapter.addData(message);
            mAdapter.notifyItemChanged(mAdapter.getItemCount()-1);
        }
    }


    /** Whether an incoming message is from the partner of this chat (known once loaded). */
    private boolean isFromPartner(String sender) {
        // The id is converted with String.valueOf because the SDK reports senders as strings. This
        // returns false while userSpaceBean is null.
        return userSpaceBean != null && String.valueOf(userSpaceBean.getId()).equals(sender);
    }

    /**
     * Kept in fields so onDestroy can remove the same instances that initIMListener added.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;
    private V2TIMAdvancedMsgListener advancedMsgListener;

    private void initIMListener(){
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                // Text from anyone other than the current partner is ignored, which keeps other
                // conversations out of this list.
                if (!isFromPartner(sender.getUserID())) return;
                receiveTextMsg(text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                if (!isFromPartner(sender.getUserID())) return;
                // A null payload is skipped. Any non-null payload is parsed as GiftInfo and shown
                // as a gift row.
                if(customData != null){
                    // custom messages carry gifts as JSON
                    String giftInfoJson = new String(customData);
                    GiftInfo giftInfo = new Gson().fromJson(giftInfoJson,GiftInfo.class);
                    receiveGiftMsg(giftInfo);
                }
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // Group messages are passed to the default implementation and never reach this
                // list.
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // This handles voice and image messages. A text or custom message reaching this
                // callback falls into the empty final branch, so it does not add a second row
                // beside the one the simple listener makes.
                if (!isFromPartner(msg.getSender())) return;
                if(msg.getElemType() == 4){
                    // Voice rows appear only once receiveAudioMessage has downloaded the file.
                    receiveAudioMessage(msg.getSoundElem());
                }else if(msg.getElemType() == 3){
                    // As in history loading, only the LARGE entry of each image becomes a row.
                    for (V2TIMImageElem.V2TIMImage image : msg.getImageElem().getImageList()) {
                        if(image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE){
                            receiveImageMessage(image);
                        }
                    }
                }else if(msg.getElemType() == 5){
                }else {

                }
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }
        });
    }

    private void initData() {
        try {
            // The intent can carry either a full partner profile or just its id; the profile wins
            // when present, and the id defaults to 0 when the extra is absent.
            userSpaceBean = (UserSpaceBean) getIntent().getSerializableExtra("chatUserInfo");
            long userId = getIntent().getLongExtra("userId", 0);
            if (userSpaceBean != null) {
                title.setText(userSpaceBean.getNickName());
                // This listener replaces the one ButterKnife attached to chat_more for
                // onViewClicked, since a view keeps a single click listener.
                chatMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatObjectDialog chatObjectDialog = new ChatObjectDialog();
                        chatObjectDialog.setmToUserId(userSpaceBean.getId());
                        ComplainBean mComplainBean = new ComplainBean();
                        mComplainBean.setBusinessType(3);
                        mComplainBean.setToPlatformId(userSpaceBean.getPlatformId());
                        chatObjectDialog.setmComplainBean(mComplainBean);
                        chatObjectDialog.setOpenAbility(userSpaceBean.getOpenAbility());
                        // Showing a DialogFragment after the state has been saved throws
                        // IllegalStateException, so the dialog is skipped in that window.
                        if (!getSupportFragmentManager().isStateSaved()) {
                            chatObjectDialog.show(getSupportFragmentManager(), ChatObjectDialog.TAG);
                        }
                    }
                });
                // History can be requested here because the partner id is already known.
                initHistoryMessage();
            } else {
                // Without a profile, history loading is deferred to the success callback of the
                // fetch.
                getUserInfoById(userId);
            }
            // The user's own profile is loaded in both cases, independent of the partner.
            getUserInfo();
        } catch (Exception e) {
            // Any exception here, for example a failed cast of the extra, is only logged. The
            // screen then stays with whatever state had been set before it.
            Logger.e("",e);
        }
    }

    private void getUserInfoById(long userId) {
        // Fetches the partner by id. Only a 200 response sets userSpaceBean, the title, the
        // chat_more dialog and the history load, in that order.
        AccountDataManager.getInstance().getUserInfoById(userId, new OnSuccessAndFaultSub<BaseResponse<UserSpaceBean>>(new OnSuccessAndFaultListener<BaseResponse<UserSpaceBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserSpaceBean> response) {
                if (response.getCode() == 200) {
                    userSpaceBean = response.getData();
                    title.setText(response.getData().getNickName());

                    chatMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatObjectDialog chatObjectDialog = new ChatObjectDialog();
                            chatObjectDialog.setmToUserId(userSpaceBean.getId());
                            chatObjectDialog.setOpenAbility(userSpaceBean.getOpenAbility());
                            ComplainBean mComplainBean = new ComplainBean();
                            mComplainBean.setBusinessType(3);
                            mComplainBean.setToPlatformId(userSpaceBean.getPlatformId());
                            chatObjectDialog.setmComplainBean(mComplainBean);
                            if (!getSupportFragmentManager().isStateSaved()) {
                                chatObjectDialog.show(getSupportFragmentManager(), ChatObjectDialog.TAG);
                            }
                        }
                    });
                    // History waits until userSpaceBean is set, because both the request id and
                    // the mark-as-read id come from it.
                    initHistoryMessage();
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * The voice icon of the row now playing, or null when nothing plays. The click handler and the
     * playback completion callback both read and clear it.
     */
    private ImageView ivAudio;

    protected void initContent() {
        // The adapter starts empty; history and live messages fill it later.
        mAdapter = new ChatAdapter(this, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);

        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The side is taken from the senderId tag, which decides whether the right or the
                // left icon set is used.
                boolean isSend = mAdapter.getItem(position).getSenderId().equals(mSenderId);
                MsgType msgType = mAdapter.getItem(position).getMsgType();
                if (msgType.equals(MsgType.AUDIO)) {
                    // Any voice tap while a clip is playing stops playback and resets the playing
                    // row's icon, even when a different row was tapped, and starts nothing new.
                    if (ivAudio != null) {
                        // a voice message is playing: stop it and reset its icon
                        if (isSend) {
                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                        } else {
                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                        }
                        ivAudio = null;
                        MediaManager.reset();
                    } else {
                        // The tapped row's icon becomes the playing one, and any earlier
                        // MediaManager state is reset before the new clip starts.
                        ivAudio = (ImageView) view.findViewById(R.id.ivAudio);
                        MediaManager.reset();
                        if (isSend) {
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                        } else {
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                        }
                        // The cast holds only because the two drawables set just above are
                        // animation lists.
                        AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                        animation.start();
                        // Plays the row's localPath. For received and history voice rows this is
                        // the file downloaded under soundPath; for sent rows it is the recorded
                        // file.
                        MediaManager.playSound(ChatActivity.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (isSend) {
                                    ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                } else {
                                    ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                }
                                // Cleared so the next tap plays again.
                                ivAudio = null;
                                MediaManager.release();
                            }
                        });
                    }
                } else if (msgType.equals(MsgType.IMAGE)) {
                    // The preview activity gets a one-item list with this row's URL or local path,
                    // opened at index 0.
                    ArrayList<String> myPhotoList = new ArrayList<>();
                    myPhotoList.add(((ImageMsgBody)mAdapter.getItem(position).getBody()).getThumbUrl());
                    Intent intent = new Intent(ChatActivity.this, MultiImgShowActivity.class);
                    intent.putStringArrayListExtra("photos",myPhotoList);
                    intent.putExtra("position", 0);
                    intent.putExtra("dataType", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_in, 0);

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads nothing and only stops the spinner at once.
        mSwipeRefresh.setRefreshing(false);
    }

    private void initChatUi() {
        // ChatUiHelper is given all the bottom-panel views; its gift list callback opens the gift
        // confirm dialog.
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindGiftListLayout(giftListLayout, new ChatUiHelper.BottomLayoutClickListener() {
                    @Override
                    public void giftClick(GiftInfo giftInfo) {
                        UMEventUtil.onEventObject("giveGift");
                        showGiftDialog(giftInfo);
                    }
                })
                .bindGiftButton(chatGift)
                .bindAudioLayout(audioLayout)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(voiceMsg)
                .bindEmojiData();
        // scroll to the last message when the list shrinks, e.g. when the keyboard opens
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    // The scroll is posted so it runs after the new layout pass, once the smaller
                    // height is in effect.
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the bottom panel and the keyboard and resets the emoji
                // button icon.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.mipmap.ic_emoji);
                // Returning false leaves the touch unconsumed, so the list still scrolls and its
                // rows still receive clicks.
                return false;
            }
        });
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(final String audioPath, int time) {
                Logger.i("","\u5f55\u97f3\u7ed3\u675f\u56de\u8c03");
                // The voice message is sent only when the recorded file exists, and only after the
                // freeMsg check allows it.
                if(new File(audioPath).exists()){
                    freeMsg(new FreeDirectMessagesDialog.OnSendListener() {
                        @Override
                        public void sendMsg() {
                            sendAudioMessage(audioPath, time);
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.send_msg, R.id.chat_photo, R.id.chat_video, R.id.chat_voice, R.id.chat_location, R.id.chat_gift, R.id.chat_more})
    public void onViewClicked(View view) {
        // chat_gift and chat_more are bound here but have no case. chat_more's listener is
        // replaced in initData, and chat_voice and chat_location do nothing.
        switch (view.getId()) {
            case R.id.send_msg:
                UMEventUtil.onEventObject("sendDirectMessage");
                freeMsg(new FreeDirectMessagesDialog.OnSendListener() {
                    @Override
                    public void sendMsg() {
                        // The text is read when the freeMsg check calls back, not at the moment of
                        // the tap, and the field is cleared only when the message is actually
                        // sent.
                        sendTextMsg(mEtContent.getText().toString());
                        mEtContent.setText("");
                    }
                });
                break;
            case R.id.chat_video:
                if (userSpaceBean != null) {
                    // The button does nothing until the partner profile is known; call type 2 is
                    // passed through unchanged.
                    requestPermission(2, userSpaceBean);
                }
                break;
            case R.id.chat_photo:
                UMEventUtil.onEventObject("sendDirectMessage");
                freeMsg(new FreeDirectMessagesDialog.OnSendListener() {
                    @Override
                    public void sendMsg() {
                        setImg();
                    }
                });
                break;
            case R.id.chat_voice:
                break;
            case R.id.chat_location:
                break;
        }
    }

    private void requestPermission(Integer callType, UserSpaceBean userSpaceBean) {
        // Below API 23 permissions are granted at install time, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionManager.createPermissionOperator()
                    .addRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addRequestPermission(Manifest.permission.CAMERA)
                    .addRequestPermission(Manifest.permission.RECORD_AUDIO)
                    .showRationaleBeforeRequest("\u8fdb\u884c\u89c6\u9891\u8bed\u97f3\u804a\u5929\uff0c\u9700\u8981\u83b7\u53d6\u6743\u9650\uff0c\u8bf7\u6388\u4e88")
                    .doOnProhibited(new PermissionProhibitedListener() {
                        @Override
                        public void onProhibited(String permission) {
                            ToolUtils.showToast(ChatActivity.this, "\u6743\u9650\u5df2\u88ab\u5b8c\u5168\u7981\u6b62\uff0c\u8bf7\u5230\u8bbe\u7f6e\u4e2d\u624b\u52a8\u5f00\u542f");
                        }
                    })
                    .perform(ChatActivity.this, new RequestPermissionCallback() {
                        @Override
                        public void onGranted() {
                            goVideoCall(callType, userSpaceBean);
                        }

                        @Override
                        public void onDenied() {
                            ToolUtils.showToast(ChatActivity.this, "\u8bf7\u8d4b\u4e88\u76f8\u5e94\u6743\u9650\uff0c\u8fdb\u884c\u8bed\u97f3\u548c\u89c6\u9891\u804a\u5929");
                        }
                    });
        } else {
            goVideoCall(callType, userSpaceBean);
        }
    }

    private void goVideoCall(Integer callType, UserSpaceBean userSpaceBean) {
        // The call starts only when the partner's openAbility list contains 0; otherwise a toast
        // is shown.
        if (userSpaceBean.getOpenAbility().contains(0)) {
            VideoCallActivity.startCall(this, callType, String.valueOf(userSpaceBean.getId()));
        } else {
            ToolUtils.showToast(this, "\u8be5\u7528\u6237\u5df2\u5173\u95ed\u89c6\u9891\u901a\u8bdd");
        }
    }

    private void setImg() {
        // Opens the picker for at most one item. Its completion callback passes the first pick to
        // sendImageMessage, and freeMsg has already been passed before this runs.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF, MimeType.AVI, MimeType.MP4)
                .showCamera(true)
                .setPreview(true)
                .setPreviewVideo(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)// single selection
                .setLastImageList(null)
                .setShieldList(null)
                .pick(ChatActivity.this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A null or empty result, such as a cancelled pick, sends nothing.
                        if (items != null && items.size() > 0) {
                            Logger.i("", "\u83b7\u53d6\u56fe\u7247\u8def\u5f84\u6210\u529f:" + items.get(0).getPath());
                            sendImageMessage(items.get(0));
                        }
                    }
                });
    }

    private void showGiftDialog(GiftInfo mGiftInfo) {
        GiftConfirmDialog giftConfirmDialog = new GiftConfirmDialog();
        giftConfirmDialog.setGiftInfo(mGiftInfo);
        // Confirming the gift leads to giveGiftMsg, which charges on the server before the IM
        // message is sent.
        giftConfirmDialog.setListener(new GiftConfirmDialog.GiftListener() {
            @Override
            public void giveGift(GiftInfo gift) {
                giveGiftMsg(gift);
            }
        });
        if (!getSupportFragmentManager().isStateSaved()) {
            giftConfirmDialog.show(getSupportFragmentManager(), GiftConfirmDialog.TAG);
        }
    }

    /**
     * The server records the gift first, and the chat row and IM message follow only on code 200.
     * Any other code shows the server's text, and a transport fault shows nothing.
     */
    public void giveGiftMsg(GiftInfo giftInfo) {
        if (userSpaceBean == null) {
            return;
        }
        GiveGiftBean giveGiftBean = new GiveGiftBean();
        giveGiftBean.setGiftId(giftInfo.getId());
        giveGiftBean.setGiftImageUrl(giftInfo.getUrl());
        giveGiftBean.setGiftName(giftInfo.getName());
        giveGiftBean.setGiftPrice(giftInfo.getUnitPrice());
        giveGiftBean.setToUserId(userSpaceBean.getId());
        // The request carries the gift's id, image URL, name and price, plus the partner's id as
        // recipient.
        ChatDataManager.getInstance().giveGift(giveGiftBean, new OnSuccessAndFaultSub<BaseResponse>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getCode() == 200) {
                    sendGiftMsg(giftInfo);
                } else {
                    ToolUtils.showToast(ChatActivity.this, response.getMsg());
                }

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK and a non-null intent is handled. Its four extras
        // default to 0, 0L, 0L and false when absent.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    int finishType = data.getIntExtra("finishType", 0);
                    long evaluatedCallId = data.getLongExtra("evaluatedCallId", 0L);
                    long evaluatedId = data.getLongExtra("evaluateId", 0L);
                    boolean isOutboundCalling = data.getBooleanExtra("isOutboundCalling", false);
                }
            }
        }
    }

    private void showDialog(long evaluatedCallId, long evaluatedId, boolean isOutboundCalling) {
        // Passes the call id, the evaluated id and the direction flag to the evaluation dialog and
        // shows it.
        EvaluateDialog evaluateDialog = new EvaluateDialog();
        evaluateDialog.setEvaluatedCallId(evaluatedCallId);
        evaluateDialog.setEvaluatedId(evaluatedId);
        evaluateDialog.setIsOutBoundCalling(isOutboundCalling);
        evaluateDialog.show(getSupportFragmentManager(), EvaluateDialog.TAG);
    }


    private void sendTextMsg(String content) {
        // The row is added before the send, so it is visible at once in SENDING state. The SDK
        // callback then switches it to SENT or FAILED by uuid.
        final Message mMessgae = getBaseSendMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(content);
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae, MsgSendStatus.SENDING);
        // When the partner is not yet known, the target id is an empty string.
        String targetUserId = "";
        if(userSpaceBean != null){
            targetUserId = String.valueOf(userSpaceBean.getId());
        }
        V2TIMManager.getInstance().sendC2CTextMessage(content, targetUserId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                updateMsg(mMessgae, MsgSendStatus.SENT);
            }

            @Override
            public void onError(int i, String s) {
                updateMsg(mMessgae, MsgSendStatus.FAILED);
            }
        });
    }

    private void receiveTextMsg(String content) {
        // Live incoming text is added at the end and marked SENT, with no timestamp.
        Message mMessgae = getBaseReceiveMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(content);
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae, MsgSendStatus.SENT);
    }

    private void sendGiftMsg(GiftInfo giftInfo) {
        final Message mMessgae = getBaseSendMessage(MsgType.GIFT);
        TextMsgBody body = new TextMsgBody();
        // The price is truncated to a whole number, so 9.99 is shown as 9; the gift image URL is
        // kept in extra.
        body.setMessage(giftInfo.getName() + "\uff0c" + giftInfo.getUnitPrice().intValue() + "\u9b54\u6676");
        body.setExtra(giftInfo.getUrl());
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae, MsgSendStatus.SENDING);
        String targetUserId = "";
        if(userSpaceBean != null){
            targetUserId = String.valueOf(userSpaceBean.getId());
        }
        // The whole GiftInfo is sent as JSON bytes; the receiving side parses the same bytes back
        // into GiftInfo.
        V2TIMManager.getInstance().sendC2CCustomMessage(new Gson().toJson(giftInfo).getBytes(), targetUserId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                updateMsg(mMessgae, MsgSendStatus.SENT);
            }

            @Override
            public void onError(int i, String s) {
                // the gift is already paid for, so it is shown as sent either way
                updateMsg(mMessgae, MsgSendStatus.SENT);
            }
        });
    }

    private void receiveGiftMsg(GiftInfo giftInfo) {
        Message mMessgae = getBaseReceiveMessage(MsgType.GIFT);
        TextMsgBody body = new TextMsgBody();
        // Here the price keeps its full BigDecimal text, so 9.99 is shown as 9.99, and a missing
        // price shows only the name.
        if (giftInfo.getUnitPrice() != null) {
            body.setMessage(giftInfo.getName() + "\uff0c" + giftInfo.getUnitPrice().toString() + "\u9b54\u6676");
        } else {
            body.setMessage(giftInfo.getName());
        }
        body.setExtra(giftInfo.getUrl());
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae, MsgSendStatus.SENDING);
    }

    private void sendImageMessage(final ImageItem imageItem) {
        // The picked file's local path stands in as the thumbnail until the send completes, and
        // the same path is handed to createImageMessage.
        final Message mMessgae = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbUrl(imageItem.getPath());
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
        String targetUserId = "";
        if(userSpaceBean != null){
            targetUserId = String.valueOf(userSpaceBean.getId());
        }
        updateMsg(mMessgae, MsgSendStatus.SENDING);
        V2TIMMessage mV2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(imageItem.getPath());
        V2TIMManager.getMessageManager().sendMessage(mV2TIMMessage, targetUserId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Only success changes the status; progress and errors are not handled, so the row
                // stays in SENDING.
                updateMsg(mMessgae, MsgSendStatus.SENT);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    private void receiveImageMessage(V2TIMImageElem.V2TIMImage imageItem) {
        // A received image row shows the LARGE URL and is marked SENT straight away.
        Message mMessgae = getBaseReceiveMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbUrl(imageItem.getUrl());
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae, MsgSendStatus.SENT);
    }

    private void sendVedioMessage(LocalMedia localMedia) {
        final Message mMessgae = getBaseSendMessage(MsgType.VIDEO);
        String url = localMedia.getPath();
        // The thumbnail is the frame getFrameAtTime returns, written under a millisecond-time file
        // name in external storage.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(url);
        Bitmap bitmap = media.getFrameAtTime();
        // save the first frame as the video thumbnail
        String fileName = System.currentTimeMillis() + ".jpg";
        String cutPath = Environment.getExternalStorageDirectory() + "/" + fileName;
        File saveFile = new File(cutPath);
        try {
            if (saveFile.exists()) {
                saveFile.delete();
            }
            FileOutputStream out = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Logger.i("", "\u89c6\u9891\u7f29\u7565\u56fe\u8def\u5f84\u83b7\u53d6\u5931\u8d25\uff1a" + e.toString());
            e.printStackTrace();
        }

        VideoMsgBody body = new VideoMsgBody();
        // The thumbnail path goes into extra. Only a local row is added; nothing is sent through
        // the SDK here.
        body.setExtra(cutPath);

        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
    }

    private void sendFileMessage(String content, String fileSuffix, String path) {
        // The row gets the file's path, name and length from FileUtils and is shown locally only.
        final Message mMessgae = getBaseSendMessage(MsgType.FILE);
        FileMsgBody body = new FileMsgBody();
        body.setLocalPath(path);
        body.setDisplayName(FileUtils.getFileName(path));
        body.setSize(FileUtils.getFileLength(path));
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
    }

    private void sendAudioMessage(String audioPath, int time) {
        // Like the other sends, the row is added first and is found again by uuid when the SDK
        // reports success.
        final Message mMessgae = getBaseSendMessage(MsgType.AUDIO);
        AudioMsgBody body = new AudioMsgBody();
        body.setLocalPath(audioPath);
        body.setDuration(time);
        mMessgae.setBody(body);
        mAdapter.addData(mMessgae);
        String targetUserId = "";
        if(userSpaceBean != null){
            targetUserId = String.valueOf(userSpaceBean.getId());
        }
        // The SDK message is built from the recorded file and its duration, the same time value
        // stored in the row.
        V2TIMMessage mV2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(audioPath,time);
        V2TIMManager.getMessageManager().sendMessage(mV2TIMMessage, targetUserId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                updateMsg(mMessgae, MsgSendStatus.SENT);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        // The row already carries SENDING from getBaseSendMessage. This call sets it again and
        // scrolls to the end after the send has started.
        updateMsg(mMessgae, MsgSendStatus.SENDING);
    }

    private void receiveAudioMessage(V2TIMSoundElem soundElem) {
        // No row exists until the download succeeds, so a voice message whose download fails never
        // appears.
        final Message mMessgae = getBaseReceiveMessage(MsgType.AUDIO);
        AudioMsgBody mFileMsgBody = new AudioMsgBody();
        mFileMsgBody.setDuration(soundElem.getDuration());
        String filePath = soundPath + soundElem.getUUID() + ".mp3";
        soundElem.downloadSound(filePath, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
            }

            @Override
            public void onSuccess() {
                mFileMsgBody.setLocalPath(filePath);
                mMessgae.setBody(mFileMsgBody);
                mAdapter.addData(mMessgae);
                updateMsg(mMessgae, MsgSendStatus.SENT);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }


    /**
     * Creates a message shown on the sender's (right) side.
     */
    private Message getBaseSendMessage(MsgType type) {
        Message mMessgae = new Message();
        // The random uuid is the only key updateMsg uses to find this row again.
        mMessgae.setUuid(UUID.randomUUID() + "");
        mMessgae.setSenderId(mSenderId);
        mMessgae.setTargetId(mTargetId);
        // Despite its name, msgId receives the user's avatar, but only once getUserInfo has
        // loaded.
        if(userInfo != null){
            mMessgae.setMsgId(userInfo.getAvatar());
        }

        // Every new row starts as SENDING; callers switch it to SENT or FAILED later.
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        mMessgae.setMsgType(type);
        return mMessgae;
    }

    /**
     * Creates a message shown on the receiver's (left) side.
     */
    private Message getBaseReceiveMessage(MsgType type) {
        Message mMessgae = new Message();
        // This mirrors getBaseSendMessage with the side tags swapped and the partner's avatar.
        mMessgae.setUuid(UUID.randomUUID() + "");
        mMessgae.setSenderId(mTargetId);
        mMessgae.setTargetId(mSenderId);
        if(userSpaceBean != null){
            mMessgae.setMsgId(userSpaceBean.getAvatar());
        }
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        mMessgae.setMsgType(type);
        return mMessgae;
    }

    /**
     * Sets the send status of a message and refreshes its row.
     */
    private void updateMsg(Message mMessgae, MsgSendStatus msgSendStatus) {
        // It always scrolls to the last row first, whichever row is being updated.
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        mMessgae.setSentStatus(msgSendStatus);
        int index = 0;
        // The scan keeps the last row whose uuid matches. If no row matches, index stays 0 and row
        // 0 is refreshed.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            Message message = mAdapter.getData().get(i);
            if (mMessgae.getUuid().equals(message.getUuid())) {
                index = i;
            }
        }
        // Only the matched row is redrawn, which shows the new status on screen.
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Loads the current user's own profile.
     */
    private void getUserInfo() {
        // Fills userInfo for later getBaseSendMessage calls. A non-200 response, null data or a
        // fault leaves it unchanged.
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<BaseResponse<GetUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    userInfo = response.getData();
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    @Override
    public void onBackPressed() {
        // The activity begins finishing first; marking the conversation read follows only when the
        // partner is known, and its result is ignored.
        super.onBackPressed();
        if (userSpaceBean == null) {
            return;
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(String.valueOf(userSpaceBean.getId()), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }


    /**
     * Checks whether a direct message may be sent and sends it, or shows the matching dialog.
     */
    private void freeMsg(FreeDirectMessagesDialog.OnSendListener listener) {
        // With no partner loaded, the listener never runs, so nothing is sent.
        if (userSpaceBean == null) {
            return;
        }
        // The server decides whether the message may go out; the listener runs either directly or
        // from FreeDirectMessagesDialog.
        ChatDataManager.getInstance().freeMsg(userSpaceBean.getId(), new OnSuccessAndFaultSub<BaseResponse<FreeMsgBean>>(new OnSuccessAndFaultListener<BaseResponse<FreeMsgBean>>() {
            @Override
            public void onSuccess(BaseResponse<FreeMsgBean> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    // When imCheckAlter is 1, the dialog receives the server data and the
                    // listener, and the send waits on the user's choice there.
                    if (response.getData().getImCheckAlter() == 1){
                        FreeDirectMessagesDialog freeDirectMessagesDialog = new FreeDirectMessagesDialog();
                        freeDirectMessagesDialog.setmFreeMsgBean(response.getData());
                        freeDirectMessagesDialog.setmListener(listener);
                        if (!getSupportFragmentManager().isStateSaved()) {
                            freeDirectMessagesDialog.show(getSupportFragmentManager(), FreeDirectMessagesDialog.TAG);
                        }
                    }else{
                        // a balance below 1 is not enough to send
                        if (response.getData().getFromUserRechargeBalance().compareTo(new BigDecimal(1)) < 0){
                            ChatNoMoneyDialog chatNoMoneyDialog = new ChatNoMoneyDialog();
                            chatNoMoneyDialog.setmUserSpaceBean(userSpaceBean);
                            if (!getSupportFragmentManager().isStateSaved()) {
                                chatNoMoneyDialog.show(getSupportFragmentManager(), ChatNoMoneyDialog.TAG);
                            }
                        }else {
                            // Reached when the balance compares at least 1, for example 1.00
                            // (compareTo ignores scale) or 3.5. A balance of 0.99 instead opens
                            // ChatNoMoneyDialog.
                            listener.sendMsg();
                        }
                    }
                }
            }

            // A transport fault neither sends nor shows anything, and a non-200 response is
            // dropped the same way.
            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}
