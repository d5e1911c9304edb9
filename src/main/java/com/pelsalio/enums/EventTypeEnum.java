/*
 * Defines result codes paired with user-facing messages. The layout is 200 for success, negative
 * values for generic request and data errors, and positive five-digit ranges grouped by area:
 * 10001+ for SMS verification, 20001+ for calls and private messages, 30001+ for balance and
 * withdrawal, and 40001+ for post content checks. Callers pick a constant and read its code and
 * message through the getters.
 */
package com.pelsalio.enums;

public enum  EventTypeEnum {
    /**
     * 操作成功
     */
    SUCCESS(200, "操作成功"),
    /**
     * 操作失败
     */
    FAILED(-1, "操作失败"),
    /**
     * 必传参数为空
     */
    REQUEST_NULL(-400, "必传参数为空"),
    /**
     * 登录已失效
     */
    TOKEN_INVALID(-401, "登录已失效"),
    /**
     * 无权限操作
     */
    AUTH_INVALID(-403, "权限不合法"),
    /**
     * 签名错误
     */
    SIGN_INVALID(-404, "接口签名错误"),
    /**
     * 请求被拒绝
     */
    METHOD_REFUSED(-405, "你点击的太快了，请稍后操作"),
    /**
     * 操作记录不存在
     */
    RESPONSE_NULL(-500, "操作记录不存在"),
    /**
     * 记录不允许删除
     */
    DELETE_INVALID(-501, "记录不允许删除"),
    /**
     * 数据唯一键重复
     */
    UNIQUE_ID_EXIST(-503, "数据唯一键重复"),
    /**
     * 数据唯一键为空
     */
    UNIQUE_ID_NULL(-504, "数据唯一键为空"),
    /**
     * 方法参数异常
     */
    PARAM_ERROR(-506, "方法参数异常，请检查"),

    /**
     * 短信验证码错误
     */
    SMS_AUTH_ERROR(10001, "短信验证码错误"),

    /**
     * 手机号码不合法
     */
    MOBILE_INVALID(10002, "手机号码不合法"),

    /**
     * 验证码已失效
     */
    SMS_DISABLED(10003, "验证码已失效"),

    /**
     * 验证码已发送
     */
    SMS_SENDED(10004, "验证码已发送"),

    /**
     * 主叫通话中
     */
    CALL_CALLER_BUSY(20001, "主叫通话中"),
    /**
     * 被叫通话中
     */
    CALL_CALLEE_BUSY(20002, "被叫通话中"),
    /**
     * 对方休息中
     */
    CALL_CALLEE_REJECT(20003, "对方休息中"),

    /**
     * 您已被系统限制通话
     */
    CALL_CALLER_LIMIT(20004, "您已被系统限制通话"),

    /**
     * 对方被系统限制通话
     */
    CALL_CALLEE_LIMIT(20005, "对方被系统限制通话"),

    /**
     * 电话未接通
     */
    CALL_NOT_ACCEPT(20006, "电话未接通"),

    /**
     * 您已被系统限制私信
     */
    IM_CALLER_LIMIT(20007, "您已被系统限制私信"),

    /**
     * 对方已被系统限制私信
     */
    IM_CALLEE_LIMIT(20008, "对方已被系统限制私信"),


    /**
     * 账号余额不足
     */
    ACCOUNT_LOW_BALANCE(30001, "账号余额不足，请充值"),

    /**
     * 充值账户魔金无法提现
     */
    RECHARGE_AMOUNT_NOT_WITHDRAW(30002, "充值账户魔金无法提现"),


    /**
     * 提现金额必须大于起提金额，且不超过账户余额
     */
    WITHDRAW_AMOUNT_ZERO(30003, "提现金额必须大于起提金额，且不超过账户余额"),
    /**
     * 提现时间不到，无法提现
     */
    WITHDRAW_EVERY_INTERVAL_LIMIT(30004, "提现时间不到，无法提现"),
    /**
     * 您还未绑定支付宝提现账户，无法提现
     */
    ALIPAY_NUMBER_BIND(30005, "您还未绑定支付宝提现账户，无法提现"),

    /**
     * 您发布的动态配图不符合平台要求，请替换图片后重新发布
     */
    DYNAMIC_PICTURE_NOT_ALLOW(40001, "您发布的动态配图不符合平台要求，请替换图片后重新发布"),

    /**
     * 您发布的动态配文不符合平台要求，请替换文字后重新发布
     */
    DYNAMIC_TEXT_NOT_ALLOW(40002, "您发布的动态配文不符合平台要求，请替换文字后重新发布");


    /**
     * Stores the boxed code and message as given; every constant passes literals, so neither field
     * starts out null.
     */
    EventTypeEnum(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Each enum constant exists once per class loader, so this setter changes the code that every
     * later reader of the constant sees.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Like setCode, this replaces the text for all users of this constant, not only for the
     * caller.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * These fields are non-final and package-private, so other code in the same package can also
     * assign them directly.
     */
    Integer code;
    String message;


}
