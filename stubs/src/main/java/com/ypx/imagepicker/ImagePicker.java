/*
 * preview works on its own copy of the items, so deleting never touches the caller's list. The
 * pager reads that copy, and POSITION_NONE makes it rebuild every page after a delete, keeping the
 * pages in step with the shorter list. The start page is clamped into range: position 7 with three
 * items opens the third, shown as 3/3. Deleting the last item dismisses the dialog. Every way of
 * closing ends in the dismiss listener, which hands over a fresh copy of what is left.
 */
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

/**
 * Stand-in for ypx ImagePicker's entry point: withMulti starts a picker builder (see
 * MultiPickerBuilder); preview shows picked items full screen, swipeable, with 删除 to drop the
 * current one, and gives the remaining items to the listener when closed (完成 or back).
 */
public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> items,
                               int position, OnImagePickCompleteListener listener) {
        if (activity == null || items == null || items.isEmpty()) {
            return;
        }
        ArrayList<ImageItem> remaining = new ArrayList<>(items);
        float density = activity.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        TextView index = barText(activity, "");
        TextView delete = barText(activity, "删除");
        TextView done = barText(activity, "完成");
        done.setPadding((int) (16 * density), 0, 0, 0);
        bar.addView(index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(delete);
        bar.addView(done);
        root.addView(bar);

        ViewPager pager = new ViewPager(activity);
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return remaining.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (presenter != null) {
                    presenter.displayImage(imageView, remaining.get(pos), 0, false);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                index.setText((pos + 1) + "/" + remaining.size());
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        int start = Math.min(Math.max(position, 0), remaining.size() - 1);
        pager.setCurrentItem(start, false);
        index.setText((start + 1) + "/" + remaining.size());

        delete.setOnClickListener(v -> {
            remaining.remove(pager.getCurrentItem());
            if (remaining.isEmpty()) {
                dialog.dismiss();
                return;
            }
            adapter.notifyDataSetChanged();
            index.setText((pager.getCurrentItem() + 1) + "/" + remaining.size());
        });
        done.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onImagePickComplete(new ArrayList<>(remaining));
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static TextView barText(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }
}
