/*
 * A loader that never requests an ad. When loadAfterInit runs, it logs, records a load-failure
 * statistic built from the ad type, source type and platform, and then passes control on through
 * loadNext. getAdSourceType reports ERROR and doShow does nothing. getSource never returns null,
 * because the constructor puts a NonCacheableAdSource in place of a missing source.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.NonCacheableAdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class ErrorAdLoader extends AdLoader {
     protected String sourceType;
     protected String adPlatform;
     protected AdSource adSource;
    protected ErrorAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String key) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, key);
        // A null adSource gives an empty source type, so the failure statistic below can still be
        // built.
        this.sourceType = adSource != null ? adSource.getSourceType() : "";
        // positionConfigItem is dereferenced without a check, so it must not be null.
        this.adPlatform = positionConfigItem.getAdPlatform();
        this.adSource = adSource == null ? new NonCacheableAdSource() : adSource;

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public AdSource getSource() {
        return adSource;
    }

    @Override
    public void loadAfterInit() {
        LogUtils.logi(null, StringDecoder.decode("") + this.adType);
        this.loadFailStat(StringDecoder.decode("") + this.adType + StringDecoder.decode("") + this.sourceType + StringDecoder.decode("") + this.adPlatform + StringDecoder.decode(""));
        this.loadNext();
    }

    @Override
    protected void doShow(Activity activity) {

    }
}
