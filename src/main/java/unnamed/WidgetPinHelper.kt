/*
 * Asks the launcher to pin a home-screen widget of the requested kind. The type picks the provider
 * class, which serves both as the pin component and as the target of the success broadcast. That
 * broadcast carries autoId as an extra, and the analytics helper is told about the intent and its
 * PendingIntent. On versions before Android O, no pin request is sent.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.xm.bk.widget._2x2.SmallWidget
import com.xm.bk.widget._2x4.MiddleWidget
import com.xm.bk.widget._4x4.LargeWidget
import com.xm.bk.widget.budget2x4.BudgetWidget

object WidgetPinHelper {

    fun pinWidget(c: Context, autoId: Long, type: Int) {
        // 2 = 4x4, 3 = 2x2, 4 = budget, anything else = 2x4
        val clazz = when (type) {
            2 -> LargeWidget::class.java
            3 -> SmallWidget::class.java
            4 -> BudgetWidget::class.java
            else -> MiddleWidget::class.java
        }
        // Both the action and the extra key come from StringDecoder; the extra holds autoId.
        val broadcastIntent = Intent(c, clazz).apply {
            action = StringDecoder.decode("")
            putExtra(StringDecoder.decode(""), autoId)
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(
            c,
            0,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // FLAG_MUTABLE lets the system add its widget extras when it fires the callback.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // latest autoId is the one delivered.
        val successCallback = PendingIntent.getBroadcast(
            c,
            0,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            successCallback,
            c,
            0,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // requestPinAppWidget exists only from API 26. Older devices still build the PendingIntent
        // but pin nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppWidgetManager.getInstance(c)
            val componentName = ComponentName(c, clazz)
            manager.requestPinAppWidget(componentName, Bundle(), successCallback)
        }
    }
}
