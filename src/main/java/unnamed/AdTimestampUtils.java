/*
 * Saves the current time in milliseconds under a key through SpUtils and reports whether more than
 * two days (2*24*60*60*1000 = 172,800,000 ms) have passed since then.
 */
package unnamed;

import com.obraren.tool.utils.SpUtils;

/**
 * 按 key 保存时间戳的工具类
 */
public class AdTimestampUtils {

    /**
     * 获取保存的时间戳
     */
    public static long getTimestamp(String adId) {
        return SpUtils.getLong(adId);
    }

    /**
     * 保存的时间戳是否已超过 2 天
     */
    public static boolean isExpired(String adId) {
        long duration = 2 * 24 * 60 * 60 * 1000; // 2天
        return System.currentTimeMillis() - getTimestamp(adId) > duration;
    }

    /**
     * 保存当前时间戳
     */
    public static void saveTimestamp(String adId) {
        SpUtils.putLong(adId, System.currentTimeMillis());
    }
}
