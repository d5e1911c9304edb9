/*
 * Lazily created singleton that turns caller arguments into DynamicApi requests and returns the
 * Retrofit Observables without subscribing, so callers choose threading and when the request runs.
 * Posting reads the stored user id from app preferences. The four list methods all hit one list
 * endpoint and differ only in the type, dynamicType and extra fields they set. Like, unlike,
 * comment and delete pass straight through.
 */
package com.pelsalio.data.dynamic;

import com.wellanix.framework.architecture.BaseDataManager;
import com.wellanix.framework.preferences.AppPreferences;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.HttpUtils;
import com.pelsalio.data.dynamic.bean.DynamicCommentRequest;
import com.pelsalio.data.dynamic.bean.DynamicInsertRequest;
import com.pelsalio.data.dynamic.bean.DynamicListRequest;
import com.pelsalio.data.dynamic.bean.DynamicListResponse;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

public class DynamicDataManager extends BaseDataManager {

    /**
     * Set on the first getInstance call and reused by every later call.
     */
    static DynamicDataManager dynamicDataManager;

    public static DynamicDataManager getInstance() {
        if (dynamicDataManager == null) {
            dynamicDataManager = new DynamicDataManager();
        }
        return dynamicDataManager;
    }

    /**
     * Built once per manager through HttpUtils; every request method below delegates to it.
     */
    private DynamicApi mApi = HttpUtils.build(DynamicApi.class);

    private DynamicDataManager() {
    }

    public Observable<BaseResponse> postDynamic(String content, String imgs, double latitude, double longitude) {
        Logger.d("postDynamic invoked" + " content:" + content + ",imgs:" + imgs);
        // The user id is read from the default preferences under the key "userId", with "" passed
        // as the default. Coordinates are sent as their String.valueOf text, so 31.5 becomes
        // "31.5".
        final Observable<BaseResponse> request = mApi.insert(
                new DynamicInsertRequest(AppPreferences.getDefault().getString("userId", ""), content, imgs, String.valueOf(latitude), String.valueOf(longitude)));
        return request;
    }

    public Observable<BaseResponse<DynamicListResponse>> requestNearbyDynamicList(double latitude, double longitude, int page, int pageSize) {
        DynamicListRequest request = new DynamicListRequest();
        // Nearby, recommend and latest all set type 2 and differ only in dynamicType (1, 2, 3);
        // only this nearby list also sends coordinates.
        request.setType(2);
        request.setDynamicType(1);
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setLatitude(String.valueOf(latitude));
        request.setLongitude(String.valueOf(longitude));
        return mApi.list(request);
    }

    public Observable<BaseResponse<DynamicListResponse>> requestRecommendDynamicList(int page, int pageSize) {
        DynamicListRequest request = new DynamicListRequest();
        request.setType(2);
        request.setDynamicType(2);
        request.setPage(page);
        request.setPageSize(pageSize);
        return mApi.list(request);
    }

    public Observable<BaseResponse<DynamicListResponse>> requestLatestDynamicList(int page, int pageSize) {
        DynamicListRequest request = new DynamicListRequest();
        request.setType(2);
        request.setDynamicType(3);
        request.setPage(page);
        request.setPageSize(pageSize);
        return mApi.list(request);
    }

    public Observable<BaseResponse<DynamicListResponse>> requestPersonalDynamicList(String userId, int page, int pageSize) {
        DynamicListRequest request = new DynamicListRequest();
        // The personal list uses type 1 with the given userId and leaves dynamicType unset.
        request.setType(1);
        request.setUserId(userId);
        request.setPage(page);
        request.setPageSize(pageSize);
        return mApi.list(request);
    }

    public Observable<BaseResponse> like(String dynamicId) {
        return mApi.like(dynamicId);
    }

    public Observable<BaseResponse> cancelLike(String dynamicId) {
        return mApi.cancelLike(dynamicId);
    }

    public Observable<BaseResponse> comment(long dynamicId, String text, String answerUserId) {
        // Argument order changes here: the request constructor takes answerUserId first, and the
        // long dynamicId is boxed to Long.
        return mApi.comment(new DynamicCommentRequest(answerUserId, dynamicId, text));
    }

    public Observable<BaseResponse> delete(long id) {
        return mApi.delete(id);
    }
}
