/*
 * Stores one timestamp in shared preferences and keeps a copy in memory. Writes update both. Reads
 * return the memory copy unless it is more than 30 seconds behind the current time.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringDecoder;

/**
 * 时间戳存储工具类
 * 封装SharePrefenceUtils，实现带缓存机制的时间戳存取
 */
public class TimestampStore {
    private final SharePrefenceUtils prefs;
    /**
     * Starts at 0, so the first getTimestamp always reads from preferences.
     */
    private long timestamp; // 时间戳缓存（内存中）
    
    // 使用应用上下文创建SharePreferenceUtils，使用固定的preferenceName
    public TimestampStore() {
        this.prefs = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
        this.timestamp = 0;
    }
    
    /**
     * 保存时间戳
     * @param timestamp 要保存的时间戳
     */
    public void setTimestamp(long timestamp) {
        prefs.putLong(StringDecoder.decode("") , timestamp);
        this.timestamp = timestamp;
    }
    
    /**
     * 获取时间戳（带缓存）
     * @return 时间戳值
     */
    public long getTimestamp() {
        // The stored timestamp itself is compared with the clock, not the time of the last read: a
        // value from 10000 ms ago is served from memory, while one from 60000 ms ago is reloaded
        // on every call.
        if (System.currentTimeMillis() - timestamp > 30000L) {
            this.timestamp = prefs.getLong(StringDecoder.decode(""));
        }
        return this.timestamp;
    }
    
    /**
     * 获取缓存时间（单位：毫秒）
     * @return 缓存时间
     */
    public long getCacheDuration() {
        // Matches the 30000 literal in getTimestamp, but the two are separate, so changing one
        // leaves the other unchanged.
        return 30000;
    }
}
