/*
 * Caches a user's phone, id, signature, nickname and avatar for UI display; its public fields can
 * also be read directly.
 */
package com.pelsalio.rtc.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Module:   UserModel
 *
 * Function: 用于UI显示的用户数据缓存对象
 */
@Data
public class UserModel implements Serializable {

    public String phone;     //手机号
    public Long   userId;     //用户Id
    public String userSig;    //用户签名
    public String userNickName;   //用户昵称
    public String userAvatar; //用户头像

    @Override
    public String toString() {
        // Replaces the Lombok toString, and the nickname appears under the label userName.
        return "UserModel{phone='" + phone + "', userId='" + userId + "', userSig='" + userSig + "', userName='"
                + userNickName + "', userAvatar='" + userAvatar + "'}";
    }
}
