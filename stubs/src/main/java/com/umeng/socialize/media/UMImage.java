package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for UMeng share's UMImage: a picture to share, by URL, as a bitmap or as a drawable
 * resource.
 */
public class UMImage {
    private final Object source;

    public UMImage(Context context, String imageUrl) {
        this.source = imageUrl;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, int drawableRes) {
        this.source = drawableRes;
    }
}
