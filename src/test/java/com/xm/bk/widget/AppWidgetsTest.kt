/*
 * Checks what the home-screen widgets render from rows in a test database. The 2x2 overview widget
 * is driven through Robolectric's AppWidgetManager shadow and awaited while it renders in the
 * background. The budget, 2x4 and 4x4 builders are called directly, and their RemoteViews are
 * compared by layout or inflated with apply. Each test opens its own database and closes it
 * afterwards, and rows go in through WidgetTestSupport.
 */
package com.xm.bk.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ImageView
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bk.widget._2x2.SmallWidget
import com.xm.bk.widget._2x2.SmallWidgetViewBuilder
import com.xm.bk.widget._2x4.BillWidget2x4Renderer
import com.xm.bk.widget._2x4.MiddleWidget
import com.xm.bk.widget._2x4.MiddleWidgetViewService
import com.xm.bk.widget.model.WidgetModel
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import org.robolectric.Robolectric
import com.xm.bk.widget._4x4.BillWidget4x4Factory
import com.xm.bk.widget.WidgetTestSupport.EXPENSE
import com.xm.bk.widget.WidgetTestSupport.INCOME
import com.xm.bk.widget.WidgetTestSupport.awaitView
import com.xm.bk.widget.WidgetTestSupport.bill
import com.xm.bk.widget.WidgetTestSupport.book
import com.xm.bk.widget.WidgetTestSupport.manager
import com.xm.bk.widget.WidgetTestSupport.text
import com.xm.bk.widget.WidgetTestSupport.widget
import com.xm.bk.widget.budget2x4.BudgetViewBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BudgetRepository
import unnamed.DateUtils2
import java.math.BigDecimal
import java.util.Date

/** The home-screen widgets as AppWidgetManager drives them, and the states their builders render. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppWidgetsTest {

    /**
     * Opened fresh in setUp for every test and closed in tearDown, so no rows carry over between
     * tests.
     */
    private lateinit var db: BookkeepingDatabase
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        db = openTestDatabase()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun overviewWidgetShowsItsBookAndThisPeriodsExpenseAndIncome() {
        // With recreation on, each update yields a new View object, so the waits below can tell a
        // fresh render from the old one by identity.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        val id = shadowOf(manager).createWidget(SmallWidget::class.java, R.layout.widget_2x2_empty_view)
        // createWidget runs onUpdate too: let that render end before the data goes in, so only one renders it
        val first = shadowOf(manager).getViewFor(id)
        awaitView(id) { it !== first }
        book(db, 7, "Travel")
        bill(db, "a", 7, EXPENSE, "12.50")
        bill(db, "b", 7, INCOME, "100")
        // This bill is on book 8, so its 99 must not show: the widget sums only its own book,
        // giving 12.50 expense and 100.00 income.
        bill(db, "c", 8, EXPENSE, "99")
        widget(db, id, 3, 7)

        // an explicit update reaches the named provider alone, as AppWidgetManager sends it on a phone
        SmallWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

        // The book name shows that the render read the stored widget row, and the amounts are then
        // checked on that same view.
        val view = awaitView(id) { text(it, R.id.tv_book_preview) == "Travel" }
        // Each amount is split over two text views, so the two are joined before comparing.
        assertEquals("12.50", text(view, R.id.tv_expense_before) + text(view, R.id.tv_expense_after))
        assertEquals("100.00", text(view, R.id.tv_income_before) + text(view, R.id.tv_income_after))
    }

    @Test
    fun budgetWidgetShowsThisPeriodsSpendingWithoutIncomeAndWhatIsLeft() {
        book(db, 1, "Daily")
        bill(db, "a", 1, EXPENSE, "40")
        // The income is on the same book but is left out: the 500 budget minus the 40 expense
        // leaves 460.00, and the 60 income changes neither figure.
        bill(db, "b", 1, INCOME, "60")
        widget(db, 9, 4, 1)
        // the budget's month key is formatted with the builder's own (hidden) pattern
        val month = DateUtils2.formatDate(Date(), StringDecoder.decode(""))
        BudgetRepository.saveBudget(BudgetEntity(1, 1, null, 100, true, null, null, month, BigDecimal("500")))

        // apply inflates the RemoteViews into a real view tree with no parent, so its text views
        // can be read.
        val view = BudgetViewBuilder.buildViews(app, 9).apply(app, null)

        assertEquals("40.00", text(view, R.id.tv_expense_before) + text(view, R.id.tv_expense_after))
        assertEquals("460.00", text(view, R.id.tv_remain_before) + text(view, R.id.tv_remain_after))
    }

    @Test
    fun widgetsFallBackToTheirEmptyNonMemberAndDeletedBookViews() {
        // nothing stored for the widget yet: the view that opens the customize page
        assertEquals(R.layout.widget_2x2_empty_view, SmallWidgetViewBuilder.buildRemoteViews(app, 5).layoutId)

        // the keypad widgets are for members only
        book(db, 1, "Daily")
        widget(db, 6, 1, 1)
        widget(db, 7, 2, 1)
        // Both widgets have a book and a stored row, so these empty layouts are the non-member
        // state, not missing data.
        assertEquals(R.layout.widget_bill_2x4_empty_view, BillWidget2x4Renderer.buildRemoteViews(app, 6).layoutId)
        assertEquals(R.layout.widget_bill_4x4_empty_view, BillWidget4x4Factory.createRemoteViews(app, 7).layoutId)
        // This must come after the two checks above: once this preference is true, the 4x4 factory
        // builds its full keypad view.
        SpUtils.putBoolean(StringDecoder.decode(""), true)
        assertEquals(R.layout.widget_bill_4x4_view, BillWidget4x4Factory.createRemoteViews(app, 7).layoutId)

        // the widget's book was deleted: the invalid view
        widget(db, 8, 4, 42)
        val invalid = BudgetViewBuilder.buildViews(app, 8)
        assertEquals(R.layout.widget_bill_2x4_empty_view, invalid.layoutId)
        // The invalid view shares the 2x4 empty layout, so only its icon tells it apart from the
        // non-member view.
        val icon = invalid.apply(app, null).findViewById<ImageView>(R.id.iv_vip)
        // Robolectric's drawable shadow records the resource id that the drawable was loaded from.
        assertEquals(R.drawable.widget_icon_invalid, shadowOf(icon.drawable).createdFromResId)
    }
}
