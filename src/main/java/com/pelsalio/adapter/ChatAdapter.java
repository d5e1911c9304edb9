/*
 * Shows chat messages in a list, with twelve view types. getItemType maps each message to a type
 * from its kind and its side. The constructor registers one layout for each type. convert first
 * fills the parts every row shares, then fills the row by its view type through that layout's
 * generated binding. The side is decided by comparing the message's sender with the static
 * ChatActivity.mSenderId, so that value is shared state and must be set before any row binds.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.wellanix.quickdevframework.databinding.ItemAudioReceiveBinding;
import com.wellanix.quickdevframework.databinding.ItemAudioSendBinding;
import com.wellanix.quickdevframework.databinding.ItemFileReceiveBinding;
import com.wellanix.quickdevframework.databinding.ItemFileSendBinding;
import com.wellanix.quickdevframework.databinding.ItemGiftReceiveBinding;
import com.wellanix.quickdevframework.databinding.ItemGiftSendBinding;
import com.wellanix.quickdevframework.databinding.ItemImageReceiveBinding;
import com.wellanix.quickdevframework.databinding.ItemImageSendBinding;
import com.wellanix.quickdevframework.databinding.ItemTextReceiveBinding;
import com.wellanix.quickdevframework.databinding.ItemTextSendBinding;
import com.wellanix.quickdevframework.databinding.ItemVideoReceiveBinding;
import com.wellanix.quickdevframework.databinding.ItemVideoSendBinding;
import com.pelsalio.activity.ChatActivity;
import com.pelsalio.data.bean.AudioMsgBody;
import com.pelsalio.data.bean.FileMsgBody;
import com.pelsalio.data.bean.ImageMsgBody;
import com.pelsalio.data.bean.Message;
import com.pelsalio.data.bean.MsgSendStatus;
import com.pelsalio.data.bean.MsgType;
import com.pelsalio.data.bean.TextMsgBody;
import com.pelsalio.data.bean.VideoMsgBody;
import com.brasalia.moyuchat.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a chat: one view type per message kind and side (sent on the right, received on the
 * left), each on its item_*_send / item_*_receive layout and read through its binding. Every row shows the sender's avatar (the
 * message's msgId) and, when sentTime is set, the time above it; sent rows also show a spinner
 * while sending and a mark when sending failed. Taps on a voice bubble (rlAudio) or a picture
 * (bivPic) go to the item-child click listener.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Send ids are odd and each receive id is its send id plus one. getItemType relies on this
     * pairing, so a new message kind needs a new adjacent pair of ids.
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_AUDIO = 5;
    private static final int TYPE_RECEIVE_AUDIO = 6;
    private static final int TYPE_SEND_VIDEO = 7;
    private static final int TYPE_RECEIVE_VIDEO = 8;
    private static final int TYPE_SEND_FILE = 9;
    private static final int TYPE_RECEIVE_FILE = 10;
    private static final int TYPE_SEND_GIFT = 11;
    private static final int TYPE_RECEIVE_GIFT = 12;

    /**
     * Every Glide load in this adapter is made through this context.
     */
    private final Context context;

    public ChatAdapter(Context context, List<Message> data) {
        super(data);
        this.context = context;
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message message) {
                int sendType;
                // A null kind counts as text. The switch has no TEXT case, so TEXT and any kind
                // not listed reach default. For example, a received AUDIO message takes sendType 5
                // and, since isSend is false, returns 6, TYPE_RECEIVE_AUDIO.
                MsgType msgType = message.getMsgType() == null ? MsgType.TEXT : message.getMsgType();
                switch (msgType) {
                    case IMAGE:
                        sendType = TYPE_SEND_IMAGE;
                        break;
                    case AUDIO:
                        sendType = TYPE_SEND_AUDIO;
                        break;
                    case VIDEO:
                        sendType = TYPE_SEND_VIDEO;
                        break;
                    case FILE:
                        sendType = TYPE_SEND_FILE;
                        break;
                    case GIFT:
                        sendType = TYPE_SEND_GIFT;
                        break;
                    default:
                        sendType = TYPE_SEND_TEXT;
                        break;
                }
                // Each receive type follows its send type.
                return isSend(message) ? sendType : sendType + 1;
            }
        });
        // Every id getItemType can return must have a layout here, or the delegate has nothing to
        // inflate for it. All twelve are registered.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, R.layout.item_text_send)
                .registerItemType(TYPE_RECEIVE_TEXT, R.layout.item_text_receive)
                .registerItemType(TYPE_SEND_IMAGE, R.layout.item_image_send)
                .registerItemType(TYPE_RECEIVE_IMAGE, R.layout.item_image_receive)
                .registerItemType(TYPE_SEND_AUDIO, R.layout.item_audio_send)
                .registerItemType(TYPE_RECEIVE_AUDIO, R.layout.item_audio_receive)
                .registerItemType(TYPE_SEND_VIDEO, R.layout.item_video_send)
                .registerItemType(TYPE_RECEIVE_VIDEO, R.layout.item_video_receive)
                .registerItemType(TYPE_SEND_FILE, R.layout.item_file_send)
                .registerItemType(TYPE_RECEIVE_FILE, R.layout.item_file_receive)
                .registerItemType(TYPE_SEND_GIFT, R.layout.item_gift_send)
                .registerItemType(TYPE_RECEIVE_GIFT, R.layout.item_gift_receive);
    }

    /**
     * equals is called on the static mSenderId, so it must be non-null when rows bind. A message
     * whose sender id is null just counts as received.
     */
    private static boolean isSend(Message message) {
        return ChatActivity.mSenderId.equals(message.getSenderId());
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // The header comes first, so time, avatar and send state are set for every view type,
        // before the switch picks the body.
        setHeader(helper, item);
        // Each case binds its layout's generated class to the recycled item view. The binding
        // class must match the layout registered for that id.
        View root = helper.itemView;
        switch (helper.getItemViewType()) {
            case TYPE_SEND_TEXT:
                ItemTextSendBinding.bind(root).chatItemContentText.setText(text(item));
                break;
            case TYPE_RECEIVE_TEXT:
                ItemTextReceiveBinding.bind(root).chatItemContentText.setText(text(item));
                break;
            case TYPE_SEND_GIFT:
                ItemGiftSendBinding sendGift = ItemGiftSendBinding.bind(root);
                sendGift.chatItemContentText.setText(text(item));
                // Gift messages must carry a TextMsgBody. Its extra is loaded as the gift picture,
                // while the caption comes from text().
                loadImage(((TextMsgBody) item.getBody()).getExtra(), sendGift.giftImg);
                break;
            case TYPE_RECEIVE_GIFT:
                ItemGiftReceiveBinding receiveGift = ItemGiftReceiveBinding.bind(root);
                receiveGift.chatItemContentText.setText(text(item));
                loadImage(((TextMsgBody) item.getBody()).getExtra(), receiveGift.giftImg);
                break;
            case TYPE_SEND_IMAGE:
                // The bubble loads the image body's thumbnail URL, not the full image.
                loadImage(((ImageMsgBody) item.getBody()).getThumbUrl(), ItemImageSendBinding.bind(root).bivPic);
                helper.addOnClickListener(R.id.bivPic);
                break;
            case TYPE_RECEIVE_IMAGE:
                loadImage(((ImageMsgBody) item.getBody()).getThumbUrl(), ItemImageReceiveBinding.bind(root).bivPic);
                helper.addOnClickListener(R.id.bivPic);
                break;
            case TYPE_SEND_AUDIO:
                ItemAudioSendBinding sendAudio = ItemAudioSendBinding.bind(root);
                sendAudio.tvDuration.setText(duration(item));
                // The voice icon's background is set on every bind, so a recycled row starts from
                // this drawable whatever an earlier message left on it.
                sendAudio.ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                helper.addOnClickListener(R.id.rlAudio);
                break;
            case TYPE_RECEIVE_AUDIO:
                ItemAudioReceiveBinding receiveAudio = ItemAudioReceiveBinding.bind(root);
                receiveAudio.tvDuration.setText(duration(item));
                receiveAudio.ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                helper.addOnClickListener(R.id.rlAudio);
                break;
            case TYPE_SEND_VIDEO:
                // Video rows show only a picture. The body's extra is loaded as an image URL, and
                // unlike image and voice rows these register no child click.
                loadImage(((VideoMsgBody) item.getBody()).getExtra(), ItemVideoSendBinding.bind(root).bivPic);
                break;
            case TYPE_RECEIVE_VIDEO:
                loadImage(((VideoMsgBody) item.getBody()).getExtra(), ItemVideoReceiveBinding.bind(root).bivPic);
                break;
            case TYPE_SEND_FILE:
                ItemFileSendBinding sendFile = ItemFileSendBinding.bind(root);
                sendFile.msgTvFileName.setText(((FileMsgBody) item.getBody()).getDisplayName());
                // The raw byte count is turned into a readable size by size().
                sendFile.msgTvFileSize.setText(size(((FileMsgBody) item.getBody()).getSize()));
                break;
            case TYPE_RECEIVE_FILE:
                ItemFileReceiveBinding receiveFile = ItemFileReceiveBinding.bind(root);
                receiveFile.msgTvFileName.setText(((FileMsgBody) item.getBody()).getDisplayName());
                receiveFile.msgTvFileSize.setText(size(((FileMsgBody) item.getBody()).getSize()));
                break;
        }
    }

    /**
     * The parts every row has: time, avatar and, on sent rows, the send state.
     */
    private void setHeader(BaseViewHolder helper, Message item) {
        // A sentTime of 0 hides the time row. In this holder, setGone with true makes the view
        // visible and false makes it gone.
        boolean showTime = item.getSentTime() != 0;
        helper.setGone(R.id.item_tv_time, showTime);
        if (showTime) {
            // sentTime is read as epoch milliseconds and shown to the minute as year-month-day
            // hour:minute. A new formatter is made on each bind.
            helper.setText(R.id.item_tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getSentTime())));
        }
        // The avatar's image source is the message's msgId. It is circle-cropped and uses the
        // default picture both while loading and when the load fails.
        Glide.with(context).load(item.getMsgId())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.global_img_default).error(R.drawable.global_img_default))
                .into((ImageView) helper.getView(R.id.chat_item_header));
        // Only sent rows set the spinner and the fail mark. Received rows leave those views as
        // their layout has them.
        if (isSend(item)) {
            // SENDING shows only the spinner and FAILED shows only the fail mark. Any other state
            // hides both.
            helper.setGone(R.id.chat_item_progress, item.getSentStatus() == MsgSendStatus.SENDING);
            helper.setGone(R.id.chat_item_fail, item.getSentStatus() == MsgSendStatus.FAILED);
        }
    }

    private void loadImage(String url, ImageView imageView) {
        // This has a placeholder but no crop, so the picture keeps its own shape, unlike the round
        // avatar.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.global_img_default)).into(imageView);
    }

    private static String text(Message item) {
        // A body that is not a TextMsgBody gives an empty string. Text and gift rows with another
        // body then show no text instead of failing on a cast.
        return item.getBody() instanceof TextMsgBody ? ((TextMsgBody) item.getBody()).getMessage() : "";
    }

    private static String duration(Message item) {
        // The body must be an AudioMsgBody. Its duration is followed by a double-quote mark, so 12
        // becomes 12".
        return ((AudioMsgBody) item.getBody()).getDuration() + "\"";
    }

    /**
     * Steps of 1024 with one decimal. 500 gives 500B, 1536 gives 1.5KB and 3145728 gives 3.0MB.
     * Locale.CHINA keeps the decimal mark a dot whatever the device locale.
     */
    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.CHINA, "%.1fMB", bytes / 1024f / 1024f);
    }
}
