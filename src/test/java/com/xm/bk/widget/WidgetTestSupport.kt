/*
 * Stores book, bill and widget rows for the widget tests, all under user 1, and waits for a
 * widget's view to reach a given state. awaitView idles the main looper before each check so that
 * rendering posted back from the background has landed.
 */
package com.xm.bk.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BillCategoryType
import java.math.BigDecimal

/** Rows the widget tests store, and a wait for the widgets' background rendering. */
internal object WidgetTestSupport {

    /**
     * Looked up on every use, so it always belongs to the current test's application.
     */
    val manager: AppWidgetManager get() = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())

    fun book(db: BookkeepingDatabase, bookId: Long, name: String) =
        db.booksDao().insertBook(BookEntity(userId = 1, bookId = bookId, name = name, desc = "", cover = ""))

    /**
     * Every bill gets category 10 and, by default, the current time, so it falls into this period.
     */
    fun bill(db: BookkeepingDatabase, id: String, bookId: Long, type: Int, amount: String, time: Long = System.currentTimeMillis()) =
        db.billDao().insertBills(Bill2(userId = 1, booksId = bookId, clientBillId = id, categoryType = type,
            categoryId = 10, billDate = time, ctime = time, amount = BigDecimal(amount), desc = ""))

    /**
     * bookId may be null or may name a book that was never stored.
     */
    fun widget(db: BookkeepingDatabase, widgetId: Int, type: Int, bookId: Long?) =
        db.widgetDao().insert(WidgetEntity(widgetId = widgetId, userId = 1, bookId = bookId,
            background = "#FFFFFF", alpha = 1f, type = type))

    /** The widget's view once [ready] holds for it, rendering running on the app's background pool. */
    fun awaitView(widgetId: Int, ready: (View) -> Boolean): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val view = shadowOf(manager).getViewFor(widgetId)
            // A missing view or a false condition keeps the loop going until the ten-second
            // deadline.
            if (view != null && ready(view)) return view
            if (System.currentTimeMillis() > deadline) throw AssertionError("widget $widgetId did not render")
            Thread.sleep(20)
        }
    }

    /**
     * Null when the view has no such TextView.
     */
    fun text(view: View, id: Int): String? = view.findViewById<TextView>(id)?.text?.toString()

    val EXPENSE = BillCategoryType.EXPENSE
    val INCOME = BillCategoryType.INCOME
}
