/*
 * Holds expense and income totals for one day, with month and today flags.
 */
package unnamed

import java.math.BigDecimal

data class DaySummary(
    val time: Long,
    var expense: BigDecimal,
    var income: BigDecimal,
    val dayOfMonth: String = "",
    val isCurrentMonth: Boolean = true,
    val isToday: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected:Boolean=false
}
