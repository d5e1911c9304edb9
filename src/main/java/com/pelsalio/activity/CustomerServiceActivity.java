/*
 * getMsgList fetches the whole conversation and showMessages rebuilds the adapter's list from it,
 * on start and on pull-to-refresh. send posts a text, or an image URL, and reloads the list on
 * code 200. An image goes through pickImage, then uploadImage, then send with the uploaded URL.
 * Each message takes its sender and target from ChatActivity's static ids. ChatAdapter renders the
 * service and user sides as in the IM chat.
 */
package com.pelsalio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.ManagerMsgLayoutBinding;
import com.pelsalio.adapter.ChatAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.bean.ImageMsgBody;
import com.pelsalio.data.bean.Message;
import com.pelsalio.data.bean.MsgBody;
import com.pelsalio.data.bean.MsgSendStatus;
import com.pelsalio.data.bean.MsgType;
import com.pelsalio.data.bean.TextMsgBody;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.ManagerMsgBean;
import com.pelsalio.data.chat.bean.SendManagerMsgBean;
import com.pelsalio.data.upload.UploadDataManager;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;

/**
 * 在线客服: the user's conversation with customer service. Replies (answer role 1) show on the
 * left, the user's own messages on the right; a message is text, an uploaded image, or both.
 */
public class CustomerServiceActivity extends BaseActivity {

    private ManagerMsgLayoutBinding binding;
    private ChatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ManagerMsgLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.commonToolbarTitle.setText("在线客服");
        binding.commonToolbarBack.setOnClickListener(v -> onBackPressed());
        binding.chatMore.setVisibility(View.GONE);
        // showMessages replaces the contents of this list in place.
        adapter = new ChatAdapter(this, new ArrayList<>());
        binding.rvChatList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatList.setAdapter(adapter);
        // A refresh reloads the whole history; nothing is fetched incrementally.
        binding.swipeChat.setOnRefreshListener(this::getMsgList);
        binding.sendMsg.setOnClickListener(v -> {
            String text = binding.editContent.getText().toString().trim();
            // Text made only of spaces is empty after trim and is refused.
            if (TextUtils.isEmpty(text)) {
                ToolUtils.showToast(this, "请输入内容");
                return;
            }
            send(new SendManagerMsgBean(text, null));
        });
        binding.sendImg.setOnClickListener(v -> pickImage());
        getMsgList();
    }

    private void getMsgList() {
        ChatDataManager.getInstance().getManagerMsg(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<ManagerMsgBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ManagerMsgBean>> response) {
                // The refresh spinner stops on both success and failure, so it never stays on.
                binding.swipeChat.setRefreshing(false);
                // On any other code the list shown stays as it was.
                if (response.getCode() == 200 && response.getData() != null) {
                    showMessages(response.getData());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                binding.swipeChat.setRefreshing(false);
            }
        }));
    }

    private void showMessages(List<ManagerMsgBean> data) {
        List<Message> messages = new ArrayList<>();
        // Starting at 0 makes the first message with a valid date show its time. A date that fails
        // to parse gives 0 and never shows a time.
        long lastTime = 0;
        for (ManagerMsgBean bean : data) {
            long time = parseTime(bean.getDate());
            // As in the IM chat, a time is shown only when more than an hour lies between two
            // messages.
            long shownTime = time - lastTime > 3600 * 1000L ? time : 0;
            // The gap is measured from the previous message, not from the last time shown. For
            // example, at 10:00, 10:50 and 11:40 only 10:00 shows its time, even though 1 h 40 min
            // pass in total.
            lastTime = time;
            // Any role other than 1 is shown as the user's own message.
            boolean fromService = bean.getAnswerRole() == 1;
            if (!TextUtils.isEmpty(bean.getDesc())) {
                TextMsgBody body = new TextMsgBody();
                body.setMessage(bean.getDesc());
                messages.add(toMessage(fromService, MsgType.TEXT, body, shownTime));
                // A bean with both text and an image becomes two messages, and only the text
                // carries the time.
                shownTime = 0;
            }
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                ImageMsgBody body = new ImageMsgBody();
                body.setThumbUrl(bean.getImgUrl());
                messages.add(toMessage(fromService, MsgType.IMAGE, body, shownTime));
            }
        }
        // The list is replaced, not appended, so reloading after a send or refresh does not
        // duplicate messages.
        adapter.getData().clear();
        adapter.getData().addAll(messages);
        adapter.notifyDataSetChanged();
        // After each load the list jumps to the newest message.
        if (adapter.getItemCount() > 0) {
            binding.rvChatList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private Message toMessage(boolean fromService, MsgType type, MsgBody body, long time) {
        Message message = new Message();
        // A new random id is made on every rebuild, so a message keeps no identity across reloads.
        message.setUuid(UUID.randomUUID().toString());
        // Sender and target are swapped for service replies, which decides which side each message
        // is drawn on.
        message.setSenderId(fromService ? ChatActivity.mTargetId : ChatActivity.mSenderId);
        message.setTargetId(fromService ? ChatActivity.mSenderId : ChatActivity.mTargetId);
        message.setMsgType(type);
        message.setBody(body);
        message.setSentStatus(MsgSendStatus.SENT);
        // This is 0 for messages whose time is not to be shown.
        message.setSentTime(time);
        return message;
    }

    private static long parseTime(String date) {
        try {
            // A null or malformed date throws, and the catch turns it into 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * On code 200 the input is cleared even after an image send, and the list is reloaded to show
     * the new message.
     */
    private void send(SendManagerMsgBean bean) {
        ChatDataManager.getInstance().sendManagerMsg(bean, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getCode() == 200) {
                    binding.editContent.setText("");
                    getMsgList();
                } else {
                    ToolUtils.showToast(CustomerServiceActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToast(CustomerServiceActivity.this, errorMsg);
            }
        }));
    }

    private void pickImage() {
        // Only one image can be picked; GIF and video types are filtered out.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF, MimeType.AVI, MimeType.MP4)
                .showCamera(true)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A cancelled pick with a null or empty list does nothing.
                        if (items != null && items.size() > 0) {
                            uploadImage(items.get(0).getPath());
                        }
                    }
                });
    }

    private void uploadImage(String path) {
        // Results are observed on the main thread, so onNext can show toasts and start send from
        // there.
        UploadDataManager.getInstance().upload(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        try {
                            // This expects the first entry of a "data" array with a "visitUrl".
                            // Any other shape throws and is reported as a failed upload.
                            JSONObject file = (JSONObject) jsonObject.getJSONArray("data").get(0);
                            send(new SendManagerMsgBean(null, file.getString("visitUrl")));
                        } catch (Exception e) {
                            Logger.e("uploadImage", e);
                            ToolUtils.showToast(CustomerServiceActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("uploadImage", e);
                        ToolUtils.showToast(CustomerServiceActivity.this, "图片上传失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
