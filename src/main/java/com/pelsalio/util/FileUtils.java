package com.pelsalio.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.wellanix.framework.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files for picked media and generated images.
 */
public class FileUtils {

    /**
     * A readable file path for a picked or recorded item: the path of a file:// uri, the media
     * store's file path of a content:// uri, or else a copy of its content in the cache. Null if
     * it cannot be read.
     */
    public static String getPathAboveKitkat(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only items with a DATA value give a path. A null value, or a provider that lacks the
        // column, falls through to copying.
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path that cannot be read now is not returned; the content is copied instead.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // Any query failure is logged, and copying is tried next.
            Logger.e("getPathAboveKitkat", e);
        }
        // The copy goes in the cache directory, which the system may clear when space runs low.
        File copy = new File(context.getCacheDir(), "media_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            Logger.e("getPathAboveKitkat", e);
            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG in the cache; null if there is no bitmap or it cannot be
     * written.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap) {
        return write(bitmap, new File(context.getCacheDir(), "thumb_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * Writes the bitmap as a JPEG named after the given name in the app's pictures folder.
     */
    public static File saveBitmapFile(Context context, Bitmap bitmap, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // getExternalFilesDir is null when external storage is unavailable, so internal
            // storage is used instead.
            dir = context.getFilesDir();
        }
        // Saving again under the same name overwrites the earlier file.
        return write(bitmap, new File(dir, "share_" + name + ".jpg"));
    }

    private static File write(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return null;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // If the folder cannot be made, opening the stream throws and null is returned.
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. Any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Logger.e("FileUtils", e);
            return null;
        }
    }
}
