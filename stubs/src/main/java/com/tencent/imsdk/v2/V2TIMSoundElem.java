package com.tencent.imsdk.v2;

import java.io.File;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSoundElem: a voice message's recording. Once the message
 * is sent the recording sits in the replacement's file store under its UUID, and downloadSound
 * copies it to the path asked for.
 */
public class V2TIMSoundElem extends V2TIMElem {
    private static final int ERR_FILE_NOT_FOUND = 6004;

    private final String path;
    private final int duration;
    private String uuid;
    private String storedPath;
    private int dataSize;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    /** The local path the message was created from (sender side). */
    public String getPath() {
        return path;
    }

    /** Length of the recording in seconds. */
    public int getDuration() {
        return duration;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDataSize() {
        return dataSize;
    }

    void setUploaded(String uuid, String storedPath, int dataSize) {
        this.uuid = uuid;
        this.storedPath = storedPath;
        this.dataSize = dataSize;
    }

    /**
     * Copies the stored recording to {@code path}; the callback runs on the main thread.
     */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        File source = storedPath == null ? null : new File(storedPath);
        if (source == null || !source.exists()) {
            manager.post(() -> {
                if (callback != null) {
                    callback.onError(ERR_FILE_NOT_FOUND, "sound file not found");
                }
            });
            return;
        }
        // The file is copied on the calling thread, with one progress report at completion; the IM
        // SDK downloads in the background and reports progress as it goes.
        boolean copied = V2TIMManager.copyFile(source, new File(path));
        long size = source.length();
        manager.post(() -> {
            if (callback == null) {
                return;
            }
            if (copied) {
                callback.onProgress(new V2ProgressInfo(size, size));
                callback.onSuccess();
            } else {
                callback.onError(ERR_FILE_NOT_FOUND, "cannot write " + path);
            }
        });
    }
}
