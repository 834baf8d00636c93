package unnamed

import java.math.BigDecimal
import java.util.Date

/**
 * One row of the report list: the totals of one month or week.
 */
data class PeriodSummary(
    val date: String?,
    val expense: BigDecimal,
    val income: BigDecimal,
    val difference: BigDecimal,
    val startTime: Date,
    val endTime: Date
)
