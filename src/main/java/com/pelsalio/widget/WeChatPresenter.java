package com.pelsalio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelsalio.util.ToolUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * What the image picker asks of the app, WeChat-style: pictures (and video frames) are loaded
 * with Glide, messages are shown as toasts.
 */
public class WeChatPresenter implements IPickerPresenter {

    /**
     * Loads the item's cropped file if it has one, else its picked uri or path; a thumbnail is
     * loaded at the given size.
     */
    @Override
    public void displayImage(View view, ImageItem item, int size, boolean isThumbnail) {
        // Glide can only load into an ImageView; any other view is left unchanged.
        if (!(view instanceof ImageView)) {
            return;
        }
        // The cropped picture comes first; an empty crop url counts as none. The uri is used when
        // set, else the path.
        Object source = !TextUtils.isEmpty(item.getCropUrl()) ? item.getCropUrl()
                : item.getUri() != null ? item.getUri() : item.getPath();
        RequestBuilder<Drawable> request = Glide.with(view).load(source);
        if (isThumbnail && size > 0) {
            // A single value sets both width and height to size, so thumbnails are decoded small.
            request = request.override(size);
        }
        request.into((ImageView) view);
    }

    @Override
    public void tip(Context context, String msg) {
        ToolUtils.showToastByContext(context, msg);
    }
}
