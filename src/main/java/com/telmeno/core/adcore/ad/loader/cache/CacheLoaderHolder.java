/*
 * Wraps an AdLoader so candidates sort best first: higher ecpm, then lower priority value, then
 * lower weight, and finally identity hash.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 比较候选广告用的包装：ecpm 高者在前，相同时优先级高（数值小）、权重小者在前
 */
public class CacheLoaderHolder implements Comparable<CacheLoaderHolder> {
    public final AdLoader loader;

    public CacheLoaderHolder(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(CacheLoaderHolder other) {
        if (loader == other.loader) {
            return 0;
        }
        // Arguments are swapped so higher ecpm sorts first, e.g. 12.0 comes before 8.5.
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        if (loader.getPriorityS() != other.loader.getPriorityS()) {
            return loader.getPriorityS() < other.loader.getPriorityS() ? -1 : 1;
        }
        if (loader.getWeightL() != other.loader.getWeightL()) {
            return loader.getWeightL() < other.loader.getWeightL() ? -1 : 1;
        }
        // The last tie-break keeps two loaders with equal ecpm, priority and weight from comparing
        // as equal, so a sorted set keeps both.
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }
}
