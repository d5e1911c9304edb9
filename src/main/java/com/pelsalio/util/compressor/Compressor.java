package com.pelsalio.util.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

/**
 * Shrinks a photo before upload: at most 612x816, JPEG quality 80, written to the cache's
 * "images" folder under the source file's name.
 */
public class Compressor {

    private final int maxWidth = 612;
    private final int maxHeight = 816;
    private final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final int quality = 80;
    private final String destinationDirectoryPath;

    public Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * Throws IOException when the file is not a readable image.
     */
    public File compressToFile(File imageFile) throws IOException {
        // Reads only the size, without allocating pixels. A failed decode leaves the width and
        // height at -1.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + imageFile);
        }
        // A second source with the same file name writes to the same path.
        return ImageUtil.compressImage(imageFile, maxWidth, maxHeight, compressFormat, quality,
                destinationDirectoryPath + File.separator + imageFile.getName());
    }
}
