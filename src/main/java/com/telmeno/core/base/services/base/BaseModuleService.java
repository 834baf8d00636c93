/*
 * Shared base for module services. init stores the Application in mApplication, which subclasses
 * read and which stays null until init runs.
 */
package com.telmeno.core.base.services.base;

import android.app.Application;

/**
 * 模块服务基类：保存初始化时的 Application
 */
public abstract class BaseModuleService implements IModuleService {
    protected Application mApplication;

    @Override
    public void init(Application application) {
        mApplication = application;
    }
}
