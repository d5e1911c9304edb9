/*
 * Carries one user's profile and account snapshot as a plain bean: identity, referral and promoter
 * share values, call and private-message charges and switches, balances, avatar and video review
 * states, ranking figures and three photo lists of UploadFileInfo. Each getter and setter only
 * reads or assigns its own field, so no call order matters and no value is derived from another.
 * Fields without a modifier are package-visible, so other classes in this package can also read or
 * assign them directly. Boxed fields start as null while primitive fields start at zero or false,
 * which decides whether an unset value can be told apart from a real one.
 */
package com.pelsalio.data.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Serializable so an instance can go through Java serialization, which works only while
 * every field value, including the lists and their UploadFileInfo elements at run time, is itself
 * serializable.
 */
public class GetUserInfo implements Serializable {

    /**
     * Package-visible like most fields here, so code in this package may assign it directly
     * instead of through an accessor.
     */
    String channel;

    /**
     * 邀请人Id
     */
    String referrerUserId;

    /**
     * 首次登录时间
     */
    String firstLoginTime;

    /**
     * Boxed, so null means no award value was supplied, which is distinct from an award of zero.
     */
    private Integer activeAward;
    /**
     * '充值，附加（返）推广员的份额'
     */
    private BigDecimal rechargeAwardSharing;
    /**
     * '聊天提现，附加（返）推广员的份额'
     */
    private BigDecimal chatWithdrawAwardSharing;

    /**
     * 用户手机平台唯一ID
     */
    String platformId;

    /**
     * 视频开关
     */
    Integer videoSwitch;

    /**
     * 语音聊聊接听用费单价
     */
    BigDecimal audioAnswerCharge;

    /**
     * 视频聊聊接听用费单价
     */
    BigDecimal videoAnswerCharge;

    /**
     * 用户昵称
     */
    String nickName;
    /**
     * 用户id
     */
    long id;
    /**
     * 等级
     */
    Integer level;
    /**
     * 当前用户年龄
     */
    int age;
    /**
     * 当前账户余额
     */
    double accountBalance;
    /**
     * 所在城市
     */
    String address;
    /**
     * 语音接单率
     */
    double audioCaptureRate;
    /**
     * 接受语音开关 -1:关闭状态 1:打开状态
     */
    Integer audioSwitch;
    /**
     * 头像
     */
    String avatar;
    /**
     * 平均语音时长
     */
    String averageAudioTime;
    /**
     * 平均视频时长
     */
    String averageVideoTime;
    /**
     * 出生年月
     */
    String birthday;
    /**
     * 魅力值
     */
    int charmValue;
    //图片审核不通过原因
    String imageReviewRemarks;
    /**
     * 头像审核状态 0:默认值 1:审核通过 -1审核不通过
     */
    int imageReview;
    /**
     * 首页展示相册
     */
    List<UploadFileInfo> indexFiles;
    /**
     * 初期vip等级
     */
    int initVip;
    /**
     * 邀请好友累计奖励
     */
    double inviteBalance;
    /**
     * 等级名称
     */
    String levelName;
    /**
     * 连接状态 0:离线 1:在线 2:优质
     */
    int onlineStatus;
    /**
     * 个性签名
     */
    String personalSign;
    /**
     * 私信收费用
     */
    BigDecimal privateMsgTollCharge;
    /**
     * 私信收费开关 -1:关闭 1:打开
     */
    Integer privateMsgTollFlag;
    /**
     * 充值余额
     */
    double rechargeBalance;
    /**
     * 性别 1:男 2:女
     */
    int sex;
    /**
     * 分成比例 下级对自己的收益分成
     */
    double sharingScale;
    /**
     * 屏蔽状态 1:正常状态 2:屏蔽状态
     */
    int stopStatus;
    /**
     * 替代图片
     */
    List<UploadFileInfo> userFiles;
    /**
     * 用户魅力榜排名
     */
    int userRanking;
    /**
     * 用户积分
     */
    int userScore;
    /**
     * 自拍图片
     */
    List<UploadFileInfo> userSelfies;
    /**
     * 用户名
     */
    String username;
    /**
     * 视频接单率
     */
    double videoCaptureRate;
    /**
     * 视频审核状态 0:默认值未审核 1:审核通过 2:不通过
     */
    Integer videoReview;
    /**
     * 视频审核不通过原因
     */
    String videoReviewRemarks;
    /**
     * 视频审核时间
     */
    String videoReviewTime;
    /**
     * 是否完善信息
     */
    private boolean userInfoDone;

    /**
     * Returns the boxed value as stored, so callers must handle null before unboxing; assigning a
     * null result to an int throws NullPointerException.
     */
    public Integer getRegisterAward() {
        return registerAward;
    }

    /**
     * Follows the same null rule as getRegisterAward; the two values are separate fields, and
     * neither getter derives one from the other.
     */
    public Integer getRegisterAwardDisplay() {
        return registerAwardDisplay;
    }

    /**
     * 注册奖励 字段
     */
    private Integer registerAward;
    private Integer registerAwardDisplay;

    public String getChannel() {
        return channel;
    }

    /**
     * The referrer id is text while the user id is a long, so comparing them needs a conversion,
     * e.g. the text "42" against 42L.
     */
    public String getReferrerUserId() {
        return referrerUserId;
    }

    public void setReferrerUserId(String referrerUserId) {
        this.referrerUserId = referrerUserId;
    }

    public String getFirstLoginTime() {
        return firstLoginTime;
    }

    /**
     * Stores the time text as given, with no parsing or format check, so any format rule must be
     * enforced by the caller.
     */
    public void setFirstLoginTime(String firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public Integer getActiveAward() {
        return activeAward;
    }

    public void setActiveAward(Integer activeAward) {
        this.activeAward = activeAward;
    }

    /**
     * Returns the BigDecimal share unchanged; this class applies no scale or rounding.
     */
    public BigDecimal getRechargeAwardSharing() {
        return rechargeAwardSharing;
    }

    public void setRechargeAwardSharing(BigDecimal rechargeAwardSharing) {
        this.rechargeAwardSharing = rechargeAwardSharing;
    }

    public BigDecimal getChatWithdrawAwardSharing() {
        return chatWithdrawAwardSharing;
    }

    public void setChatWithdrawAwardSharing(BigDecimal chatWithdrawAwardSharing) {
        this.chatWithdrawAwardSharing = chatWithdrawAwardSharing;
    }

    public String getImageReviewRemarks() {
        return imageReviewRemarks;
    }

    public void setImageReviewRemarks(String imageReviewRemarks) {
        this.imageReviewRemarks = imageReviewRemarks;
    }

    /**
     * Reads the same field as getUserInfoDone, so a bean tool that looks for either the is-form or
     * the get-form name sees the same value.
     */
    public boolean isUserInfoDone() {
        return userInfoDone;
    }

    public boolean getUserInfoDone() {
        return userInfoDone;
    }

    /**
     * The field is a primitive boolean, so a bean that was never set reports false rather than
     * null.
     */
    public void setUserInfoDone(boolean userInfoDone) {
        this.userInfoDone = userInfoDone;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    /**
     * The answer charges are BigDecimal while the balances are double, so combining them needs an
     * explicit conversion such as BigDecimal.valueOf(double).
     */
    public BigDecimal getAudioAnswerCharge() {
        return audioAnswerCharge;
    }

    public void setAudioAnswerCharge(BigDecimal audioAnswerCharge) {
        this.audioAnswerCharge = audioAnswerCharge;
    }

    public BigDecimal getVideoAnswerCharge() {
        return videoAnswerCharge;
    }

    public void setVideoAnswerCharge(BigDecimal videoAnswerCharge) {
        this.videoAnswerCharge = videoAnswerCharge;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Primitive long, so a bean that was never given an id returns 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * Boxed and may be null, and nothing here keeps it consistent with levelName, which is a
     * separate String.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAudioCaptureRate() {
        return audioCaptureRate;
    }

    public void setAudioCaptureRate(double audioCaptureRate) {
        this.audioCaptureRate = audioCaptureRate;
    }

    /**
     * Null is possible besides the documented -1 and 1, and a test like getAudioSwitch() == 1
     * unboxes, so it throws on null; Integer.valueOf(1).equals(getAudioSwitch()) does not.
     */
    public Integer getAudioSwitch() {
        return audioSwitch;
    }

    public void setAudioSwitch(Integer audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAverageAudioTime() {
        return averageAudioTime;
    }

    public void setAverageAudioTime(String averageAudioTime) {
        this.averageAudioTime = averageAudioTime;
    }

    public String getAverageVideoTime() {
        return averageVideoTime;
    }

    public void setAverageVideoTime(String averageVideoTime) {
        this.averageVideoTime = averageVideoTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(int charmValue) {
        this.charmValue = charmValue;
    }

    /**
     * Primitive int, so an unset bean reads 0, the documented default; a failed review is -1 here
     * but 2 for videoReview, so the two review fields cannot share one failure constant.
     */
    public int getImageReview() {
        return imageReview;
    }

    public void setImageReview(int imageReview) {
        this.imageReview = imageReview;
    }

    public List<UploadFileInfo> getIndexFiles() {
        return indexFiles;
    }

    /**
     * Keeps the list passed in rather than a copy, so later changes to that list show through
     * getIndexFiles; setUserFiles and setUserSelfies store their lists the same way.
     */
    public void setIndexFiles(List<UploadFileInfo> indexFiles) {
        this.indexFiles = indexFiles;
    }

    public int getInitVip() {
        return initVip;
    }

    public void setInitVip(int initVip) {
        this.initVip = initVip;
    }

    public double getInviteBalance() {
        return inviteBalance;
    }

    public void setInviteBalance(double inviteBalance) {
        this.inviteBalance = inviteBalance;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * An unset bean reads 0, which the documented values treat as offline, so offline and
     * never-set cannot be told apart.
     */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getPersonalSign() {
        return personalSign;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }

    public BigDecimal getPrivateMsgTollCharge() {
        return privateMsgTollCharge;
    }

    public void setPrivateMsgTollCharge(BigDecimal privateMsgTollCharge) {
        this.privateMsgTollCharge = privateMsgTollCharge;
    }

    public Integer getPrivateMsgTollFlag() {
        return privateMsgTollFlag;
    }

    /**
     * Null is possible besides the documented -1 and 1; comparing with equals rather than ==
     * avoids unboxing a null.
     */
    public void setPrivateMsgTollFlag(Integer privateMsgTollFlag) {
        this.privateMsgTollFlag = privateMsgTollFlag;
    }

    public double getRechargeBalance() {
        return rechargeBalance;
    }

    public void setRechargeBalance(double rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }

    /**
     * An unset bean reads 0, which is neither documented value 1 nor 2.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getSharingScale() {
        return sharingScale;
    }

    public void setSharingScale(double sharingScale) {
        this.sharingScale = sharingScale;
    }

    /**
     * An unset bean reads 0, outside the documented states 1 and 2.
     */
    public int getStopStatus() {
        return stopStatus;
    }

    public void setStopStatus(int stopStatus) {
        this.stopStatus = stopStatus;
    }

    public List<UploadFileInfo> getUserFiles() {
        return userFiles;
    }

    public void setUserFiles(List<UploadFileInfo> userFiles) {
        this.userFiles = userFiles;
    }

    public int getUserRanking() {
        return userRanking;
    }

    public void setUserRanking(int userRanking) {
        this.userRanking = userRanking;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public List<UploadFileInfo> getUserSelfies() {
        return userSelfies;
    }

    public void setUserSelfies(List<UploadFileInfo> userSelfies) {
        this.userSelfies = userSelfies;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getVideoCaptureRate() {
        return videoCaptureRate;
    }

    public void setVideoCaptureRate(double videoCaptureRate) {
        this.videoCaptureRate = videoCaptureRate;
    }

    /**
     * Boxed, so null can mean no review state was supplied, while 0 is the documented
     * not-yet-reviewed state.
     */
    public Integer getVideoReview() {
        return videoReview;
    }

    public void setVideoReview(Integer videoReview) {
        this.videoReview = videoReview;
    }

    public String getVideoReviewRemarks() {
        return videoReviewRemarks;
    }

    public void setVideoReviewRemarks(String videoReviewRemarks) {
        this.videoReviewRemarks = videoReviewRemarks;
    }

    public String getVideoReviewTime() {
        return videoReviewTime;
    }

    public void setVideoReviewTime(String videoReviewTime) {
        this.videoReviewTime = videoReviewTime;
    }

    /**
     * Boxed, so it may be null; this class documents no values for it.
     */
    public Integer getVideoSwitch() {
        return videoSwitch;
    }

    public void setVideoSwitch(Integer videoSwitch) {
        this.videoSwitch = videoSwitch;
    }
}
