/*
 * Base application that, in attachBaseContext, attaches BucketSdk with the subclass's createBucket
 * config and saves the attach time to SpUtils. In onCreate, only the main process (process name
 * equal to the package name) initializes AccountSession and registers the default
 * SmartRefreshLayout header and footer factories. Every process then gets a lifecycle delegate
 * chosen by createDelegate, which is stored in the companion field and started. Because
 * createBucket is called from attachBaseContext, it runs before onCreate and before any delegate
 * exists.
 */
package com.xm.bk.common.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDexApplication

import com.telmeno.core.base.utils.device.AppUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.obraren.tool.bucket.BucketConfig
import com.obraren.tool.bucket.BucketSdk
import com.obraren.tool.utils.SpUtils

/**
 * <pre>
 *     desc   : 基础Application
 * </pre>
 */
abstract class CommonApplication : MultiDexApplication() {

    companion object {
        /**
         * Set once per process in onCreate; it is not initialized before onCreate runs.
         */
        private lateinit var delegate: AppLifecycleDelegate
    }

    private fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(context, layout)
        }
    }

    private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }

    private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context).apply {
            setDrawableSize(20f)
        }
    }

    abstract fun createBucket(): BucketConfig

    /**
     * 创建进程代理类
     */
    private fun createDelegate(application: Application): AppLifecycleDelegate {
        // A process name equal to the package name gets MainProcessDelegate; any other name, or an
        // empty one, gets RouterInitDelegate. For example, "pkg:remote" gets a WebView suffix and
        // then RouterInitDelegate.
        val processName = AppUtils.getCurProcessName(applicationContext)
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) {
                return MainProcessDelegate(application)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28 and later, processes may not share a WebView data directory. This
                    // must run before any WebView is created in this process, or it throws
                    // IllegalStateException.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
        return RouterInitDelegate(application)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        BucketSdk.attach(this, createBucket())
        // Stores the attach time in milliseconds under a key returned by StringDecoder.
        SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    override fun onCreate() {
        super.onCreate()
        if (AppUtils.getCurProcessName(this).equals(packageName)) {
            AccountSession.init(this)

            // 初始化 SmartRefreshLayout
            initRefreshLayout()
        }

        // 创建应用声明周期代理类
        delegate = createDelegate(this)
        delegate.start()
    }

}
