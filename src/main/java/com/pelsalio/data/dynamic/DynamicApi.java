/*
 * Retrofit endpoints for posting, listing, liking, unliking, commenting on and deleting dynamics.
 * Each call returns an RxJava Observable of the server's BaseResponse envelope; only the list call
 * types its payload.
 */
package com.pelsalio.data.dynamic;

import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.dynamic.bean.DynamicCommentRequest;
import com.pelsalio.data.dynamic.bean.DynamicInsertRequest;
import com.pelsalio.data.dynamic.bean.DynamicListRequest;
import com.pelsalio.data.dynamic.bean.DynamicListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 动态
 */
public interface DynamicApi {

    @POST("/api/v1/user/dynamic/insert")
    Observable<BaseResponse> insert(@Body DynamicInsertRequest request);

    /**
     * One endpoint serves every list; the fields set in the request body decide which list the
     * server returns.
     */
    @POST("/api/v1/user/dynamic/list")
    Observable<BaseResponse<DynamicListResponse>> list(@Body DynamicListRequest request);

    /**
     * Like and unlike are GET requests keyed by the id in the path, which is a String here but a
     * long for delete.
     */
    @GET("/api/v1/user/dynamic/give/like/{dynamicId}")
    Observable<BaseResponse> like(@Path("dynamicId") String dynamicId);

    @GET("/api/v1/user/dynamic/cancel/give/like/{dynamicId}")
    Observable<BaseResponse> cancelLike(@Path("dynamicId") String dynamicId);

    @POST("/api/v1/user/dynamic/comment/insert")
    Observable<BaseResponse> comment(@Body DynamicCommentRequest request);

    @DELETE("/api/v1/user/dynamic/remove/{id}")
    Observable<BaseResponse> delete(@Path("id") long id);
}
