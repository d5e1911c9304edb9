/*
 * Declares the account, profile, payment, social and notice endpoints as a Retrofit interface.
 * Each method returns an Observable that emits the server's BaseResponse wrapper, with paths
 * relative to the Retrofit base URL. That wrapper is what OnSuccessAndFaultListener.onFilter
 * checks by code before onSuccess runs. Several methods share one path and HTTP verb and differ
 * only in body type, so the body's fields decide what the server changes.
 */
package com.pelsalio.data.account;

import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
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

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * With the Retrofit RxJava adapter, a call is made only when its Observable is subscribed, and
 * each new subscription sends the request again.
 */
public interface AccountApi {

    /**
     * Credentials are sent as form fields in the body, not in the URL; the returned string is the
     * token to store as userToken.
     */
    @FormUrlEncoded
    @POST("api/v1/app/login")
    Observable<BaseResponse<String>> login(@Field("username") String username,
                                           @Field("password") String password);
    /**
     * Register and forgetPassword both send a LoginBean as the request body, unlike login, whose
     * credentials are form fields.
     */
    @POST("api/v1/app/register")
    Observable<BaseResponse<String>> register(@Body LoginBean loginInfo);

    /**
     * Uses the same LoginBean as register; only the path tells the server to reset the password.
     */
    @POST("api/v1/app/rest/pass")
    Observable<BaseResponse<String>> forgetPassword(@Body LoginBean loginInfo);

    /**
     * The raw BaseResponse leaves the data type unspecified, so callers can rely only on its code
     * and msg.
     */
    @GET("api/v1/user/index/display/check")
    Observable<BaseResponse> newUserGiftCheck();

    /**
     * Sent as PUT with no body or parameters, so the only thing identifying the session is the
     * Authorization header from CookiesAddInterception; the call has to go out while userToken is
     * still stored.
     */
    @PUT("api/v1/app/logout")
    Observable<BaseResponse<String>> loginOut();

    /**
     * Takes no parameters, so the only per-user input is the Authorization header added by
     * CookiesAddInterception.
     */
    @GET("api/v1/check")
    Observable<BaseResponse<Boolean>> check();

    /**
     * 获取充值列表
     * @param type
     * @return
     */
    @GET("api/v1/charge/conf/get/{type}")
    Observable<BaseResponse<List<BigDecimal>>> getChargeList(@Path("type") int type);

    /**
     * 充值配置
     * @param charmValue
     * @return
     */
    @GET("api/v1/charge/conf/app/get")
    Observable<BaseResponse<List<ChargeConfig>>> getChargeConfig(@Query("charmValue") int charmValue, @Query("type") int type);


    //获取个人信息
    @GET("api/v1/user/app/user")
    Observable<BaseResponse<GetUserInfo>> getUserInfo();

    //设置视频收费
    @PUT("api/v1/user/app/user")
    Observable<BaseResponse<String>> setVideoCharge(@Body VideoChargeBean videoChargeBean);

    //设置语音收费
    @PUT("api/v1/user/app/user")
    Observable<BaseResponse<String>> setAudioCharge(@Body AudioChargeBean audioChargeBean);

    //设置视频认证
    @PUT("api/v1/user/app/user")
    Observable<BaseResponse<String>> setAuthVideo(@Body AuthVideoBean authVideo);

    //开启语音开关
    @PUT("api/v1/user/media/switch")
    Observable<BaseResponse<Boolean>> switchAudio(@Body AudioSwitch audioSwitch);

    //获取礼物统计
    @POST("api/v1/gitf/record")
    Observable<BaseResponse<SummaryRecordGift>> getGiftRecord(@Body BasePageRequest pageRequest);

    //开启视频开关
    @PUT("api/v1/user/media/switch")
    Observable<BaseResponse<Boolean>> switchVideo(@Body VideoSwitch videoSwitch);

    /**
     * switchAudio, switchVideo and this method all PUT to api/v1/user/media/switch; the body type
     * (AudioSwitch, VideoSwitch or DirectMsgSwitch) is the only thing that differs.
     */
    @PUT("api/v1/user/media/switch")
    Observable<BaseResponse<Boolean>> switchDirectMessages(@Body DirectMsgSwitch directMsgSwitch);

    //获取邀请人信息
    @GET("api/v1/user/invite/info")
    Observable<BaseResponse<InviteInfo>> inviteInfo();

    //获取查看分页列表
    @POST("api/v1/lookme/page")
    Observable<BaseResponse<BasePageResponse<LookMeListBean>>> getLookMeList(@Body BasePageRequest request);

    //提交我的查看
    @POST("api/v1/lookme")
    Observable<BaseResponse> submitLookMe(@Body LookMeBean lookMeBean);

    //提现
    @POST("api/v1/user/withdraw/insert")
    Observable<BaseResponse<Object>> withdraw(@Body WithdrawInsert withdrawInsert);

    //查询绑定的账号信息
    @GET("api/v1/user/withdraw/to/detail")
    Observable<BaseResponse<WithdrawInfo>> getWithdrawInfo();

    //绑定提现账号
    @PUT("api/v1/user/bindPaynumber")
    Observable<BaseResponse<String>> bindAccount(@Body BindAccountBean bindAccountBean);

    //提现配置
    @GET("api/v1/withdraw/config")
    Observable<BaseResponse<WithdrawConfig>> getWithdrawConfig();

    //获取用户信息
    @GET("api/v1/user/app/user/{userId}")
    Observable<BaseResponse<UserSpaceBean>> getUserInfoById(@Path("userId") long userId);
    //关注与取消关注
    @POST("api/v1/user/follow")
    Observable<BaseResponse> follow(@Body FollowRequest followRequest);
    /**
     * Unlike follow, cancelling uses its own path but the same FollowRequest body.
     */
    @POST("api/v1/cancel/follow")
    Observable<BaseResponse> cancelFollow(@Body FollowRequest followRequest);

    /**
     * userId is substituted into the path as a long; for example, 42 gives api/v1/check/follow/42.
     */
    @GET("api/v1/check/follow/{userId}")
    Observable<BaseResponse<Boolean>> checkFollow(@Path("userId") long userId);

    /**
     * The paged result arrives as BasePageResponse, whose current page counts from 1.
     */
    @POST("api/v1/user/page")
    Observable<BaseResponse<BasePageResponse<FollowAndFansListBean>>> getFollowList(@Body FollowListRequest followListRequest);

    /**
     * Same path as setSearchConfig; the verb alone separates reading from writing, and the
     * SearchConfig read here has the shape that setSearchConfig posts.
     */
    @GET("api/v1/user/search/config")
    Observable<BaseResponse<SearchConfig>> getSearchConfig();

    /**
     * Posts the full SearchConfig body; the result carries no typed data.
     */
    @POST("api/v1/user/search/config")
    Observable<BaseResponse> setSearchConfig(@Body SearchConfig searchConfig);

    /**
     * The authorization code is put into the path, so Retrofit URL-encodes it as a path segment.
     */
    @POST("api/v1/user/wx/authorize/{code}")
    Observable<BaseResponse> setWxAuth(@Path("code") String code);

    /**
     * condition is sent as a query parameter, and the reply is a plain list, not a paged
     * BasePageResponse.
     */
    @GET("api/v1/user/hall/search")
    Observable<BaseResponse<List<UserSpaceBean>>>search(@Query("condition") String condition);
    //微信登陆
    @POST("api/v1/app/wechat/login")
    Observable<BaseResponse<String>>wxLogin(@Query("code") String code,@Query("channel") String channel);

    /**
     * Unlike login, the code, access token and channel go in the URL query string rather than the
     * body.
     */
    @POST("api/v1/app/qq/login")
    Observable<BaseResponse<String>>qqLogin(@Query("code") String code,@Query("accessToken") String accessToken,@Query("channel") String channel);
    //设置的城市
    @PUT("api/v1/user/app/user")
    Observable<BaseResponse<String>> updateCity(@Body CityBean cityBean);

    //发送验证码
    @GET("api/v1/auth/sendCode")
    Observable<BaseResponse<String>>sendCode(@Query("type") int type, @Query("phone") String phone);

    //验证码登陆
    @POST("api/v1/app/mobile/login")
    Observable<BaseResponse<String>>authCodeLogin(@Query("phone") String phone,@Query("smsCode") String smsCode,@Query("channel") String channel);

    //我的邀请好友
    @POST("api/v1/user/invite/list")
    Observable<BaseResponse<InviteFriendListBean>> getInviteFriendList(@Body InviteFriendRequest inviteFriendRequest);

    //版本更新
    @GET("api/v1/app/version/{type}")
    Observable<BaseResponse<VersionBean>>getAppVersion(@Path("type") int type);

    //绑定邀请人
    @PUT("api/v1/user/change/referrer")
    Observable<BaseResponse> bindingReferrer(@Body BindingReferrerBean bindingReferrerBean);

    //绑定邀请人奖励配置
    @GET("api/v1/user/referrer/conf")
    Observable<BaseResponse<ReferrerRewardInfo>> referrerConfig();

    /**
     * Notices come back wrapped in BasePageListBean rather than BasePageResponse, so paging fields
     * are read from a different class.
     */
    @POST("api/v1/app/notice/all/list")
    Observable<BaseResponse<BasePageListBean<NoticeBean>>> getNoticeList(@Body BasePageRequest pageRequest);

    //设置个人信息
    @PUT("api/v1/user/app/user")
    Observable<BaseResponse<String>> setUserInfo(@Body UserInfo userInfo);

    /**
     * Takes an AccountFlowRequest rather than a BasePageRequest, and answers with a
     * BasePageResponse page of AccountFlowBean.
     */
    @POST("api/v1/user/flow/list")
    Observable<BaseResponse<BasePageResponse<AccountFlowBean>>> getFlowList(@Body AccountFlowRequest request);

    /**
     * Withdrawal history uses the plain BasePageRequest body.
     */
    @POST("api/v1/user/withdraw/flow/list")
    Observable<BaseResponse<BasePageResponse<WithdrawFlowBean>>> getWithdrawFlow(@Body BasePageRequest request);

    /**
     * A POST with the id only in the path and no body; for example, id 7 calls
     * api/v1/app/notice/get/7.
     */
    @POST("api/v1/app/notice/get/{id}")
    Observable<BaseResponse<NoticeDetailBean>> getNoticeDetail(@Path("id") long id);

}
