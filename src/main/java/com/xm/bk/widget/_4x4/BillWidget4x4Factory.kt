/*
 * Builds the RemoteViews for a 4x4 bookkeeping widget that shows a keypad, an amount, a date, a
 * book name, an asset row and a list. createRemoteViews falls back to an empty layout when no
 * widget record exists or no member is stored. Otherwise it paints the background and keys from
 * the record's background and alpha, copies book and asset data from the repositories into the
 * WidgetModel bean, and reads that bean back to fill the text fields. It then wires each clickable
 * view to a broadcast for LargeWidget, and binds the list to MiddleWidgetViewService with a shared
 * click template. The two private helpers draw a GradientDrawable into a Bitmap so it can be set
 * on an ImageView through RemoteViews.
 */
package com.xm.bk.widget._4x4

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.xm.bk.model.MemberManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bk.widget.R
import com.xm.bk.widget._2x4.MiddleWidgetViewService
import com.xm.bk.widget.base.WidgetViewBuilder
import com.xm.bk.widget.model.WidgetModel
import com.obraren.tool.utils.LogUtils2
import unnamed.AssetRepository
import unnamed.BookRepository
import unnamed.CategoryRepository
import unnamed.DensityUtils3
import unnamed.IconResolver
import unnamed.HexColorFormatter
import unnamed.WidgetRepository

/**
 * Singleton, so every widget id goes through the same builder; buildActivityViews,
 * buildBroadcastViews, buildInvalidViews and createBroadcastIntent are inherited from
 * WidgetViewBuilder.
 */
object BillWidget4x4Factory : WidgetViewBuilder() {
    
    /**
     * Log tag shared by every LogUtils2 call in this object.
     */
    private val TAG = StringDecoder.decode("")

    /**
     * 创建背景Bitmap
     */
    private fun createBackgroundBitmap(context: Context, bgColor: String, alpha: Float): Bitmap {
        // Fills a rectangle with 12dp corners on all four sides, then draws it into a square
        // bitmap whose sides both use the base_dp_312 dimension.
        val gradientDrawable = GradientDrawable().apply {
            cornerRadius = DensityUtils3.dpToPx(12f).toFloat()
            // alpha is taken as a fraction and scaled to a percentage before toInt truncates it;
            // for example 0.555f gives 55.5 and then 55, which is passed to buildColorWithAlpha.
            val alphaColor = alpha * 100
            val color = HexColorFormatter.buildColorWithAlpha(alphaColor.toInt(), bgColor)
            LogUtils2.log(TAG, StringDecoder.decode("") + color)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the whole render fails if buildColorWithAlpha returns a bad value for bgColor.
            setColor(Color.parseColor(color))
        }

        // toBitmap rasterises the drawable at this fixed pixel size.
        return gradientDrawable.toBitmap(
            context.resources.getDimensionPixelSize(R.dimen.base_dp_312),
            context.resources.getDimensionPixelSize(R.dimen.base_dp_312)
        )
    }

    /**
     * 创建右下角圆角背景Bitmap
     */
    private fun createTopRoundedBitmap(context: Context, bgColor: String, alpha: Float): Bitmap {
        // 构建渐变Drawable
        val gradientDrawable = GradientDrawable().apply {
            // 设置四个角的圆角值
            cornerRadii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                DensityUtils3.dpToPx(12f).toFloat(), DensityUtils3.dpToPx(12f).toFloat(),
                0f, 0f
            )

            // 设置背景色（带透明度）
            val alphaColor = alpha * 100
            // Uses the same percent conversion and parseColor failure rule as
            // createBackgroundBitmap, so this bitmap's fill matches the main background's colour
            // and alpha.
            setColor(Color.parseColor(HexColorFormatter.buildColorWithAlpha(alphaColor.toInt(), bgColor)))
        }
        // The size is fixed in dp here instead of coming from a dimension resource, and the only
        // caller puts this bitmap on key_done.
        val width = DensityUtils3.dpToPx(78F).toInt()
        val height = DensityUtils3.dpToPx(36F).toInt()
        return gradientDrawable.toBitmap(width, height)
    }

    /**
     * Returns early with a fallback layout in four cases: no stored widget record, no stored
     * member, a bookId whose book no longer exists, and, on Huawei only, category ids that resolve
     * to no categories. In every other case it returns the fully wired view. Any view calls made
     * before an early return are thrown away with rv.
     */
    fun createRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        LogUtils2.log(TAG, StringDecoder.decode("") + appWidgetId)
         // A missing record is checked first and falls back to activity-launch views. The trailing
         // 2 is passed unchanged to the base builder.
         val widget = WidgetRepository.getWidget(appWidgetId) ?: return buildActivityViews(
            context,
            appWidgetId,
            R.layout.widget_bill_4x4_empty_view, 2
        )

        // This check only runs once a record exists. This fallback uses broadcast views aimed at
        // LargeWidget instead of activity views.
        if (!MemberManager.isMemberStored()) {
            return buildBroadcastViews(context,
                appWidgetId, R.layout.widget_bill_4x4_empty_view, LargeWidget::class.java, 2)
        }

        // The bean's bookName, bookId, assetList and assetIndex are assigned below, and assetList
        // and assetIndex are read back later in this call to build the asset row.
        val widgetBean = WidgetModel.instance.getWidgetBean(appWidgetId)
        val rv = RemoteViews(context.packageName, R.layout.widget_bill_4x4_view)

        rv.setTextViewText(R.id.tv_date, widgetBean.datetime)
        // If the record's background equals this decoded value, a decoded default colour is drawn
        // with the solid key drawables. Any other value is used as the colour itself, and the keys
        // switch to transparent drawables.
        if (widget.background == StringDecoder.decode("")) {
            // 按键使用普通背景
            rv.setImageViewBitmap(R.id.background, createBackgroundBitmap(context, StringDecoder.decode(""), widget.alpha))
            rv.setImageViewResource(R.id.key_1, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_2, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_3, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_4, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_5, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_6, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_7, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_8, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_9, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_0, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_dot, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_delete, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_plus, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_minus, R.drawable.widget_bg_key_rect)
            rv.setImageViewResource(R.id.key_clear, R.drawable.widget_bg_key_left_bottom)
            rv.setImageViewResource(R.id.key_done, R.drawable.widget_bg_key_right_bottom)
            rv.setImageViewResource(R.id.iv_line_1, R.drawable.widget_bg_key_rect)
        } else {
            // 其他背景时按键设为透明
            rv.setImageViewBitmap(R.id.background, createBackgroundBitmap(context, widget.background, widget.alpha))
            rv.setImageViewResource(R.id.key_1, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_2, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_3, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_4, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_5, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_6, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_7, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_8, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_9, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_0, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_dot, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_delete, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_plus, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_minus, R.drawable.widget_bg_key_transparent_rect)
            rv.setImageViewResource(R.id.key_clear, R.drawable.widget_bg_key_transparent_left_bottom)
            // key_done gets a generated bitmap here instead of a drawable, so its fill follows the
            // record's own colour and alpha.
            rv.setImageViewBitmap(R.id.key_done, createTopRoundedBitmap(context, widget.background, widget.alpha))
            rv.setImageViewResource(R.id.iv_line_1, R.drawable.widget_bg_key_transparent_rect)
        }

        // 账本
        widget.bookId?.let {
            // let is inline, so the return below exits createRemoteViews itself, not just the
            // lambda.
            LogUtils2.log(TAG, StringDecoder.decode("") + it)
            // 通过数据库获取账本数据
            val book = BookRepository.getById(it, widget.userId)
            // 账本被删除，不在显示数据，提示重新配置
            if (book==null) {
                // A deleted book switches the widget to the invalid layout before the bean is
                // touched, so bookName and bookId keep their old values.
                return buildInvalidViews(
                    context,
                    appWidgetId,
                    StringDecoder.decode(""),
                    R.layout.widget_bill_4x4_empty_view,
                    LargeWidget::class.java
                )
            }

            // 同步账本信息
            widgetBean.bookName = book.name
            // Only reached when the book lookup succeeded.
            widgetBean.bookId = it
            rv.setTextViewText(R.id.tv_book_preview, book.name)
        }

        // 华为特殊处理
        if (RomUtils.isHuawei()) {
            widget.categoryIdList?.let {
                // Runs only on Huawei ROMs and only when categoryIdList is non-null; bookId must
                // then be set, or !! throws. Empty strings are dropped before toLong, so ["3", "",
                // "7"] becomes [3, 7], while any other non-numeric entry throws
                // NumberFormatException.
                val categoryList = CategoryRepository.findCategoriesByIds(widget.bookId!!, it.filter { it.isNotEmpty() }.map { it.toLong() })
                // Only a completely empty result counts as invalid; if just one of several ids
                // resolves, rendering continues.
                if(categoryList.isEmpty()){
                    return buildInvalidViews(
                        context,
                        appWidgetId,
                        StringDecoder.decode(""),
                        R.layout.widget_bill_4x4_empty_view,
                        LargeWidget::class.java
                    )
                }
            }
        }

        // 资产
        widget.assetIdList?.let {
            // With an empty id list the bean keeps whatever assetList it already had.
            if (it.isNotEmpty()) {
                LogUtils2.log(TAG, StringDecoder.decode("") + it.size)
                // Applies the same empty-string filter and toLong conversion as the category ids.
                val ids = it.filter { it.isNotEmpty() }.map { it.toLong() }
                LogUtils2.log(TAG, StringDecoder.decode("") + ids.size)
                val dataList = AssetRepository.getAssetsByIds(ids)
                LogUtils2.log(TAG, StringDecoder.decode("") + dataList.size)
                // 原来的数量大于返回的数据，重置角标。数量相等不用处理
                if (widgetBean.assetList == null || widgetBean.assetList!!.size > dataList.size)
                    // As a worked case: if the bean held 3 assets and only 2 come back, the index
                    // is reset to 0. Equal or larger results keep the current index.
                    widgetBean.assetIndex = 0

                // The list is replaced even when its size is unchanged, so new names or icons
                // still show up.
                widgetBean.assetList = dataList
            }
        }
        // 金额

        rv.setTextViewText(R.id.etInput, if(widgetBean.currentText.isEmpty()) StringDecoder.decode(
            ""
        ) else widgetBean.currentText)

        // An empty amount shows a decoded placeholder in the second colour. Otherwise the typed
        // text is shown in the first colour.
        if (widgetBean.currentText.isEmpty()) {
            rv.setTextViewText(R.id.tv_amount, StringDecoder.decode(""))
            rv.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.second))
        } else {
            rv.setTextViewText(R.id.tv_amount, widgetBean.currentText)
            rv.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.first))
        }

        // These defaults stay in place when there is no asset list, the list is empty, or the
        // index is out of range.
        var name: String = StringDecoder.decode("")
        var icon: String = StringDecoder.decode("")
        val list: List<AssetEntity>? = widgetBean.assetList
        if (list != null) {
            // Guards against a stale index; for example, with 2 assets and assetIndex 2 the row
            // keeps its defaults instead of throwing.
            if (list.isNotEmpty()&& widgetBean.assetIndex < list.size){
                val assetId = list[widgetBean.assetIndex].assetId
                // Asset id 1 shows a fixed decoded label instead of its stored name, but still
                // uses its own icon.
                name = if (assetId == 1L) {
                    StringDecoder.decode("")
                } else {
                    list[widgetBean.assetIndex].name
                }
                icon = list[widgetBean.assetIndex].icon
            }
        }

        rv.setTextViewText(R.id.tv_assets_name, name)
        // This runs even when no asset was selected, so IconResolver also receives the default
        // icon string.
        rv.setImageViewResource(R.id.iv_assets_icon, IconResolver.getDrawableId(icon))

        // Each clickable view gets its own createBroadcastIntent call aimed at LargeWidget,
        // carrying this appWidgetId and two decoded string arguments.
        rv.setOnClickPendingIntent(
            R.id.key_0,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_1,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_2,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_3,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_4,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_5,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_6,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_7,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_8,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_9,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_dot,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_done,
            createBroadcastIntent(
                context,
                StringDecoder.decode(""),
                appWidgetId,
                LargeWidget::class.java,
                StringDecoder.decode("")
            )
        )
        rv.setOnClickPendingIntent(
            R.id.key_delete,
            createBroadcastIntent(
                context,
                StringDecoder.decode(""),
                appWidgetId,
                LargeWidget::class.java,
                StringDecoder.decode("")
            )
        )
        // The date, the asset icon and the asset name are also clickable and broadcast to the same
        // receiver.
        rv.setOnClickPendingIntent(
            R.id.tv_date,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.iv_assets_icon,
            createBroadcastIntent(
                context,
                StringDecoder.decode(""),
                appWidgetId,
                LargeWidget::class.java,
                StringDecoder.decode("")
            )
        )
        rv.setOnClickPendingIntent(
            R.id.tv_assets_name,
            createBroadcastIntent(
                context,
                StringDecoder.decode(""),
                appWidgetId,
                LargeWidget::class.java,
                StringDecoder.decode("")
            )
        )
        rv.setOnClickPendingIntent(
            R.id.key_minus,
            createBroadcastIntent(
                context,
                StringDecoder.decode(""),
                appWidgetId,
                LargeWidget::class.java,
                StringDecoder.decode("")
            )
        )
        rv.setOnClickPendingIntent(
            R.id.key_plus,
            createBroadcastIntent(context, StringDecoder.decode(""), appWidgetId, LargeWidget::class.java, StringDecoder.decode(""))
        )
        rv.setOnClickPendingIntent(
            R.id.key_clear,
            createBroadcastIntent(
                context,
                StringDecoder.decode(""),
                appWidgetId,
                LargeWidget::class.java,
                StringDecoder.decode("")
            )
        )

        // 设置列表适配器及列表项点击事件模板
        val svcIntent = Intent(context, MiddleWidgetViewService::class.java).apply {
            // The extra carries the widget id to the list service.
            putExtra(StringDecoder.decode(""), appWidgetId)
            // Putting the id into the data URI makes the adapter intents of different widgets
            // unequal under Intent.filterEquals, which compares data but ignores extras.
            data = Uri.parse(StringDecoder.decode("") + appWidgetId)
        }
        // The list rows come from MiddleWidgetViewService, which lives in the 2x4 widget package.
        rv.setRemoteAdapter(R.id.list_view, svcIntent)

        val clickIntent = Intent(context, LargeWidget::class.java).apply {
            action = StringDecoder.decode("")
            putExtra(StringDecoder.decode(""), appWidgetId)
            // Together with requestCode appWidgetId, the per-widget URI keeps each widget's
            // template PendingIntent separate, and FLAG_UPDATE_CURRENT replaces the extras of an
            // existing one.
            data = Uri.parse(StringDecoder.decode("") + appWidgetId)
        }
        // The analytics hook is called with the same context, id and intent just before
        // getBroadcast, and hookPendingIntentGetBroadcast receives the result just after.
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            appWidgetId,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // FLAG_MUTABLE is needed because a collection template must accept the fill-in intents of
        // the list rows, and Android 12 and later require every PendingIntent to declare its
        // mutability. The hook calls are passed FLAG_UPDATE_CURRENT only.
        val pipIntent: PendingIntent = PendingIntent.getBroadcast(context, appWidgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pipIntent, context, appWidgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Each list row supplies a fill-in intent, which is merged into this template when the row
        // is clicked.
        rv.setPendingIntentTemplate(R.id.list_view, pipIntent)

        return rv
    }
}
