/*
 * Hosts the shared web view screen with a transparent background and with pull-to-refresh and
 * load-more both turned off.
 */
package com.xm.bk.common.web

import android.os.Bundle
import android.view.View
import com.telmeno.core.adcore.ad.view.CommonPullToRefreshWebView
import com.telmeno.core.adcore.web.CommonWebViewActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xm.bk.common.R

class BKCommonWebActivity : CommonWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A color value of zero is fully transparent, so whatever sits behind the web content
        // shows through.
        requireViewById<View>(R.id.swipe_target).setBackgroundColor(0)
        (findViewById<View>(R.id.webView) as CommonPullToRefreshWebView).run {
            setBackgroundColor(0)
            // The refresh switches are only reachable when the web view is a SmartRefreshLayout.
            // Other implementations keep their own refresh behavior.
            if (this is SmartRefreshLayout) {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
        }
    }
}
