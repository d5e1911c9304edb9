/*
 * Holds a list of UploadBean selfies through a plain getter and setter; the setter stores the
 * given list reference itself.
 */
package com.pelsalio.data.account.bean;

import com.pelsalio.data.upload.bean.UploadBean;

import java.util.List;

public class AuthVideoBean {
    List<UploadBean> userSelfies;

    public List<UploadBean> getUserSelfies() {
        return userSelfies;
    }

    public void setUserSelfies(List<UploadBean> userSelfies) {
        this.userSelfies = userSelfies;
    }
}
