/*
 * Plain mutable record of a downloaded app awaiting install: its ad source, package name and file
 * path, each null until set.
 */
package com.telmeno.core.adcore.installReminder.data;

/**
 * 下载完成、等待安装的应用
 */
public class InstallAppData {
    private String adSource;
    private String packageName;
    private String filePath;

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
