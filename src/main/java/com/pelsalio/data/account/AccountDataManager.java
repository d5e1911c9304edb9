/*
 * Wraps the account-related server endpoints behind one callback-based facade built on a generated
 * AccountApi client. Each public method turns its arguments into the form the matching AccountApi
 * method expects, sometimes by wrapping them in a small request bean. It then passes that call and
 * the caller's OnSuccessAndFaultSub to the statically imported toSubscribe. No method returns a
 * value, so results and failures reach the caller only through the callback. The only per-instance
 * state is the accountApi client, and getInstance hands out one shared instance that is created on
 * first use.
 */
package com.pelsalio.data.account;

import com.wellanix.framework.architecture.BaseDataManager;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.HttpUtils;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.bean.AccountFlowBean;
import com.pelsalio.data.account.bean.AccountFlowRequest;
import com.pelsalio.data.account.bean.AudioChargeBean;
import com.pelsalio.data.account.bean.AudioSwitch;
import com.pelsalio.data.account.bean.AuthVideoBean;
import com.pelsalio.data.account.bean.BasePageListBean;
import com.pelsalio.data.account.bean.BasePageRequest;
import com.pelsalio.data.account.bean.BindAccountBean;
import com.pelsalio.data.account.bean.ChargeConfig;
import com.pelsalio.data.account.bean.CityBean;
import com.pelsalio.data.account.bean.DirectMsgSwitch;
import com.pelsalio.data.account.bean.FollowAndFansListBean;
import com.pelsalio.data.account.bean.FollowListRequest;
import com.pelsalio.data.account.bean.FollowRequest;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.InviteFriendListBean;
import com.pelsalio.data.account.bean.InviteFriendRequest;
import com.pelsalio.data.account.bean.InviteInfo;
import com.pelsalio.data.account.bean.LoginBean;
import com.pelsalio.data.account.bean.LookMeBean;
import com.pelsalio.data.account.bean.LookMeListBean;
import com.pelsalio.data.account.bean.NoticeBean;
import com.pelsalio.data.account.bean.NoticeDetailBean;
import com.pelsalio.data.account.bean.ReferrerRewardInfo;
import com.pelsalio.data.account.bean.SearchConfig;
import com.pelsalio.data.account.bean.SummaryRecordGift;
import com.pelsalio.data.account.bean.UserInfo;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.data.account.bean.VersionBean;
import com.pelsalio.data.account.bean.VideoChargeBean;
import com.pelsalio.data.account.bean.VideoSwitch;
import com.pelsalio.data.account.bean.WithdrawConfig;
import com.pelsalio.data.account.bean.WithdrawFlowBean;
import com.pelsalio.data.account.bean.WithdrawInfo;
import com.pelsalio.data.account.bean.WithdrawInsert;
import com.pelsalio.data.bean.BindingReferrerBean;

import java.math.BigDecimal;
import java.util.List;

import static com.pelsalio.data.HttpUtils.toSubscribe;

/**
 * 用户接口管理器
 */
public class AccountDataManager extends BaseDataManager {

    /**
     * Shared instance returned by getInstance; it stays null until getInstance is first called.
     */
    static AccountDataManager accountDataManager;
    /**
     * Client that HttpUtils builds from the AccountApi interface; every request method in this
     * class goes through it.
     */
    private AccountApi accountApi;
    public AccountDataManager(){
        // Each manager built here gets its own client, so an instance made directly with new does
        // not share the one held in accountDataManager.
        accountApi = HttpUtils.build(AccountApi.class);
    }
    public static AccountDataManager getInstance(){
        // Lazy creation: the first call builds the manager, and later calls return that same
        // object.
        if(accountDataManager == null){
            accountDataManager = new AccountDataManager();
        }
        return accountDataManager;
    }

    /**
     * 登录接口
     */
    public void login(String phone, String pwd,String imgVerifyCode,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // The call is built from phone and pwd and handed to toSubscribe, and the String payload
        // comes back through onSuccessAndFaultSub.
        toSubscribe(accountApi.login(phone,pwd),onSuccessAndFaultSub);
    }

    /**
     * 注册接口
     */
    public void register(LoginBean  loginBean,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        toSubscribe(accountApi.register(loginBean),onSuccessAndFaultSub);
    }
    /**
     * 忘记密码
     */
    public void forgetPassword(LoginBean  loginBean, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        toSubscribe(accountApi.forgetPassword(loginBean),onSuccessAndFaultSub);
    }
    /**
     * 获取验证码
     */
    public void sendcode(String phone, int type, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // The argument order is swapped relative to this method's signature, because
        // AccountApi.sendCode takes type first and then phone.
        toSubscribe(accountApi.sendCode(type,phone),onSuccessAndFaultSub);
    }
    /**
     * 获取是否开通视频聊天功能
     */
    public void check(OnSuccessAndFaultSub<BaseResponse<Boolean>> onSuccessAndFaultSub){
        toSubscribe(accountApi.check(),onSuccessAndFaultSub);
    }

    /**
     * 修改用户信息
     */
    public void setUserInfo(UserInfo userInfo, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // The whole UserInfo object is sent as given, and the callback receives the server's
        // String payload.
        toSubscribe(accountApi.setUserInfo(userInfo),onSuccessAndFaultSub);
    }
    /**
     * 获取用户信息
     */
    public void getUserInfo(OnSuccessAndFaultSub<BaseResponse<GetUserInfo>> onSuccessAndFaultSub){
        toSubscribe(accountApi.getUserInfo(),onSuccessAndFaultSub);
    }
    /**
     * 退出登录
     */
    public void loginOut(OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        toSubscribe(accountApi.loginOut(),onSuccessAndFaultSub);
    }
    /**
     * 开启关闭视频功能
     */
    public void switchVideo(VideoSwitch videoState, OnSuccessAndFaultSub<BaseResponse<Boolean>> onSuccessAndFaultSub){
        toSubscribe(accountApi.switchVideo(videoState),onSuccessAndFaultSub);
    }
    /**
     * 语音开关
     */
    public void switchAudio(AudioSwitch videoState, OnSuccessAndFaultSub<BaseResponse<Boolean>> onSuccessAndFaultSub){
        // The AudioSwitch argument is named videoState here but is passed unchanged to
        // switchAudio.
        toSubscribe(accountApi.switchAudio(videoState),onSuccessAndFaultSub);
    }
    /**
     * 接受拒绝私信 1 接受 2拒绝 3关注
     */
    public void switchDirectMessages(DirectMsgSwitch directMsgSwitch, OnSuccessAndFaultSub<BaseResponse<Boolean>> onSuccessAndFaultSub){
        // The DirectMsgSwitch carries the mode listed above and is forwarded unchanged, and
        // success delivers a Boolean in the callback.
        toSubscribe(accountApi.switchDirectMessages(directMsgSwitch),onSuccessAndFaultSub);
    }
    /**
     * 获取充值金额列表
     */
    public void getChargeConfig(int chargeType, int vipLevel, OnSuccessAndFaultSub<BaseResponse<List<ChargeConfig>>> onSuccessAndFaultSub){
        // The API takes vipLevel first and chargeType second, the reverse of this method's
        // parameters, so getChargeConfig(2, 5, cb) calls accountApi.getChargeConfig(5, 2).
        toSubscribe(accountApi.getChargeConfig(vipLevel,chargeType),onSuccessAndFaultSub);
    }
    public void setVideoCharge(BigDecimal videoPrice, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // The price is wrapped in a VideoChargeBean because the endpoint takes a body object
        // rather than a number, and BigDecimal keeps the amount exact.
        toSubscribe(accountApi.setVideoCharge(new VideoChargeBean(videoPrice)),onSuccessAndFaultSub);
    }
    public void setAudioCharge(BigDecimal audioPrice, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // The audio price gets the same wrapping as in setVideoCharge, using AudioChargeBean.
        toSubscribe(accountApi.setAudioCharge(new AudioChargeBean(audioPrice)),onSuccessAndFaultSub);
    }
    public void setAuthVideo(AuthVideoBean authVideoBean, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        toSubscribe(accountApi.setAuthVideo(authVideoBean),onSuccessAndFaultSub);
    }
    public void updateCity(CityBean cityIds, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // The CityBean is sent as given, so the caller fills in the city ids.
        toSubscribe(accountApi.updateCity(cityIds),onSuccessAndFaultSub);
    }
    public void getUserInfoById(long id, OnSuccessAndFaultSub<BaseResponse<UserSpaceBean>> onSuccessAndFaultSub){
        // Fetches another user's space data by numeric id, passing the id as a plain argument
        // rather than in a body bean.
        toSubscribe(accountApi.getUserInfoById(id),onSuccessAndFaultSub);
    }
    public void search(String content, OnSuccessAndFaultSub<BaseResponse<List<UserSpaceBean>>> onSuccessAndFaultSub){
        // The search text is passed unchanged, and the matches arrive as a list of UserSpaceBean.
        toSubscribe(accountApi.search(content),onSuccessAndFaultSub);
    }

    public void getWithdrawConfig(OnSuccessAndFaultSub<BaseResponse<WithdrawConfig>> onSuccessAndFaultSub){
        toSubscribe(accountApi.getWithdrawConfig(),onSuccessAndFaultSub);
    }
    public void getWithdrawInfo(OnSuccessAndFaultSub<BaseResponse<WithdrawInfo>> onSuccessAndFaultSub){
        toSubscribe(accountApi.getWithdrawInfo(),onSuccessAndFaultSub);
    }
    public void addWithdrawAccount(BindAccountBean bindAccountBean,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // Saving a withdraw account maps to the API method named bindAccount.
        toSubscribe(accountApi.bindAccount(bindAccountBean),onSuccessAndFaultSub);
    }
    public void withdraw(WithdrawInsert withdrawInsert, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub){
        // The withdraw result is typed only as Object, so callers must inspect or cast the payload
        // themselves.
        toSubscribe(accountApi.withdraw(withdrawInsert),onSuccessAndFaultSub);
    }

    public void  authCodeLogin(String authCode,String openId,String deviceId,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // All three values go straight through in the order they are received.
        toSubscribe(accountApi.authCodeLogin(authCode,openId,deviceId),onSuccessAndFaultSub);
    }

    // 微信登录
    public void wxLogin(String wxCode,String inviteCode,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        toSubscribe(accountApi.wxLogin(wxCode,inviteCode),onSuccessAndFaultSub);
    }

    //QQ登录
    public void qqLogin(String wxCode,String deviceId,String inviteCode,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        // The first parameter is named wxCode and is passed as the first argument of qqLogin,
        // followed by deviceId and inviteCode.
        toSubscribe(accountApi.qqLogin(wxCode,deviceId,inviteCode),onSuccessAndFaultSub);
    }

    /**
     * 绑定推荐人
     * @param referrer 推荐人ID
     */
    public void bindingReferrer(String referrer, OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        // The referrer id is wrapped in a BindingReferrerBean, and because the callback uses a raw
        // BaseResponse, no typed payload is declared.
        toSubscribe(accountApi.bindingReferrer(new BindingReferrerBean(referrer)),onSuccessAndFaultSub);
    }

    /**
     * 获取邀请信息
     */
    public void inviteInfo(OnSuccessAndFaultSub<BaseResponse<InviteInfo>> onSuccessAndFaultSub){
        toSubscribe(accountApi.inviteInfo(),onSuccessAndFaultSub);
    }

    /**
     * 邀请人奖励配置
     */
    public void referrerConfig(OnSuccessAndFaultSub<BaseResponse<ReferrerRewardInfo>> onSuccessAndFaultSub){
        toSubscribe(accountApi.referrerConfig(),onSuccessAndFaultSub);
    }

    /**
     * 我邀请的好友列表
     */
    public void getInviteFriendList(int pageNum,int pageSize, OnSuccessAndFaultSub<BaseResponse<InviteFriendListBean>> onSuccessAndFaultSub){
        // The paging values go into an InviteFriendRequest rather than the BasePageRequest used by
        // the other list calls, so page 1 and size 20 become InviteFriendRequest(1, 20).
        toSubscribe(accountApi.getInviteFriendList(new InviteFriendRequest(pageNum,pageSize)),onSuccessAndFaultSub);
    }

    /**
     *
     * 系统通知列表
     */
    public void getSystemNotice(int pageNum,int pageSize, OnSuccessAndFaultSub<BaseResponse<BasePageListBean<NoticeBean>>> onSuccessAndFaultSub){
        // The API method is getNoticeList, and the page of NoticeBean items comes back inside a
        // BasePageListBean rather than a BasePageResponse.
        toSubscribe(accountApi.getNoticeList(new BasePageRequest(pageNum,pageSize)),onSuccessAndFaultSub);
    }

    /**
     * 系统消息详情
     */
    public void getNoticeDetail(long id,OnSuccessAndFaultSub<BaseResponse<NoticeDetailBean>> onSuccessAndFaultSub){
        // The notice id is passed as a plain argument, and the detail arrives as a
        // NoticeDetailBean.
        toSubscribe(accountApi.getNoticeDetail(id),onSuccessAndFaultSub);
    }

    /**
     * 微信授权
     */
    public void setWxAuthCode(String authCode, OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        // The auth code string is forwarded to setWxAuth as is, with an untyped BaseResponse in
        // the callback.
        toSubscribe(accountApi.setWxAuth(authCode),onSuccessAndFaultSub);
    }


    /**
     * 获取礼物收购列表
     */
    public void getGiftRecord(int pageNum, int pageSize, OnSuccessAndFaultSub<BaseResponse<SummaryRecordGift>> onSuccessAndFaultSub){
        // Uses the same BasePageRequest paging as the notice list, and all gift records arrive in
        // one SummaryRecordGift.
        toSubscribe(accountApi.getGiftRecord(new BasePageRequest(pageNum,pageSize)),onSuccessAndFaultSub);
    }

    /**
     * 获取钱包流水
     * @param type 0 全部 1 入账 ,2 出账
     * @param pageNum
     * @param pageSize
     */
    public void getFlowList(int type, int pageNum, int pageSize,OnSuccessAndFaultSub<BaseResponse<BasePageResponse<AccountFlowBean>>> onSuccessAndFaultSub){
        // The type filter and paging travel together in one AccountFlowRequest, so type 1, page 2
        // and size 10 become AccountFlowRequest(1, 2, 10).
        toSubscribe(accountApi.getFlowList(new AccountFlowRequest(type,pageNum,pageSize)),onSuccessAndFaultSub);
    }

    /**
     * 余额提现列表
     */
    public void getWithdrawFlow(int pageNum, int pageSize,OnSuccessAndFaultSub<BaseResponse<BasePageResponse<WithdrawFlowBean>>> onSuccessAndFaultSub){
        // Results come back as a BasePageResponse of WithdrawFlowBean, the same page wrapper that
        // getFlowList uses.
        toSubscribe(accountApi.getWithdrawFlow(new BasePageRequest(pageNum,pageSize)),onSuccessAndFaultSub);
    }

    /**
     * 获取充值配置
     * @param type 0 视频 1 语音
     */
    public void getChargeList(int type,OnSuccessAndFaultSub<BaseResponse<List<BigDecimal>>> onSuccessAndFaultSub){
        // The type value is passed straight through, and the callback receives the amounts as a
        // list of BigDecimal values.
        toSubscribe(accountApi.getChargeList(type),onSuccessAndFaultSub);
    }
    /**
     * 获取APP更新信息
     */
    public void getAppVersion(OnSuccessAndFaultSub<BaseResponse<VersionBean>> onSuccessAndFaultSub){
        // The argument 1 is fixed here, so callers cannot request anything else through this
        // method.
        toSubscribe(accountApi.getAppVersion(1),onSuccessAndFaultSub);
    }
    /**
     * 获取 找Ta配置
     */
    public void getSearchConfig(OnSuccessAndFaultSub<BaseResponse<SearchConfig>> onSuccessAndFaultSub){
        toSubscribe(accountApi.getSearchConfig(),onSuccessAndFaultSub);
    }
    /**
     * 保存 找Ta配置
     */
    public void setSearchConfig(SearchConfig config,OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        // Accepts the same SearchConfig type that getSearchConfig delivers, so a fetched config
        // can be changed and sent back.
        toSubscribe(accountApi.setSearchConfig(config),onSuccessAndFaultSub);
    }

    public void submitLookMe(LookMeBean lookMeBean, OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        // The LookMeBean is sent unchanged, and the callback uses a raw BaseResponse.
        toSubscribe(accountApi.submitLookMe(lookMeBean),onSuccessAndFaultSub);
    }

    public void getLookMeList(BasePageRequest basePageRequest, OnSuccessAndFaultSub<BaseResponse<BasePageResponse<LookMeListBean>>> onSuccessAndFaultSub){
        // Unlike the other paged calls, the caller builds the BasePageRequest and this method
        // passes it through unchanged.
        toSubscribe(accountApi.getLookMeList(basePageRequest),onSuccessAndFaultSub);
    }

    /**
     * 用户关注
     */
    public void follow(long userId, OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        // The user id is wrapped in a FollowRequest, and cancelFollow builds the same request,
        // differing only in the endpoint.
        toSubscribe(accountApi.follow(new FollowRequest(userId)),onSuccessAndFaultSub);
    }

    /**
     * 取消关注
     */
    public void cancelFollow(long userId, OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        // Sends the same FollowRequest body as follow, but to cancelFollow.
        toSubscribe(accountApi.cancelFollow(new FollowRequest(userId)),onSuccessAndFaultSub);
    }

    public void getFollowList(FollowListRequest request, OnSuccessAndFaultSub<BaseResponse<BasePageResponse<FollowAndFansListBean>>> onSuccessAndFaultSub){
        // The caller builds the FollowListRequest and this method forwards it, and the result is a
        // page of FollowAndFansListBean.
        toSubscribe(accountApi.getFollowList(request),onSuccessAndFaultSub);
    }

    /**
     * 检测是否关注对方
     */
    public void checkFollow(long userId, OnSuccessAndFaultSub<BaseResponse<Boolean>> onSuccessAndFaultSub){
        // The user id is passed as a plain argument rather than wrapped as it is in follow, and
        // the Boolean answer arrives in the callback.
        toSubscribe(accountApi.checkFollow(userId),onSuccessAndFaultSub);
    }
    public void newUserGiftCheck(OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        // Takes no input, and the raw BaseResponse leaves any payload untyped for the caller.
        toSubscribe(accountApi.newUserGiftCheck(),onSuccessAndFaultSub);
    }

}
