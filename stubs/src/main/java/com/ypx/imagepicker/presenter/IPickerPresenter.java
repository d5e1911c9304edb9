package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;

/**
 * Stand-in for ypx ImagePicker's IPickerPresenter: what the app supplies to a picker, namely how
 * to load an item's picture into a view and how to tell the user something.
 */
public interface IPickerPresenter extends Serializable {

    /** Loads the item's picture into {@code view} (an ImageView); size is a hint, 0 for full size. */
    void displayImage(View view, ImageItem item, int size, boolean isThumbnail);

    void tip(Context context, String msg);
}
