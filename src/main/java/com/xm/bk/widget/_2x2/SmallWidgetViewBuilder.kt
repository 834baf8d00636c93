/*
 * Builds the RemoteViews for one 2x2 widget from its stored settings. A missing widget record
 * yields the empty layout, and a stored book id that no longer resolves yields the invalid layout.
 * Otherwise the builder fills in a rounded background bitmap, the book name, and the current
 * period's expense and income totals. It also writes the book's name and id into the widget's
 * WidgetModel bean and attaches a click PendingIntent keyed by the widget id. SmallWidget calls
 * buildRemoteViews from a background thread on every update.
 */
package com.xm.bk.widget._2x2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.xm.bk.widget.R
import com.xm.bk.widget.base.WidgetViewBuilder
import com.xm.bk.widget.model.WidgetModel
import com.obraren.tool.utils.LogUtils2
import java.util.Date
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BookRepository
import unnamed.CalendarUtils
import unnamed.DensityUtils3
import unnamed.HexColorFormatter
import unnamed.WidgetRepository

/**
 * desc   : 2x2 挂件的 RemoteViews 构建
 */
object SmallWidgetViewBuilder : WidgetViewBuilder() {

    @JvmField
    val TAG = StringDecoder.decode("")

    /**
     * 构建 widget 挂件 RemoteViews
     */
    fun buildRemoteViews(context: Context, widgetId: Int): RemoteViews {
        LogUtils2.debug(TAG, StringDecoder.decode("") + widgetId)

        // Without a stored widget record there is nothing else to show, so the empty layout is
        // returned through the base builder's activity-view helper.
        val widget = WidgetRepository.getWidget(widgetId)

                // 挂件信息为空
                ?: return buildActivityViews(context, widgetId, R.layout.widget_2x2_empty_view, 3)

        // The bean fetched from WidgetModel is updated further down with the book's name and id.
        val model = WidgetModel.instance.getWidgetBean(widgetId)

        // 构建基础的 RemoteViews
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_2x2_view)

        // 设置背景色
        val backgroundBitmap = createBackground(widget.background, widget.alpha)
        remoteViews.setImageViewBitmap(R.id.background, backgroundBitmap)

        val widgetBookId = widget.bookId
        // With no book id, the totals are skipped and their text views keep whatever the layout
        // defines, but the click intent is still attached.
        if (widgetBookId != null) {
            val bookId: Long = widgetBookId.toLong()
            LogUtils2.debug(TAG, StringDecoder.decode("") + bookId)

            val book = BookRepository.getById(bookId, widget.userId)
            if (book == null) {
                // 账本为空
                return buildInvalidViews(context, widgetId, StringDecoder.decode(""), R.layout.widget_2x2_empty_view, SmallWidget::class.java)
            }

            model.bookName = book.name
            model.bookId = bookId
            remoteViews.setTextViewText(R.id.tv_book_preview, book.name)

            // Both bounds come from the current time through CalendarUtils, so the totals cover
            // the period that contains now.
            val startOfMonth = CalendarUtils.getPeriodStartMillis(Date())
            val endOfMonth = CalendarUtils.getPeriodEndMillis(Date())

            // 统计消费
            val expenseTypes = listOf(
                    BillCategoryType.Group.expenseType(),
                    BillCategoryType.Group.secondaryExpenseType()
            )
            // Expense sums two category groups together, while income uses a single group.
            val incomeType = BillCategoryType.Group.incomeType()

            // 支出合计
            val sumExpense = BillRepository.sumAmountByCategories(
                    categories = expenseTypes,
                    bookId = bookId,
                    startTime = startOfMonth,
                    endTime = endOfMonth,
            )

            // 收入合计
            val sumIncome = BillRepository.sumAmountByCategories(
                    categories = listOf(incomeType),
                    bookId = bookId,
                    startTime = startOfMonth,
                    endTime = endOfMonth,
            )

            // A null sum leaves the expense views unchanged. Otherwise the formatted text is split
            // at the first occurrence of a separator from StringDecoder: the part before it goes
            // to tv_expense_before, and the separator plus everything after it goes to
            // tv_expense_after.
            if (sumExpense != null) {
                val expenseText = decimalFormat.format(sumExpense)
                remoteViews.setTextViewText(
                        R.id.tv_expense_before, expenseText.substring(0, expenseText.indexOf(
                        StringDecoder.decode(""))))
                remoteViews.setTextViewText(
                        R.id.tv_expense_after,
                        expenseText.substring(expenseText.indexOf(StringDecoder.decode(""))))
            }

            // Income is split at the same separator into tv_income_before and tv_income_after, and
            // is also skipped when its sum is null.
            if (sumIncome != null) {
                val incomeText = decimalFormat.format(sumIncome)
                remoteViews.setTextViewText(
                        R.id.tv_income_before, incomeText.substring(0, incomeText.indexOf(
                        StringDecoder.decode("")
                    )))
                remoteViews.setTextViewText(
                        R.id.tv_income_after, incomeText.substring(incomeText.indexOf(
                        StringDecoder.decode("")
                )))
            }
        }

        // 点击挂件时打开的页面
        val intent = Intent()
        intent.action = StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), true)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        // Falls back to book id 1 when the widget has no book set.
        intent.putExtra(StringDecoder.decode(""), widget.bookId ?: 1L)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The analytics hooks are given the intent before the PendingIntent is created and the
        // PendingIntent afterwards, both with the same request code and with FLAG_UPDATE_CURRENT
        // but without FLAG_IMMUTABLE.
        PushAutoTrackHelper.hookIntentGetActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Using the widget id as the request code keeps a separate PendingIntent for each widget,
        // so FLAG_UPDATE_CURRENT only replaces this widget's extras. FLAG_IMMUTABLE keeps the
        // sender from altering the intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.background, pendingIntent)
        return remoteViews
    }

    /**
     * 创建背景色
     *
     * @param background 十六进制色值
     */
    private fun createBackground(background: String, alpha: Float): Bitmap {
        val gradientDrawable = GradientDrawable()
        val radius = DensityUtils3.dpToPx(12f)
        gradientDrawable.cornerRadius = radius.toFloat()
        // Alpha is scaled to a whole percentage before it is combined with the hex colour, and
        // toInt truncates: 0.5f gives 50 and 0.333f gives 33.
        val buildColorWithAlpha = HexColorFormatter.buildColorWithAlpha((alpha * 100).toInt(), background)
        LogUtils2.debug(TAG, StringDecoder.decode("") + buildColorWithAlpha)
        gradientDrawable.setColor(Color.parseColor((buildColorWithAlpha)))
        // The bitmap is a fixed 144dp square with 12dp corners, with every size converted to
        // pixels for the current screen density.
        val width = DensityUtils3.dpToPx(144f)
        val height = DensityUtils3.dpToPx(144f)
        return gradientDrawable.toBitmap(width, height)
    }
}
