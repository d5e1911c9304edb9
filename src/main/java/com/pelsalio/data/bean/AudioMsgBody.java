package com.pelsalio.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 语音消息体: the local file that plays and its length in seconds.
 */
@Getter
@Setter
public class AudioMsgBody extends FileMsgBody {
    /**
     * Length in whole seconds. The file and its size come from FileMsgBody.
     */
    int duration;
}
