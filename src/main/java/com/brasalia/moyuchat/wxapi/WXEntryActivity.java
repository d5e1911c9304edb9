/*
 * Handles the results WeChat sends back to the app: onCreate passes the launching intent to the
 * WeChat SDK, which calls onReq or onResp on this activity. onResp turns the result code into a
 * toast message, and for an authorization result it picks one of two paths from the state string.
 * The withdraw path uploads the code and then opens the withdraw confirmation screen. The login
 * path trades the code for a user token, fetches the profile, stores the id and name, starts the
 * call service, and then opens the home screen or the gender screen.
 */
package com.brasalia.moyuchat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.pelsalio.activity.ConfirmWithdrawActivity;
import com.pelsalio.activity.HomeActivity;
import com.pelsalio.activity.LoginActivity;
import com.pelsalio.activity.SelectGenderActivity;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.rtc.CallService;
import com.pelsalio.rtc.model.ProfileManager;
import com.pelsalio.rtc.model.UserModel;
import com.pelsalio.util.ToolUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the intent WeChat launched this activity with and calls back onReq or
        // onResp here; if the intent cannot be handled, the exception is only printed and the
        // activity stays open.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);   //填写自己的APP_ID
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.i("WXEntryActivity", "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("WXEntryActivity", "onReq" + resp.toString());
        // This default survives only when errCode is neither denied nor cancelled and no success
        // branch below overwrites it.
        String msgContent = "未知错误";
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                Logger.i("WXEntryActivity", "请求被拒绝");
                msgContent = "请求被拒绝";
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                Logger.i("WXEntryActivity", "操作取消");
                msgContent = "操作取消";
                break;
            }
            default: {
                Logger.i("WXEntryActivity", "未知错误");
                break;
            }
        }

        // Response types other than share and auth match no case, so they keep the message from
        // the first switch and reach the toast and finish at the end.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                // A successful share changes the message; denied and cancelled shares keep the
                // text set by the first switch.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    msgContent = "分享成功";
                }
                ToolUtils.showToast(WXEntryActivity.this, msgContent);
                this.finish();
                break;
            }
            case ConstantsAPI.COMMAND_SENDAUTH:
                if(resp.errCode == BaseResp.ErrCode.ERR_OK){
                    Logger.i("WXEntryActivity", " getType = "+resp.getType()+" ,登录成功");
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    msgContent = "登录成功";
                    String code =  authResp.code;
                    Logger.i("WXEntryActivity",authResp.state);
                    // state "wechat_auth_withdraw,<withdrawType>" marks a withdraw authorization instead of a login
                    if(!TextUtils.isEmpty(authResp.state) && authResp.state.contains("wechat_auth_withdraw")){
                        String[] list = authResp.state.split(",");
                        for (String s : list) {
                            Logger.i("WXEntryActivity",s);
                        }
                        if(list.length == 2){
                            setWxAuthCode(code,Integer.parseInt(list[1]));
                            msgContent = "授权成功";
                        }
                    }else {
                        sendWxCode(authResp.code);
                    }
                }else {
                    Logger.i("WXEntryActivity", " getType = "+resp.getType()+" ,登录失败");
                    msgContent = "登录失败";
                    // A failed or cancelled authorization sends the user back to the login screen.
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
        // Every response reaches this point, so the activity finishes while the requests started
        // above are still pending; their callbacks show toasts through the application context.
        ToolUtils.showToast(WXEntryActivity.this, msgContent);
        this.finish();
    }

    /**
     * Uploads the authorization code. Only a server code of 200 opens the withdraw confirmation,
     * carrying the type parsed from the state string; any other code or a fault shows a toast.
     */
    private void setWxAuthCode(String code, int type){
        AccountDataManager.getInstance().setWxAuthCode(code,new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if(result.getCode() == 200){
                    Intent intent = new Intent(WXEntryActivity.this, ConfirmWithdrawActivity.class);
                    intent.putExtra("withdrawType",type);
                    startActivity(intent);
                }else {
                    ToolUtils.showToastByContext(getApplicationContext(), "授权失败");
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToastByContext(getApplicationContext(), TextUtils.isEmpty(errorMsg) ? "授权失败" : errorMsg);
            }
        }));
    }

    private void sendWxCode(String wxCode){
        Logger.i("WXEntryActivity", " sendWxCode  code = "+wxCode);
        // The install channel comes from preferences and defaults to "moyu" when none is stored.
        String umengChannel = AppPreferences.getDefault().getString("umengChannel", "moyu");
        AccountDataManager.getInstance().wxLogin(wxCode, umengChannel, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                if (result.getCode() == 200) {
                    // A 200 response with null data stops here, with no toast and no navigation.
                    if (result.getData() != null) {
                        // The returned string is saved as userToken before getUserInfo runs, so
                        // the profile request comes after the login response.
                        AppPreferences.getDefault().put("userToken", result.getData());
                        getUserInfo();
                    }
                } else {
                    ToolUtils.showToastByContext(getApplicationContext(), "登录失败");
                    startActivity(new Intent(WXEntryActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToastByContext(getApplicationContext(), TextUtils.isEmpty(errorMsg) ? "登录失败" : errorMsg);
                startActivity(new Intent(WXEntryActivity.this, LoginActivity.class));
            }
        }));
    }

    /**
     * On a 200 response, the id and nickname must be saved before initIMAccount, because it reads
     * userId back from preferences. A sex value other than 0 opens home; 0 opens gender selection.
     * A fault is only logged.
     */
    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                Logger.i("getUserInfo","开启activity  data");
                if (result.getCode() == 200) {
                    Logger.i("getUserInfo","开启activity  200");
                    if(result.getData() != null){
                        AppPreferences.getDefault().put("userId", String.valueOf(result.getData().getId()));
                        AppPreferences.getDefault().put("userName", String.valueOf(result.getData().getNickName()));
                        initIMAccount();
                        if(result.getData().getSex() != 0){
                            Logger.i("getUserInfo","开启activity");
                            Intent intent = new Intent(WXEntryActivity.this, HomeActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the existing back stack,
                            // so home becomes the root and back does not return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(WXEntryActivity.this, SelectGenderActivity.class);
                            startActivity(intent);
                        }
                    }
                    // Runs for any 200 response, even when the data is null and no screen was
                    // opened.
                    WXEntryActivity.this.finish();
                }
            }
            @Override
            public void onFault(String errorMsg) {
                Logger.e("", errorMsg);
            }
        }));
    }

    private void initIMAccount() {
        String userId = AppPreferences.getDefault().getString("userId", "");
        UserModel mUserModel = new UserModel();
        // Long.valueOf throws NumberFormatException on the empty default, so this call depends on
        // getUserInfo having stored a numeric id first.
        mUserModel.userId = Long.valueOf(userId);
        ProfileManager.getInstance().setUserModel(mUserModel);
        CallService.start(this);
    }
}
