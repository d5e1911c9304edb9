package com.pelsalio.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.wellanix.framework.log.Logger;

/**
 * Pictures taken from media files.
 */
public class PhotoUtils {

    /**
     * First frame of a video. Given a width and height it is cropped to that size; otherwise the
     * kind decides: MICRO_KIND a 96x96 square, MINI_KIND at most 512 pixels on the long side.
     * Null if the video cannot be read.
     */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        if (path == null) {
            return null;
        }
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Time 0 with CLOSEST_SYNC takes the sync frame nearest the start.
            frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            Logger.e("getVideoThumbnail", e);
        } finally {
            // Released in finally so the retriever is freed even when reading fails. Its own
            // errors are ignored so they cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) {
            return null;
        }
        if (width > 0 && height > 0) {
            // OPTIONS_RECYCLE_INPUT recycles the full frame, which is not used after this.
            return ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            return ThumbnailUtils.extractThumbnail(frame, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        // Any other kind, MINI_KIND included, keeps its aspect ratio within 512 on the long side;
        // 1920x1080 becomes 512x288.
        int longSide = Math.max(frame.getWidth(), frame.getHeight());
        if (longSide > 512) {
            float scale = 512f / longSide;
            return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                    Math.round(frame.getHeight() * scale), true);
        }
        // A frame of 512 pixels or less on the long side is returned unscaled.
        return frame;
    }
}
