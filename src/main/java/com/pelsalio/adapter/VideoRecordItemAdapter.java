package com.pelsalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.VideoRecordItemLayoutBinding;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.data.chat.bean.VideoRecordBean;
import com.brasalia.moyuchat.R;

/**
 * 通话记录: one row per call with the other party's avatar and name, whether the call came in or
 * went out, how long it lasted (or that it was not answered) and when it was made. A tap opens the
 * other party's space.
 */
public class VideoRecordItemAdapter extends ViewBindingSingleItemAdapter<VideoRecordBean, VideoRecordItemLayoutBinding> {

    public VideoRecordItemAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<VideoRecordItemLayoutBinding> holder, int position, VideoRecordBean data) {
        VideoRecordItemLayoutBinding binding = holder.getViewBinding();
        // callerAndCalleeType 1: this user called the other party (呼对方); 2: answered their call.
        boolean outgoing = data.getCallerAndCalleeType() == 1;
        // The other party is the callee of an outgoing call and the caller of an incoming one. Any
        // type other than 1 counts as incoming.
        long otherUserId = outgoing ? data.getCalleeId() : data.getCallerId();
        Glide.with(getContext()).load(data.getAvatar()).apply(RequestOptions.circleCropTransform()
                .placeholder(R.drawable.global_img_default)).into(binding.conversationIcon);
        binding.conversationTitle.setText(data.getNickName());
        binding.conversationAtMsg.setText(outgoing ? "[呼出]" : "[呼入]");
        // An empty acceptTime means the call was never picked up, so the row shows 未接通 and no
        // duration.
        binding.conversationLastMsg.setText(TextUtils.isEmpty(data.getAcceptTime())
                ? "未接通" : "通话时长 " + data.getDurationTime());
        binding.conversationTime.setText(data.getCreateTime());
        // Call type 1 is a voice call, 2 a video call (the codes the callers use).
        binding.callPhoneImg.setImageResource(data.getCallType() == 1 ? R.drawable.icon_audio : R.drawable.icon_video);
        binding.itemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                // otherUserId is captured at bind time, so a recycled row opens the user it shows
                // now.
                intent.putExtra("callerUserId", otherUserId);
                getContext().startActivity(intent);
            }
        });
    }
}
