/*
 * Failure callback paired with CallBackListener; the failure arrives as a CommonResp holding a
 * code and a message.
 */
package com.telmeno.core.base.services.function.common;

/**
 * 失败回调
 */
public interface CallBackErrorListener {
    void onError(CommonResp error);
}
