/*
 * Robolectric tests of labels on an in-memory database. Labels are saved directly through
 * LabelManager. The label page shows each label type in its own list, and a drag driven through
 * the adapter's draggable module must rewrite the stored sort values. The save test uses
 * LabelViewModel without a screen to check the duplicate-name refusal and the failed server save.
 */
package com.xm.bk.category

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xm.bk.category.ui.activity.LabelManageActivity
import com.xm.bk.category.ui.viewmodel.LabelViewModel
import com.xm.bk.chart.awaitValue
import com.xm.bk.chart.idleUntil
import com.xm.bk.chart.initRouter
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.LabelEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BillCategoryType
import unnamed.LabelManager

/** Labels: the two lists of the label page with drag sorting, and saving one with the duplicate-name check. */
@RunWith(RobolectricTestRunner::class)
class LabelTest {

    private lateinit var db: BookkeepingDatabase

    @Before
    fun setUp() {
        db = openTestDatabase()
        initRouter()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Builds and stores a label for the current user with fixed colours. The tests expect each
     * list ordered by the sort given here.
     */
    private fun label(id: Long, name: String, type: Int, sort: Int) = LabelEntity(
        localUserId = AccountSession.getUserId(), labelId = id, labelType = type, name = name,
        fontColor = "#FF2B9CF2", labelBg = "#FFE3F2FD", sort = sort
    ).also { LabelManager.saveLabel(it) }

    private fun names(list: RecyclerView) =
        (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as LabelEntity).name }

    @Test
    fun labelsAreListedByTypeAndDraggingSavesTheirOrder() {
        // Trip and Work share the first type with sorts 1 and 2, and Gift is alone in the second
        // type, so the two lists are expected to hold two rows and one row.
        label(1, "Trip", BillCategoryType.labelTypeOne(), 1)
        label(2, "Work", BillCategoryType.labelTypeOne(), 2)
        label(3, "Gift", BillCategoryType.labelTypeTwo(), 1)
        val activity = Robolectric.buildActivity(LabelManageActivity::class.java).setup().get()
        val first = activity.findViewById<RecyclerView>(R.id.rv_expense)
        val second = activity.findViewById<RecyclerView>(R.id.rv_income)
        idleUntil { names(first) == listOf("Trip", "Work") && names(second) == listOf("Gift") }

        // drag "Work" above "Trip" the way the list's drag helper does, then drop it
        val adapter = first.adapter as BaseQuickAdapter<*, *>
        // Waits until the row at position 1 is laid out before its view holder is taken.
        idleUntil { first.findViewHolderForAdapterPosition(1) != null }
        val from = first.findViewHolderForAdapterPosition(1)!!
        val to = first.findViewHolderForAdapterPosition(0)!!
        // Start, move and end are called in the order the drag helper uses; the move puts Work at
        // position 0, and the stored sorts are checked only after the end call.
        adapter.draggableModule.onItemDragStart(from)
        adapter.draggableModule.onItemDragMoving(from, to)
        adapter.draggableModule.onItemDragEnd(from)
        // Saving is asynchronous, so the test polls until Work has sort 1; Trip should then hold
        // sort 2.
        idleUntil { LabelManager.getLabelByName("Work")?.sort == 1 }
        assertEquals(2, LabelManager.getLabelByName("Trip")?.sort)
    }

    @Test
    fun aLabelNameOfTheSameTypeIsRefusedAndANewOneGoesToTheServer() {
        label(1, "Trip", BillCategoryType.labelTypeOne(), 1)
        val vm = LabelViewModel()

        // Same type and name as the stored Trip, so the view model refuses it and posts no
        // saveResult.
        vm.addOrUpdate(LabelEntity(labelType = BillCategoryType.labelTypeOne(), name = "Trip", fontColor = "#FF000000"))
        // With nothing posted there is no value to wait for, so the main looper is idled 50 times
        // with 10 ms sleeps, about half a second, before checking that the result is still null.
        repeat(50) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(vm.saveResult.value)

        // the app's server is not reachable: saving fails and the label is not stored
        vm.addOrUpdate(LabelEntity(labelType = BillCategoryType.labelTypeOne(), name = "Home", fontColor = "#FF000000"))
        // awaitValue waits for the posted result: false means the server call failed, and the next
        // line confirms no Home label was written.
        assertEquals(false, vm.saveResult.awaitValue())
        assertNull(LabelManager.getLabelByName("Home"))
    }
}
