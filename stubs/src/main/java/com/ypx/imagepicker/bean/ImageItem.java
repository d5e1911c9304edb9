package com.ypx.imagepicker.bean;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

/**
 * Stand-in for ypx ImagePicker's ImageItem: a picked picture or video. {@code path} is a local
 * file (a picked item is copied into the app's cache), or a URL for items the app builds from its
 * server; cropUrl is the cropped copy; the Uri is where the item was picked from.
 */
public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    private String uriPath;
    private String cropUrl;
    private String imageFilterPath;
    private boolean video;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    /** The picked-from Uri, else a file Uri of a local path, else null. */
    public Uri getUri() {
        if (!TextUtils.isEmpty(uriPath)) {
            return Uri.parse(uriPath);
        }
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            return Uri.fromFile(new File(path));
        }
        return null;
    }

    public void setImageFilterPath(String imageFilterPath) {
        this.imageFilterPath = imageFilterPath;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
