/*
 * Shows conversations in a RecyclerView whose rows are built in code, not inflated. setDataSource
 * copies the given list into a private one that the adapter reads, and a null list empties it.
 * Click and long-click listeners receive the row's current adapter position and its item.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for TUIKit's ConversationListLayout: the list of conversations (avatar, title, last
 * message, time, unread badge; pinned rows greyed), with item click and long-click listeners. Rows
 * are built in code.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        if (conversations != null) {
            dataSource.addAll(conversations);
        }
        getAdapter().notifyDataSetChanged();
    }

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void removeItem(ConversationInfo conversationInfo) {
        int index = dataSource.indexOf(conversationInfo);
        if (index >= 0) {
            dataSource.remove(index);
            getAdapter().notifyItemRemoved(index);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long millis = seconds * 1000;
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "yyyy/MM/dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView lastMessage;
        final TextView time;
        final TextView unread;

        RowHolder(LinearLayout row, ImageView icon, TextView title, TextView lastMessage, TextView time, TextView unread) {
            super(row);
            this.icon = icon;
            this.title = title;
            this.lastMessage = lastMessage;
            this.time = time;
            this.unread = unread;
        }
    }

    private final class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setCornerRadius(dp(6));
            placeholder.setColor(0xFFDDDDDD);
            icon.setBackground(placeholder);
            row.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, dp(8), 0);
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(0xFF333333);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            TextView lastMessage = new TextView(context);
            lastMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            lastMessage.setTextColor(0xFF999999);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            texts.addView(lastMessage);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(0xFF999999);
            TextView unread = new TextView(context);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            unread.setTextColor(0xFFFFFFFF);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(18));
            unread.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setCornerRadius(dp(9));
            badge.setColor(0xFFF53341);
            unread.setBackground(badge);
            side.addView(time);
            side.addView(unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18)));
            row.addView(side);

            RowHolder holder = new RowHolder(row, icon, title, lastMessage, time, unread);
            row.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, dataSource.get(position));
                }
            });
            row.setOnLongClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != NO_POSITION && onItemLongClickListener != null) {
                    onItemLongClickListener.OnItemLongClick(v, position, dataSource.get(position));
                    return true;
                }
                return false;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            ConversationInfo info = dataSource.get(position);
            holder.itemView.setBackgroundColor(info.isTop() ? 0xFFF5F5F5 : 0xFFFFFFFF);
            holder.title.setText(info.getTitle());
            holder.lastMessage.setText(info.getLastMessageText());
            holder.time.setText(formatTime(info.getLastMessageTime()));
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(info.getIconUrl())) {
                Glide.with(holder.icon).load(info.getIconUrl()).into(holder.icon);
            } else {
                Glide.with(holder.icon).clear(holder.icon);
            }
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }
    }
}
