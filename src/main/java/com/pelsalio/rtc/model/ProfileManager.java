/*
 * Keeps the current user's profile in a process-wide singleton, cached in memory and persisted as
 * JSON in a named preference store through SPUtils. Reading loads lazily from storage on first
 * access, and setting replaces the cache and writes it straight back. Storage and parsing errors
 * are ignored.
 */
package com.pelsalio.rtc.model;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

public class ProfileManager {
    /**
     * Preference file name shared by both keys below.
     */
    private static final String PER_DATA = "per_profile_manager";
    private static final String PER_USER_MODEL = "per_user_model";
    private static final String PER_USER_ID = "per_user_id";
    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static final ProfileManager ourInstance = new ProfileManager();

    public static ProfileManager getInstance() {
        return ourInstance;
    }

    private UserModel mUserModel;
    private String mUserId;

    private ProfileManager() {
    }

    public UserModel getUserModel() {
        // Loads only while nothing is cached; if loading leaves it null, the next call tries
        // again.
        if (mUserModel == null) {
            loadUserModel();
        }
        return mUserModel;
    }

    public String getUserId() {
        if (mUserId == null) {
           // Defaults to an empty string, which is non-null and so is cached without rereading
           // storage.
           mUserId = SPUtils.getInstance(PER_DATA).getString(PER_USER_ID, "");
        }
        return mUserId;
    }

    public void setUserModel(UserModel userModel) {
        mUserModel = userModel;
        saveUserModel();
    }

    private void saveUserModel() {
        try {
            SPUtils.getInstance(PER_DATA).put(PER_USER_MODEL, GsonUtils.toJson(mUserModel));
        } catch (Exception e) {
        }
    }

    private void loadUserModel() {
        try {
            mUserModel = GsonUtils.fromJson(SPUtils.getInstance(PER_DATA).getString(PER_USER_MODEL), UserModel.class);
        } catch (Exception e) {
        }
    }
}
