/*
 * Generic result callback: onSuccess receives typed data and onFail a message string.
 */
package com.telmeno.core.base.net;

/**
 * 请求结果回调：成功时的数据，失败时的说明
 */
public interface ICommonRequestListener<T> {
    void onSuccess(T result);

    void onFail(String msg);
}
