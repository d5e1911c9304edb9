package com.pelsalio.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 文本消息体. Gift messages use it too: the text then reads "name，price魔晶" and extra holds the
 * gift image URL.
 */
@Getter
@Setter
public class TextMsgBody extends MsgBody {
    String message;
    /**
     * Two free-form strings. The gift format lives inside message, not in separate fields.
     */
    String extra;
}
