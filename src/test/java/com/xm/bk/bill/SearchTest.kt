/*
 * Searches for "lunch" on the search page. Three bills are stored, two of them with the keyword in
 * their notes on different days. The page is opened by route, the keyword typed and the search
 * text tapped. The adapter then holds a header row plus one bill for each matching day, and the
 * header layout's tv_result shows how many bills matched.
 */
package com.xm.bk.bill

import android.app.Application
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.SearchActivity
import com.xm.bk.common.ui.adapter.BillDetailAdapter
import com.xm.bk.model.db.openTestDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import java.util.Calendar

/** Search: a keyword finds the bills whose note or category matches, grouped by day, with their count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {

    /**
     * Noon on a day in May 2024, which keeps each bill well inside its day.
     */
    private fun day(d: Int) = Calendar.getInstance().apply { set(2024, Calendar.MAY, d, 12, 0, 0) }.timeInMillis

    @Test
    fun keywordFindsMatchingBillsGroupedByDayWithTheirCount() {
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        seedBookAndCategories()
        store(bill("b1", BillCategoryType.EXPENSE, "12", day(3), desc = "lunch"))
        store(bill("b2", BillCategoryType.INCOME, "30", day(4), desc = "lunch money back"))
        // "bus" matches neither the note nor the category name Food, so it stays out.
        store(bill("b3", BillCategoryType.EXPENSE, "2", day(4), desc = "bus"))

        ARouter.getInstance().build("/bill/search").navigation(app)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        activity.binding.searchInput.setText("lunch")
        activity.binding.searchText.performClick()
        val adapter = activity.binding.resultList.adapter as BillDetailAdapter
        idleUntil { adapter.data.isNotEmpty() }

        // newest day first: a day row, then its bills
        assertEquals(listOf(1, 2, 1, 2), adapter.data.map { it.itemType })
        assertEquals(listOf(null, "b2", null, "b1"), adapter.data.map { it.bill?.clientBillId })
        val header = adapter.headerLayout!!.findViewById<TextView>(R.id.tv_result)
        // It counts matching bills, not rows: two bills across four rows.
        assertEquals("2", header.text.toString())
        db.close()
    }
}
