/*
 * Gives callers one shared entry point to the charge endpoints. Each method builds the ChargeApi
 * Observable and passes it, with the caller's callback, to HttpUtils.toSubscribe, so results reach
 * that callback and nothing is returned.
 */
package com.pelsalio.data.charge;

import com.wellanix.framework.architecture.BaseDataManager;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.HttpUtils;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.charge.bean.ChargeBean;

import java.util.List;

public class ChargeDataManager extends BaseDataManager {

    static ChargeDataManager chargeDataManager;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ChargeDataManager getInstance(){
        if(chargeDataManager == null){
            chargeDataManager = new ChargeDataManager();
        }
        return chargeDataManager;
    }

    /**
     * Built once for each instance, when the instance is constructed, so it exists before any
     * request method runs.
     */
    ChargeApi chargeApi = HttpUtils.build(ChargeApi.class);

    public void getGoods(OnSuccessAndFaultSub<BaseResponse<List<ChargeBean>>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chargeApi.getGoods(),onSuccessAndFaultSub);
    }


    public void isFirstOrder(OnSuccessAndFaultSub<BaseResponse<Boolean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chargeApi.isFirstOrder(),onSuccessAndFaultSub);
    }
}
