/*
 * Declares the Retrofit GET endpoints for charging: one returns a list of ChargeBean goods, the
 * other a Boolean first-order flag, each wrapped in BaseResponse inside an RxJava Observable.
 */
package com.pelsalio.data.charge;

import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.charge.bean.ChargeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface ChargeApi {

    @GET("api/v1/goods/config/0")
    Observable<BaseResponse<List<ChargeBean>>> getGoods();

    @GET("api/v1/goods/first/order")
    Observable<BaseResponse<Boolean>> isFirstOrder();
}
