/*
 * Keeps usage timestamps and per-day and persistent counters and flags in SpUtils-backed storage.
 * checkDailyReset maintains the day boundary: it stamps lastTimeKey once, on the first check.
 * Whenever the firstTimeKey stamp falls on a different day than now, it moves that stamp to now
 * and clears the daily flag, daily count and long counter. The persistent count and flag are not
 * touched by the reset.
 */
package unnamed

import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.SpUtils

/**
 * 使用时间统计工具类。
 * <p>
 * 保存时间记录以及按日重置的计数与标志。
 * </p>
 */
object UsageTimer {

    /**
     * 存储相关 Key 常量。
     */
    private val storeName: String = StringDecoder.decode("")
    /**
     * Going by the code, firstTimeKey holds the latest daily reset time and lastTimeKey holds the
     * time of the first check.
     */
    private val firstTimeKey: String = StringDecoder.decode("")
    private val lastTimeKey: String = StringDecoder.decode("")

    /**
     * 检查是否需要重置日数据。
     * <p>
     * 如果当前日期与上次记录的日期不同，
     * 重置当日统计相关的缓存。
     * </p>
     */
    @JvmStatic
    fun checkDailyReset() {
        // One timestamp serves both steps, so both compare against the same instant.
        val now: Long = System.currentTimeMillis()
        // Written only while the stored value is 0, so lastTimeKey keeps the time of the very
        // first check.
        if (getLastTime() == 0L) {
            saveLastTime(now)
        }
        // An unwritten stamp reads as 0 and is compared like any other value. For example, a stamp
        // from yesterday evening checked this morning triggers a reset, while two checks on the
        // same day do not.
        if (!DateUtils.isSameDay(getFirstTime(), now)) {
            saveFirstTime(now)
            resetState()
        }
    }

    /**
     * 重置当日相关状态。
     */
    private fun resetState() {
        // Only the per-day values are cleared here.
        setDailyFlag(false)
        setDailyCount(0)
        setLongCounter(0L)
    }

    /**
     * 获取存储实例。
     *
     *
     * @return 存储实例
     */
    private val storage: Storage
        get() = Storage.create(storeName)

    /**
     * 读取存储中的布尔标志，默认 false。
     */
    val isOptedOut: Boolean
        get() = storage.getBoolean(StringDecoder.decode(""), false)


    /**
     * 保存首次检查时的时间。
     *
     */
    private fun saveLastTime(lastTime: Long) {
        storage.putLong(lastTimeKey, lastTime)
    }

    /**
     * 获取首次检查时记录的时间，未记录时为 0。
     *
     */
    fun getLastTime(): Long {
        // Returns 0 until checkDailyReset has run at least once.
        return storage.getLong(lastTimeKey, 0L)
    }

    /**
     * 获取上次日重置的时间，未记录时为 0。
     *
     */
    fun getFirstTime(): Long {
        return storage.getLong(firstTimeKey, 0L)
    }

    /**
     * 保存日重置时间。
     *
     */
    private fun saveFirstTime(firstTime: Long) {
        storage.putLong(firstTimeKey, firstTime)
    }


    /**
     * 存储工具类。
     */
    private class Storage(name: String) {
        /**
         * Every Storage method forwards its key and value or default unchanged to SpUtils; the
         * name passed at creation is not used by these calls.
         */
        fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
            return SpUtils.getBoolean(key, defaultValue)
        }

        fun putLong(key: String?, value: Long) {
            SpUtils.putLong(key, value)
        }

        fun putInt(key: String?, value: Int) {
            SpUtils.putInt(key, value)
        }

        fun getInt(key: String?, defaultValue: Int): Int {
            return SpUtils.getInt(key, defaultValue)
        }

        fun getLong(key: String?, defaultValue: Long): Long {
            return SpUtils.getLong(key, defaultValue)
        }

        fun putBoolean(key: String?, value: Boolean) {
            SpUtils.putBoolean(key, value)
        }


        companion object {
            fun create(name: String): Storage {
                return Storage(name)
            }
        }
    }

    /**
     * Persistent values are not cleared by resetState, so they carry across days.
     */
    fun setPersistentCount(v: Int) {
        storage.putInt(StringDecoder.decode(""), v)
    }

    fun getPersistentCount(): Int {
        return storage.getInt(StringDecoder.decode(""), 0)
    }

    /**
     * Set back to 0 by resetState whenever checkDailyReset sees a new day; the getter's default is
     * also 0.
     */
    fun setDailyCount(v: Int) {
        storage.putInt(StringDecoder.decode(""), v)
    }

    fun getDailyCount(): Int {
        return storage.getInt(StringDecoder.decode(""), 0)
    }

    fun setPersistentFlag(v: Boolean) {
        storage.putBoolean(StringDecoder.decode(""), v)
    }

    fun isPersistentFlag(): Boolean {
        return storage.getBoolean(StringDecoder.decode(""), false)
    }

    fun setDailyFlag(v: Boolean) {
        storage.putBoolean(StringDecoder.decode(""), v)
    }

    fun isDailyFlag(): Boolean {
        return storage.getBoolean(StringDecoder.decode(""), false)
    }

    /**
     * Also set back to 0 on a new day; the getter returns 0 when nothing has been written.
     */
    fun setLongCounter(v: Long) {
        storage.putLong(StringDecoder.decode(""), v)
    }

    fun getLongCounter(): Long {
        return storage.getLong(StringDecoder.decode(""), 0L)
    }
}
