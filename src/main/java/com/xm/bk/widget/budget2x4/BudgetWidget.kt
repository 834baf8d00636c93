/*
 * Receives the app-widget callbacks for the 2x4 budget widget and turns each update request into
 * views built by BudgetViewBuilder. onWidgetUpdate and onUpdate both hand their work to
 * AsyncRunner, and onUpdate pushes one RemoteViews per id through AppWidgetManager. onDeleted
 * passes removed ids to WidgetModel, while the other callbacks only call super and log.
 */
package com.xm.bk.widget.budget2x4

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.quavafen.template.StringDecoder
import com.xm.bk.widget.base.BaseWidget
import com.xm.bk.widget.model.WidgetModel
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import java.util.regex.Pattern
import unnamed.WidgetRepository

/**记账本2*4小插件样式*/
class BudgetWidget : BaseWidget() {

    init {
        Pattern.compile(StringDecoder.decode(""))
    }

    private val logTag = StringDecoder.decode("")

    /**
     * The widget record is read only for the log line. The update itself is delegated to onUpdate
     * with a one-element id array, and onUpdate queues its own AsyncRunner task.
     */
    override fun onWidgetUpdate(context: Context, widgetId: Int) {
        AsyncRunner.execute {
            val entity = WidgetRepository.getWidget(widgetId)
            LogUtils2.log(
                logTag,
                StringDecoder.decode("") + entity?.widgetId
            )

            val appWidgetManager = AppWidgetManager.getInstance(context)

            onUpdate(context, appWidgetManager, intArrayOf(widgetId))
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        appWidgetIds.forEach { widgetId ->
            LogUtils2.log(
                logTag,
                StringDecoder.decode("") + widgetId
            )
        }

        // Deleted ids go to WidgetModel in a single call, after the base class has handled the
        // deletion.
        WidgetModel.instance.removeWidgets(appWidgetIds.asList())
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        LogUtils2.log(
            logTag,
            StringDecoder.decode("")
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        LogUtils2.log(
            logTag,
            StringDecoder.decode("")
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // A missing extras bundle, or a missing key, gives widget id 0, which is only logged here.
        val widgetId = intent.extras?.getInt(StringDecoder.decode("")) ?: 0

        LogUtils2.log(
            logTag,
            StringDecoder.decode("") + intent.action + StringDecoder.decode("") + widgetId
        )
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // super runs first on the calling thread. The view building that follows runs inside the
        // AsyncRunner task, one widget id after another.
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        AsyncRunner.execute {
            appWidgetIds.forEach { appWidgetId ->
                LogUtils2.log(
                    logTag,
                    StringDecoder.decode("") + appWidgetId
                )

                // Views are rebuilt from scratch for each id, so a book that has since become
                // invalid shows the fallback layout on the next update.
                val view = BudgetViewBuilder.buildViews(context, appWidgetId)

                appWidgetManager.updateAppWidget(appWidgetId, view)
            }
        }
    }
}
