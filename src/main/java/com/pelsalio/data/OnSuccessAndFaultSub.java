/*
 * An RxJava observer that links a request to an OnSuccessAndFaultListener. Each emitted value goes
 * through onFilter, and each error is mapped by exception type or HTTP status to a short Chinese
 * message passed to onFault. The static helpers build a parameterized BaseResponse type so Gson
 * can parse the generic data field from raw JSON.
 */
package com.pelsalio.data;

import com.google.gson.Gson;
import com.wellanix.framework.log.Logger;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class OnSuccessAndFaultSub<T> extends DisposableObserver<T> {
    OnSuccessAndFaultListener<T> listener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T data) {
        listener.onFilter(data);
    }

    @Override
    public void onError(Throwable e) {
        try {
            //自定义错误信息
            if (e instanceof SocketTimeoutException) {//请求超时
                listener.onFault("请求超时");
            } else if (e instanceof ConnectException) {//网络连接超时
                listener.onFault("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {//安全证书异常
                listener.onFault("安全证书异常");
            } else if (e instanceof HttpException) {//HTTP错误
                // Only 504 and 404 get their own text; any other non-2xx status, such as 500,
                // reports 请求失败.
                int code = ((HttpException) e).code();
                if (code == 504) {
                    listener.onFault("网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    listener.onFault("请求的地址不存在");
                } else {
                    listener.onFault("请求失败");
                }
            } else if (e instanceof UnknownHostException) {//域名解析失败
                listener.onFault("域名解析失败");
            } else {
                // Other exceptions pass their raw message, which may be null and then reads as
                // error:null.
                listener.onFault("error:" + e.getMessage());
                Logger.e("onFault",e);
            }
        } catch (Exception e2) {
            // An exception thrown by the listener's onFault is printed and swallowed here, so it
            // does not propagate out of onError.
            e2.printStackTrace();
        }
    }

    //使用反射解析json
    public static <T> BaseResponse<T> fromJsonObject(String json, Class<T> cls) {
        // The type stands for BaseResponse<cls>, for example BaseResponse<UserInfo>. With the
        // plain class, Gson would leave data as a generic map.
        Type type = new ParameterizedTypeImpl(BaseResponse.class, new Class[]{cls});

        return new Gson().fromJson(json, type);
    }

    //使用反射解析json

    public static <T> BaseResponse<List<T>> fromJsonArray(String json, Class<T> cls) {
        Class<BaseResponse> response = BaseResponse.class;
        Type listType = new ParameterizedTypeImpl(List.class, new Class[]{cls});
        // Nesting gives BaseResponse<List<cls>>, so each array element is parsed as cls.
        Type type = new ParameterizedTypeImpl(response, new Type[]{listType});
        return new Gson().fromJson(json, type);
    }
}
