/*
 * Builds the RemoteViews for a widget's states and binds the root layout's click to a
 * PendingIntent. The activity variant opens CustomizeWidgetActivity with the widget id and source.
 * The invalid and broadcast variants send a broadcast to the given provider class, where
 * BaseWidget.onReceive dispatches it by action. Each PendingIntent is created with
 * FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE, with PushAutoTrackHelper hook calls before and after its
 * creation. Request codes and data URIs are tied to the widget id, so several widgets on one
 * screen keep separate click targets.
 */
package com.xm.bk.widget.base

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.xm.bk.widget.R
import com.xm.bk.widget.ui.activity.CustomizeWidgetActivity
import com.obraren.tool.utils.LogUtils2

open class WidgetViewBuilder {

    private val logTag = StringDecoder.decode("")

    /**
     * Using the widget id as request code gives each widget its own activity PendingIntent. A
     * second call for the same widget refreshes the extras in place instead of adding another.
     */
    fun buildActivityViews(context: Context, widgetId: Int, layoutId: Int, comeFrom: Int): RemoteViews {
        LogUtils2.log(logTag, StringDecoder.decode("") + widgetId)
        val views = RemoteViews(context.packageName, layoutId)
        val intent = Intent(context, CustomizeWidgetActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), widgetId)
        intent.putExtra(StringDecoder.decode(""), comeFrom)
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from outside any
        // activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        PushAutoTrackHelper.hookIntentGetActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.round_layout, pendingIntent)
        return views
    }

    /**
     * Shows the given tip and the invalid icon, and makes a tap send a broadcast to the provider
     * class.
     */
    fun buildInvalidViews(context: Context, widgetId: Int, tip: String, layoutId: Int, widgetProvider: Class<*>): RemoteViews {
        LogUtils2.log(logTag, StringDecoder.decode("") + widgetId)
        val views = RemoteViews(context.packageName, layoutId)
        views.setTextViewText(R.id.tv_setting, tip)
        views.setImageViewResource(R.id.iv_vip, R.drawable.widget_icon_invalid)
        views.setOnClickPendingIntent(R.id.round_layout, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, widgetProvider, StringDecoder.decode("")))
        return views
    }

    fun createBroadcastIntent(context: Context, id: String, widgetId: Int, cls: Class<*>, action: String): PendingIntent {
        val intent = Intent(context, cls)
            .setAction(action)
        intent.putExtra(StringDecoder.decode(""), widgetId)
        // A per-widget data URI makes Intent.filterEquals tell these intents apart between
        // widgets, since extras alone do not.
        intent.data = Uri.parse(StringDecoder.decode("") + widgetId)
        intent.putExtra(StringDecoder.decode(""), id)
        // request code unique per widget and id, so pending intents don't replace each other
        val requestCode = (widgetId.toString() + "" + id).hashCode()
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // FLAG_IMMUTABLE stops the widget host from changing the extras when it fires the intent.
        val broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return broadcast
    }

    fun buildBroadcastViews(
        context: Context,
        widgetId: Int,
        layoutId: Int,
        widgetProvider: Class<*>,
        comeFrom: Int): RemoteViews {
        LogUtils2.log(logTag, StringDecoder.decode("") + widgetId)
        val views = RemoteViews(context.packageName, layoutId)
        // The fixed label replaces whatever tip an earlier invalid state may have shown.
        views.setTextViewText(R.id.tv_setting, StringDecoder.decode(""))
        val intent = Intent(context, widgetProvider)
            .setAction(StringDecoder.decode(""))
        intent.putExtra(StringDecoder.decode(""), widgetId)
        intent.putExtra(StringDecoder.decode(""), comeFrom)
        // Like in createBroadcastIntent, the URI keeps each widget's broadcast separate even
        // though action and class match.
        intent.data = Uri.parse(StringDecoder.decode("") + widgetId)
        PushAutoTrackHelper.hookIntentGetBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Request code widgetId does not clash with buildActivityViews, because broadcast and
        // activity PendingIntents are matched separately.
        val pendingIntent = PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.round_layout, pendingIntent)
        return views
    }
}
