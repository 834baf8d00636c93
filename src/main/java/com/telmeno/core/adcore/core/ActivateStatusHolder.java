/*
 * Keeps the latest device activation status in one shared instance. The field is volatile so all
 * threads see the last write, and it reads 0 until set.
 */
package com.telmeno.core.adcore.core;

/**
 * 最近一次设备激活返回的状态
 */
public class ActivateStatusHolder {
    private static final ActivateStatusHolder INSTANCE = new ActivateStatusHolder();
    private volatile int status;

    public static ActivateStatusHolder getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
