/*
 * Reports the transfer-out account action: it tracks a decoded event name, then reports a category
 * event with the fragment's page and source names.
 */
package com.xm.bk.bill.ui.fragment

import com.quavafen.template.StringDecoder
import unnamed.AnalyticsReporter

internal class OutAccountReportAction(private val fragment: AddTransferFragment) :
    () -> Unit {
    override fun invoke() {
        AnalyticsReporter.instance.trackEvent(
            StringDecoder.decode("")
        )
        AnalyticsReporter.instance.reportCategoryEvent(
            fragment.getPageName(),
            StringDecoder.decode(""),
            fragment.getSourceName()
        )
    }
}
