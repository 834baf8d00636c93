/*
 * Updates an asset's amount in place for one bill entry. The entry is either an expense or treated
 * as income, and the asset is either of type WidgetSizes.large or any other type. The reverse flag
 * applies the opposite change, which undoes an earlier application of the same value.
 */
package unnamed

import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal

object AssetBalanceUpdater {

    // Expenses and incomes move the amount in opposite directions, and credit card assets
    // move opposite to all other asset types.
    fun applyAmountChange(
        asset: AssetEntity,
        value: BigDecimal,
        type: Int,
        reverse: Boolean = false
    ) = with(asset) {
        // Any type other than BillCategoryType.expense takes the income branch.
        if (type == BillCategoryType.expense){
            // 支出
            if (this.assetType != WidgetSizes.large) {
                // For example, an expense of 30 on an amount of 100 gives 70, and the same call
                // with reverse set brings it back to 100.
                if (reverse) {
                    this.amount = this.amount.add(value)
                } else {
                    this.amount = this.amount.subtract(value)
                }
            } else {
                if (reverse) {
                    this.amount = this.amount.subtract(value)
                } else {
                    this.amount = this.amount.add(value)
                }
            }
        }else{// 收入
            if (this.assetType != WidgetSizes.large) {
                if (reverse) {
                    this.amount = this.amount.subtract(value)
                } else {
                    this.amount = this.amount.add(value)
                }
            } else {
                if (reverse) {
                    this.amount = this.amount.add(value)
                } else {
                    this.amount = this.amount.subtract(value)
                }
            }
        }
    }
}
