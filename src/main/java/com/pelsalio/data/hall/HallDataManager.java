/*
 * Keeps one lazily created shared manager whose HallApi proxy is built once by HttpUtils. The hall
 * method passes the request Observable and the caller's callback to HttpUtils.toSubscribe.
 */
package com.pelsalio.data.hall;

import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.HttpUtils;
import com.pelsalio.data.OnSuccessAndFaultSub;

public class HallDataManager {
    private HallApi hallApi;
    static HallDataManager hallDataManager;

    public static HallDataManager getInstance() {
        if (hallDataManager == null) {
            hallDataManager = new HallDataManager();
        }
        return hallDataManager;
    }

    /**
     * The constructor is public, so a caller that bypasses getInstance builds its own separate
     * proxy.
     */
    public HallDataManager() {
        hallApi = HttpUtils.build(HallApi.class);
    }

    public void hall(HallBean hall, OnSuccessAndFaultSub<BaseResponse<HallBaseResponse>> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(hallApi.hall(hall), onSuccessAndFaultSub);
    }


}
