/*
 * Callback base for parsed server replies. onFilter receives each emitted value and passes a
 * BaseResponse whose code is outside codeArray to onSuccess. A listed code turns into a toast
 * instead. onFault is left for the caller or OnSuccessAndFaultSub to invoke.
 */
package com.pelsalio.data;

import com.wellanix.framework.log.Logger;
import com.pelsalio.MYApplication;
import com.pelsalio.util.ToolUtils;

public abstract class OnSuccessAndFaultListener<T> {


    @SuppressWarnings("unchecked")
    public void onFilter(T data) {
        // A null value, or one that is not a BaseResponse, reaches neither onSuccess nor onFault,
        // so the subscriber gets no callback at all.
        if (data == null) {
            return;
        }
        if (data instanceof BaseResponse) {
            BaseResponse returnResult = (BaseResponse) data;
            int code = returnResult.getCode();
            Logger.d("BaseResponse", "BaseResponse " + data.toString());
            if (isContainCode(codeArray, code)) {
                // For example, a code of 401 whose msg contains 认证失败 is dropped with no toast and
                // no callback.
                if(!returnResult.getMsg().contains("认证失败")){
                    ToolUtils.showToastByContext(MYApplication.getAppContext(), returnResult.getMsg());
                }
            } else {
                this.onSuccess(data);
            }
        }
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T t);

    /**
     * 失败或错误方法 主动调用
     */
    public abstract void onFault(String errorMsg);

    /**
     * Codes treated as failures; a reply with any of these codes is kept from onSuccess.
     */
    int[] codeArray = new int[]{402, 401, 500, 50005};

    private static boolean isContainCode(int[] codeArray, int code) {
        if (codeArray != null && codeArray.length != 0) {
            for (int codeInfo : codeArray) {
                if (codeInfo == code) {
                    return true;
                }
            }
        }
        return false;
    }

}
