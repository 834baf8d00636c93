package unnamed

import java.math.BigDecimal

/**
 * One row of the chart tab's list: a category (or label) with its share of the period's total, its sum and its
 * number of bills.
 */
data class CategoryStatItem(
    var name: String,
    var icon: String,
    var iconColor: String,
    var percent: Int,
    var amount: BigDecimal,
    var count: Int,
    var classifyId: Long,
    var labelId: Long? = null
)
