/*
 * Provides today's ad impression count from the SDK config module. The fallback always reports 0,
 * so without the module every caller sees no impressions.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;

/**
 * SDK 配置服务
 */
@Keep
public interface ISdkConfigService extends IModuleService {

    /**
     * 今日广告展示次数
     */
    int getAdShowTimes(Context context);

    @Keep
    final class EmptyService extends BaseModuleService implements ISdkConfigService {
        @Override
        public int getAdShowTimes(Context context) {
            return 0;
        }
    }
}
