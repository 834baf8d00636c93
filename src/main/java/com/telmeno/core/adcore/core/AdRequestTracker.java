/*
 * Builds one statistics record per ad position key over a request's lifetime and reports it.
 * setPositionConfig copies the position's configuration into the record. startRequest stamps a
 * start time and a new session id and reports the start. onRequestSuccess or onLoadFailed then
 * fill in the result and save it with stratify levels found by walking the loader group's parent
 * chain, and onLoadFinished stamps end times and success and reports the end. The result methods
 * act only while getErrorMsg, which holds the session id, is non-null. A separate first-request
 * timestamp is kept by recordStartTime and reset by clearRequestTime.
 */
package com.telmeno.core.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.BiddingAdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.loader.StratifyGroupAdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderGroup;
import com.telmeno.core.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEvent;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.utils.SceneUtil;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import unnamed.AdStatisticsReporter;

class AdRequestTracker {
    /**
     * A single mutable record reused across requests; getStatistics returns this same instance.
     */
    private final AdStatisticsRecord statistics;
    private final String positionKey;
    /**
     * Boxed so that null means no start has been recorded yet.
     */
    private Long requestStartTime;

    AdRequestTracker(String appPositionKey) {
        positionKey = appPositionKey;
        statistics = new AdStatisticsRecord();
        statistics.setSourceType(appPositionKey);
    }

    /**
     * Stores the show-side stratify level as the ad type and saves; the negative results of
     * findShowPriority pass through unchanged.
     */
    private void saveLoader(AdLoaderGroup group) {
        int priority = this.findShowPriority(group);
        statistics.setAdType(priority);
        AdStatisticsReporter.save(statistics);
    }

    /**
     * A 500 code with a non-empty ad unit id whose event is not yet reported marks that event
     * clicked and skips saving; every other case saves. The response code is set from
     * findFirstPriority either way.
     */
    private void handleRequestResult(AdWorker worker) {
        int code = statistics.getCode();
        boolean shouldSave = true;
        if (code == 500) {
            String adUnitId = statistics.getAdUnitId();
            if (!TextUtils.isEmpty(adUnitId)) {
                StatisticsEvent statisticsEvent = worker.getStatisticsEvent(adUnitId);
                if (!statisticsEvent.isReported()) {
                    statisticsEvent.setClicked(true);
                    shouldSave = false;
                }
            }
        }
        statistics.setResponseCode(this.findFirstPriority(worker.getLoaderGroup()));

        if (shouldSave) {
            this.saveLoader(worker.getLoaderGroup());
        } else {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Returns the level of the first group, walking up from the unwrapped group, that is neither
     * preloading nor has all parents processed. A null group gives -1 and a null after unwrapping
     * gives -2. For example, a preloading level 2 under a level 1 group that is neither preloading
     * nor fully processed returns 1.
     */
    private int findFirstPriority(AdLoaderGroup group) {
        LogUtils.logd(null, StringDecoder.decode(""));
        if (group == null) {
            LogUtils.logd(null, StringDecoder.decode(""));
            return -1;
        } else {
            group = this.unwrapLoader(group);
            if (group == null) {
                LogUtils.logd(null, StringDecoder.decode(""));
                return -2;
            } else {
                int priority;
                AdLoaderGroup loader = group;

                // priority is assigned only at the matching break, so hitting a replaced group or
                // running past the root leaves -1.
                for (priority = -1; loader != null; loader = loader.getParentGroup()) {
                    LogUtils.logd(null, StringDecoder.decode("") + loader.getStratifyLevel());
                    if (loader.isReplaced()) {
                        LogUtils.logd(null, StringDecoder.decode("") + loader.getStratifyLevel());
                        break;
                    }

                    if (!loader.isPreloading()) {
                        if (!loader.isAllParentProcessed()) {
                            priority = loader.getStratifyLevel();
                            LogUtils.logd(null, StringDecoder.decode("") + priority);
                            break;
                        }
                    }
                }

                return priority;
            }
        }
    }

    private AdLoaderGroup unwrapLoader(AdLoaderGroup loader) {
        // A level-0 bidding group is swapped for its getAdController result, which may be null;
        // both callers map that null to -2.
        return loader.getStratifyLevel() == 0 && loader instanceof BiddingAdLoaderStratifyGroup ? ((BiddingAdLoaderStratifyGroup) loader).getAdController() : loader;
    }

    /**
     * Copies the position config into the record field by field as written below. The position
     * priority comes from the last adConfig item, for example index 2 when there are three items,
     * and is 0 when the list is null or empty.
     */
    void setPositionConfig(PositionConfigBean config, String positionName) {
        statistics.setSourceType(positionKey);
        statistics.setSourceId(config.getAdPosName());
        statistics.setRetryTimes(config.getAdPositionType());
        statistics.setResultInfo(config.getAdPositionTypeName());
        statistics.setExtra(config.getVAdPosId());
        statistics.setAdId(config.getVadPosName());
        statistics.setAdUnitId(config.getStgId());
        statistics.setRequestUrl(config.getStgName());
        statistics.setResultDesc(config.getCrowdId());
        statistics.setAdPosName(positionName);
        PositionConfigBean.PositionConfigItem configItem = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            configItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priorityS = configItem != null ? configItem.getPriorityS() : 0;
        statistics.setPosition(priorityS);
    }

    /**
     * Resets both the record's load time and the first-request timestamp, so the next
     * recordStartTime captures a new start.
     */
    void clearRequestTime() {
        statistics.setLoadTime(0);
        requestStartTime = null;
    }

    /**
     * Starts a new attempt. An empty callerTag keeps the previous error type, and the error code
     * is -1 until markReady sets 1. The session id is stored through setErrorMsg, and cached and
     * end time are cleared so onLoadFinished can fill them.
     */
    void startRequest(String callerTag) {
        statistics.setStartTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(callerTag)) {
            statistics.setErrorType(callerTag);
        }
        statistics.setErrorCode(-1);
        statistics.setErrorMsg(SceneUtil.newSessionId());
        statistics.setCached(null);
        statistics.setEndTime(null);
        AdStatisticsReporter.reportStart(statistics);
    }

    void setRequestTime(long loadTime) {
        statistics.setLoadTime(loadTime);
    }

    void onLoaderReady(AdLoaderGroup loader) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        this.saveLoader(loader);
    }

    /**
     * The session id lives in the error-message field written by startRequest.
     */
    String getSessionId() {
        return statistics.getErrorMsg();
    }

    AdStatisticsRecord getStatistics() {
        return statistics;
    }

    /**
     * 请求结束
     */
    void onLoadFinished(AdLoader loader) {
        // The request time is set to now on every call, but an end time set earlier is kept; for
        // example, a start of 1000 and now of 1450 log a requestTimes of 450 next to getDuration.
        long now = SystemClock.uptimeMillis();
        statistics.setRequestTime(now);
        if (statistics.getEndTime() == null) {
            statistics.setEndTime(now);
        }

        //计算请求耗时并打印
        long requestTimes = statistics.getRequestTime() - statistics.getStartTime();
        long endTimes = statistics.getDuration();
        LogUtils.logd(null, StringDecoder.decode("") + requestTimes + StringDecoder.decode("") + endTimes);

        //广告加载成功时，使用加载成功的广告数值
        if (loader != null) {
            statistics.setSuccess(true);
            statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statistics.setBidPrice(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statistics.setSuccess(false);
        }

        // A cached value set before this call wins; otherwise it mirrors the success flag.
        if (statistics.getCached() == null) {
            statistics.setCached(statistics.isSuccess());
        }

        AdStatisticsReporter.reportEnd(statistics);
    }

    void onLoadFailed(AdWorker worker, AdLoader loader, ErrorInfo error) {
        // A failure is recorded only while a session id is present. The error code goes through
        // setCodeWithCategory and the message into the ad source name, and then
        // handleRequestResult decides whether to save.
        if (statistics.getErrorMsg() != null) {
            if (loader != null) {
                statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
                statistics.setBidPrice(loader.getStatisticsAdBean().getAdEcpmReveal());
            }
            statistics.setFinished(false);
            statistics.setCodeWithCategory(error.getCode());
            statistics.setAdSourceName(error.getMessage());
            handleRequestResult(worker);
        }
    }

    void markReady() {
        // Error code 1 marks ready, as opposed to the -1 set by startRequest.
        statistics.setErrorCode(1);
    }

    void onRequestSuccess(AdWorker worker, AdLoader loader) {
        // Sets category 0 and code 200 before handleRequestResult reads the code, and clears the
        // ad source name.
        if (statistics.getErrorMsg() != null) {
            if (loader != null) {
                statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
                statistics.setBidPrice(loader.getStatisticsAdBean().getAdEcpmReveal());
            }
            statistics.setFinished(true);
            statistics.setCategory(0);
            statistics.setCode(200);
            statistics.setAdSourceName("");
            handleRequestResult(worker);
        }
    }

    /**
     * 沿父分层查找展示所用的分层级别，无法确定时返回负数
     */
    int findShowPriority(AdLoaderGroup group) {
        LogUtils.logd(null, StringDecoder.decode(""));
        if (group == null) {
            LogUtils.logd(null, StringDecoder.decode(""));
            return -1;
        } else {
            group = this.unwrapLoader(group);
            if (group == null) {
                LogUtils.logd(null, StringDecoder.decode(""));
                return -2;
            } else if (group instanceof StratifyGroupAdLoader) {
                LogUtils.logd(null, StringDecoder.decode(""));
                return -1;
            } else {
                AdLoaderGroup loader = group;
                int priority = -1;

                // Each group is checked for bidding first, then whether it is a destroyed root,
                // then whether it is replaced. For example, a plain level 3 under a replaced level
                // 2 that has its own parent returns 2. A destroyed root that is not bidding
                // returns -1 even if it is replaced.
                do {
                    LogUtils.logd(null, StringDecoder.decode("") + loader.getStratifyLevel());
                    if (loader.isBidding()) {
                        priority = loader.getStratifyLevel();
                        LogUtils.logd(null, StringDecoder.decode("") + priority);
                        return priority;
                    }

                    boolean isLast = loader.getParentGroup() == null;
                    boolean destroyed = loader.isDestroyed();
                    if (isLast && destroyed) {
                        LogUtils.logd(null, StringDecoder.decode(""));
                        return -1;
                    }

                    if (loader.isReplaced()) {
                        priority = loader.getStratifyLevel();
                        LogUtils.logd(null, StringDecoder.decode("") + priority);
                        return priority;
                    }

                    loader = loader.getParentGroup();
                } while (loader != null);

                return priority;
            }
        }
    }

    void recordStartTime(String caller, String logTag) {
        // Only the first call after construction or clearRequestTime stores the time; later calls
        // only log the current and stored times.
        if (requestStartTime == null) {
            long now = SystemClock.uptimeMillis();
            LogUtils.logd(null, StringDecoder.decode("") + caller + StringDecoder.decode("") + logTag + StringDecoder.decode("") + now);
            requestStartTime = now;
        } else {
            LogUtils.logd(null, StringDecoder.decode("") + caller + StringDecoder.decode("") + logTag + StringDecoder.decode("") + SystemClock.uptimeMillis() + StringDecoder.decode("") + requestStartTime);
        }
    }

    long getRequestTime(String caller) {
        // Returns the recorded start as uptime millis, or the current uptime when no start has
        // been recorded.
        long startTime = requestStartTime != null ? requestStartTime : SystemClock.uptimeMillis();
        LogUtils.logd(null, StringDecoder.decode("") + positionKey + StringDecoder.decode("") + caller + StringDecoder.decode("") + startTime);
        return startTime;
    }
}
