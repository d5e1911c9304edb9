package com.pelsalio.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 文件消息体: a local file with its shown name and size in bytes.
 */
@Getter
@Setter
public class FileMsgBody extends MsgBody {
    String localPath;
    String displayName;
    /**
     * Size in bytes, kept as a long so that files over 2 GB fit.
     */
    long size;
}
