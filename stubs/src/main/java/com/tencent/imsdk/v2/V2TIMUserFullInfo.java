package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a user's profile as read by getUsersInfo
 * and written by setSelfInfo. Only the fields set on it are changed by setSelfInfo.
 */
public class V2TIMUserFullInfo extends V2TIMUserInfo {
    /** Gender values: unknown, male, female. */
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    int gender = V2TIM_GENDER_UNKNOWN;
    boolean nickNameSet;
    boolean faceUrlSet;
    boolean genderSet;

    public void setNickname(String nickName) {
        this.nickName = nickName;
        nickNameSet = true;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        faceUrlSet = true;
    }

    public void setGender(int gender) {
        this.gender = gender;
        genderSet = true;
    }

    public int getGender() {
        return gender;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        info.gender = gender;
        return info;
    }
}
