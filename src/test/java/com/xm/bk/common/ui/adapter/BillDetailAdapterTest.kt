/*
 * Robolectric tests of BillDetailAdapter, the bill list shared by several screens. Two bills built
 * by `bill`, an expense and a transfer, are grouped by day with BillGrouper.groupBillsByDay and
 * shown in a RecyclerView. The list is laid out on an activity and its row views are returned.
 * Tests read the texts of the day row, the bill row and the transfer row, on the plain list and
 * with isAsset set to the receiving account.
 */
package com.xm.bk.common.ui.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.common.R
import com.xm.bk.model.db.bean.BillDetailBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BillCategoryType
import unnamed.BillGrouper
import java.math.BigDecimal
import java.util.Calendar

/**
 * 9:00 on one fixed day, so adding a bill's id in milliseconds to billDate keeps every test bill
 * on the same day.
 */
private val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 3, 9, 0, 0) }.timeInMillis

/** A bill as the lists get it; a transfer goes from Cash (8) to Card (7). */
internal fun bill(id: Int, type: Int, amount: String, desc: String, fee: String? = null) = BillDetailBean(
    id = id, userId = 1, booksId = 1, clientBillId = "b$id", categoryType = type, categoryId = 10,
    billDate = day + id, amount = BigDecimal(amount), desc = desc, ctime = day, levelFirst = true,
    isDefault = false, categoryName = "Food", categoryIcon = "", categoryIconBg = "", categorySort = 0,
    assetName = "Wallet", assetType = null, asset_amount = null, assetIcon = null, assetSort = null,
    bookName = null, poundage = fee?.let { BigDecimal(it) }, transferIn = 7, transferInAssetName = "Card",
    transferInAssetType = null, transferInAssetAmount = null, transferInAssetIcon = null, transferOut = 8,
    transferOutAssetName = "Cash", transferOutAssetType = null, transferOutAssetAmount = null,
    transferOutAssetIcon = null, periodId = null, importId = null
)

/** The shared bill list: a day row with the day's totals, then the day's bills and transfers. */
@RunWith(RobolectricTestRunner::class)
class BillDetailAdapterTest {

    /** Shows the grouped bills in a list on a screen and returns its rows. */
    private fun show(adapter: BillDetailAdapter, fee: String? = "2"): List<View> {
        // A fresh activity for each call, so every test lays out its own list.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        adapter.setItems(
            BillGrouper.groupBillsByDay(
                listOf(bill(1, BillCategoryType.EXPENSE, "12.5", "lunch"), bill(2, BillCategoryType.TRANSFER, "100", "", fee))
            )
        )
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows; idling
        // then runs any posted work before the children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsTheDayTotalsTheBillAndTheTransfer() {
        val rows = show(BillDetailAdapter())
        assertEquals(3, rows.size)
        // The day total is 12.50 + 2.00 = 14.50.
        assertEquals("14.50", rows[0].text(R.id.tv_total_amount)) // the expense plus the transfer fee
        assertEquals("Food", rows[1].text(R.id.tv_title))
        assertEquals("lunch", rows[1].text(R.id.tv_remark))
        assertEquals("Wallet", rows[1].text(R.id.tv_asset))
        assertEquals("12.50", rows[1].text(R.id.tv_amount))
        assertEquals("Cash", rows[2].text(R.id.tv_out))
        assertEquals("Card", rows[2].text(R.id.tv_in))
        // The text holds the amount 100.00 followed by the fee text 2.00).
        assertEquals("100.002.00)", rows[2].text(R.id.tv_amount)) // the amount and its fee
    }

    @Test
    fun assetPageShowsWhatArrivedOnTheAccount() {
        // transferAssetId 7 matches the bill's transferIn account, and that account's page shows
        // 100 - 2 = 98.00.
        val rows = show(BillDetailAdapter(isAsset = true, transferAssetId = 7))
        assertEquals("98.00", rows[2].text(R.id.tv_amount)) // the amount less the fee
    }

    @Test
    fun assetPageShowsATransferWithoutAFeeInFull() {
        val rows = show(BillDetailAdapter(isAsset = true, transferAssetId = 7), fee = null)
        // Without a fee the full 100.00 is shown.
        assertEquals("100.00", rows[2].text(R.id.tv_amount))
    }
}
