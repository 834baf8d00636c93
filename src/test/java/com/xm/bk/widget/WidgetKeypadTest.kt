/*
 * Robolectric tests of the keypad widget. Each test opens its own in-memory database, closed
 * afterwards, and stores books, categories and widget rows. It then drives either the 2x4 view
 * service's factory or WidgetModel directly. WidgetModel.getWidgetBean(id) gives per-widget state
 * that both the factory and addBill read, so fields set on it before the factory runs are used.
 * The saving call reports back later, so the last test polls with waitFor.
 */
package com.xm.bk.widget

import android.content.Intent
import android.os.Looper
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bk.widget.WidgetTestSupport.EXPENSE
import com.xm.bk.widget.WidgetTestSupport.book
import com.xm.bk.widget._2x4.MiddleWidgetViewService
import com.xm.bk.widget.model.WidgetModel
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.WidgetSizes
import java.math.BigDecimal

/** The keypad widgets' category list (through their view service) and their "done" key. */
@RunWith(RobolectricTestRunner::class)
class WidgetKeypadTest {

    /**
     * Opened anew before each test and handed to DBManager by openTestDatabase, so app code that
     * reads through DBManager sees this test's rows.
     */
    private lateinit var db: BookkeepingDatabase

    @Before
    fun setUp() {
        db = openTestDatabase()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Polls every 20 ms for at most 10_000 ms and idles the main looper each round, so that posted
     * callbacks can run. The condition is checked before the first sleep, so one that is already
     * true returns at once. Past the deadline it fails the test with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun keypadWidgetListsItsCategoriesThroughTheViewService() {
        book(db, 1, "Daily")
        db.categoryDao().insert(CategoryEntity(categoryId = 2, categoryType = EXPENSE, levelFirst = true,
            isDefault = true, name = "Food", icon = "", iconBg = "#FF8800"))
        db.categoryDao().insert(CategoryEntity(categoryId = 5, categoryType = EXPENSE, levelFirst = true,
            isDefault = true, name = "Taxi", icon = "", iconBg = "#0088FF"))
        db.widgetDao().insert(WidgetEntity(widgetId = 4, userId = 1, bookId = 1, categoryIdList = listOf("2", "5"),
            background = "#FFFFFF", alpha = 1f, type = 1))

        val service = Robolectric.setupService(MiddleWidgetViewService::class.java)
        // The extra carries widget id 4, so the factory works on that widget's stored row.
        val factory = service.onGetViewFactory(Intent().putExtra(StringDecoder.decode(""), 4))
        // onCreate and then onDataSetChanged is the order in which a RemoteViewsService factory is
        // driven.
        factory.onCreate()
        factory.onDataSetChanged()

        // the widget's two categories, then the entry that opens the category picker (single-digit ids:
        // the list converter's separator is one of the hidden strings, and only those survive its round trip)
        assertEquals(3, factory.count)
        assertEquals(listOf(2L, 5L, -1L), WidgetModel.getWidgetBean(4).categoryList!!.map { it.categoryId })
    }

    @Test
    fun aPickedCategoryOutsideTheWidgetsListComesBeforeThePickerEntry() {
        book(db, 1, "Daily")
        db.categoryDao().insert(CategoryEntity(categoryId = 2, categoryType = EXPENSE, levelFirst = true,
            isDefault = true, name = "Food", icon = "", iconBg = "#FF8800"))
        db.widgetDao().insert(WidgetEntity(widgetId = 6, userId = 1, bookId = 1, categoryIdList = listOf("2"),
            background = "#FFFFFF", alpha = 1f, type = 1))
        // This is set on the shared state before the factory runs: a picked category, id 7, that
        // is not in the widget's stored list.
        WidgetModel.getWidgetBean(6).extraCategoryEntity = CategoryEntity(categoryId = 7, categoryType = EXPENSE,
            levelFirst = true, isDefault = true, name = "Gift", icon = "", iconBg = "#00AA00")

        val service = Robolectric.setupService(MiddleWidgetViewService::class.java)
        val factory = service.onGetViewFactory(Intent().putExtra(StringDecoder.decode(""), 6))
        factory.onCreate()
        factory.onDataSetChanged()

        // The picked 7 goes after the stored 2 and before the -1 picker entry. categoryIndex is 1,
        // the position of 7 in that list.
        assertEquals(listOf(2L, 7L, -1L), WidgetModel.getWidgetBean(6).categoryList!!.map { it.categoryId })
        assertEquals(1, WidgetModel.getWidgetBean(6).categoryIndex)
    }

    @Test
    fun keypadDoneSavesTheBillOnlyForAValidAmountAndCategory() {
        db.assetDao().insert(AssetEntity(userId = 1, assetId = 5, assetType = WidgetSizes.middle, name = "Cash",
            amount = BigDecimal("100"), icon = ""))
        val food = CategoryEntity(categoryId = 21, categoryType = EXPENSE, levelFirst = true, isDefault = true,
            name = "Food", icon = "")
        // Widget 9 has no stored row, so its state is filled by hand. The saved bill takes its
        // booksId and assetId from this book 1 and asset 5.
        val state = WidgetModel.getWidgetBean(9).apply {
            bookId = 1
            assetList = listOf(db.assetDao().findByAssetId(5)!!)
        }
        var saved = 0
        // nothing typed, zero, no category: refused before anything is stored
        state.currentText = ""
        WidgetModel.addBill(state, "widget") { saved++ }
        state.currentText = "0"
        WidgetModel.addBill(state, "widget") { saved++ }
        state.currentText = "12"
        // "12" is a valid amount, but categoryList is still unset, so this call is refused for the
        // missing category.
        WidgetModel.addBill(state, "widget") { saved++ }
        assertEquals(0, saved)
        // The store is empty too, so the three refusals skipped the save itself and not only the
        // callback.
        assertTrue(db.billDao().listUnsyncedBills(1, 1).isEmpty())

        // "12." with a category: saved as 12 on the widget's book and asset, and the input is cleared
        state.categoryList = listOf(food)
        state.currentText = "12."
        WidgetModel.addBill(state, "widget") { saved++ }
        // Waits for the callback before the database is read below.
        waitFor { saved == 1 }
        val bill = db.billDao().listUnsyncedBills(1, 1).single()
        // compareTo is used, not equals, because BigDecimal equals also compares scale (12 and
        // 12.00 would differ).
        assertEquals(0, BigDecimal("12").compareTo(bill.amount))
        assertEquals(21L, bill.categoryId)
        assertEquals(5L, bill.assetId)
        assertEquals(1L, bill.booksId)
        // An expense of 12 taken from asset 5's 100 leaves 100 - 12 = 88.
        assertEquals(0, BigDecimal("88").compareTo(db.assetDao().findByAssetId(5)!!.amount))
        assertEquals("", state.currentText)
    }
}
