/*
 * Acts as the AppWidget provider for the 2x2 widget. Update requests, whether they come from the
 * system's onUpdate or from onWidgetUpdate, are moved onto a background thread through
 * AsyncRunner. There, each id gets RemoteViews from SmallWidgetViewBuilder, which are pushed
 * through AppWidgetManager. Deleting widgets also removes their ids from the shared WidgetModel
 * instance. Enabling, disabling and receiving broadcasts only log.
 */
package com.xm.bk.widget._2x2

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

/**
 * desc   : 2x2 小挂件
 */
class SmallWidget : BaseWidget() {

    init {
        Pattern.compile(StringDecoder.decode(""))
    }

    private val logTag = StringDecoder.decode("")

    override fun onWidgetUpdate(context: Context, widgetId: Int) {
        // The repository lookup runs off the main thread. updateWidget then re-enters onUpdate,
        // which schedules a second background task for the actual view update.
        AsyncRunner.runInBackground {
            updateWidget(widgetId, this, context)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach {
            LogUtils2.debug(logTag, StringDecoder.decode("") + it)
        }

        // Runs after the super call and removes every deleted id from the shared WidgetModel
        // instance in one call.
        WidgetModel.instance.removeWidgets(appWidgetIds.asList())
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils2.debug(logTag, StringDecoder.decode(""))
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtils2.debug(logTag, StringDecoder.decode(""))
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // When the intent carries no extras, the id that gets logged falls back to 0.
        val widgetId = intent.extras?.getInt(StringDecoder.decode("")) ?: 0
        LogUtils2.debug(logTag, StringDecoder.decode("") + intent.action + StringDecoder.decode("") + widgetId)
    }

    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AsyncRunner.runInBackground {
            updateWidgets(appWidgetIds, this, context, appWidgetManager)
        }
    }

    private companion object {

        /**
         * Reads the widget entity only to log its id, which is null when the repository has no
         * record. It then routes the single id through onUpdate, so both entry points share one
         * update path.
         */
        private fun updateWidget(widgetId: Int, widget: SmallWidget, context: Context) {
            val entity = WidgetRepository.getWidget(widgetId)
            LogUtils2.debug(widget.logTag, StringDecoder.decode("") + entity?.widgetId)

            val manager = AppWidgetManager.getInstance(context)
            widget.onUpdate(context, manager, intArrayOf(widgetId))
        }

        private fun updateWidgets(
                appWidgetIds: IntArray,
                widget: SmallWidget,
                context: Context,
                manager: AppWidgetManager
        ) {
            // Each id is rebuilt and pushed separately, so an empty array updates nothing.
            appWidgetIds.forEach {
                LogUtils2.debug(widget.logTag, StringDecoder.decode("") + it)

                val remoteViews = SmallWidgetViewBuilder.buildRemoteViews(context, it)
                manager.updateAppWidget(it, remoteViews)
            }
        }

    }
}
