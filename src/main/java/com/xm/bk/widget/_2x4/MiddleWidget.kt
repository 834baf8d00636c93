/*
 * Runs a 2x4 bookkeeping home-screen widget. Each update builds RemoteViews for every id through
 * BillWidget2x4Renderer on AsyncRunner and pushes them to the AppWidgetManager. Incoming
 * broadcasts carry a widget id and edit that widget's shared bean in WidgetModel. They then either
 * call onUpdate for that one id or mark its list view data as changed, so the display catches up.
 * Keypad broadcasts switch the datetime field, cycle the asset, save a bill, delete a character or
 * append input that must pass inputPattern. Category broadcasts select a category or open
 * SelectCategoryActivity. Deleting widgets drops their state from WidgetModel.
 */
package com.xm.bk.widget._2x4

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.RomUtils
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.widget.R
import com.xm.bk.widget.base.BaseWidget
import com.xm.bk.widget.model.WidgetModel
import com.xm.bk.widget.ui.activity.SelectCategoryActivity
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import java.util.regex.Pattern
import unnamed.WidgetRepository

open class MiddleWidget : BaseWidget() {
    /**
     * Whole-string check on the candidate text after each appended key; a key that would make
     * currentText fail to match is dropped with no redraw.
     */
    private val inputPattern = Pattern.compile(StringDecoder.decode(""))

    private val logTag = StringDecoder.decode("")

    /**
     * Building and pushing the views happen on AsyncRunner, not on the broadcast thread; each id
     * in the array gets its own freshly built RemoteViews, and an empty array does nothing.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AsyncRunner.execute {
            for (appWidgetId in appWidgetIds) {
                LogUtils2.log(
                    logTag,
                    "${StringDecoder.decode("")}${appWidgetId}"
                )
                val remoteViews = BillWidget2x4Renderer.buildRemoteViews(context, appWidgetId)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val extras = intent.extras
        // A missing extras bundle or key gives 0, and 0 is then used as the widget id for every
        // lookup below.
        var appWidgetId = extras?.getInt(StringDecoder.decode("")) ?: 0
        LogUtils2.log(
            logTag,
            StringDecoder.decode("") + intent.action + StringDecoder.decode("") + appWidgetId
        )
        when (intent.action) {
            StringDecoder.decode("") -> {
                val text = intent.extras?.get(StringDecoder.decode("")) ?: ""

                val middleBean = WidgetModel.instance.getWidgetBean(appWidgetId)
                // Each branch changes the shared bean held by WidgetModel and then redraws only
                // this widget id.
                if (text == StringDecoder.decode("")) {
                    // If datetime equals one decoded value it is replaced by a second, otherwise
                    // by a third.
                    middleBean.datetime = if (middleBean.datetime == StringDecoder.decode("")) {
                         StringDecoder.decode("")
                    } else {
                         StringDecoder.decode("")
                    }
                    AppWidgetManager.getInstance(context).run {
                        onUpdate(context, this, intArrayOf(appWidgetId))
                    }
                } else if (text == StringDecoder.decode("")) {
                    val assetList = middleBean.assetList
                    // Without an asset list there is nothing to cycle, so the broadcast ends
                    // without a redraw.
                    if (assetList == null) return
                    // Wraps around: with 3 assets, index 1 becomes 2 and index 2 becomes 0.
                    middleBean.assetIndex = if (middleBean.assetIndex + 1 >= middleBean.assetList!!.size) 0 else (middleBean.assetIndex + 1)
                    AppWidgetManager.getInstance(context).run {
                        onUpdate(context, this, intArrayOf(appWidgetId))
                    }
                } else if (text == StringDecoder.decode("")) {
                    // The rest runs only inside addBill's callback: it clears the extra category,
                    // resets categoryIndex to 0, redraws the widget and marks its list data as
                    // changed.
                    WidgetModel.instance.addBill(
                        middleBean,
                        StringDecoder.decode("")
                    ) {
                        showToast(StringDecoder.decode(""))
                        middleBean.extraCategoryEntity = null
                        middleBean.categoryIndex = 0
                        AppWidgetManager.getInstance(context).run {
                            onUpdate(context, this, intArrayOf(appWidgetId))
                        }
                        AppWidgetManager.getInstance(context).run {
                            notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view)
                        }
                    }
                } else if (text == StringDecoder.decode("")) {
                    // Deleting from empty text leaves it empty but still redraws.
                    if (middleBean.currentText.isNotEmpty()) {
                        middleBean.currentText = middleBean.currentText.substring(0, middleBean.currentText.length - 1)
                    }
                    AppWidgetManager.getInstance(context).run {
                        onUpdate(context, this, intArrayOf(appWidgetId))
                    }
                } else {
                    // For example, currentText "12" plus key "3" tests "123" against inputPattern
                    // before it is accepted.
                    val newText = middleBean.currentText + text
                    if (inputPattern.matcher(newText).matches()) {
                        middleBean.currentText = newText
                        AppWidgetManager.getInstance(context).run {
                            onUpdate(context, this, intArrayOf(appWidgetId))
                        }
                    }
                }
            }
            StringDecoder.decode("") -> {
                // Falls back to 0 when the bundle or extra is absent.
                val categoryIndex: Int = intent.extras?.getInt(StringDecoder.decode(""), 0) ?: 0
                LogUtils2.log(logTag, "${StringDecoder.decode("")}${categoryIndex}")
                // A null categoryList counts as size 1, so index 0 is treated as the last entry;
                // with 5 categories only index 4 opens the picker.
                val middleBean = WidgetModel.instance.getWidgetBean(appWidgetId)
                // Outside Huawei ROMs the last entry opens the category picker
                if (!RomUtils.isHuawei() && categoryIndex == (middleBean.categoryList?.size ?: 1) - 1) {
                    LogUtils2.log(logTag, StringDecoder.decode(""))
                    val i = Intent(context, SelectCategoryActivity::class.java)
                    i.putExtra(StringDecoder.decode(""), appWidgetId)
                    // Needed because the activity is started from a receiver context rather than
                    // an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(i)
                    return
                }
                // A category choice only refreshes the list collection; onUpdate is not called
                // here.
                middleBean.apply {
                    this.categoryIndex = categoryIndex
                }
                AppWidgetManager.getInstance(context).run {
                    notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view)
                }
            }
        }
    }

    /**
     * Looks up the stored widget only to log its id, then redraws this one id through onUpdate on
     * AsyncRunner.
     */
    override fun onWidgetUpdate(context: Context, appWidgetId: Int) {
        AsyncRunner.execute {
            val widgetBean = WidgetRepository.getWidget(appWidgetId)
            LogUtils2.log(logTag, StringDecoder.decode("") + widgetBean?.widgetId)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtils2.log(logTag, StringDecoder.decode(""))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils2.log(logTag, StringDecoder.decode(""))
    }

    /**
     * Each deleted id is removed from WidgetModel one at a time, then the same ids are passed
     * together to removeWidgets.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            LogUtils2.log(logTag, "${StringDecoder.decode("")}${appWidgetId}")
            WidgetModel.instance.removeWidget(appWidgetId)
        }
        appWidgetIds.toList().let {
            WidgetModel.instance.removeWidgets(it)
        }
    }
}
