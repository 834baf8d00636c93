/*
 * Exercises bill templates through TemplateRepository and two entry points. The first opens
 * AddTemplateActivity by route with a stored template, checks the prefilled fields and the amount
 * filter, then saves and checks that the one stored template was updated with its label kept. The
 * second hosts BillTemplateFragment, taps an auto template and checks that a bill of its amount is
 * booked on asset 5 and that asset 5's balance drops by that amount. Both tests poll for
 * asynchronous results and close the database they opened.
 */
package com.xm.bk.bill

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.AddTemplateActivity
import com.xm.bk.bill.ui.fragment.BillTemplateFragment
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.Bill
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.TemplateRepository
import java.math.BigDecimal

/** Templates: editing a template saves it; tapping an auto template books its bill at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateTest {

    /**
     * Builds an expense template of 18 in category 10 on asset 5 with ctime 1. The auto argument
     * decides whether tapping the template books a bill at once.
     */
    private fun template(auto: Boolean) = Bill(
        userId = AccountSession.getUserId(), bookId = AccountSession.getSyncTime(), categoryType = BillCategoryType.EXPENSE,
        categoryId = 10L, assetId = 5L, ctime = 1L, amount = BigDecimal("18"), desc = "lunch", auto = auto
    )

    /**
     * Takes the first emission of the templates flow, a snapshot of what is stored at the moment
     * of the call.
     */
    private fun details() = runBlocking { TemplateRepository.observeTemplates().first() }

    @Test
    fun editingATemplateSavesIt() {
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        seedBookAndCategories()
        asset(5L, "100")
        tripLabel(db)
        // saveTemplate is a suspend call, so it is run blocking to make sure the row exists before
        // the page opens.
        runBlocking { TemplateRepository.saveTemplate(template(auto = false).apply { labelId = 7 }) }

        // The route extra is the template as read back from storage, so the activity edits the
        // stored row.
        ARouter.getInstance().build("/bill/templateActivity").withSerializable("", details().single()).navigation(app)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(AddTemplateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Food", activity.binding.categoryText.text.toString())
        assertEquals("lunch", activity.binding.descEditText.text.toString())

        // A pasted amount with a leading zero before a digit is cut back to "0" without a crash.
        for (pasted in listOf("012345678", "01.234", "01.2.", "01234567890.1")) {
            // Each pasted value starts with "0" followed by a digit, such as "012345678", and the
            // field must reduce it to exactly "0".
            activity.binding.amountEditText.setText(pasted)
            assertEquals("0", activity.binding.amountEditText.text.toString())
        }
        activity.binding.amountEditText.setText("25")
        activity.binding.descEditText.setText("coffee")
        activity.binding.saveText.performClick()
        idleUntil { activity.isFinishing }

        // single() also asserts that saving updated the template in place instead of adding a
        // second one.
        val saved = details().single()
        assertEquals(0, BigDecimal("25").compareTo(saved.amount))
        assertEquals("coffee", saved.desc)
        assertEquals(7L, saved.labelId) // the label picker was never opened: the template keeps its label
        db.close()
    }

    @Test
    fun tappingAnAutoTemplateBooksItsBill() {
        val db = openTestDatabase()
        ARouter.init(RuntimeEnvironment.getApplication())
        seedBookAndCategories()
        asset(5L, "100")
        runBlocking { TemplateRepository.saveTemplate(template(auto = true)) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BillTemplateFragment.newInstance()
        // commitNow attaches the fragment synchronously, so its binding can be read on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.binding.listRecyclerView
        // getChildAt(0) is null until the list has laid out a row, and the ?. keeps the poll going
        // instead of throwing.
        idleUntil { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_desc) != null }
        assertEquals("lunch", list.getChildAt(0).findViewById<TextView>(R.id.tv_desc).text.toString())

        list.getChildAt(0).performClick()
        // Tapping an auto template writes a new bill, and that bill is found here as the only
        // unsynced bill.
        idleUntil { BillRepository.listUnsyncedBills().isNotEmpty() }
        val booked = BillRepository.listUnsyncedBills().single()
        assertEquals(0, BigDecimal("18").compareTo(booked.amount))
        assertEquals(5L, booked.assetId)
        // The balance is updated separately from the bill insert, so it is polled: 100 - 18 = 82.
        idleUntil { balanceOf(5L) == "82" }
        db.close()
    }
}
