/*
 * Logging-only loader on top of ErrorAdLoader. The constructor and loadAfterInit log the source
 * type, and a failed load logs a formatted line naming the class, scene id, position id and ad
 * type.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.Locale;

public class TemplateAdLoader extends ErrorAdLoader {

    protected TemplateAdLoader(Context context,
                             AdSource sourceConfig,
                             PositionConfigBean.PositionConfigItem adPositionConfigItem,
                             IAdListener adListener,
                             AdWorkerParams adWorkerParams,
                             String convertId){
        super(context, sourceConfig, adPositionConfigItem, adListener, adWorkerParams, convertId);
        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("")+sourceType);
    }

    @Override
    public void loadAfterInit() {
        // The parent's load step runs before the log line.
        super.loadAfterInit();
        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("")+sourceType);
        String dotStr = StringDecoder.decode("")+ sourceType +StringDecoder.decode("")+ adPlatform +StringDecoder.decode("");

    }

    @Override
    protected void onLoadAdFailed(String message) {
        String adTypeName = this.sourceType;
        // The platform name stands in for the type when sourceType is empty or equals the decoded
        // placeholder value.
        if (TextUtils.isEmpty(sourceType) || StringDecoder.decode("").equals(sourceType)){
            adTypeName = adPlatform;
        }

        // Locale.CHINA is fixed, so the message format does not change with the device locale.
        String showName = String.format(Locale.CHINA,StringDecoder.decode(""),
                TemplateAdLoader.class.getSimpleName(), sceneAdId, positionId,adTypeName);
        LogUtils.loge(AD_LOG_TAG,showName);
    }
}
