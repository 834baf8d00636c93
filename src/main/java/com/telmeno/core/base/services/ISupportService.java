/*
 * Declares entry points for the withdraw page and a general dialog, each taking a Context, plus a
 * fallback for builds without the support module. The fallback opens nothing. Both of its methods
 * only log a warning, and logw writes only when LogUtils debug mode is on.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;
import com.telmeno.core.base.utils.log.LogUtils;

/**
 * 支撑功能：提现页、通用弹窗
 */
@Keep
public interface ISupportService extends IModuleService {

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int dialogType, String content, SceneAdPath fromSource);

    @Keep
    final class EmptyService extends BaseModuleService implements ISupportService {
        @Override
        public void launchWithdrawActivity(Context context) {
            LogUtils.logw(null, "ISupportService.EmptyService");
        }

        @Override
        public void LaunchGeneralDialog(Context context, int dialogType, String content, SceneAdPath fromSource) {
            LogUtils.logw(null, "ISupportService.EmptyService");
        }
    }
}
