/*
 * Formats BigDecimal and Float values as text with exactly two decimals, shortening large
 * BigDecimals by dividing by 10000 or 1000 and adding a suffix.
 */
package com.tools.base.utils.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

val decimalFormat = DecimalFormat("0.00")

fun BigDecimal.formatCompact(): String {
    // Example: 12345 becomes 1.23w, -1500 becomes -1.50k, and 999 stays 999.00.
    return if (this.abs() >= BigDecimal(10000)) {
        val wanValue = this.divide(BigDecimal(10000), 2, RoundingMode.HALF_UP)
        decimalFormat.format(wanValue) + "w"
    } else if (this.abs() >= BigDecimal(1000)) {
        val kValue = this.divide(BigDecimal(1000), 2, RoundingMode.HALF_UP)
        decimalFormat.format(kValue) + "k"
    } else {
        decimalFormat.format(this)
    }
}

fun Float.formatTwoDecimals(): String {
    return decimalFormat.format(this)
}
