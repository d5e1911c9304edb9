/*
 * Shrinks an image file into a new file. compressImage calls decodeSampledBitmapFromFile, which
 * uses calculateInSampleSize to pick a power-of-two subsampling factor near the requested size.
 * The decoded bitmap is then rotated by its EXIF orientation and written in the given format and
 * quality. The private constructor keeps the static helpers from being instantiated.
 */
package com.pelsalio.util.compressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {



    private ImageUtil(){

    }


    static File compressImage(File imageFile, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat, int quality, String destinationPath) throws IOException {

        // Missing parent directories of the destination are created before the output stream is
        // opened.
        File file = new File(destinationPath).getParentFile();

        if (!file.exists()) {

            file.mkdirs();

        }


        FileOutputStream fileOutputStream = null;

        try {

            fileOutputStream = new FileOutputStream(destinationPath);

            decodeSampledBitmapFromFile(imageFile, reqWidth, reqHeight).compress(compressFormat, quality, fileOutputStream);


        } finally {

            // The finally block flushes and closes the stream even when decoding or compression
            // throws. The exception still propagates to the caller.
            if (null != fileOutputStream) {

                fileOutputStream.flush();
                fileOutputStream.close();

            }

        }

        // The result is a fresh File for destinationPath; the boolean returned by compress is not
        // checked.
        return new File(destinationPath);

    }

    static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, which
        // calculateInSampleSize needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        // Rotate according to the EXIF orientation (6 = 90°, 3 = 180°, 8 = 270°)
        Matrix matrix = new Matrix();
        if (orientation == 6) {
            matrix.postRotate(90);
        } else if (orientation == 3) {
            matrix.postRotate(180);
        } else if (orientation == 8) {
            matrix.postRotate(270);
        }

        // Any orientation other than 6, 3 or 8 leaves the matrix as identity, so the bitmap is
        // copied unrotated.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return bitmap;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqHeight) {

            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // The factor doubles while both halved sides still reach the request. For 4000x3000
            // and 1000x1000, the halves are 2000 and 1500: factor 1 passes and becomes 2, then 750
            // < 1000 stops the loop, so it returns 2.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

}
