/*
 * Holds desc and imgUrl set by its constructor; fields are package-private, with no getters or
 * setters.
 */
package com.pelsalio.data.chat.bean;

public class SendManagerMsgBean {
    String desc;
    String imgUrl;

    public SendManagerMsgBean(String desc, String imgUrl) {
        this.desc = desc;
        this.imgUrl = imgUrl;
    }
}
