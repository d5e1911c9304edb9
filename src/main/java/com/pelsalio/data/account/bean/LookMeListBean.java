/*
 * Lombok-backed row of one user's id, avatar, nickname, address, age and text time.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

@Data
public class LookMeListBean {
   String avatar;
   String lookTime;
   long lookmeUserId;
   String nickName;
   String address;
   int age;
}
