/*
 * Calls AssetBalanceUpdater.applyAmountChange directly on an AssetEntity, which changes the
 * entity's amount in place. With reverse set, the same call undoes a change. The assets use two
 * types, WidgetSizes.middle and WidgetSizes.large, and the same bill moves them in opposite
 * directions. It runs as plain JUnit with no database.
 */
package com.xm.bk.model.db

import com.xm.bookkeeping.model.db.entity.AssetEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AssetBalanceUpdater
import unnamed.BillCategoryType
import unnamed.WidgetSizes
import java.math.BigDecimal

/** How a bill moves its asset's balance: added, edited (undo old, apply new) and deleted. */
class AssetBalanceUpdaterTest {

    private fun asset(type: Int, amount: String) =
        AssetEntity(userId = 1, assetId = 3, assetType = type, name = "a", amount = BigDecimal(amount), icon = "i")

    /**
     * With a String and an Int, the call resolves to this helper rather than the standard scope
     * function apply.
     */
    private fun AssetEntity.apply(value: String, type: Int, reverse: Boolean = false) =
        AssetBalanceUpdater.applyAmountChange(this, BigDecimal(value), type, reverse)

    @Test
    fun expenseLowersAFundAndIncomeRaisesIt() {
        val cash = asset(WidgetSizes.middle, "100")
        cash.apply("30", BillCategoryType.expense)
        // assertEquals uses BigDecimal.equals, which also compares scale, so these checks fix the
        // scale too: 70, not 70.00.
        assertEquals(BigDecimal("70"), cash.amount)
        cash.apply("5.5", BillCategoryType.income)
        // 70 + 5.5 = 75.5.
        assertEquals(BigDecimal("75.5"), cash.amount)
    }

    @Test
    fun creditCardDebtGrowsWithExpenseAndShrinksWithRepayment() {
        val card = asset(WidgetSizes.large, "100")
        card.apply("30", BillCategoryType.expense)
        // For this asset type an expense adds, 100 + 30 = 130, and income subtracts, 130 - 50 =
        // 80.
        assertEquals(BigDecimal("130"), card.amount)
        card.apply("50", BillCategoryType.income)
        assertEquals(BigDecimal("80"), card.amount)
    }

    @Test
    fun editingAndDeletingABillUndoItsEffect() {
        val cash = asset(WidgetSizes.middle, "100")
        cash.apply("30", BillCategoryType.expense)
        // edit 30 -> 45: undo the old amount, apply the new one
        cash.apply("30", BillCategoryType.expense, reverse = true)
        cash.apply("45", BillCategoryType.expense)
        // 100 - 30 + 30 - 45 = 55.
        assertEquals(BigDecimal("55"), cash.amount)
        // delete
        cash.apply("45", BillCategoryType.expense, reverse = true)
        // 55 + 45 brings the balance back to 100.
        assertEquals(BigDecimal("100"), cash.amount)
    }
}
