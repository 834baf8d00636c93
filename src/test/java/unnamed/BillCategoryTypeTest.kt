/*
 * Checks that BillCategoryType's many aliases for the expense, income and transfer codes agree and
 * that these three codes differ. It also checks that the listing codes are no bill type and have
 * no name, while the three bill types have their Chinese names.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class BillCategoryTypeTest {

    @Test
    fun everyNameOfATypeGivesItsCode() {
        val expense = listOf(
            BillCategoryType.EXPENSE, BillCategoryType.expense, BillCategoryType.expenseType(),
            BillCategoryType.getExpense(), BillCategoryType.defaultType(), BillCategoryType.getFirstType(),
            BillCategoryType.CONSTANTS.first, BillCategoryType.labelTypeOne(), BillCategoryType.current.selectedId
        )
        val income = listOf(
            BillCategoryType.INCOME, BillCategoryType.income, BillCategoryType.incomeType(),
            BillCategoryType.getIncome(), BillCategoryType.getAlternateType(), BillCategoryType.getSecondType(),
            BillCategoryType.CONSTANTS.third, BillCategoryType.labelTypeTwo(), BillCategoryType.current.allId
        )
        val transfer = listOf(
            BillCategoryType.TRANSFER, BillCategoryType.transfer, BillCategoryType.transferType(),
            BillCategoryType.getTransferType(), BillCategoryType.poundage, BillCategoryType.CONSTANTS.second
        )
        // A set of one element means every alias in the list gave the same code.
        assertEquals(setOf(BillCategoryType.EXPENSE), expense.toSet())
        assertEquals(setOf(BillCategoryType.INCOME), income.toSet())
        assertEquals(setOf(BillCategoryType.TRANSFER), transfer.toSet())
        // Three distinct codes, so no two types share one.
        assertEquals(3, setOf(BillCategoryType.EXPENSE, BillCategoryType.INCOME, BillCategoryType.TRANSFER).size)
    }

    @Test
    fun listCodesAreNoBillType() {
        val billTypes = setOf(BillCategoryType.EXPENSE, BillCategoryType.INCOME, BillCategoryType.TRANSFER)
        // These list-only codes must lie outside the three bill types and name nothing.
        for (code in listOf(BillCategoryType.allType(), BillCategoryType.PERIOD.type(), BillCategoryType.importType())) {
            assert(code !in billTypes)
            assertEquals("", BillCategoryType.typeName(code))
        }
        // The names are expense, income and transfer, reached through three different lookups.
        assertEquals("支出", BillCategoryType.typeName(BillCategoryType.EXPENSE))
        assertEquals("收入", BillCategoryType.getBillName(BillCategoryType.INCOME))
        assertEquals("转账", BillCategoryType.labels.titleOf(BillCategoryType.TRANSFER))
    }
}
