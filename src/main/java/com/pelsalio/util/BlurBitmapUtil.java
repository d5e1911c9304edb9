package com.pelsalio.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps (for blurred backgrounds) with a repeated box blur, which comes close to a
 * Gaussian blur and costs the same whatever the radius.
 */
public class BlurBitmapUtil {

    private static final BlurBitmapUtil INSTANCE = new BlurBitmapUtil();

    public static BlurBitmapUtil instance() {
        return INSTANCE;
    }

    /**
     * Returns a new bitmap of the given size with the picture blurred by the given radius in
     * pixels (a width or height of 0 keeps the source's).
     */
    public Bitmap blurBitmap(Context context, Bitmap source, float radius, int width, int height) {
        int w = width > 0 ? width : source.getWidth();
        int h = height > 0 ? height : source.getHeight();
        // createScaledBitmap returns the source itself when the size is unchanged. The copy gives
        // a mutable ARGB_8888 bitmap that setPixels can write, and the source is left untouched.
        Bitmap out = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The box radius is half the requested one, at least 1. Radius 25 gives 13 (window 27);
        // radius 0 gives 1 (window 3).
        int r = Math.max(1, Math.round(radius / 2));
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs rows from pixels into temp, then columns from temp back into pixels, so
        // the result ends up in pixels.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, w, h, r, 1, w);
            boxBlur(temp, pixels, h, w, r, w, 1);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with r neighbours on either side along one direction. Lines are
     * {@code lines} long with {@code count} of them; step moves along a line, lineStep to the next.
     */
    private static void boxBlur(int[] in, int[] out, int count, int lines, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            // The first window is centred on pixel 0. Positions past either edge repeat the edge
            // pixel through clamp.
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, count) * step];
                // Alpha uses >>> so the top bit does not spread into a negative sum.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < count; i++) {
                // Sums are divided only on output, so the running totals keep full precision. The
                // division truncates.
                out[base + i * step] = (a / window) << 24 | (red / window) << 16 | (green / window) << 8 | blue / window;
                // The window slides by adding the pixel at i+r+1 and dropping the one at i-r, so
                // each pixel costs the same whatever r is.
                int add = in[base + clamp(i + r + 1, count) * step];
                int drop = in[base + clamp(i - r, count) * step];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                blue += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int count) {
        return i < 0 ? 0 : (i >= count ? count - 1 : i);
    }
}
