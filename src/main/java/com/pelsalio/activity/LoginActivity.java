/*
 * Decides on launch whether login is needed at all: a stored token and user id set up the call
 * service for that id and go straight home. Otherwise each login button passes the agreement check
 * first. A QQ login trades the platform's uid and access token, plus the stored install channel,
 * for the app token, which is stored under userToken. getUserInfo then stores the id and name,
 * sets up the call service and routes by gender.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.LoginLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.rtc.CallService;
import com.pelsalio.rtc.model.ProfileManager;
import com.pelsalio.rtc.model.UserModel;
import com.pelsalio.util.ToolUtils;
import com.platform.zhongbao.share.WechatShare;
import com.brasalia.moyuchat.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Launcher and login hub: phone, WeChat and QQ login behind the agreement check. Logout and an
 * expired session come back here. With a stored token it goes straight on to the home screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Used both to create the API and to register the app before the auth request is sent.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private LoginLayoutBinding binding;

    /**
     * Starts false each time the screen is built, so the agreement must be ticked again on every
     * visit; every login button checks it through checkAgree.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the token check, so the channel is stored even when the login screen is
        // never shown.
        saveChannel();
        String token = AppPreferences.getDefault().getString("userToken", "");
        String userId = AppPreferences.getDefault().getString("userId", "");
        // Both the token and the user id must be present; with either one missing the full login
        // screen is shown.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            // Already logged in: the same steps as after a login.
            initIMAccount(userId);
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        // binding is only created on this path, so nothing that touches it may run on the
        // early-return path above.
        binding = LoginLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setStatusBar(getWindow().getDecorView());
        initView();
    }

    /**
     * The channel the package was built for, from the manifest meta-data; without one the readers'
     * default stays.
     */
    private void saveChannel() {
        String channel = WechatShare.getMetaData(this, "UMENG_CHANNEL");
        if (!TextUtils.isEmpty(channel)) {
            AppPreferences.getDefault().put("umengChannel", channel);
        }
    }

    private void initView() {
        // Also draws the unchecked icon, so the box shows its starting state before any tap.
        setAgree(false);
        View.OnClickListener agreeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAgree(!isAgree);
            }
        };
        binding.isAgreeLayout.setOnClickListener(agreeListener);
        // Tapping the policy row toggles the box just like the box itself.
        binding.privacyPolicyLayout.setOnClickListener(agreeListener);
        binding.phoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAgree()) {
                    startActivity(new Intent(LoginActivity.this, PhoneLoginActivity.class));
                }
            }
        });
        View.OnClickListener wxListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAgree()) {
                    wxLogin();
                }
            }
        };
        // The button and its surrounding layout share one listener, as do the QQ pair below.
        binding.weixinLogin.setOnClickListener(wxListener);
        binding.weixinLoginLayout.setOnClickListener(wxListener);
        View.OnClickListener qqListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAgree()) {
                    qqLogin();
                }
            }
        };
        binding.qqLogin.setOnClickListener(qqListener);
        binding.qqLoginLayout.setOnClickListener(qqListener);
    }

    private void setAgree(boolean agree) {
        isAgree = agree;
        binding.isAgree.setImageResource(agree ? R.drawable.vector_drawable_checked : R.drawable.vector_drawable_unchecked);
    }

    /**
     * Returns the agreement state and shows the reminder toast when it is false, so callers only
     * test the result.
     */
    private boolean checkAgree() {
        if (!isAgree) {
            ToolUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
        }
        return isAgree;
    }

    /**
     * Asks WeChat for an auth code; the answer comes back through WXEntryActivity.
     */
    private void wxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        // Two checks, the helper's and the SDK's own; either one failing stops with an install
        // toast before anything is registered.
        if (!ToolUtils.isWeixinAvilible(this) || !api.isWXAppInstalled()) {
            ToolUtils.showToast(this, "您还没有安装微信，请先安装微信客户端");
            return;
        }
        api.registerApp(WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the profile scope; the state string comes back with the reply,
        // so the receiver can tell this login request apart.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * QQ sign-in through the share library; its answer (openid and access token) is exchanged for
     * the app's token.
     */
    private void qqLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Falls back to the fixed default when saveChannel found no channel in the
                // manifest.
                String channel = AppPreferences.getDefault().getString("umengChannel", "moyu");
                // The share library's map supplies uid and accessToken; both go to the server
                // together with the channel.
                AccountDataManager.getInstance().qqLogin(data.get("uid"), data.get("accessToken"), channel,
                        new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
                            @Override
                            public void onSuccess(BaseResponse<String> result) {
                                // The token is stored only on code 200 with non-null data, and
                                // getUserInfo is called right after, so it runs with the new token
                                // already in preferences.
                                if (result.getCode() == 200 && result.getData() != null) {
                                    AppPreferences.getDefault().put("userToken", result.getData());
                                    getUserInfo();
                                } else {
                                    ToolUtils.showToast(LoginActivity.this, result.getMsg());
                                }
                            }

                            @Override
                            public void onFault(String errorMsg) {
                                ToolUtils.showToast(LoginActivity.this, errorMsg);
                            }
                        }));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToolUtils.showToast(LoginActivity.this, "QQ登录失败：" + t.getMessage());
            }

            // Cancelling the QQ sign-in is silent; the user stays on this screen.
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * After a login: the user's id and name are stored, then gender choice for a new user, else home.
     */
    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> result) {
                // A non-200 reply or missing data does nothing: the token is stored but no user
                // id, so the next launch still shows login, because the early return needs both.
                if (result.getCode() == 200 && result.getData() != null) {
                    AppPreferences.getDefault().put("userId", String.valueOf(result.getData().getId()));
                    // String.valueOf turns a null nickname into the text "null" rather than
                    // throwing.
                    AppPreferences.getDefault().put("userName", String.valueOf(result.getData().getNickName()));
                    initIMAccount(String.valueOf(result.getData().getId()));
                    // Sex 0 sends the user to gender choice; any other value goes home with the
                    // task cleared.
                    if (result.getData().getSex() != 0) {
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        startActivity(new Intent(LoginActivity.this, SelectGenderActivity.class));
                    }
                    // finish runs on both branches, so back from either next screen does not
                    // return to login.
                    finish();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToast(LoginActivity.this, errorMsg);
            }
        }));
    }

    private void initIMAccount(String userId) {
        UserModel userModel = new UserModel();
        // The stored id must be numeric; Long.valueOf throws on anything else.
        userModel.userId = Long.valueOf(userId);
        ProfileManager.getInstance().setUserModel(userModel);
        // The user model is set first, then the call service is started with this context.
        CallService.start(this);
    }
}
