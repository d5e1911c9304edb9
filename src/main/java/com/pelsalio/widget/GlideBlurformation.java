/*
 * A Glide bitmap transformation that returns a blurred copy of the loaded image, made by
 * BlurBitmapUtil with a fixed radius of 20 and sized to Glide's requested output width and height.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pelsalio.util.BlurBitmapUtil;

import java.security.MessageDigest;

public class GlideBlurformation extends BitmapTransformation {
    Context context;

    public GlideBlurformation(Context context) {
        this.context= context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap comes from BlurBitmapUtil, not from the pool passed in.
        Bitmap bitmap = BlurBitmapUtil.instance().blurBitmap(context, toTransform, 20f, outWidth, outHeight);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
