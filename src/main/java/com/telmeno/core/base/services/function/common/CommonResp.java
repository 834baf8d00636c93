/*
 * Holds a failed call's code and message, and converts Volley errors into this form so that
 * callers handle a single failure type.
 */
package com.telmeno.core.base.services.function.common;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.QuavafenServerError;

/**
 * 接口失败的结果：错误码与说明
 */
public class CommonResp {
    private int code;
    private String message;

    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** 网络错误转为结果：服务端错误取其错误码，其余取 HTTP 状态码（无响应时 -1） */
    public static CommonResp dealByVolleyError(VolleyError error) {
        // A server business error keeps its own code. For example, errorCode 1001 with its message
        // becomes CommonResp(1001, message) instead of taking an HTTP status.
        if (error instanceof QuavafenServerError) {
            return new CommonResp(((QuavafenServerError) error).getErrorCode(), error.getMessage());
        }
        NetworkResponse response = error != null ? error.networkResponse : null;
        // With no network response, such as a timeout, the code is -1.
        int code = response != null ? response.statusCode : -1;
        // When the error has no message, its toString is used instead. A null error gives code -1
        // and a null message.
        String message = error != null ? (error.getMessage() != null ? error.getMessage() : error.toString()) : null;
        return new CommonResp(code, message);
    }

    @Override
    public String toString() {
        return "CommonResp{code=" + code + ", message=" + message + "}";
    }
}
