/*
 * Decides whether an ad slot may be shown, records each showing in local storage, and fetches the
 * ad configuration those decisions depend on. canShowAd refuses everything until fetchAds
 * succeeds, because only its callback fills cachedAds. recordAdShown writes the last-show time and
 * the daily count under keys built by normalizeAdCode, and canShowAd reads the same keys, so both
 * must keep one key scheme. Slot codes that normalizeAdCode folds together share one timestamp and
 * one count.
 */
package unnamed

import com.quavafen.template.StringDecoder
import com.xm.bk.common.ad.model.bean.AdBean
import com.xm.bk.model.MemberManager
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils

/**
 * 广告展示控制工具
 *
 * 提供广告是否满足展示条件的判断、展示次数记录以及广告配置拉取功能。
 * 广告配置拉取成功后自动缓存到 [cachedAds]，供 [canShowAd] 查询使用。
 */
object AdDisplayGate {

    private val LOG_TAG = StringDecoder.decode("")

    /** 缓存的广告配置列表，由 [fetchAds] 成功回调自动填充 */
    private var cachedAds: List<AdBean>? = null

    /**
     * 将广告位编码转换为本地记录使用的 key。
     * 规则: 特定的几个编码映射为同一个 key，其他编码加上前缀
     */
    private fun normalizeAdCode(adCode: String): String {
        // The codes listed here all map to one shared key, so a showing in any of them counts
        // against the same interval and daily limit. Every other code gets its own key.
        val skipAdCodes = listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        return if (adCode in skipAdCodes) StringDecoder.decode("") else StringDecoder.decode("") + adCode
    }

    /**
     * 判断指定广告位是否满足展示条件。
     *
     * 检查顺序:
     * 1. 是否为会员 → true 则不再展示
     * 2. 展示间隔（showInterval）
     * 3. 当日展示次数限制（dayLimit）
     * 4. 保护期（protectTime）
     *
     * @param adCode 广告位编码
     * @return first 表示是否应该展示，second 为对应广告项的样式
     */
    fun canShowAd(adCode: String): Pair<Boolean, String> {
        // Members are refused before any configuration or storage lookup.
        if (MemberManager.hasAnyMembership()) {
            LogUtils2.log(LOG_TAG, StringDecoder.decode(""))
            return Pair(false, "")
        }

        // Null until a fetch has succeeded; a success that delivers null data also leaves it null.
        val ads = cachedAds ?: run {
            LogUtils2.log(LOG_TAG, StringDecoder.decode(""))
            return Pair(false, "")
        }
        if (ads.isEmpty()) {
            LogUtils2.log(LOG_TAG, StringDecoder.decode(""))
            return Pair(false, "")
        }

        val effectiveCode = normalizeAdCode(adCode)
        val timeKey = StringDecoder.decode("") + effectiveCode
        // A slot that was never shown reads 0, so the interval check below passes, since now minus
        // 0 is far larger than any interval.
        var lastTimestamp = SpUtils.getLong(timeKey, 0L)
        val countKey = StringDecoder.decode("") + effectiveCode
        var showCount = SpUtils.getLong(countKey, 0L)

        // 不是同一天则重置计数
        if (!DateUtils.isSameDay(lastTimestamp, System.currentTimeMillis())) {
            // The reset is written back so that recordAdShown, which reads the stored count,
            // starts from 0 on the first showing of a new day.
            showCount = 0L
            SpUtils.putLong(countKey, 0L)
        }

        LogUtils2.log(
            LOG_TAG,
            adCode + StringDecoder.decode("")
                    + DateUtils2.formatMillis(lastTimestamp, StringDecoder.decode(""))
                    + StringDecoder.decode("") + showCount
        )

        // The first item whose code equals the raw adCode decides the result, while the counters
        // use the normalized key. The checks run in order, and the first one that fails returns
        // false.
        cachedAds?.forEach { ad ->
            ad.adItem?.forEach { item ->
                if (item.adCode == adCode) {
                    // 1. 展示间隔 showInterval（秒 → 毫秒）
                    val intervalMs = ad.showInterval * 1000
                    // Example: showInterval 30 gives 30000 ms, so a slot shown 10000 ms ago is
                    // refused.
                    if (System.currentTimeMillis() - lastTimestamp < intervalMs) {
                        LogUtils2.log(LOG_TAG, adCode + StringDecoder.decode("") + ad.showInterval + "")
                        return Pair(false, "")
                    }
                    // 2. 展示次数限制 dayLimit
                    if (showCount >= ad.dayLimit) {
                        // With dayLimit 3, a check after three recorded showings today is refused,
                        // because 3 >= 3.
                        LogUtils2.log(LOG_TAG, adCode + StringDecoder.decode("") + ad.dayLimit + "")
                        return Pair(false, "")
                    }
                    // 3. 保护期 protectTime（秒 → 毫秒）
                    val protectStartMs = SpUtils.readLong(StringDecoder.decode(""))
                    // The start time comes from a single fixed key, not a per-slot one, so the
                    // protect period applies to all slots. protectTime 0 blocks only if the stored
                    // start is later than now.
                    if (System.currentTimeMillis() - protectStartMs < ad.protectTime * 1000) {
                        LogUtils2.log(LOG_TAG, adCode + StringDecoder.decode("") + ad.protectTime + "")
                        return Pair(false, "")
                    }
                    // Only this path returns the item's style; every refusal returns an empty
                    // style.
                    return Pair(true, item.style)
                }
            }
        }
        // Reached when no configured item matches adCode.
        return Pair(false, "")
    }

    /**
     * 记录广告展示，更新展示时间和展示次数。
     *
     * @param adCode 广告位编码
     */
    fun recordAdShown(adCode: String) {
        // The count is incremented from its stored value with no day check; the daily reset
        // happens only in canShowAd.
        val effectiveCode = normalizeAdCode(adCode)
        SpUtils.putLong(StringDecoder.decode("") + effectiveCode, System.currentTimeMillis())
        val countKey = StringDecoder.decode("") + effectiveCode
        val count = SpUtils.getLong(countKey, 0L)
        SpUtils.putLong(countKey, count + 1L)
    }

    /** 拉取广告配置，成功后缓存并回调给调用方 */
    fun fetchAds(response: IResponse<List<AdBean>>) {
        HttpClients.request(HttpUrls.buildUrl(StringDecoder.decode(""))).request(AdListCallback(response))
    }

    /** 内部回调实现: 缓存广告配置并转发给调用方 */
    private class AdListCallback(
        private val target: IResponse<List<AdBean>>
    ) : IResponse<List<AdBean>> {
        override fun onSuccess(data: List<AdBean>?) {
            // The cache is set before the caller is notified, so the caller's onSuccess can
            // already query canShowAd against the new list.
            cachedAds = data
            target.onSuccess(data)
        }
        override fun onFailure(code: String?, msg: String?) {
            LogUtils2.log(LOG_TAG, StringDecoder.decode("") + msg)
            // A failure leaves any previously cached configuration in place.
            target.onFailure(code, msg)
        }
    }
}
