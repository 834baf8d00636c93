/*
 * Registers the OPPO mobile-ad SDK as an ad source and reports its initialization result back
 * through AdSource's initSucceed and initFailed.
 */
package com.telmeno.core.oppocore;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class OPPOSource extends AdSource {


    /**
     * Every ad type is reported as cacheable.
     */
    @Override
    public boolean canCache(int adType) {
        return true;
    }

    /**
     * No ad type is treated as video.
     */
    @Override
    public boolean isVideoAd(int adType) {
        return false;
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    /**
     * Resolves an app id, then starts the SDK asynchronously; the outcome arrives later through
     * the listener.
     */
    @Override
    public void init(Context context, AdConfig adConfig) {
        String keyTag = StringDecoder.decode("");
        // The app id is read from getImageUrl and falls back to the first entry of the tag list
        // stored under a decoded key.
        String appId = adConfig.getImageUrl();
        if(TextUtils.isEmpty(appId)){
            List<String> tagList = adConfig.getTagList(keyTag);
            if(tagList != null && tagList.size() > 0){
                appId = tagList.get(0);
            }
        }
        // Without an app id the source fails at once and the SDK is never initialized.
        if(TextUtils.isEmpty(appId)){
            LogUtils.loge(null,StringDecoder.decode(""));
            initFailed();
            return;
        }
        // The SDK debug flag comes from isSkippable.
        boolean isDebug = adConfig.isSkippable();
        InitParams initParams =  (new InitParams.Builder()).setDebug(isDebug).build();
        MobAdManager.getInstance().init(context, appId, initParams,new IInitListener(){
            @Override
            public void onSuccess() {
                initSucceed();
            }

            // The failure message is dropped; only the failed state is reported.
            @Override
            public void onFailed(String msg) {
                initFailed();
            }
        });
    }
}
