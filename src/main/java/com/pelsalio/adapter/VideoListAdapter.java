/*
 * Binds each hall record to a card showing the home image, per-minute charge, city, signature and
 * star rating. A click on the card opens the user's space. When the user offers video or voice, a
 * chat button starts a call. The charge shown, the button icon and the call type all follow from
 * two flags read from openAbility.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.quickdevframework.databinding.VideoListItemLayoutBinding;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.activity.VideoCallActivity;
import com.pelsalio.data.hall.VidoeRecords;
import com.pelsalio.util.UMEventUtil;
import com.brasalia.moyuchat.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * Cards of the hall: home photo, price, city, signature and rating. A card opens the user's
 * space; its button calls the user (video if open, else voice).
 */
public class VideoListAdapter extends ViewBindingSingleItemAdapter<VidoeRecords, VideoListItemLayoutBinding> {

    private final FragmentActivity activity;

    public VideoListAdapter(@NonNull Context context, FragmentActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void setData(@NonNull ViewBindingRecyclerHolder<VideoListItemLayoutBinding> holder, int position, VidoeRecords data) {
        VideoListItemLayoutBinding binding = holder.getViewBinding();
        Glide.with(getContext()).load(data.getIndexImage()).placeholder(R.drawable.global_img_default).into(binding.image);
        List<Integer> ability = data.getOpenAbility();
        // Ability code 0 marks video and 1 marks voice; a null list leaves both flags false.
        boolean video = ability != null && ability.contains(0);
        boolean voice = ability != null && ability.contains(1);
        // The video charge is shown when video is open or when neither ability is open, so only a
        // voice-only user shows the audio charge. Example: ability [1] gives video false and voice
        // true, so the audio charge is used.
        BigDecimal charge = video || !voice ? data.getVideoAnswerCharge() : data.getAudioAnswerCharge();
        // stripTrailingZeros then toPlainString turns 10.00 into "10" rather than "1E+1", so the
        // card reads 10魔晶/分钟; a null charge leaves the price blank.
        binding.price.setText(charge == null ? "" : charge.stripTrailingZeros().toPlainString() + "魔晶/分钟");
        binding.cityText.setText(data.getAddress() == null ? "" : data.getAddress());
        binding.signature.setText(data.getPersonalSign() == null ? "" : data.getPersonalSign());
        binding.evaluateStar.setRating(data.getHallStar());

        binding.videoItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                // A null id is sent as 0L so the extra is always a long.
                intent.putExtra("callerUserId", data.getId() == null ? 0L : data.getId());
                intent.putIntegerArrayListExtra("openAbility", data.getOpenAbility());
                getContext().startActivity(intent);
            }
        });

        // With neither ability, the button and its caption are hidden and no new click listener is
        // set. The visible branch below sets both views back to visible because a holder may have
        // been hidden for an earlier row.
        if (!video && !voice) {
            binding.chatButton.setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.chat_button_caption).setVisibility(View.GONE);
            return;
        }
        binding.chatButton.setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.chat_button_caption).setVisibility(View.VISIBLE);
        // Video wins the icon when both abilities are open, and the call below uses the same flag,
        // so the icon and the call type agree.
        binding.chatButton.setImageResource(video ? R.drawable.icon_video : R.drawable.icon_audio);
        binding.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMEventUtil.onEventObject(UMEventUtil.VIDEO_CHAT);
                // Call types: 1 voice, 2 video.
                VideoCallActivity.startCall(activity, video ? 2 : 1, String.valueOf(data.getId()));
            }
        });
    }
}
