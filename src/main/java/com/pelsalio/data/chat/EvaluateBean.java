package com.pelsalio.data.chat;

import lombok.Data;

/**
 * 评价对象
 */
@Data
public class EvaluateBean {

    //本次通话 CallId
    long callId;

    //评价内容
    String evaluateContent;

    //评价星数
    int star;

    //被评价者UserId
    long userId;
}
