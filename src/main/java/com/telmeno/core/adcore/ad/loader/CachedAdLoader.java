/*
 * Waterfall loader that only fills a cache: it accepts only loaders that support caching, stores
 * each ready loader under workerKey, refuses preemption and never shows an ad itself. The
 * constructor builds logPrefix once from the source id, position id, stratify level and a label
 * chosen by the channel checks, and every log line here starts with it.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;

import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class CachedAdLoader extends BaseWaterfallAdLoader {

    public CachedAdLoader(AdLoadInfo info) {
        super(info);
        String line1 = StringDecoder.decode("");
        String line2;
        // The checks run in order and the first true one wins; the fallback channel also replaces
        // the first label, and no match leaves the second label empty.
        if (AdSdkChecker.isPrimaryChannel()) {
            line2 = StringDecoder.decode("");
        } else if (AdSdkChecker.isSecondaryChannel()) {
            line2 = StringDecoder.decode("");
        } else if (AdSdkChecker.isTertiaryChannel()) {
            line2 = StringDecoder.decode("");
        } else if (AdSdkChecker.isFallbackChannel()) {
            line2 = StringDecoder.decode("");
            line1 = StringDecoder.decode("");
        } else {
            line2 = "";
        }
        logPrefix = line1 + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + info.getPositionId() + StringDecoder.decode("") + stratifyLevel + StringDecoder.decode("") + line2 + StringDecoder.decode("");
    }

    @Override
    protected void notifyAdReady(AdLoader loader) {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
        // With no notifier the loader is only cached; otherwise it is detached, cached and added
        // back before the base class is told it is ready.
        if (notifier == null) {
            cacheLoader(workerKey, loader);
        } else {
            detachLoader(loader, false);
            cacheLoader(workerKey, loader);
            addLoader(loader);
        }
        super.notifyAdReady(loader);
    }

    @Override
    public void appendLoader(AdLoader loader) {
        // Loaders that cannot be cached are logged and dropped, so they never reach the base
        // waterfall.
        if (!loader.isSupportCache()) {
            LogUtils.logi(logTag, logPrefix + loader + StringDecoder.decode(""));
            return;
        }
        super.appendLoader(loader);
    }

    @Override
    protected boolean tryPreemptLoader(AdLoader loader) {
        return false;
    }

    /**
     * Always false, and show does nothing, so this loader never displays the ads it loads.
     */
    @Override
    public boolean canShow() {
        return false;
    }

    @Override
    public void show(Activity activity, int showOrder) {
    }
}
