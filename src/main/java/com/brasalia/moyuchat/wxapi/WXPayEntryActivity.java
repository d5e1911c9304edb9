package com.brasalia.moyuchat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellanix.framework.log.Logger;
import com.pelsalio.util.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat Pay's answer (the WeChat app opens &lt;applicationId&gt;.wxapi.WXPayEntryActivity)
 * and hands its error code to PayUtils, which confirms the order with the server; then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id PayUtils registers the pay request with.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this answer rather than the one that
        // first started the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = api.handleIntent(intent, this);
        } catch (Exception e) {
            Logger.e("WXPayEntryActivity", e);
        }
        // An intent the SDK does not recognise, or one that throws, closes the screen here. A
        // handled one closes in onResp instead.
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("WXPayEntryActivity", "type = " + resp.getType() + ", errCode = " + resp.errCode);
        // Only pay answers reach PayUtils. Any other type is logged and the screen just closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtils.getInstance(this).onWxResp(resp.errCode);
        }
        finish();
    }
}
