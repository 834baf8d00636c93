/*
 * Builds the RemoteViews for the 2x4 budget home-screen widget from the stored widget settings,
 * the current month's budget, the selected book and that book's expenses for the current period.
 * buildViews is the single entry point. It falls back to an empty layout when no widget record
 * exists, and otherwise draws a rounded translucent background through createBackground. It then
 * fills the budget, expense and remaining text pairs and attaches a click PendingIntent that opens
 * an activity for the widget's book. Along the way it writes the book name and id into the shared
 * WidgetModel bean for that widget id.
 */
package com.xm.bk.widget.budget2x4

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
import java.math.BigDecimal
import java.util.Date
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BookRepository
import unnamed.BudgetRepository
import unnamed.CalendarUtils
import unnamed.DateUtils2
import unnamed.DensityUtils3
import unnamed.HexColorFormatter
import unnamed.WidgetRepository

/**创建桌面样式*/
object BudgetViewBuilder : WidgetViewBuilder() {

    @JvmField
    val TAG = StringDecoder.decode("")

    /**
     * Renders the background as a bitmap because RemoteViews cannot take a Drawable object
     * directly; the result is 312×150 dp with 12 dp rounded corners.
     */
    private fun createBackground(
        background: String,
        alpha: Float,
    ): Bitmap {
        val drawable = GradientDrawable()
        drawable.cornerRadius = DensityUtils3.dpToPx(12f).toFloat()
        // alpha is a 0–1 fraction turned into a whole percentage by truncation, so 0.8 becomes 80
        // and 0.295 becomes 29; buildColorWithAlpha combines that with the background hex, and the
        // result must be a string parseColor accepts.
        val color = HexColorFormatter.buildColorWithAlpha((alpha * 100).toInt(), background)
        LogUtils2.log(TAG, StringDecoder.decode("") + color)
        drawable.setColor(android.graphics.Color.parseColor(color))

        return drawable.toBitmap(DensityUtils3.dpToPx(312f), DensityUtils3.dpToPx(150f))
    }

    /**
     * Called for each widget id from BudgetWidget.onUpdate and does repository lookups; its early
     * returns hand back a fallback layout instead of the budget layout.
     */
    fun buildViews(context: Context, widgetId: Int): RemoteViews {
        LogUtils2.log(
            TAG,
            StringDecoder.decode("") + widgetId
        )

        val widget = WidgetRepository.getWidget(widgetId)
        // Without a stored widget record nothing below can be read, so the empty 2x4 layout is
        // returned and none of the budget fields or the book click intent are set.
        if (widget == null) {
            val views = buildActivityViews(
                context,
                widgetId,
                R.layout.widget_bill_2x4_empty_view,
                comeFrom = 4,
            )

            return views
        }

        // widgetBean is state held by WidgetModel and shared beyond this call; the book branch
        // below changes it in place.
        val widgetBean = WidgetModel.instance.getWidgetBean(widgetId)

        val views = RemoteViews(context.packageName, R.layout.widget_budget_2x4_view)

        //背景
        views.setImageViewBitmap(
            R.id.background,
            createBackground(widget.background, widget.alpha)
        )

        //预算
        val monthBudget = BudgetRepository.findBudget(
            DateUtils2.formatDate(
                Date(),
                StringDecoder.decode("")
            )
        )
        // When the current month has no budget, both budget views get fixed decoded texts instead
        // of an amount.
        if (monthBudget == null) {
            views.setTextViewText(R.id.tv_budget_before, StringDecoder.decode(""))
            views.setTextViewText(R.id.tv_budget_after, StringDecoder.decode(""))
        } else {
            // The formatted amount is split at the first occurrence of a decoded marker: the text
            // before it goes to the "before" view, and the marker plus everything after it goes to
            // the "after" view.
            val budget = decimalFormat.format(monthBudget.amount)
            views.setTextViewText(
                R.id.tv_budget_before,
                budget.substring(
                    0,
                    budget.indexOf(StringDecoder.decode(""))
                )
            )
            views.setTextViewText(
                R.id.tv_budget_after,
                budget.substring(budget.indexOf(StringDecoder.decode("")))
            )
        }

        //账本名称
        widget.bookId?.toLong()?.let { bookId ->
            LogUtils2.log(
                TAG,
                StringDecoder.decode("") + bookId
            )

            // A book id that does not resolve for this widget's user makes the widget invalid, so
            // the method returns buildInvalidViews' layout and skips the expense, remaining and
            // click-intent steps.
            val bookInfo = BookRepository.getById(bookId, widget.userId)

            if (bookInfo == null) {
                //卡片无效,显示空视图
                return buildInvalidViews(
                    context,
                    widgetId,
                    StringDecoder.decode(""),
                    R.layout.widget_bill_2x4_empty_view,
                    BudgetWidget::class.java
                )
            }
            // Only reached with a non-null book id; when the widget has none, the book name,
            // expense and remaining views keep whatever the layout defines.
            widgetBean.bookName = bookInfo.name
            widgetBean.bookId = bookId
            views.setTextViewText(R.id.tv_book_preview, bookInfo.name)

            //开始时间
            val dateStart = CalendarUtils.getPeriodStartMillis(Date())
            //结束时间
            val dateEnd = CalendarUtils.getPeriodEndMillis(Date())

            //总支出金额
            val monthIncomeTotal =
                BillRepository.sumAmountByCategories(
                    listOf(
                        BillCategoryType.expenseType,
                        BillCategoryType.Group.secondaryExpenseType()
                    ),
                    bookId,
                    dateStart, dateEnd
                )
            // The sum covers both expense category types for the current period; a null result
            // leaves the expense views untouched.
            monthIncomeTotal?.let {
                val mit = decimalFormat.format(monthIncomeTotal)
                views.setTextViewText(
                    R.id.tv_expense_before,
                    mit.substring(
                        0,
                        mit.indexOf(StringDecoder.decode(""))
                    )
                )
                views.setTextViewText(
                    R.id.tv_expense_after,
                    mit.substring(mit.indexOf(StringDecoder.decode("")))
                )
            }

            //预算减去总支出等于结余
            monthBudget?.let {
                // A missing expense sum counts as zero. For example, a budget of 3000 with 1200.50
                // spent leaves 1799.50, which is split like the other amounts. Spending 3500 gives
                // -500, which fails the positive check and takes the else branch, as does a result
                // of exactly 0.
                val remain = monthBudget.amount.subtract(monthIncomeTotal ?: BigDecimal(0))
                if (remain > BigDecimal(0.0)) {
                    val remainTotal = decimalFormat.format(remain)
                    views.setTextViewText(
                        R.id.tv_remain_before,
                        remainTotal.substring(
                            0,
                            remainTotal.indexOf(StringDecoder.decode(""))
                        )
                    )
                    views.setTextViewText(
                        R.id.tv_remain_after,
                        remainTotal.substring(remainTotal.indexOf(StringDecoder.decode("")))
                    )
                } else {
                    views.setTextViewText(R.id.tv_remain_before, StringDecoder.decode(""))
                    views.setTextViewText(R.id.tv_remain_after, "")
                }
            } ?: kotlin.run {
                // Reached only when there is no monthly budget, since the let block always yields
                // a non-null Unit.
                views.setTextViewText(R.id.tv_remain_before, StringDecoder.decode(""))
                views.setTextViewText(R.id.tv_remain_after, StringDecoder.decode(""))
            }
        }

        val billActivityIntent = Intent().apply {
            action = StringDecoder.decode("")
            putExtra(StringDecoder.decode(""), true)
            putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            // Falls back to book id 1 when the widget has no book set.
            putExtra(StringDecoder.decode(""), widget.bookId?.toLong() ?: 1L)

            // NEW_TASK is needed because the activity is launched from a widget rather than from
            // an existing activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The tracking helper receives the same context, request code, intent and flags before and
        // after PendingIntent.getActivity, around the real call.
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            widgetId,
            billActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Using widgetId as the request code keeps a distinct PendingIntent per widget.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing match, and FLAG_IMMUTABLE
        // supplies the mutability flag that newer Android versions require.
        val billActivityPendingIntent = PendingIntent.getActivity(
            context,
            widgetId,
            billActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            billActivityPendingIntent,
            context,
            widgetId,
            billActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 为桌面控件设置点击事件
        views.setOnClickPendingIntent(R.id.background, billActivityPendingIntent)

        return views
    }
}
