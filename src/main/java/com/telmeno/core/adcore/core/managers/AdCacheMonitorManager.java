/*
 * Turns an ad cache monitor on or off from global config events that arrive on the main thread
 * through the default EventBus. Once registerEventBus has run, each usable config event either
 * creates, initializes and starts one monitor, or stops, releases and drops the current one, so at
 * most one monitor exists at a time.
 */
package com.telmeno.core.adcore.core.managers;

import com.telmeno.core.adcore.ad.cacheNoty.AdCacheMonitor;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.GlobalConfigEvent;

public class AdCacheMonitorManager {

    /**
     * Null while monitoring is off; it is set and cleared only inside the event handler below.
     */
    private AdCacheMonitor mAdCacheMonitor;

    /**
     * Config events reach this instance only after this call.
     */
    public void registerEventBus(){
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(GlobalConfigEvent event){
        GlobalConfigBean globalConfigBean = event.getGlobalConfig();

        // An event with no config or no frequency config leaves the current monitor state
        // unchanged.
        if(globalConfigBean != null && globalConfigBean.adFrequencyConfig != null){
            //广告缓存策略
            if(globalConfigBean.adFrequencyConfig.cacheMonitorSwitch == 1){
                // Repeated events with the switch at 1 keep the running monitor instead of
                // building another.
                if(null == mAdCacheMonitor){
                    mAdCacheMonitor = new AdCacheMonitor();
                    mAdCacheMonitor.init();
                    mAdCacheMonitor.startMonitor();
                }
            }else {
                // Any switch value other than 1 turns monitoring off. The monitor is stopped
                // before it is released, and the field is cleared so a later 1 builds a fresh
                // monitor.
                if(mAdCacheMonitor != null){
                    mAdCacheMonitor.stopMonitor();
                    mAdCacheMonitor.release();
                    mAdCacheMonitor = null;
                }
                LogUtils.logd(StringDecoder.decode(""),StringDecoder.decode(""));
            }
        }
    }
}
