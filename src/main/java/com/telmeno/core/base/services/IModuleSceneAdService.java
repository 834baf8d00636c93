/*
 * Exposes the app-level parameters the ad module hands to other modules and a hook for tracking
 * errors. The parameters are the product id, channel, agreement and policy URLs, the ak/sk pair,
 * an event filter list and a statistics class. The nested EmptyService keeps the contract usable
 * when that module is absent. It returns the Application stored by BaseModuleService.init and null
 * for every string, list and class. It returns false for isDisableAndroidId and true for
 * isSceneAdParamEmpty. Callers must therefore check isSceneAdParamEmpty, or check for null, before
 * using any returned parameter.
 */
package com.telmeno.core.base.services;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;

import org.json.JSONObject;

import java.util.List;

/**
 * 广告模块对其他模块提供的参数与能力
 */
@Keep
public interface IModuleSceneAdService extends IModuleService {

    Application getApplication();

    Context getApplicationContext();

    String getPrdId();

    String getCurChannel();

    String getAgreementPageUrl();

    String getPolicyPageUrl();

    String getAk();

    String getSk();

    boolean isDisableAndroidId();

    List<String> getFilterUploadEventList();

    boolean isSceneAdParamEmpty();

    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    void trackError(JSONObject errorInfo);

    /**
     * 无操作，以防当前部分模块没有
     */
    @Keep
    final class EmptyService extends BaseModuleService implements IModuleSceneAdService {
        @Override
        public Application getApplication() {
            // Null until init has been called with an Application.
            return mApplication;
        }

        @Override
        public Context getApplicationContext() {
            // The stored Application also serves as the application Context, so both getters
            // return the same object.
            return mApplication;
        }

        @Override
        public String getPrdId() {
            return null;
        }

        @Override
        public String getCurChannel() {
            return null;
        }

        @Override
        public String getAgreementPageUrl() {
            return null;
        }

        @Override
        public String getPolicyPageUrl() {
            return null;
        }

        @Override
        public String getAk() {
            return null;
        }

        @Override
        public String getSk() {
            return null;
        }

        @Override
        public boolean isDisableAndroidId() {
            return false;
        }

        @Override
        public List<String> getFilterUploadEventList() {
            return null;
        }

        @Override
        public boolean isSceneAdParamEmpty() {
            // True tells callers that none of the parameters above are available in this fallback.
            return true;
        }

        @Override
        public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
            return null;
        }

        /**
         * Error reports are discarded here.
         */
        @Override
        public void trackError(JSONObject errorInfo) {
        }
    }
}
