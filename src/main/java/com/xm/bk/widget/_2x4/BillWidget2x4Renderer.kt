/*
 * Builds the RemoteViews for a 2x4 bookkeeping widget that has a keypad, an amount field, a date,
 * an asset name and a list. buildRemoteViews first loads the stored widget configuration and
 * returns an empty layout when it is missing, when no member is stored, or when its book or
 * categories cannot be found. Otherwise it styles the background and keys, fills the text from the
 * per-widget bean in WidgetModel, and wires every key and the list to broadcasts aimed at
 * MiddleWidget. The bean is state shared across renders: this code writes the book and asset
 * fields, and later steps read them back.
 */
package com.xm.bk.widget._2x4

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
import com.xm.bk.widget.R
import com.xm.bk.widget.base.WidgetViewBuilder
import com.xm.bk.widget.model.WidgetModel
import com.obraren.tool.utils.LogUtils2
import unnamed.AssetRepository
import unnamed.BookRepository
import unnamed.CategoryRepository
import unnamed.DensityUtils3
import unnamed.HexColorFormatter
import unnamed.WidgetRepository

/**
 * Stateless singleton, so each call rebuilds the whole view tree from the repositories and the
 * bean; nothing is cached between calls apart from what is written into the bean.
 */
object BillWidget2x4Renderer : WidgetViewBuilder() {
    /**
     * Exposed as a plain static field so Java callers can read the log tag without a getter.
     */
    @JvmField
    val TAG: String = StringDecoder.decode("")

    /**
     * Draws a rounded rectangle of the chosen colour into a bitmap, because RemoteViews can take a
     * bitmap for an ImageView but cannot take a GradientDrawable built at runtime.
     */
    private fun createBackgroundBitmap(color: String, alpha: Float): Bitmap {
        val gradientDrawable = GradientDrawable().apply {
            this.cornerRadius = DensityUtils3.dpToPx(12f).toFloat()
        }
        // Alpha is a 0..1 fraction turned into a whole percentage by truncation, so 0.5 gives 50
        // and 0.999 gives 99.
        val realColor = HexColorFormatter.buildColorWithAlpha((alpha * 100).toInt(), color)
        LogUtils2.log(TAG, StringDecoder.decode("") + realColor)
        // Color.parseColor throws IllegalArgumentException if the formatter's output is not a
        // colour string it accepts.
        gradientDrawable.setColor(Color.parseColor(realColor))
        // The fixed 312x150 dp size is converted to pixels for the current density, and the 12 dp
        // corner radius is applied within that size.
        return gradientDrawable.toBitmap(
            width = DensityUtils3.dpToPx(312f),
            height = DensityUtils3.dpToPx(150f)
        )
    }

    /**
     * The checks run in this order: widget record, member state, background, book, Huawei-only
     * category check, assets, then text and click wiring. A `return` inside the `apply` block
     * leaves the whole function, so the partly filled RemoteViews is dropped and the empty layout
     * is returned instead.
     */
    fun buildRemoteViews(context: Context, widgetId: Int): RemoteViews {
        LogUtils2.log(TAG, StringDecoder.decode("") + widgetId)

        // With no stored widget record there is nothing to render, so the empty layout is built
        // with an activity-launching action instead of a broadcast.
        val widget = WidgetRepository.getWidget(widgetId) ?: return buildActivityViews(context, widgetId, R.layout.widget_bill_2x4_empty_view, 1)
        if (!MemberManager.isMemberStored()) {
            return buildBroadcastViews(context, widgetId, R.layout.widget_bill_2x4_empty_view, MiddleWidget::class.java, 1)
        }
        // The bean holds live input for this widget id, such as the typed text, the date and the
        // selected asset, and it outlives this call.
        val widgetBean = WidgetModel.instance.getWidgetBean(widgetId)
        return RemoteViews(context.packageName, R.layout.widget_bill_2x4_view).apply {
            // Both branches set the same fifteen image views, so a key added to the layout must be
            // added to each branch or it keeps its layout default.
            if (widget.background == StringDecoder.decode("")) {
                // Default background: drawable resources for the keys
                this.setImageViewResource(R.id.background, R.drawable.bg_while_corner_12)
                this.setImageViewResource(R.id.key_1, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_2, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_3, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_4, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_5, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_6, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_7, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_8, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_9, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_0, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_dot, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.key_done, R.drawable.widget_bg_key_done)
                this.setImageViewResource(R.id.iv_date, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.iv_asset, R.drawable.widget_bg_key)
                this.setImageViewResource(R.id.et_background, R.drawable.widget_bg_key)
            } else {
                // Custom colour background: keys become transparent
                this.setImageViewBitmap(R.id.background, createBackgroundBitmap(widget.background, widget.alpha))
                this.setImageViewResource(R.id.key_1, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_2, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_3, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_4, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_5, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_6, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_7, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_8, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_9, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_0, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_dot, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.key_done, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.iv_date, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.iv_asset, R.drawable.widget_bg_key_transparent)
                this.setImageViewResource(R.id.et_background, R.drawable.widget_bg_key_transparent)
            }
            // A null bookId skips the book check and leaves the preview text and the bean's book
            // fields unchanged.
            widget.bookId?.also {
                LogUtils2.log(TAG, StringDecoder.decode("") + it)
                val bookEntity = BookRepository.getById(it, widget.userId)

                if (bookEntity == null) {
                    // A configured book that no longer exists for this user makes the widget show
                    // the invalid layout rather than booking into a missing book.
                    return buildInvalidViews(context, widgetId, StringDecoder.decode(""), R.layout.widget_bill_2x4_empty_view, MiddleWidget::class.java)
                } else {
                    // The book name and id are copied into the bean, so state read by other code
                    // reflects the book that was just checked.
                    widgetBean.bookName = bookEntity.name
                    widgetBean.bookId = it
                    this.setTextViewText(R.id.tv_book_preview, bookEntity.name)
                }
            }
            // The category check runs only on Huawei ROMs; on other devices stale category ids do
            // not make the widget invalid.
            if (RomUtils.isHuawei()) {
                widget.categoryIdList?.also { categoryIdList ->
                    val idList = categoryIdList.filter { it.isNotEmpty() }.map { it.toLong() }
                    val categories = CategoryRepository.findCategoriesByIds(widget.bookId!!, idList)
                    if (categories.isEmpty()) {
                        return buildInvalidViews(context, widgetId, StringDecoder.decode(""), R.layout.widget_bill_2x4_empty_view, MiddleWidget::class.java)
                    }
                }
            }
            // An empty id list leaves the bean's previous assetList in place, so the asset label
            // below can still show an earlier selection.
            widget.assetIdList?.also {
                if (it.isNotEmpty()) {
                    LogUtils2.log(TAG, StringDecoder.decode("") + it.size)
                    val idList = it.filter { it.isNotEmpty() }.map { it.toLong() }
                    LogUtils2.log(TAG, StringDecoder.decode("") + idList.size)
                    val list = AssetRepository.getAssetsByIds(idList)
                    LogUtils2.log(TAG, StringDecoder.decode("") + list.size)
                    // Reset the selected asset when the list shrank or was not loaded yet
                    widgetBean.assetList?.also { oldList ->
                        if (oldList.size > list.size) {
                            widgetBean.assetIndex = 0
                        }
                    } ?: run {
                        widgetBean.assetIndex = 0
                    }
                    // The list is stored after the index fix-up, so the lookup below reads the new
                    // list together with an index that matches it.
                    widgetBean.assetList = list
                }
            }
            // An empty input shows the placeholder text in the secondary colour; once any text is
            // typed it switches to the primary colour.
            if (widgetBean.currentText.isEmpty()) {
                this.setTextViewText(R.id.tv_amount, StringDecoder.decode(""))
                this.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.second))
            } else {
                this.setTextViewText(R.id.tv_amount, widgetBean.currentText)
                this.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.first))
            }
            // Starts with a fallback label that stays in place when there is no list or the index
            // is out of range.
            var currentAsset: String = StringDecoder.decode("")
            widgetBean.assetList?.also {
                if (it.isNotEmpty() && widgetBean.assetIndex < it.size) {
                    // The asset with id 1 always shows a fixed label instead of its stored name.
                    currentAsset = if (it[widgetBean.assetIndex].assetId == 1L) {
                        StringDecoder.decode("")
                    } else {
                        it[widgetBean.assetIndex].name
                    }
                }
            }
            this.setTextViewText(R.id.tv_assets_name, currentAsset)
            this.setTextViewText(R.id.tv_date, widgetBean.datetime)
            // Each key sends a broadcast to MiddleWidget that carries this widget id and a
            // key-specific value, so the receiver can update the bean and call this renderer
            // again.
            this.setOnClickPendingIntent(R.id.key_0, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_1, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_2, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_3, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_4, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_5, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_6, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_7, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_8, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_9, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_dot, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_done, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.key_delete, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.iv_date, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            this.setOnClickPendingIntent(R.id.iv_asset, createBroadcastIntent(context, StringDecoder.decode(""), widgetId, MiddleWidget::class.java, StringDecoder.decode("")))
            // The widget id is put into the intent data as well as the extra, because
            // Intent.filterEquals ignores extras. Without it, the adapters of two widgets could be
            // treated as the same intent and share one list factory.
            Intent(context, MiddleWidgetViewService::class.java).also {
                it.putExtra(StringDecoder.decode(""), widgetId)
                it.data = Uri.parse("${StringDecoder.decode("")}$widgetId")
                this.setRemoteAdapter(R.id.list_view, it)
            }
            Intent(context, MiddleWidget::class.java).also {
                it.action = StringDecoder.decode("")
                it.putExtra(StringDecoder.decode(""), widgetId)
                it.data = Uri.parse("${StringDecoder.decode("")}$widgetId")
                PushAutoTrackHelper.hookIntentGetBroadcast(context, widgetId, it, PendingIntent.FLAG_UPDATE_CURRENT)
                // The request code and data URI are both the widget id, so each widget gets its
                // own PendingIntent. FLAG_MUTABLE is needed because list rows merge fill-in
                // intents into this template, and FLAG_UPDATE_CURRENT replaces the extras of any
                // earlier one.
                val broadcast: PendingIntent = PendingIntent.getBroadcast(context, widgetId, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, widgetId, it, PendingIntent.FLAG_UPDATE_CURRENT)
                // The template only supplies the shared target and action; each list row's own
                // fill-in intent provides the row-specific data when it is tapped.
                this.setPendingIntentTemplate(R.id.list_view, broadcast)
            }
        }
    }
}
