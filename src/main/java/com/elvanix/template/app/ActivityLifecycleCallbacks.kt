/*
 * Adjusts web screens as they appear: when a CommonWebViewActivity starts, it leaves fullscreen
 * mode and sets the status bar tint, and when it resumes, it attaches a CustomWebInterface to its
 * pull-to-refresh web view if one is present. Other activities and lifecycle events are ignored.
 */
package com.elvanix.template.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import com.elvanix.template.R
import com.telmeno.core.adcore.ad.view.CommonPullToRefreshWebView
import com.telmeno.core.adcore.web.CommonWebViewActivity
import com.xm.bk.common.scenesdk.CustomWebInterface
import unnamed.StatusBarUtils

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks{
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is CommonWebViewActivity){
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            StatusBarUtils.setStatusBarTint(activity,false)

        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is CommonWebViewActivity){
            val targetWebView = activity.findViewById<CommonPullToRefreshWebView>(R.id.webView)
            // findViewById gives null when the layout has no view with this id, and then the
            // activity is left as it is.
            if (targetWebView != null){
                // This runs on every resume, so the interface is added again each time the
                // activity comes back.
                targetWebView.addJavascriptInterface(CustomWebInterface())
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
