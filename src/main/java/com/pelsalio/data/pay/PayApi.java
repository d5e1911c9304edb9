/*
 * Declares the pay HTTP endpoints for Retrofit, and each call returns an RxJava Observable of a
 * BaseResponse that wraps the typed payload.
 */
package com.pelsalio.data.pay;

import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.bean.RechargeDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PayApi {

    @POST("api/v1/order")
    Observable<BaseResponse<ZFBResponse>> createOrder(@Body ZFBRequest request);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, while paths without one
     * are added to the base URL's path.
     */
    @POST("/api/v1/order/detail")
    Observable<BaseResponse<QueryResult>> queryZFBResult(@Body ToPayRequest request);

    @POST("/api/v1/order/pay")
    Observable<BaseResponse<String>> toPay(@Body ToPayRequest request);

    /**
     * Uses the same endpoint and body as toPay, but the payload is parsed as a WXPayBean instead
     * of a String.
     */
    @POST("/api/v1/order/pay")
    Observable<BaseResponse<WXPayBean>> toWxPay(@Body ToPayRequest request);

    @PUT("api/v1/user/withdraw/transfer/{fromAccountType}/{amount}")
    Observable<BaseResponse> toPrincipal(@Path("fromAccountType") int type, @Path("amount") int amount);

    @GET("api/v1/order/{userId}")
    Observable<BaseResponse<List<RechargeDetailBean>>> getPayDetail(@Path("userId") String userId);

}
