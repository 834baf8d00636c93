/*
 * Answers each collection-view request with a new CategoryWidgetFactory built from this service
 * and the intent.
 */
package com.xm.bk.widget._2x4

import android.content.Intent
import android.widget.RemoteViewsService

class MiddleWidgetViewService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return CategoryWidgetFactory(this, intent)
    }
}
