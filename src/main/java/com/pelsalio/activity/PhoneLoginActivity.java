/*
 * Drives a phone-number sign-in screen that switches one layout between four modes: SMS-code login
 * (the start mode), password login, registration and password reset. Each mode method shows or
 * hides the same input views, relabels the buttons and rebinds the submit, back and switch click
 * listeners, so the mode in effect is whichever of these methods ran last. The submit handlers
 * check the phone number and fields locally, then call AccountDataManager and get their result in
 * callbacks. A successful login stores the returned token under "userToken" and then calls
 * getUserInfo, which stores the user id and name, starts the call service and opens the next
 * screen. The type field carries the current mode into the SMS-code request.
 */
package com.pelsalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.wellanix.framework.common.RegexUtil;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.quickdevframework.databinding.PhoneLoginLayoutBinding;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.LoginBean;
import com.pelsalio.rtc.CallService;
import com.pelsalio.rtc.model.ProfileManager;
import com.pelsalio.rtc.model.UserModel;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.EditLoginView;

public class PhoneLoginActivity extends BaseActivity {
    /**
     * Created in onCreate; every other method reads its views through it, so none of them may run
     * before onCreate.
     */
    private PhoneLoginLayoutBinding phoneLoginLayoutBinding;
    /**
     * Set to 1 by authCodeLogin and registerAccountView and to 2 by forgetPasswordView;
     * passwordLoginView leaves it unchanged, so it keeps the value from the previous mode.
     * sendCode reads it at click time and sends it with the request.
     */
    int type; //验证码类型：1注册或验证码登录，2忘记密码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneLoginLayoutBinding = PhoneLoginLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(phoneLoginLayoutBinding.getRoot());
        setStatusBar(getWindow().getDecorView());
        // The mode methods are the only places that attach click listeners, so this call sets the
        // start mode and also wires the screen.
        authCodeLogin();
    }

    /**
     * Password mode shows only the phone and password inputs, and submit goes to login. type is
     * not touched here, so after coming from reset mode a code request would still carry 2,
     * although the code input is hidden in this mode.
     */
    private void passwordLoginView() {
        phoneLoginLayoutBinding.editLoginPasswordAgain.setVisibility(View.GONE); //密码再次输入
        phoneLoginLayoutBinding.editLoginCode.setVisibility(View.GONE); //验证码
        phoneLoginLayoutBinding.editLoginPassword.setVisibility(View.VISIBLE); //密码输入
        phoneLoginLayoutBinding.loginSelLayout.setVisibility(View.VISIBLE); //注册账号或者忘记密码
        phoneLoginLayoutBinding.forgetPassword.setText("忘记密码");
        phoneLoginLayoutBinding.registerAccount.setText("注册账号");
        phoneLoginLayoutBinding.tvLoginSubmit.setText("登录");
        phoneLoginLayoutBinding.back.setText(Html.fromHtml("<u><b>使用QQ/微信登录</b></u>"));
        phoneLoginLayoutBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        phoneLoginLayoutBinding.tvLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        phoneLoginLayoutBinding.switchLogin.setText(Html.fromHtml("<u><b>使用手机验证码登录</b></u>"));
        phoneLoginLayoutBinding.switchLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authCodeLogin();
            }
        });
        phoneLoginLayoutBinding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPasswordView();
            }
        });
        // The register link is hidden here while forget-password stays in the selection row; only
        // authCodeLogin makes it visible again.
        phoneLoginLayoutBinding.registerAccount.setVisibility(View.GONE);
        // Rebinds the code view listener even though the code input is hidden in this mode; its
        // text callback does nothing.
        phoneLoginLayoutBinding.editLoginCode.setListener(new EditLoginView.OnEditListener() {
            @Override
            public void onClickCode() {
                sendCode();
            }

            @Override
            public void afterTextChanged(String text) {

            }
        });
        phoneLoginLayoutBinding.loginDivider.setVisibility(View.VISIBLE);
        phoneLoginLayoutBinding.switchLogin.setVisibility(View.VISIBLE);

    }


    /**
     * Reset mode shows phone, code, new password and repeat inputs, and submit goes to reset.
     * Setting type to 2 here makes a code requested in this mode go out as 2. The code view
     * listener is not rebound, but the one bound earlier still calls sendCode, which reads type
     * only when clicked.
     */
    private void forgetPasswordView() {
        type=2;
        phoneLoginLayoutBinding.editLoginPasswordAgain.setVisibility(View.VISIBLE); //密码再次输入
        phoneLoginLayoutBinding.editLoginCode.setVisibility(View.VISIBLE); //验证码
        phoneLoginLayoutBinding.editLoginPassword.setVisibility(View.VISIBLE); //密码输入
        phoneLoginLayoutBinding.editLoginPassword.setHint("请设置新密码");
        phoneLoginLayoutBinding.forgetPassword.setText("密码登录");
        phoneLoginLayoutBinding.registerAccount.setText("注册账号");
        phoneLoginLayoutBinding.tvLoginSubmit.setText("确认重置密码");
        // Called on each switch into a mode that shows the code input, before its listeners are
        // rebound.
        phoneLoginLayoutBinding.editLoginCode.setCodeNormal();
        phoneLoginLayoutBinding.tvLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        phoneLoginLayoutBinding.back.setText(Html.fromHtml("<u><b>无需修改，去登录</b></u>"));
        phoneLoginLayoutBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authCodeLogin();
            }
        });
        // With the selection row, divider and switch link hidden, the back link, which returns to
        // SMS-code login, is the way out of this mode.
        phoneLoginLayoutBinding.loginSelLayout.setVisibility(View.GONE);
        phoneLoginLayoutBinding.loginDivider.setVisibility(View.GONE);
        phoneLoginLayoutBinding.switchLogin.setVisibility(View.GONE);
    }


    /**
     * Registration mode uses the same inputs as reset mode with a different hint and submit label,
     * and submit goes to register. type is 1, the same value SMS-code login uses.
     */
    private void registerAccountView() {
        //注册账号
        type = 1;
        phoneLoginLayoutBinding.editLoginPasswordAgain.setVisibility(View.VISIBLE); //密码再次输入
        phoneLoginLayoutBinding.editLoginCode.setVisibility(View.VISIBLE); //验证码
        phoneLoginLayoutBinding.editLoginPassword.setVisibility(View.VISIBLE); //密码输入
        phoneLoginLayoutBinding.editLoginPassword.setHint("请输入密码");
        phoneLoginLayoutBinding.forgetPassword.setText("忘记密码");
        phoneLoginLayoutBinding.registerAccount.setText("密码登录");
        phoneLoginLayoutBinding.tvLoginSubmit.setText("注册");
        phoneLoginLayoutBinding.editLoginCode.setCodeNormal();
        phoneLoginLayoutBinding.tvLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        phoneLoginLayoutBinding.back.setText(Html.fromHtml("<u><b>手机号已经注册，现在去登录</b></u>"));
        phoneLoginLayoutBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authCodeLogin();
            }
        });
        phoneLoginLayoutBinding.loginSelLayout.setVisibility(View.GONE);
        phoneLoginLayoutBinding.loginDivider.setVisibility(View.GONE);
        phoneLoginLayoutBinding.switchLogin.setVisibility(View.GONE);
    }

    /**
     * The start mode and the target of the back links in the registration and reset modes. It
     * rebinds every listener it needs and makes the register link visible again, which undoes what
     * passwordLoginView hid.
     */
    private void authCodeLogin() {
        //验证码登录
        type = 1;
        phoneLoginLayoutBinding.editLoginPasswordAgain.setVisibility(View.GONE); //密码再次输入
        phoneLoginLayoutBinding.editLoginCode.setVisibility(View.VISIBLE); //验证码
        phoneLoginLayoutBinding.editLoginPassword.setVisibility(View.GONE); //密码输入
        phoneLoginLayoutBinding.switchLogin.setVisibility(View.VISIBLE);
        phoneLoginLayoutBinding.loginDivider.setVisibility(View.VISIBLE);
        phoneLoginLayoutBinding.forgetPassword.setText("忘记密码");
        phoneLoginLayoutBinding.registerAccount.setText("注册账号");
        phoneLoginLayoutBinding.tvLoginSubmit.setText("登录");
        phoneLoginLayoutBinding.editLoginCode.setCodeNormal();
        phoneLoginLayoutBinding.tvLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeLogin();
            }
        });
        // Here the switch link leads to password mode, while in password mode the same view leads
        // back here, so the two modes toggle through one link.
        phoneLoginLayoutBinding.switchLogin.setText(Html.fromHtml("<u><b>使用账号密码登录</b></u>"));
        phoneLoginLayoutBinding.switchLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordLoginView();
            }
        });
        // In both login modes the back link calls onBackPressed, which leaves this screen instead
        // of changing mode.
        phoneLoginLayoutBinding.back.setText(Html.fromHtml("<u><b>使用QQ/微信登录</b></u>"));
        phoneLoginLayoutBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        phoneLoginLayoutBinding.loginSelLayout.setVisibility(View.VISIBLE);
        phoneLoginLayoutBinding.registerAccount.setVisibility(View.VISIBLE);
        phoneLoginLayoutBinding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPasswordView();
            }
        });

        phoneLoginLayoutBinding.registerAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerAccountView();
            }
        });
        phoneLoginLayoutBinding.editLoginCode.setListener(new EditLoginView.OnEditListener() {
            @Override
            public void onClickCode() {
                sendCode();
            }

            @Override
            public void afterTextChanged(String text) {

            }
        });
    }

    /**
     * Checks the phone format, then that the code is not empty; the code length is not checked
     * here. The phone, code and channel value go to the request, and the result arrives in the
     * callback below.
     */
    private void codeLogin() {
        //验证码登录
        if (!checkPhoneRegex()) {
            ToolUtils.showToast(this, "手机号码不正确");
            return;
        }

        if (TextUtils.isEmpty(phoneLoginLayoutBinding.editLoginCode.getEditContext())) {
            ToolUtils.showToast(this, "请填写验证码");
            return;
        }

        // The channel value is read from preferences on each call; when the key is absent the
        // given default is sent.
        String umengChannel = AppPreferences.getDefault().getString("umengChannel", "moyu");
        AccountDataManager.getInstance().authCodeLogin(phoneLoginLayoutBinding.editLoginPhone.getEditContext(), phoneLoginLayoutBinding.editLoginCode.getEditContext(), umengChannel, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    // The token is saved before getUserInfo() is called. The user info request is
                    // only made when the code is 200 and the token data is non-null. Any other
                    // response shows the server's message.
                    AppPreferences.getDefault().put("userToken", baseResponse.getData());
                    getUserInfo();
                } else {
                    ToolUtils.showToast(PhoneLoginActivity.this, baseResponse.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * Parses the user id that getUserInfo stores just before calling this, so that store has to
     * come first.
     */
    private void initIMAccount() {
        String userId = AppPreferences.getDefault().getString("userId", "");
        UserModel userModel = new UserModel();
        userModel.userId = Long.valueOf(userId);
        // The shared profile is set before the call service is started below.
        ProfileManager.getInstance().setUserModel(userModel);
        //服务启动
        CallService.start(this);
    }

    /**
     * Password login checks the phone format and that the password is not empty; the password
     * format is not checked here. The request carries phone, password and the channel value read
     * the same way as in codeLogin.
     */
    private void login() {
        //密码登录

        if (!checkPhoneRegex()) {
            ToolUtils.showToast(this, "手机号码不正确");
            return;
        }

        if (TextUtils.isEmpty(phoneLoginLayoutBinding.editLoginPassword.getEditContext())) {
            ToolUtils.showToast(this, "请填写密码");
            return;
        }

        String umengChannel = AppPreferences.getDefault().getString("umengChannel", "moyu");
        AccountDataManager.getInstance().login(phoneLoginLayoutBinding.editLoginPhone.getEditContext(), phoneLoginLayoutBinding.editLoginPassword.getEditContext(), umengChannel, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    // This follows the same rule as code login: store the token, then load the
                    // user info. Any other response shows the server's message.
                    AppPreferences.getDefault().put("userToken", baseResponse.getData());
                    getUserInfo();
                } else {
                    ToolUtils.showToast(PhoneLoginActivity.this, baseResponse.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Failures are only logged; nothing is shown to the user.
                Logger.e("login", errorMsg);
            }
        }));


    }

    /**
     * Registration checks the phone format, a non-empty password and that both password inputs
     * match, in that order; the first failed check shows its message and stops. The code is sent
     * without any check.
     */
    private void register() {
        //注册用户
        if (!checkPhoneRegex()) {
            ToolUtils.showToast(this, "手机号码不正确");
            return;
        }

        if (TextUtils.isEmpty(phoneLoginLayoutBinding.editLoginPassword.getEditContext())) {
            ToolUtils.showToast(this, "请填写密码");
            return;
        }

        if (!phoneLoginLayoutBinding.editLoginPassword.getEditContext().equals(phoneLoginLayoutBinding.editLoginPasswordAgain.getEditContext())) {
            ToolUtils.showToast(this, "两次密码不一致，请修改");
            return;
        }
        // The phone number is sent as the user name together with the password and the SMS code.
        LoginBean loginBean = new LoginBean();
        loginBean.setUsername(phoneLoginLayoutBinding.editLoginPhone.getEditContext());
        loginBean.setPassword(phoneLoginLayoutBinding.editLoginPassword.getEditContext());
        loginBean.setSmsCode(phoneLoginLayoutBinding.editLoginCode.getEditContext());
        AccountDataManager.getInstance().register(loginBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    // The token is stored, but no user info is loaded and no screen is opened
                    // here; the user is moved to password mode to sign in.
                    AppPreferences.getDefault().put("userToken", baseResponse.getData());
                    ToolUtils.showToast(PhoneLoginActivity.this, "注册成功，请登录");
                    passwordLoginView();
                } else {
                    ToolUtils.showToast(PhoneLoginActivity.this, baseResponse.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("register", errorMsg);
            }
        }));

    }

    /**
     * Runs the same three checks, in the same order, as register, and builds the same request
     * body, but sends it to forgetPassword.
     */
    private void reset() {
        //重置密码
        if (!checkPhoneRegex()) {
            ToolUtils.showToast(this, "手机号码不正确");
            return;
        }

        if (TextUtils.isEmpty(phoneLoginLayoutBinding.editLoginPassword.getEditContext())) {
            ToolUtils.showToast(this, "请填写密码");
            return;
        }

        if (!phoneLoginLayoutBinding.editLoginPassword.getEditContext().equals(phoneLoginLayoutBinding.editLoginPasswordAgain.getEditContext())) {
            ToolUtils.showToast(this, "两次密码不一致，请修改");
            return;
        }
        LoginBean loginBean = new LoginBean();
        loginBean.setUsername(phoneLoginLayoutBinding.editLoginPhone.getEditContext());
        loginBean.setPassword(phoneLoginLayoutBinding.editLoginPassword.getEditContext());
        loginBean.setSmsCode(phoneLoginLayoutBinding.editLoginCode.getEditContext());
        AccountDataManager.getInstance().forgetPassword(loginBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    AppPreferences.getDefault().put("userToken", baseResponse.getData());
                    ToolUtils.showToast(PhoneLoginActivity.this, "修改成功，请登录");
                    // Like registration, a success switches to password mode rather than signing
                    // in.
                    passwordLoginView();
                } else {
                    ToolUtils.showToast(PhoneLoginActivity.this, baseResponse.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("register", errorMsg);
            }
        }));

    }

    /**
     * An empty phone and a badly formatted phone both show the same message.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(phoneLoginLayoutBinding.editLoginPhone.getEditContext()) || !checkPhoneRegex()) {
            ToolUtils.showToast(this, "请填写手机号");
            return;
        }

        // The countdown starts before the request is sent, so it runs whatever the server answers.
        phoneLoginLayoutBinding.editLoginCode.codeCountDown();
        // type decides which kind of code is requested: 1 from SMS-code login or registration, 2
        // from reset mode.
        AccountDataManager.getInstance().sendcode(phoneLoginLayoutBinding.editLoginPhone.getEditContext(), type, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("sendCode", errorMsg);
            }
        }));

    }

    /**
     * 检查手机号码的正则表达式
     */
    private boolean checkPhoneRegex() {
        // Used by all four submit handlers and by sendCode.
        return RegexUtil.checkPhoneNumberLegality(phoneLoginLayoutBinding.editLoginPhone.getEditContext());
    }

    /**
     * 检查验证码是否为6位
     */
    private boolean checkCodeRegex() {
        // True only for exactly six characters of any kind: "123456" passes and "12345" fails. The
        // characters are not checked to be digits.
        String shortCode = phoneLoginLayoutBinding.editLoginCode.getEditContext();
        if (TextUtils.isEmpty(shortCode) || shortCode.length() != 6) {
            return false;
        }
        return true;
    }

    /**
     * 检查密码的正则表达式：密码需为5到16位的字母+数字组合
     */
    private boolean checkPasswordRegex(String password) {
        // First scans for at least one digit and one letter, then the pattern limits the text to 5
        // to 16 ASCII letters and digits. "abc12" passes, "abcde" fails for lack of a digit, "ab1"
        // is too short, and "abc12!" fails the pattern. Character.isLetter and isDigit also accept
        // non-ASCII letters and digits, so a password with such a character can pass the scan and
        // then fail the pattern.
        boolean hasNumber = false;
        boolean hasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isDigit(c)) {
                hasNumber = true;
            } else if (Character.isLetter(c)) {
                hasLetter = true;
            }
        }

        if (hasNumber && hasLetter) {
            String regex = "^[a-zA-Z0-9]{5,16}$";
            return password.matches(regex);
        } else {
            return false;
        }
    }

    /**
     * Called after a login has stored its token. Only a 200 response with data stores the user and
     * navigates; a non-200 response or a fault leaves this screen open with no message.
     */
    private void getUserInfo() {
        AccountDataManager.getInstance().getUserInfo(new OnSuccessAndFaultSub<BaseResponse<GetUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<GetUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserInfo> data) {
                Logger.i("getUserInfo", "开启activity  data");
                if (data.getCode() == 200) {
                    Logger.i("getUserInfo", "开启activity  200");
                    if (data.getData() != null) {
                        // The user id must be stored before initIMAccount runs, because that
                        // method reads it back from preferences.
                        AppPreferences.getDefault().put("userId", String.valueOf(data.getData().getId()));
                        // String.valueOf turns a null nickname into the text "null", which is then
                        // stored.
                        AppPreferences.getDefault().put("userName", String.valueOf(data.getData().getNickName()));

                        initIMAccount();
                        //性别为0时先去选择性别
                        if (data.getData().getSex() != 0) {
                            Logger.i("getUserInfo", "开启activity");
                            // NEW_TASK together with CLEAR_TASK starts the home screen in a fresh
                            // task, removing this screen and every screen below it.
                            startActivity(new Intent(PhoneLoginActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // This start uses no flags, so it opens on top of the current task.
                            startActivity(new Intent(PhoneLoginActivity.this, SelectGenderActivity.class));
                        }
                    }
                    // Runs for every 200 response, including one with null data, in which case the
                    // screen closes without opening another.
                    finish();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("", errorMsg);
            }
        }));
    }
}
