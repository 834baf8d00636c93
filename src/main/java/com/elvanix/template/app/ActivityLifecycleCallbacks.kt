package com.elvanix.template.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elvanix.template.R
import com.cyridor.yun.component.views.ObservableWebView
import com.cyridor.yun.major.adcore.web.XYWebActivity
import com.xm.bk.common.scenesdk.CustomWebInterface
import unnamed.StatusBarHelper

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks{
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is XYWebActivity){
            activity.window.clearFlags(1024)
            StatusBarHelper.setStatusBarDarkText(activity,false)

        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is XYWebActivity){
            val targetWebView = activity.findViewById<ObservableWebView>(R.id.swipe_target)
            if (targetWebView != null){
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
