/*
 * Marker service for in-app purchase, with an empty fallback that only keeps the Application
 * passed to init.
 */
package com.telmeno.core.base.services;

import androidx.annotation.Keep;

import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;

/**
 * 内购服务
 */
@Keep
public interface IInnerBuyService extends IModuleService {

    @Keep
    final class EmptyService extends BaseModuleService implements IInnerBuyService {
    }
}
