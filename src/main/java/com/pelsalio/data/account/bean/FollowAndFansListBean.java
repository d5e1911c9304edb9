/*
 * Describes one user entry in a list: id, nickname, avatar, address, age, status and lookTime. The
 * explicit setters match what @Data would generate, and Lombok adds the getters and equality.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

@Data
public class FollowAndFansListBean {
    String avatar;
    /**
     * Kept as text, not as a parsed time value.
     */
    String lookTime;
    long userId;
    String  nickName;
    String address;
    /**
     * Both are primitives, so a value never set reads as 0.
     */
    int age;
    int status;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
