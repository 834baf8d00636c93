/*
 * Immutable value of freq, freqNum, byDay and timeDesc, with isCustom defaulting to false.
 */
package unnamed

data class RecurrenceRule(
    val freq: String,
    val freqNum: Int,
    val byDay: String,
    val timeDesc: String,
    val isCustom: Boolean = false
)
