package com.wellanix.framework.list;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list of items of one kind. It keeps its own copy of the items:
 * {@link #setDataSource} replaces them, {@link #addToDataSource} appends, {@link #removeAll} and
 * {@link #removeItem} remove, each followed by the matching notification. Subclasses create the
 * holders and bind an item in {@link #setData}. A long press on a row goes to the
 * {@link OnItemLongClickListener} when one is set.
 */
public abstract class SingleItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    /**
     * The adapter's own list: items passed in are copied into it, so later changes to the caller's
     * list do not affect the rows.
     */
    private final List<T> dataSource = new ArrayList<>();
    private OnItemLongClickListener onItemLongClickListener;

    public SingleItemAdapter(@NonNull Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The adapter's own list of items. Changing it directly needs a notification afterwards, e.g.
     * {@link #notifyDataRemoved(int)}.
     */
    public List<T> getDataSource() {
        return dataSource;
    }

    /**
     * Shows exactly the given items (none for null).
     */
    public void setDataSource(List<T> data) {
        dataSource.clear();
        if (data != null) {
            dataSource.addAll(data);
        }
        // A full refresh; the old and new items are not compared.
        notifyDataSetChanged();
    }

    /**
     * Appends the given items after the current ones; null or empty adds nothing.
     */
    public void addToDataSource(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Index of the first new row, taken before adding: 10 rows plus 5 gives an insert of 5
        // rows at 10.
        int start = dataSource.size();
        dataSource.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void removeAll() {
        dataSource.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the item at the position; a position outside the list is ignored.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= dataSource.size()) {
            return;
        }
        dataSource.remove(position);
        // The item is removed before the notification, so the count the list sees already matches.
        notifyDataRemoved(position);
    }

    /**
     * Redraws the row of an item changed in place.
     */
    public void notifyDataChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * Tells the list the item at the position has been taken out of the data source. The rows
     * after it are bound again too, since their positions moved up by one.
     */
    public void notifyDataRemoved(int position) {
        notifyItemRemoved(position);
        // Nothing follows when the last row was removed. Removing index 3 of 6 leaves 5 rows and
        // binds rows 3 and 4 again.
        if (position < dataSource.size()) {
            notifyItemRangeChanged(position, dataSource.size() - position);
        }
    }

    public T getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (onItemLongClickListener != null) {
            // Set on every bind because holders are reused. A listener kept from an earlier bind
            // returns false once the adapter's listener is cleared.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The holder's current position, not the one at bind time, so rows moved since
                    // then report where they are now; NO_POSITION while the row is being removed.
                    int current = holder.getBindingAdapterPosition();
                    if (current == RecyclerView.NO_POSITION || onItemLongClickListener == null) {
                        return false;
                    }
                    onItemLongClickListener.onItemLongClick(SingleItemAdapter.this, v, current);
                    return true;
                }
            });
        }
        setData(holder, position, dataSource.get(position));
    }

    /**
     * Shows the item in the row.
     */
    protected abstract void setData(VH holder, int position, T data);

    /**
     * A long press on a row.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(SingleItemAdapter adapter, View view, int position);
    }
}
