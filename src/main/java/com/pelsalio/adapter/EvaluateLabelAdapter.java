/*
 * Binds evaluation labels so that at most one is selected at a time. The selection is tracked both
 * as an adapter index and as each bean's selected flag. A tap calls selectSingleItem, which clears
 * the earlier pick, marks the new one in the shared list and on the tapped view, and passes the
 * whole list to the SelectListener. The RecyclerView is kept only to reach the holder of the row
 * that was selected before.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.wellanix.framework.log.Logger;
import com.wellanix.quickdevframework.databinding.EvaluateLabelItemLayoutBinding;
import com.pelsalio.data.chat.EvaluateStringBean;

import java.util.List;

public class EvaluateLabelAdapter extends ViewBindingSingleItemAdapter<EvaluateStringBean, EvaluateLabelItemLayoutBinding> {

	SelectListener listener;
	RecyclerView recyclerView;

	/**
	 * Index of the selected row, or -1 when nothing is selected; setData draws the highlight from
	 * this value, not from the bean's flag.
	 */
	int mPosition = -1;

	/**
	 * The caller's list; selection flags are written into it, and it is what the listener
	 * receives.
	 */
	List<EvaluateStringBean> list;

	public EvaluateLabelAdapter(Context context, RecyclerView recyclerView, List<EvaluateStringBean> list, SelectListener listener) {
		super(context);
		this.recyclerView = recyclerView;
		this.listener = listener;
		this.list = list;
	}

	public interface SelectListener {
		void selectResult(List<EvaluateStringBean> list);
	}

	@Override
	protected void setData(ViewBindingRecyclerHolder<EvaluateLabelItemLayoutBinding> holder, int position, EvaluateStringBean data) {

		holder.getViewBinding().evaluateText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSingleItem(holder, position);
			}
		});

		holder.getViewBinding().evaluateText.setText(data.getEvaluateText());
		holder.getViewBinding().evaluateText.setSelected(position == mPosition);

	}

	// 点击切换单选的时候
	private void selectSingleItem(ViewBindingRecyclerHolder<EvaluateLabelItemLayoutBinding> holder, int position) {
		// Tapping the selected row again deselects it, so the selection can become empty.
		if (mPosition == position) {
			// 当前点击的item 是选中的item 反选
			list.get(mPosition).setSelected(false);
			holder.getViewBinding().evaluateText.setSelected(false);
			mPosition = -1;
		} else {
			// When another row was selected, its bean is cleared first. If that row's holder is
			// still laid out, its view is cleared directly; otherwise notifyItemChanged rebinds it
			// against the new mPosition. Example: with row 2 selected, a tap on row 5 clears row 2
			// and then sets mPosition to 5.
			if (mPosition != -1) {
				try {
					// 点击不同的选择，之前的选中的item 不为-1
					ViewBindingRecyclerHolder<EvaluateLabelItemLayoutBinding> viewHolder = (ViewBindingRecyclerHolder<EvaluateLabelItemLayoutBinding>)
							recyclerView.findViewHolderForLayoutPosition(mPosition);
					list.get(mPosition).setSelected(false);
					if (viewHolder != null) {
						Logger.i("viewHolder", "viewHolder 不为 null");
						viewHolder.getViewBinding().evaluateText.setSelected(false);
					} else {
						Logger.i("viewHolder", "viewHolder 为 null");
						notifyItemChanged(mPosition);
					}
				} catch (Exception e) {
					Logger.e("selectSingleItem", e);
				}
			}

			mPosition = position;
			list.get(mPosition).setSelected(true);
			holder.getViewBinding().evaluateText.setSelected(true);
		}
		// Runs after every tap, whether the tap selected a row or deselected one.
		if (listener != null) listener.selectResult(list);
	}
}
