/*
 * Keeps the set of log tag categories that are currently muted and answers whether a tag string
 * falls into one of them. The default set is built once in the static block. The single instance
 * starts from a copy of it, and initEnableLog rebuilds the muted set from the defaults minus the
 * tags the caller enables.
 */
package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogManagement {
    /**
     * Defaults that are muted on every rebuild; only read and copied after class initialisation.
     */
    private static final Set<LogConfigE> DIS_ENABLE_LOG_TAG = new HashSet<>();

    static {
        //默认禁用的log 的tag
        DIS_ENABLE_LOG_TAG.add(LogConfigE.USER_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOAD);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.HIGH_ECPM);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_SOURCE);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STATIST_LOG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.NET_REQUEST);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.INNER_SENSORS_DATA);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.WIND_CONTROL);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.BEHAVIOR);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PUSH);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOADER_INTERCEPT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_CACHE_NOTIFY);
    }

    private final Set<LogConfigE> currentDisEnableLogTag = new HashSet<>();

    public static LogManagement getInstance() {
        return InnerLogManagement.LOG_MANAGEMENT;
    }

    /**
     * Each call restarts from the defaults, so a tag enabled earlier is muted again unless passed
     * again; a null array leaves all defaults muted.
     */
    public void initEnableLog(LogConfigE[] enableTags) {
        currentDisEnableLogTag.clear();
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
        if (enableTags != null) {
            for (LogConfigE tag : enableTags) {
                currentDisEnableLogTag.remove(tag);
            }
        }
    }

    /***
     * 返回 log 是否需要禁用掉
     */
    public boolean isDisEnable(String tag) {
        if (tag == null) {
            return false;
        } else {
            for (LogConfigE logTag : currentDisEnableLogTag) {
                // Matching is by substring, so any tag that contains a muted category's value
                // anywhere is muted, not only an exact match.
                if (tag.contains(logTag.getValue())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that happen once without explicit locking.
     */
    private static class InnerLogManagement {
        private static final LogManagement LOG_MANAGEMENT = new LogManagement();
    }

    private LogManagement() {
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
    }
}
