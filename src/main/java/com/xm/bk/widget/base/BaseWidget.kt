/*
 * An abstract home-screen widget provider that routes each incoming broadcast by its action. After
 * the platform's own handling, it reads the widget id from the extras and logs it. Depending on
 * the action, it then refreshes the widget, navigates through ARouter with the widget id, opens
 * the book detail page, stores a book choice and refreshes, or launches a scene. The refresh,
 * book-detail and save paths are passed to AsyncRunner.execute. Both refresh paths end in
 * onWidgetUpdate, which each subclass must supply.
 */
package com.xm.bk.widget.base

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import unnamed.WidgetRepository

/**
 * desc   : 基类
 */
abstract class BaseWidget : AppWidgetProvider() {

    private val logTag = StringDecoder.decode("")

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The id is 0 when the intent has no extras, and Bundle.getInt also gives 0 when the key
        // is absent.
        val widgetId = intent.extras?.getInt(StringDecoder.decode("")) ?: 0
        LogUtils2.log(logTag, StringDecoder.decode("") + intent.action + StringDecoder.decode("") + widgetId)
        when (intent.action) {
            StringDecoder.decode("") -> AsyncRunner.execute { refreshWidget(widgetId, this, context) }
            // The second int extra falls back to 3 only when the intent has no extras at all. If
            // extras exist but lack the key, getInt yields 0.
            StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), widgetId)
                .withInt(StringDecoder.decode(""), intent.extras?.getInt(StringDecoder.decode("")) ?: 3).navigation()
            StringDecoder.decode("") -> AsyncRunner.execute { openBookDetail(widgetId) }
            StringDecoder.decode("") -> AsyncRunner.execute { saveBookAndUpdate(widgetId, intent, this, context) }
            StringDecoder.decode("") -> SceneNavigator.launchSceneSimple(context, 1, AppConfigBean.memberOnlyType)
        }
    }

    /**
     * 打开账本详情
     */
    private fun openBookDetail(widgetId: Int) {
        val widget = WidgetRepository.getWidget(widgetId)
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + widget?.bookId)
        // With no stored widget record for this id, the detail page is opened with book id 1.
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withBoolean(StringDecoder.decode(""), true)
            .withLong(StringDecoder.decode(""), widget?.bookId ?: 1L)
            .navigation()
    }

    /**
     * 刷新组件
     * @param widgetId 组件ID
     */
    private fun refreshWidget(widgetId: Int, provider: BaseWidget, context: Context) {
        provider.onWidgetUpdate(context, widgetId)
    }

    /**
     * 保存账本并更新数据
     */
    private fun saveBookAndUpdate(widgetId: Int, intent: Intent, provider: BaseWidget, context: Context) {
        // This is null only when the intent has no extras. A missing key in a present bundle gives
        // 0L, and 0L is still saved.
        val bookId = intent.extras?.getLong(StringDecoder.decode(""))
        if (bookId != null) {
            WidgetRepository.updateWidget(bookId, widgetId)
        }
        // The event is posted before the widget redraws, so listeners hear of the change first.
        EventBus.post(StringDecoder.decode(""), 1)
        provider.onWidgetUpdate(context, widgetId)
    }

    /**
     * Subclasses rebuild and push the views for one widget id here.
     */
    protected abstract fun onWidgetUpdate(widget: Context, widgetId: Int)
}
