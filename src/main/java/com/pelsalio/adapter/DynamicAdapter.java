/*
 * Binds each DynamicRecord of a feed list into an item view: name, tags, age, avatar, text, a
 * photo grid, a like button, a per-row action button and an inline block of likes and comments.
 * setData calls the set* helpers in a fixed order on every bind, and because row views are
 * recycled each helper resets the visibility it owns instead of trusting defaults. The mode given
 * to setType decides, through the DynamicCustomize methods, whether distance and the call button
 * appear. Like, delete and comment actions call DynamicDataManager off the main thread, then on
 * the main scheduler change the record and either patch the bound views or notify the adapter.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.framework.rx.thread.ProviderSchedulers;
import com.wellanix.quickdevframework.databinding.ItemDynamicCircleBinding;
import com.pelsalio.activity.ChatActivity;
import com.pelsalio.activity.UserSpaceActivity;
import com.pelsalio.activity.VideoCallActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.dynamic.DynamicDataManager;
import com.pelsalio.data.dynamic.bean.DynamicComment;
import com.pelsalio.data.dynamic.bean.DynamicRecord;
import com.pelsalio.rtc.model.ProfileManager;
import com.pelsalio.util.DensityUtil;
import com.pelsalio.util.DialogUtils;
import com.pelsalio.util.ViewHelper;
import com.pelsalio.widget.CommentView;
import com.brasalia.moyuchat.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

public class DynamicAdapter extends ViewBindingSingleItemAdapter<DynamicRecord, ItemDynamicCircleBinding> implements DynamicCustomize {

    /**
     * Modes for setType: MY hides the call button, NEARBY shows distance, and any other value
     * behaves like DEFAULT.
     */
    public static final int DEFAULT = 0;
    public static final int MY = 1;
    public static final int NEARBY = 2;

    /**
     * Same limit as the literal 3 that setCommentView uses to cut the comment list before adding a
     * "more" link.
     */
    public static final int COMMENT_SHOW_COUNT = 3;

    /**
     * Shared Glide options for avatars: circle-cropped, with a placeholder shown while the image
     * loads.
     */
    private final RequestOptions placeHoldOption;
    /**
     * Current user's id as a string, read once at construction; compared with record and comment
     * user ids to choose the delete button and to block replies to one's own comments.
     */
    private final String myUserId;
    /**
     * Holds DEFAULT, MY or NEARBY; it is 0, so DEFAULT, until setType is called.
     */
    private int mType;
    /**
     * Confirm dialog from the latest delete tap; each tap builds a new one and replaces it here.
     */
    private AlertDialog deleteConfirmDialog;

    /**
     * Activity used to start calls and the chat screen from the action button.
     */
    FragmentActivity activity;

    /**
     * The user id comes from ProfileManager's user model, so that model must already be set before
     * the adapter is built.
     */
    public DynamicAdapter(Context context, FragmentActivity fragmentActivity) {
        super(context);
        this.activity = fragmentActivity;
        myUserId = String.valueOf(ProfileManager.getInstance().getUserModel().getUserId());
        Logger.d("DynamicAdapter myUserId:" + myUserId);
        placeHoldOption = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.global_img_default);
    }

    /**
     * Only changes the flag; rows already on screen keep their layout until they are bound again.
     */
    public void setType(int mode) {
        mType = mode;
    }

    /**
     * Order matters: setDeleteButton runs before setCallButton and reports whether it took the
     * shared action button, and setCommentView rebuilds the like/comment block last.
     */
    @Override
    protected void setData(ViewBindingRecyclerHolder<ItemDynamicCircleBinding> holder, int position, DynamicRecord data) {

        ItemDynamicCircleBinding binding = holder.getViewBinding();

        setTimeAndDistanceInfo(binding, data);
        setTitleInfo(binding, data);
        setAvatar(binding, data);
        setContentText(binding, data);
        setNinePhotoView(binding, data);
        setInteractView(binding, data, position);

        // When the row is the user's own, the delete setup makes the shared button visible again,
        // whatever an earlier bind of this recycled view left.
        if (!setDeleteButton(binding, data)) {
            setCallButton(binding, data);
        }

        setCommentView(binding, data, position);
    }

    /**
     * The distance text and its divider show only in NEARBY mode; both are hidden otherwise so a
     * recycled row drops them.
     */
    private void setTimeAndDistanceInfo(ItemDynamicCircleBinding binding, DynamicRecord data) {

        binding.itemCircleTvTime.setText(data.getCreateTime());

        if (needDistanceInfo()) {
            binding.itemCircleLineDistance.setVisibility(View.VISIBLE);
            binding.itemCircleTvDistance.setVisibility(View.VISIBLE);
            binding.itemCircleTvDistance.setText(data.getDistanceStr());
        } else {
            binding.itemCircleLineDistance.setVisibility(View.GONE);
            binding.itemCircleTvDistance.setVisibility(View.GONE);
        }
    }

    /**
     * The tag area has three outcomes: official records show the divider and official icon;
     * records whose level and sex map to a level icon show only the divider; all others hide both.
     * Example: level 3 and sex 0 give a resource other than -1, so the divider shows; level 7
     * gives -1 and both hide. The age badge shows only for a non-empty age, sex 1 choosing the
     * male background and icon and any other sex value the female ones.
     */
    private void setTitleInfo(ItemDynamicCircleBinding binding, DynamicRecord data) {

        binding.itemCircleTvName.setText(data.getNickName());

        //官方
        if (data.getOfficial() == 1) {
            binding.itemCircleViewLine.setVisibility(View.VISIBLE);
            binding.itemCircleTitleTag.setVisibility(View.VISIBLE);
            binding.itemCircleTitleTag.setImageResource(R.drawable.icon_official);
        } else if (data.getLevel() != null && data.getSex() != null
                && getLevelRes(data.getLevel(), data.getSex()) != -1) {
            binding.itemCircleViewLine.setVisibility(View.VISIBLE);
            binding.itemCircleTitleTag.setVisibility(View.GONE);
        } else {
            binding.itemCircleViewLine.setVisibility(View.GONE);
            binding.itemCircleTitleTag.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getAge())) {
            binding.itemCircleTitleAgeLayout.setVisibility(View.GONE);
        } else {
            binding.itemCircleTitleAgeLayout.setVisibility(View.VISIBLE);
            binding.itemCircleTitleAge.setVisibility(View.VISIBLE);
            // Appends the age unit after the number.
            binding.itemCircleTitleAge.setText(data.getAge() + "岁");
            if (data.getSex() == 1) {
                binding.itemCircleTitleAgeLayout.setBackgroundResource(R.drawable.shape_tag_age);
                binding.sexIcon.setImageResource(R.drawable.ic_man);
            } else {
                binding.itemCircleTitleAgeLayout.setBackgroundResource(R.drawable.shape_tag_age_woman);
                binding.sexIcon.setImageResource(R.drawable.ic_woman);
            }
        }
    }

    /**
     * Loads the avatar with the shared options and makes a tap open the poster's space page with
     * the user id, parsed to Long, under "callerUserId"; a non-numeric id makes Long.valueOf throw
     * NumberFormatException at tap time.
     */
    private void setAvatar(ItemDynamicCircleBinding binding, DynamicRecord data) {
        Glide.with(binding.getRoot().getContext())
                .load(data.getAvatar())
                .apply(placeHoldOption)
                .into(binding.itemCircleAvatar);

        binding.itemCircleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                intent.putExtra("callerUserId", Long.valueOf(data.getUserId()));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * The text is set even when the view is hidden, so a recycled view never keeps another
     * record's content.
     */
    private void setContentText(ItemDynamicCircleBinding binding, DynamicRecord data) {

        String text = data.getText();
        binding.itemCircleTvContent.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        binding.itemCircleTvContent.setText(text);
    }

    /**
     * The image field holds comma-separated image entries; for example "a.jpg,b.jpg" becomes a
     * two-item list for the grid, and a null or empty field hides the grid.
     */
    private void setNinePhotoView(ItemDynamicCircleBinding binding, DynamicRecord data) {

        if (TextUtils.isEmpty(data.getImg())) {
            binding.itemCircleNineLayout.setVisibility(View.GONE);
        } else {
            binding.itemCircleNineLayout.setVisibility(View.VISIBLE);
            // Copied into a new ArrayList because Arrays.asList returns a fixed-size list.
            binding.itemCircleNineLayout.setData(new ArrayList<>(Arrays.asList(data.getImg().split(","))));
            binding.itemCircleNineLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                            .previewPhotos((ArrayList<String>) models) // 当前预览的图片路径集合
                            .currentPosition(position) // 当前预览图片的索引
                            .build();
                    getContext().startActivity(photoPickerPreviewIntent);
                }

                @Override
                public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

                }
            });
        }
    }

    /**
     * The like icon follows giveLikeSign, where 0 means not liked. A tap calls like or cancelLike
     * by the sign at tap time; on success it flips the sign, moves the like count by one and
     * patches the like/comment block through updateLikeView instead of rebinding the row.
     */
    private void setInteractView(ItemDynamicCircleBinding binding, DynamicRecord data, int position) {

        binding.itemCircleIvLike.setImageResource(data.getGiveLikeSign() == 0 ? R.drawable.icon_unlike : R.drawable.icon_like);
        binding.itemCircleLlLike.setOnClickListener(v -> {
            (data.getGiveLikeSign() == 0
                    ? DynamicDataManager.getInstance().like(data.getId())
                    : DynamicDataManager.getInstance().cancelLike(data.getId()))
                    .subscribeOn(ProviderSchedulers.io())
                    .observeOn(ProviderSchedulers.main())
                    .subscribe(response -> {
                        // Read from the count before it changes, this tells updateLikeView whether
                        // a like line was already showing; a count of 0 gives false, so liking it
                        // to 1 inserts a new line.
                        boolean oldState = data.getGiveLike() == 0 ? false : true;

                        data.setGiveLikeSign(data.getGiveLikeSign() == 0 ? 1 : 0);
                        binding.itemCircleIvLike.setImageResource(data.getGiveLikeSign() == 0 ? R.drawable.icon_unlike : R.drawable.icon_like);

                        data.setGiveLike(data.getGiveLikeSign() == 1 ? data.getGiveLike() + 1 : data.getGiveLike() - 1);
                        updateLikeView(binding, data, oldState);

                    }, e -> Logger.e("itemCircleLlLike error:" + e.toString()));
        });

        // Empty target id and name mean a top-level comment on the record.
        binding.itemCircleLlComment.setOnClickListener(view -> reply(data, "", "", position));
    }

    /**
     * Runs only for rows the current user does not own. chatType -1 hides the button and its
     * divider; 1 sets up an audio call, 2 a video call and 0 a private chat. Any other value
     * leaves the button visible with the icon, label and listener from the view's earlier bind.
     */
    private void setCallButton(ItemDynamicCircleBinding binding, DynamicRecord data) {
        if (needCallButton()) {
            Integer chatType = data.getChatType();
            binding.itemCircleLlCallVideo.setVisibility(chatType == -1 ? View.GONE:View.VISIBLE);
            binding.itemCircleVCallLine.setVisibility(chatType == -1 ? View.GONE:View.VISIBLE);
            switch (chatType) {
                case 1: //语音
                    binding.itemCircleIvCallVideo.setImageResource(R.drawable.icon_audio);
                    binding.itemCircleTvCall.setText("语音TA");
                    binding.itemCircleLlCallVideo.setOnClickListener(view -> {
                        // The second argument carries the chat type: 1 here, 2 in the video case.
                        VideoCallActivity.startCall(activity, 1, data.getUserId());
                    });
                    break;
                case 2: //视频
                    binding.itemCircleIvCallVideo.setImageResource(R.drawable.icon_video);
                    binding.itemCircleTvCall.setText("视频TA");
                    binding.itemCircleLlCallVideo.setOnClickListener(view -> {
                        VideoCallActivity.startCall(activity, 2, data.getUserId());
                    });
                    break;
                case 0: //私信
                    binding.itemCircleIvCallVideo.setImageResource(R.drawable.icon_private_msg);
                    binding.itemCircleTvCall.setText("私信TA");
                    binding.itemCircleLlCallVideo.setOnClickListener(view -> activity.startActivity(
                            new Intent(activity, ChatActivity.class).putExtra("userId", Long.parseLong(data.getUserId()))));
                    break;
            }

        } else {
            binding.itemCircleLlCallVideo.setVisibility(View.GONE);
            binding.itemCircleVCallLine.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the record is the current user's and the shared action button has become a
     * delete button. Otherwise it only restores the normal label colour, undoing the red a delete
     * setup may have left on a recycled view, and returns false so setCallButton sets up the
     * button.
     */
    private boolean setDeleteButton(ItemDynamicCircleBinding binding, DynamicRecord data) {
        Logger.e("dev_ data.getUserId():" + data.getUserId() + ",myUserid:" + myUserId + ",name:" + data.getNickName());

        if (TextUtils.equals(data.getUserId(), myUserId)) { //显示删除按钮

            binding.itemCircleLlCallVideo.setVisibility(View.VISIBLE);
            binding.itemCircleIvCallVideo.setImageResource(R.drawable.icon_delete);
            binding.itemCircleTvCall.setText("删除");
            binding.itemCircleTvCall.setTextColor(getContext().getResources().getColor(R.color.color_ff4b55));
            binding.itemCircleLlCallVideo.setOnClickListener(view -> {
                // The positive button sends delete with the record id parsed as a long and
                // dismisses the dialog at once, without waiting for the reply.
                deleteConfirmDialog = new AlertDialog.Builder(getContext())
                        .setMessage("是否确定删除此条动态？")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The error consumer does nothing, so on a failed delete the row stays
                            // in the list.
                            DynamicDataManager.getInstance().delete(Long.parseLong(data.getId()))
                                    .subscribeOn(ProviderSchedulers.io())
                                    .observeOn(ProviderSchedulers.main())
                                    .subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse response) throws Exception {

                                    // The position is looked up from the record when the reply
                                    // arrives, so earlier removals do not shift the target.
                                    int index = getDataSource().indexOf(data);
                                    // An index of -1 means the record has already left the list,
                                    // so nothing is removed.
                                    if (index >= 0) {
                                        getDataSource().remove(index);
                                        notifyDataRemoved(index);
                                    }

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });

                            dialog.dismiss();
                        }).create();
                deleteConfirmDialog.show();
            });

            return true;
        } else {
            binding.itemCircleTvCall.setTextColor(getContext().getResources().getColor(R.color.color_ADA9AC_a100));
        }

        return false;
    }

    /**
     * Patches the block setCommentView built, without a rebind, so it relies on that layout: the
     * like line at child 0 and, when comments exist, a separator at child 1. With a positive count
     * it edits the existing line or inserts a new one; at zero it removes the line, plus the
     * separator when one was present. Example: count 1 to 0 with two comments and oldState true
     * removes children 0 and 1, leaving the comment views.
     */
    private void updateLikeView(ItemDynamicCircleBinding binding, DynamicRecord data, boolean oldState) {

        Integer giveLike = data.getGiveLike();
        boolean hasLike = giveLike > 0;
        boolean hasComment = (data.getCommentList() != null && data.getCommentList().size() > 0);

        if (hasLike) {//有点赞
            if (oldState) {//本来就有点赞

                // The cast sits in a try so an unexpected or missing first child only prints a
                // stack trace.
                try {
                    TextView textView = (TextView) binding.itemCircleLlCommentList.getChildAt(0);
                    textView.setText("点赞：" + giveLike);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {//本来没有

                binding.itemCircleLlCommentList.setVisibility(View.VISIBLE);

                TextView tvLike = new TextView(getContext());
                // 30dp tall with a 10dp left margin, matching the like line setCommentView builds.
                LinearLayout.LayoutParams rrr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(30));
                rrr.leftMargin = DensityUtil.dp2px(10);
                tvLike.setLayoutParams(rrr);
                tvLike.setGravity(Gravity.CENTER_VERTICAL);
                tvLike.setTextColor(getContext().getResources().getColor(R.color.color_3B3B3B_a100));
                tvLike.setTextSize(10);
                tvLike.setText("点赞：" + giveLike);
                binding.itemCircleLlCommentList.addView(tvLike, 0);


                // A separator goes between the new like line and the existing comments; this one
                // has no bottom margin, unlike setCommentView's.
                if (hasComment) {
                    View topSpan = new View(getContext());
                    topSpan.setBackgroundColor(getContext().getResources().getColor(R.color.color_D8D8D8_a100));
                    LinearLayout.LayoutParams err = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
                    err.rightMargin = err.leftMargin = DensityUtil.dp2px(10);
                    topSpan.setLayoutParams(err);

                    binding.itemCircleLlCommentList.addView(topSpan, 1);
                }
            }
        } else {
            if (hasComment) {
                if (oldState) {
                    // Drops the like line and the separator after it; the comments below stay
                    // visible.
                    binding.itemCircleLlCommentList.removeViews(0, 2);
                } else {
                    binding.itemCircleLlCommentList.removeViewAt(0);
                    binding.itemCircleLlCommentList.setVisibility(View.GONE);
                }
            } else {
                // Without comments the like line was the only child, so the block is emptied and
                // hidden.
                binding.itemCircleLlCommentList.removeViewAt(0);
                binding.itemCircleLlCommentList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the block on every bind: a like line when the count is positive, a separator when
     * likes and comments both exist, up to three comment views, then a "more" link when comments
     * remain. Example: count 2 with five comments gives like line, separator, three comments and
     * the link, six children in all.
     */
    private void setCommentView(ItemDynamicCircleBinding binding, DynamicRecord data, int position) {

        // Clearing first matters because the recycled row still holds the children earlier binds
        // added by hand.
        binding.itemCircleLlCommentList.removeAllViews();

        boolean hasLike = false;

        Integer giveLike = data.getGiveLike();
        if (giveLike > 0) {
            hasLike = true;

            TextView tvLike = new TextView(getContext());
            LinearLayout.LayoutParams rrr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(30));
            rrr.leftMargin = DensityUtil.dp2px(10);
            tvLike.setLayoutParams(rrr);
            tvLike.setGravity(Gravity.CENTER_VERTICAL);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_3B3B3B_a100));
            tvLike.setTextSize(10);
            tvLike.setText("点赞：" + giveLike);
            // Likes alone show the block too, whatever an earlier bind left.
            binding.itemCircleLlCommentList.setVisibility(View.VISIBLE);
            binding.itemCircleLlCommentList.addView(tvLike);

        }

        List<DynamicComment> commentList = data.getCommentList();
        if (commentList != null && commentList.size() > 0) {

            binding.itemCircleLlCommentList.setVisibility(View.VISIBLE);

            if (hasLike) {
                View topSpan = new View(getContext());
                topSpan.setBackgroundColor(getContext().getResources().getColor(R.color.color_D8D8D8_a100));
                LinearLayout.LayoutParams err = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
                err.rightMargin = err.leftMargin = DensityUtil.dp2px(10);
                err.bottomMargin = DensityUtil.dp2px(3);
                topSpan.setLayoutParams(err);

                binding.itemCircleLlCommentList.addView(topSpan);
            }

            // Takes a sublist view of the first three comments only when there are more than
            // three.
            List<DynamicComment> subList = (commentList.size() > 3) ?
                    commentList.subList(0, 3) : commentList;

            for (DynamicComment comment : subList) {
                CommentView commentView = new CommentView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                commentView.setLayoutParams(layoutParams);
                commentView.setComment(comment);

                // A tap opens a reply to the comment's author, except for comments with an empty
                // id and the current user's own comments.
                commentView.setOnClickListener(v -> {

                    if (TextUtils.isEmpty(comment.getId())) {
                        return;
                    } else {
                        if (TextUtils.equals(comment.getUserId(), myUserId)) {
                            return;
                        }
                    }
                    reply(data, comment.getUserId(), comment.getNickName(), position);
                });

                binding.itemCircleLlCommentList.addView(commentView);
            }

            // True only when the list held more than three comments.
            if (subList.size() < commentList.size()) {//还有剩余

                TextView tvMore = new TextView(getContext());
                LinearLayout.LayoutParams rrr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(21));
                rrr.leftMargin = DensityUtil.dp2px(10);
                rrr.topMargin = DensityUtil.dp2px(3);
                rrr.gravity = Gravity.CENTER_VERTICAL;
                tvMore.setLayoutParams(rrr);
                tvMore.setTextColor(getContext().getResources().getColor(R.color.color_3B3B3B_a100));
                tvMore.setTypeface(Typeface.DEFAULT_BOLD);
                tvMore.setTextSize(11);
                tvMore.setText("查看更多评论>>");
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the link and appends comments from index 3 on with the same
                        // reply rule, so the block expands once; the next bind collapses it back
                        // to three.
                        binding.itemCircleLlCommentList.removeView(tvMore);
                        for (int i = 3; i < commentList.size(); i++) {
                            DynamicComment comment = commentList.get(i);
                            CommentView commentView = new CommentView(getContext());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            commentView.setLayoutParams(layoutParams);
                            commentView.setComment(comment);
                            commentView.setOnClickListener(view -> {
                                if (TextUtils.isEmpty(comment.getId())) {
                                    return;
                                } else {
                                    if (TextUtils.equals(comment.getUserId(), myUserId)) {
                                        return;
                                    }
                                }
                                reply(data, comment.getUserId(), comment.getNickName(), position);
                            });
                            binding.itemCircleLlCommentList.addView(commentView);
                        }

                    }
                });
                binding.itemCircleLlCommentList.addView(tvMore);
            }

        } else if (!hasLike) {
            binding.itemCircleLlCommentList.setVisibility(View.GONE);
        }

    }

    /**
     * Needs an AppCompatActivity behind the adapter's context to host the input dialog, and
     * returns silently when none is found. After a successful comment call it appends a local
     * comment built from the stored user name and the entered text, then refreshes the row at the
     * position captured at bind time.
     */
    private void reply(DynamicRecord data, String answerUserId, String answerNickName, int position) {

        AppCompatActivity activity = (AppCompatActivity) ViewHelper.getActivityFromContext(getContext());
        if (activity == null) {
            return;
        }

        DialogUtils.showInputDialog(activity.getSupportFragmentManager(), (String content) -> {
            Logger.d("confirm:" + content);
            // answerUserId is empty for a top-level comment and the tapped comment's author for a
            // reply.
            DynamicDataManager.getInstance().comment(Long.parseLong(data.getId()), content, answerUserId)
                    .subscribeOn(ProviderSchedulers.net())
                    .observeOn(ProviderSchedulers.main())
                    .subscribe(response -> {
                        Logger.e("itemCircleLlComment suc  ");
                        List<DynamicComment> commentList = data.getCommentList();
                        // A record with no list gets a new one, which is stored back on the record
                        // below.
                        if (commentList == null) {
                            commentList = new ArrayList<>();
                        }
                        DynamicComment comment = new DynamicComment();
                        // Falls back to a default name when no user name is stored in preferences.
                        comment.setNickName(AppPreferences.getDefault().getString("userName", "我"));
                        comment.setAnswerNickName(answerNickName);
                        comment.setAnswerUserId(myUserId);
                        comment.setText(content);
                        commentList.add(comment);
                        data.setCommentList(commentList);

                        // Rebinding runs setCommentView again; the new comment is last, so with
                        // three or more earlier comments it sits behind the "more" link.
                        notifyDataChanged(position);

                    }, e -> Logger.e("itemCircleLlComment error:" + e));
        });
    }

    /**
     * Distance is shown only in NEARBY mode.
     */
    @Override
    public boolean needDistanceInfo() {
        return mType == NEARBY;
    }

    /**
     * The call button is offered in every mode except MY; rows owned by the current user still get
     * the delete button.
     */
    @Override
    public boolean needCallButton() {
        return mType != MY;
    }


    /**
     * Maps levels 1 to 6 to a level icon, sex 0 picking the god set and any other value the
     * goddess set; every other level gives -1. setTitleInfo only checks the result against -1 and
     * does not show the icon.
     */
    private int getLevelRes(int level, int sex) {
        int resId = -1;
        switch (level) {
            case 1:
                resId = sex == 0 ? R.mipmap.god_1 : R.mipmap.goddess_1;
                break;
            case 2:
                resId = sex == 0 ? R.mipmap.god_2 : R.mipmap.goddess_2;
                break;
            case 3:
                resId = sex == 0 ? R.mipmap.god_3 : R.mipmap.goddess_3;
                break;
            case 4:
                resId = sex == 0 ? R.mipmap.god_4 : R.mipmap.goddess_4;
                break;
            case 5:
                resId = sex == 0 ? R.mipmap.god_5 : R.mipmap.goddess_5;
                break;
            case 6:
                resId = sex == 0 ? R.mipmap.god_6 : R.mipmap.goddess_6;
                break;
            default:
                break;
        }

        return resId;
    }
}
