package com.pelsalio.data.account.bean;

import com.pelsalio.data.upload.bean.UploadBean;

import java.util.List;

import lombok.Data;

/**
 * Profile update body. Fields left unset stay null and are not sent, so the server keeps their
 * stored values (the gender screen sends only sex).
 */
@Data
public class UserInfo {
    /**
     * Every field is a reference type, so an unset one stays null and default Gson leaves it out
     * of the body.
     */
    String nickName;
    String birthday;
    String avatar;
    String personalSign;
    /**
     * 性别 1:男 2:女
     */
    Integer sex;
    /**
     * 首页展示相册
     */
    List<UploadBean> indexFiles;
    /**
     * 相册
     */
    List<UploadBean> userFiles;
}
