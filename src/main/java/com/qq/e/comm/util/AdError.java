package com.qq.e.comm.util;

/**
 * 广告错误信息实体类
 *
 */
public class AdError {
    private int ooO0o0oO;
    private String Oo0o0OO;

    public AdError() {
    }

    public AdError(int errorCode, String errorMsg) {
        this.ooO0o0oO = errorCode;
        this.Oo0o0OO = errorMsg;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        return ooO0o0oO;
    }

    /**
     * 获取错误信息
     *
     * @return 错误信息
     */
    public String getErrorMsg() {
        return Oo0o0OO;
    }
}
