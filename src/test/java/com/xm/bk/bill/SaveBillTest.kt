package com.xm.bk.bill

import android.app.Application
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.model.db.openTestDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.WidgetSizes
import java.math.BigDecimal

/**
 * Saving bills (add-bill and transfer, through the view model both pages save with): the bill is
 * stored and the accounts move; a transfer takes the amount out and puts the amount less the fee in,
 * and a credit card's balance (its debt) moves the other way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveBillTest {

    @Test
    fun savingStoresTheBillAndMovesTheAccounts() {
        val db = openTestDatabase()
        seedBookAndCategories()
        asset(5L, "100")
        asset(6L, "300", WidgetSizes.large) // a credit card owing 300
        val model = BillViewModel()
        var saved = 0
        model.getSaveSucceeded().observeForever { saved++ }
        val now = System.currentTimeMillis()

        model.addBill(bill("e1", BillCategoryType.EXPENSE, "12.5", now, assetId = 5L))
        idleUntil { saved == 1 }
        assertNotNull(BillRepository.findBill("e1"))
        assertEquals("87.5", balanceOf(5L))

        // repaying the card: 50 out of the wallet, 48 onto the card after a fee of 2
        model.addBill(bill("t1", BillCategoryType.TRANSFER, "50", now, fee = "2", transferIn = 6L, transferOut = 5L))
        idleUntil { saved == 2 }
        assertEquals("37.5", balanceOf(5L))
        assertEquals("252", balanceOf(6L))

        // editing the transfer to 60 with no fee first undoes the old one
        model.editTransferBill(BigDecimal("50"), BigDecimal("2"), 6L, 5L,
            bill("t1", BillCategoryType.TRANSFER, "60", now, fee = "0", transferIn = 6L, transferOut = 5L))
        idleUntil { saved == 3 }
        assertEquals("27.5", balanceOf(5L))
        assertEquals("240", balanceOf(6L))

        // a transfer stored without a fee, edited from 20 to 30: 10 more out and in
        val t2 = store(bill("t2", BillCategoryType.TRANSFER, "20", now, transferIn = 6L, transferOut = 5L))
        model.editTransferBill(t2.amount, t2.poundage, 6L, 5L,
            bill("t2", BillCategoryType.TRANSFER, "30", now, transferIn = 6L, transferOut = 5L))
        idleUntil { saved == 4 }
        assertEquals("17.5", balanceOf(5L))
        assertEquals("230", balanceOf(6L))
        db.close()
    }
}
