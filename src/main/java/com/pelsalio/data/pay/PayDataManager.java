/*
 * Lets callers pass a request and an OnSuccessAndFaultSub callback instead of handling Observables
 * themselves. Each method builds the PayApi call and hands it to HttpUtils.toSubscribe, which
 * reports the outcome to the callback. One shared instance is reached through getInstance.
 */
package com.pelsalio.data.pay;

import com.wellanix.framework.preferences.AppPreferences;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.HttpUtils;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.bean.RechargeDetailBean;

import java.util.List;

public class PayDataManager {

    static PayDataManager payDataManager;
    /**
     * Built once when the manager is constructed, so every method shares the same PayApi proxy.
     */
    PayApi payApi = HttpUtils.build(PayApi.class);

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static PayDataManager getInstance() {
        if (payDataManager == null) payDataManager = new PayDataManager();
        return payDataManager;
    }

    public void createOdrer(ZFBRequest request, OnSuccessAndFaultSub<BaseResponse<ZFBResponse>> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(payApi.createOrder(request), onSuccessAndFaultSub);
    }

    public void queryResult(ToPayRequest request, OnSuccessAndFaultSub<BaseResponse<QueryResult>> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(payApi.queryZFBResult(request), onSuccessAndFaultSub);
    }

    public void toPay(ToPayRequest request, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(payApi.toPay(request), onSuccessAndFaultSub);
    }

    public void toWxPay(ToPayRequest request, OnSuccessAndFaultSub<BaseResponse<WXPayBean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(payApi.toWxPay(request),onSuccessAndFaultSub);
    }

    public void toPrincipal(int type, int amount, OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(payApi.toPrincipal(type, amount), onSuccessAndFaultSub);
    }

    public void getPayDetail(OnSuccessAndFaultSub<BaseResponse<List<RechargeDetailBean>>> onSuccessAndFaultSub) {
        // The user id is not passed in but read from the default preferences on each call, and the
        // empty default is sent when no userId is stored.
        AppPreferences defaultPref = AppPreferences.getDefault();
        String userId = defaultPref.getString("userId", "");
        HttpUtils.toSubscribe(payApi.getPayDetail(userId), onSuccessAndFaultSub);
    }
}
