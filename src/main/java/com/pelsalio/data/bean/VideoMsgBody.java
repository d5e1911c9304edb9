package com.pelsalio.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 视频消息体. extra holds the path of the first-frame thumbnail.
 */
@Getter
@Setter
public class VideoMsgBody extends FileMsgBody {
    /**
     * Path of the thumbnail image. The video itself is localPath from FileMsgBody.
     */
    String extra;
}
