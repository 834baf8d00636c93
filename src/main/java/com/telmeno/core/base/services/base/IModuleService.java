/*
 * Contract for every module service: one init call that receives the Application.
 */
package com.telmeno.core.base.services.base;

import android.app.Application;

/**
 * 模块服务：ModuleService 创建后以 Application 初始化
 */
public interface IModuleService {
    void init(Application application);
}
