/*
 * Declares pool operations addressed by ad scene id, where account and group ids may narrow which
 * loader is chosen. Single-loader lookups and the array-returning getLoaders take the same
 * currentLoader and acceptExpireCache arguments.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.quavafen.template.StringDecoder;

/**
 * 按广告场景存取的缓存池操作
 */
public interface IAdCacheLoader extends ICacheOperate {
    /**
     * Interface fields are implicitly public static final. This one is set once, when the
     * interface initializes, by calling initReady, which discards the decode result and returns
     * true.
     */
    static boolean ready = initReady();
    static boolean initReady() {
        StringDecoder.decode("");
        return true;
    }

    boolean containsLoader(String adSceneId);

    AdLoader peekLoader(String adSceneId, @Nullable String accountId, @Nullable String groupId);

    AdLoader getLoaderOrCreate(String mappedSession, @Nullable String accountId, @Nullable String groupId, @Nullable AdLoader currentLoader, boolean acceptExpireCache);

    /**
     * 删除缓存里的广告源
     * @param adSceneId 场景
     * @param loader 要删除的广告源
     */
    void removeLoader(String adSceneId, AdLoader loader);

    /**
     * PrefixedAdCache routes this and peekLoader to the same lookup, differing only in the true
     * versus false flag.
     */
    AdLoader takeLoader(String adSceneId, @Nullable String accountId, @Nullable String groupId);


    boolean containsWorker(String workKey, String sceneAdId);

    AdLoader[] getLoaders(String cacheKey, @Nullable String accountId, @Nullable String groupId, @Nullable AdLoader currentLoader, boolean acceptExpireCache);
}
