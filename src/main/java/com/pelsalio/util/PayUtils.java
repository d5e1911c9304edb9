/*
 * Runs a purchase from order creation to a server-confirmed result through Alipay or WeChat Pay.
 * createPay asks the server for an order and, by payType 1 or 2, goes on to toPay (Alipay) or
 * wxPay (WeChat), each of which stores a ToPayRequest in the shared request field. Alipay runs on
 * a worker thread and posts its result to mHandler; WeChat's result comes back through onWxResp.
 * Both paths end in queryOrder, which reuses the stored request and reports the server's pay
 * status through toasts and payListener.
 */
package com.pelsalio.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.pay.PayDataManager;
import com.pelsalio.data.pay.PayResult;
import com.pelsalio.data.pay.QueryResult;
import com.pelsalio.data.pay.ToPayRequest;
import com.pelsalio.data.pay.WXPayBean;
import com.pelsalio.data.pay.ZFBRequest;
import com.pelsalio.data.pay.ZFBResponse;
import com.pelsalio.widget.dialog.PayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

public class PayUtils {
    static PayUtils payUtils;
    /**
     * Shared by the whole flow: set in createPay and read again when the order response arrives.
     */
    private int payType;
    Activity activity;
    private ToPayRequest request;
    PayDialog.PayListener payListener;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * Alipay result posted from the worker thread is handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the result map from payV2 in zfbPay; the status is only logged, and the
            // outcome shown to the user always comes from queryOrder.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Logger.i("PayResult", "resultInfo = " + resultInfo + ",resultStatus = " + resultStatus);
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Logger.i("PayResult", "resultInfo = " + resultInfo + ",resultStatus = " + resultStatus);
            }
            queryOrder();
        }
    };


    /**
     * The activity is used for toasts, the install checks and the Alipay and WeChat SDK calls.
     */
    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * One instance for the app; it takes the activity passed when the one it holds is gone.
     */
    public static PayUtils getInstance(Activity activity) {
        if (payUtils == null) {
            payUtils = new PayUtils(activity);
        } else if (payUtils.activity.isFinishing() || payUtils.activity.isDestroyed()) {
            payUtils.activity = activity;
        }
        return payUtils;
    }

    public void setPayListener(PayDialog.PayListener listener) {
        this.payListener = listener;
    }

    public void createPay(long id, int payType) {
        this.payType = payType;
        final long goodsId = id;
        // The user id is stored as a string; an empty or non-numeric value fails to parse, is
        // logged, and the order is still created with user id 0.
        String userId = AppPreferences.getDefault().getString("userId", "");
        long userIdLong = 0;
        try {
            Logger.i("userId", userId);
            userIdLong = Long.parseLong(userId);
        } catch (Exception e) {
            Logger.e("userIdLong", e);
        }
        final long finalUserIdLong = userIdLong;
        PayDataManager.getInstance().createOdrer(new ZFBRequest(id, userIdLong), new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<ZFBResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<ZFBResponse> zfbResponseBaseResponse) {
                        // A code other than 200, or a fault, ends the flow here with no
                        // payListener callback.
                        if (zfbResponseBaseResponse.getCode() == 200) {
                            // payType is read from the field when the response arrives, so a
                            // second createPay before it would decide the route for both.
                            if (PayUtils.this.payType == 1) {
                                toPay(zfbResponseBaseResponse.getData().getOrderId(), zfbResponseBaseResponse.getData().getAmount(), goodsId, finalUserIdLong);
                            } else if (PayUtils.this.payType == 2) {
                                wxPay(zfbResponseBaseResponse.getData().getOrderId(), zfbResponseBaseResponse.getData().getAmount(), goodsId, finalUserIdLong);
                            }
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
    }

    private void toPay(long orderId, BigDecimal amount, long id, long userId) {
        // Without the Alipay app the user gets a toast and no order string is requested.
        if (!ToolUtils.isAliPayInstalled(activity)) {
            ToolUtils.showToast(activity, "您还未安装支付宝客户端！");
            return;
        }
        // Stored in the field so queryOrder can later ask the server about this same order.
        request = new ToPayRequest(id, orderId, amount, this.payType, userId);
        PayDataManager.getInstance().toPay(request, new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The data string is the signed order info that PayTask needs.
                        if (stringBaseResponse.getCode() == 200) {
                            //支付宝支付
                            zfbPay(stringBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
    }

    private void wxPay(long orderId, BigDecimal amount, long id, long userId) {
        // Without the WeChat app the user gets a toast and no prepay data is requested.
        if (!ToolUtils.isWeixinAvilible(activity)) {
            ToolUtils.showToast(activity, "您还未安装微信客户端！");
            return;
        }
        request = new ToPayRequest(id, orderId, amount, payType, userId);
        PayDataManager.getInstance().toWxPay(request, new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<WXPayBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXPayBean> wxPayBeanBaseResponse) {
                        // Both checks are needed because the fields below are all read from the
                        // data object.
                        if (wxPayBeanBaseResponse.getCode() == 200
                                && wxPayBeanBaseResponse.getData() != null) {
                            //微信支付
                            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");
                            // This local PayReq shadows the field, which keeps the ToPayRequest
                            // for queryOrder.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WX_APP_ID";
                            request.partnerId = wxPayBeanBaseResponse.getData().getPartnerid();
                            request.prepayId = wxPayBeanBaseResponse.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wxPayBeanBaseResponse.getData().getNoncestr();
                            request.timeStamp = wxPayBeanBaseResponse.getData().getTimestamp();
                            request.sign = wxPayBeanBaseResponse.getData().getSign();
                            // The WeChat app takes over from here; its result only comes back when
                            // something calls onWxResp with the error code.
                            api.sendReq(request);
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
    }

    /**
     * errCode 0 means the client finished; the result is still confirmed with the server. Any
     * other code (-2 cancelled, -1 failed) is reported as a failure.
     */
    public void onWxResp(int errCode) {
        if (errCode == 0) {
            queryOrder();
        } else if (errCode == -2) {//用户取消和支付失败
            ToolUtils.showToast(activity, "购买失败");
            if (payListener != null) {
                payListener.payResult(false);
            }
        } else {
            ToolUtils.showToast(activity, "购买失败");
            if (payListener != null) {
                payListener.payResult(false);
            }
        }
    }

    private void zfbPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the calling
                // thread.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Logger.i("alipay", result.toString());

                // Sending the result to mHandler moves handling from the worker thread to the
                // handler's thread before queryOrder runs.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Needs the request stored by the last toPay or wxPay call; whichever of those ran last
     * decides which order is checked.
     */
    private void queryOrder() {
        PayDataManager.getInstance().queryResult(request, new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<QueryResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<QueryResult> queryResultBaseResponse) {
                        if (queryResultBaseResponse.getCode() == 200) {
                            // Any 200 reply closes the recharge dialog before the status is read,
                            // even for a status other than 1, 2 or 3, which gives no toast or
                            // callback.
                            RechargeDialogUtils.getInstance().dismissDialog();
                            // 1 is reported as success; 2 and 3 are both reported as failure.
                            if (queryResultBaseResponse.getData().getPayStatus() == 1) {
                                ToolUtils.showToast(activity, "购买成功");
                                if (payListener != null) {
                                    payListener.payResult(true);
                                }
                            } else if (queryResultBaseResponse.getData().getPayStatus() == 2) {
                                ToolUtils.showToast(activity, "购买失败");
                                if (payListener != null) {
                                    payListener.payResult(false);
                                }
                            } else if (queryResultBaseResponse.getData().getPayStatus() == 3) {
                                ToolUtils.showToast(activity, "购买失败");
                                if (payListener != null) {
                                    payListener.payResult(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
    }
}
