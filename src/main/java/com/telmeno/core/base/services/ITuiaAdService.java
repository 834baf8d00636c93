/*
 * Declares the module service that launches Tuia activity pages and produces ad data for their
 * floating mode. The nested EmptyService implements both methods with no side effects, for builds
 * where the module is absent.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;
import com.quavafen.template.StringDecoder;

/**
 * 推啊广告业务
 */
@Keep
public interface ITuiaAdService extends IModuleService {

    /**
     * 启动推啊活动
     *
     * @param url        活动url
     * @param adId       活动广告id
     * @param fromSource 来源
     */
    void launchTuia(Context activity, String url, int adId, SceneAdPath fromSource);

    /**
     * 生成推啊活动页移动模式的广告数据
     */
    Object generateTuiaFoxAdSource();


    /**
     * 无操作，以防当前部分模块没有
     */
    @Keep
    final class EmptyService extends BaseModuleService implements ITuiaAdService {
        public static final String ERROR_MSG = StringDecoder.decode("");
        /**
         * Does nothing: the url, ad id and source are ignored and nothing is started.
         */
        @Override
        public void launchTuia(Context context, String url, int adId, SceneAdPath fromSource) {

        }

        @Override
        public Object generateTuiaFoxAdSource() {
            // Returns a new plain Object each time, never null, so callers get a non-null value
            // that carries no ad data.
            return new Object();
        }
    }
}
