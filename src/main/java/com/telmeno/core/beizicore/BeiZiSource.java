/*
 * Ad source backed by the BeiZis SDK: it reports its source type and starts the SDK with an app id
 * and the device OAID. The app id comes from the config's footer text, or else from the first
 * entry of a tag list. Without an app id, initFailed() is called and the SDK is not started.
 */
package com.telmeno.core.beizicore;

import android.content.Context;
import android.text.TextUtils;

import com.beizi.fusion.BeiZis;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class BeiZiSource extends AdSource {
    private String TAG= StringDecoder.decode("");
    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }
    @Override
    public void init(Context context, AdConfig adConfig) {
        String appIdKey = StringDecoder.decode("");
        String appId = adConfig.getFooterText();

        // The tag list is read only when the footer text is null or empty, and only its first
        // element is used.
        if(TextUtils.isEmpty(appId)) {
            List<String> appIdList = adConfig.getTagList(appIdKey);
            if(appIdList != null && appIdList.size() > 0) {
                appId = appIdList.get(0);
            }
        }
        // Returning right after initFailed() keeps BeiZis.init from running without an app id.
        if(TextUtils.isEmpty(appId)){
            LogUtils.loge(TAG,StringDecoder.decode(""));
            initFailed();
            return;
        }

        //默认初始化
        BeiZis.setOaidVersion(StringDecoder.decode(""));
        String oaid = AdCore.getMdidInfo().getOaid();
        // The OAID read from AdCore's device info is handed to the SDK alongside the app id.
        BeiZis.init(context, appId, null,null,oaid);
        LogUtils.logi(TAG,StringDecoder.decode("") + appId + StringDecoder.decode("") + oaid);
    }
}
