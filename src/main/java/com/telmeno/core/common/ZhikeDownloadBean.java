/*
 * Holds one app download. The URL, app name and package name are fixed at construction, and
 * lastUpdateTime can change later.
 */
package com.telmeno.core.common;

/**
 * 一个应用下载任务：链接、应用名、包名与上次刷新通知的时间
 */
public class ZhikeDownloadBean {
    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    /**
     * Zero until setLastUpdateTime is first called; it is the only field that changes after
     * construction.
     */
    private long lastUpdateTime;

    public ZhikeDownloadBean(String downloadUrl, String appName, String packageName) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
