package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMImageElem: an image message's picture. Once the message
 * is sent (uploaded into the replacement's file store) it lists the original, thumbnail and large
 * variants; all three point at the stored copy, whose absolute path is their URL.
 */
public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    /** The local path the message was created from (sender side). */
    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    void setUploaded(String uuid, String url, int width, int height, int size) {
        imageList.clear();
        for (int type : new int[]{V2TIM_IMAGE_TYPE_ORIGIN, V2TIM_IMAGE_TYPE_THUMB, V2TIM_IMAGE_TYPE_LARGE}) {
            imageList.add(new V2TIMImage(uuid + "_" + type, type, url, width, height, size));
        }
    }

    /**
     * One stored variant of the picture.
     */
    public static class V2TIMImage {
        private final String uuid;
        private final int type;
        private final String url;
        private final int width;
        private final int height;
        private final int size;

        V2TIMImage(String uuid, int type, String url, int width, int height, int size) {
            this.uuid = uuid;
            this.type = type;
            this.url = url;
            this.width = width;
            this.height = height;
            this.size = size;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getSize() {
            return size;
        }
    }
}
