/*
 * Generic result returned to the web page. It holds a status code, a payload of any type T and a
 * message, each set and read through plain accessors that do no checks.
 */
package com.xm.bk.common.scenesdk;

import androidx.annotation.Keep;

/**
 * 返回给网页的通用结果：code、data、message
 */
@Keep
public class CommonData<T> {
    private int code;
    private T data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
