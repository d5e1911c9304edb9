package com.pelsalio.data;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer: a business code (200 on success), a message and the payload.
 * The message comes in the JSON field "message" (also read from "msg").
 */
public class BaseResponse<T> {
    /**
     * Gson leaves this at 0 when the JSON has no code, so a missing code never equals 200.
     */
    private int code;
    /**
     * Gson fills msg from either the "message" key or the "msg" key.
     */
    @SerializedName(value = "message", alternate = {"msg"})
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
