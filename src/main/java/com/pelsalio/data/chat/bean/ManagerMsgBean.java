/*
 * Lombok data holder with an int role, a date string, desc text and an image URL.
 */
package com.pelsalio.data.chat.bean;

import lombok.Data;

@Data
public class ManagerMsgBean {
    int answerRole;
    String date;
    String desc;
    String imgUrl;
}
