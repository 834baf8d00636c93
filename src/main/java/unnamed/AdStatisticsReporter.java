/*
 * Records ad-source statistics as debug log lines under TAG. Filter, error, auction and ad events
 * go through track, while request start, request end and save log the record directly. Only
 * reportFilter and reportError change the bean, writing its fail reason before the line is logged.
 */
package unnamed;

import com.telmeno.core.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.utils.log.LogUtils;

/**
 * 广告源统计：过滤、错误、竞价结果、展示与请求的起止，记入统计数据并交给统计事件队列
 */
public class AdStatisticsReporter {
    private static final String TAG = "AdStatisticsReporter";

    /** 广告源被过滤（1 平台、2 广告位、3 类型、4 展示次数达上限） */
    public static void reportFilter(StatisticsAdBean bean, int reason) {
        // Reason 4 gives the fail reason "filter 4", and the same number is logged again as the
        // code.
        bean.setFailReason("filter " + reason);
        track("filter", bean, reason, null);
    }

    /** 广告源无法加载（501 无广告源、502 无加载器、508 不支持预加载等） */
    public static void reportError(StatisticsAdBean bean, int code, String message) {
        // For code 502 and message "no loader" the fail reason becomes "502 no loader"; a null
        // message is concatenated as "502 null".
        bean.setFailReason(code + " " + message);
        track("error", bean, code, message);
    }

    /** 竞价结果：1 表示缓存广告在间隔内未参与比价 */
    public static void reportAuctionResult(StatisticsAdBean bean, int result) {
        track("auction", bean, result, null);
    }

    /**
     * The overloads default the code to 0 and the message to null, so this logs "ad 0 null"
     * followed by the bean.
     */
    public static void report(StatisticsAdBean bean) {
        track("ad", bean, 0, null);
    }

    public static void report(StatisticsAdBean bean, int code) {
        track("ad", bean, code, null);
    }

    public static void report(StatisticsAdBean bean, int code, String message) {
        track("ad", bean, code, message);
    }

    /** 一次广告位请求开始 */
    public static void reportStart(AdStatisticsRecord record) {
        LogUtils.logd(TAG, "request_start " + record);
    }

    /** 一次广告位请求结束 */
    public static void reportEnd(AdStatisticsRecord record) {
        LogUtils.logd(TAG, "request_end " + record);
    }

    /** 记下展示所用的分层 */
    public static void save(AdStatisticsRecord record) {
        LogUtils.logd(TAG, "save " + record);
    }

    static void track(String event, StatisticsAdBean bean, int code, String message) {
        LogUtils.logd(TAG, event + " " + code + " " + message + " " + bean);
    }
}
