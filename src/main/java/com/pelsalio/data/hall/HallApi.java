/*
 * Declares a Retrofit POST to api/v1/user/hall that sends a HallBean body and returns an RxJava
 * Observable.
 */
package com.pelsalio.data.hall;

import com.pelsalio.data.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HallApi {
    @POST("api/v1/user/hall")
    Observable<BaseResponse<HallBaseResponse>> hall(@Body HallBean hall);

}
