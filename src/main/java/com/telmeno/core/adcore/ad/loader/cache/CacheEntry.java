/*
 * Wraps one AdLoader with the elapsed-realtime moment it was cached, a used flag, and an ordering,
 * so that a sorted pool set keeps its preferred loader first. create stamps the time and also
 * pushes it into the loader through setCacheTime. isExpired and getRemainingTime both measure age
 * against the loader's getCacheExpireTime, which they read as minutes.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.quavafen.template.StringDecoder;

public class CacheEntry implements Comparable<CacheEntry> {
    public final AdLoader loader;
    /**
     * Taken from SystemClock.elapsedRealtime, so it counts across deep sleep, ignores wall-clock
     * changes, and cannot be compared with System.currentTimeMillis values.
     */
    private final long cacheTime;

    private boolean used;

    private CacheEntry(AdLoader loader, long cacheTime) {
        this.loader = loader;

        this.cacheTime = cacheTime;
        // The loader carries the same timestamp as its entry, so code holding only the loader can
        // see when it was cached.
        loader.setCacheTime(cacheTime);
        this.used = false;
    }

    public static CacheEntry create(AdLoader loader) {
        return new CacheEntry(loader, SystemClock.elapsedRealtime());
    }

    private boolean isZeroPriority(AdLoader loader) {
        return loader != null && loader.getPriorityS() == 0;
    }

    /**
     * 缓存是否过期
     * @return true 过期，false 没过期
     */
    public boolean isExpired() {
        // The check is inclusive. With an expiry of 30, the limit is 1,800,000 ms, and an entry
        // exactly that old already counts as expired.
        return SystemClock.elapsedRealtime() - cacheTime >= loader.getCacheExpireTime() * 60L * 1000L;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * 用于缓存池队列排序
     * @param other the object to be compared.
     * @return 劣势方返回 > 0， 优势方返回<= 0
     */
    @Override
    public int compareTo(CacheEntry other) {
        AdLoader ls = this.loader;
        AdLoader ld = other.loader;
        // Entries wrapping the same loader compare equal, so a sorted set built on this ordering
        // holds that loader only once.
        if (ls == ld) return 0;

        // 广告位共享池缓存按 ecpm 排序
        if (ls.isAdCodeSharePoolCache() && ld.isAdCodeSharePoolCache()) {
            if (ls.getEcpm() > ld.getEcpm()) return -1;
            if (ls.getEcpm() < ld.getEcpm()) return 1;
        }
        if (ls.isHighEcpmPoolCache() && ld.isHighEcpmPoolCache()) {
            if (ls.getEcpm() > ld.getEcpm()) return -1;
            if (ls.getEcpm() < ld.getEcpm()) return 1;
        }

        // 0 优先级按 ecpm 比较
        if ((isZeroPriority(ls) || isZeroPriority(ld)) && ls.getEcpm() != ld.getEcpm()) {
            return ls.getEcpm() > ld.getEcpm() ? -1 : 1;
        }

        // A lower priority number sorts first; ties are broken by the lower weight.
        if (ls.getPriorityS() < ld.getPriorityS()) return -1;
        if (ls.getPriorityS() > ld.getPriorityS()) return 1;

        if (ls.getWeightL() < ld.getWeightL()) return -1;
        if (ls.getWeightL() > ld.getWeightL()) return 1;

        return Integer.compare(ls.hashCode(), ld.hashCode());
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public long getRemainingTime() {
        long existingTime = SystemClock.elapsedRealtime() - cacheTime;
        long maxTime = loader.getCacheExpireTime() * 60L * 1000L;
        // Clamped at zero. With a 10-minute expiry and an entry cached 12 minutes ago, it returns
        // 0 rather than a negative value.
        return Math.max(0, maxTime - existingTime);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + loader.getPriorityS() + StringDecoder.decode("") + loader.getWeightL() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("") + loader.getEcpm() + '}' + StringDecoder.decode("") + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getWorkerKey()) + StringDecoder.decode("");
    }
}
