package com.pelsalio.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 图片消息体. thumbUrl is what the row shows: a remote URL, or the local path of an image this
 * device sent.
 */
@Getter
@Setter
public class ImageMsgBody extends FileMsgBody {
    /**
     * For sent images this is a local path, so loaders must accept paths as well as URLs.
     */
    String thumbUrl;
}
