/*
 * Shares one two-digit DecimalValueFormatter, created on first access to the object.
 */
package com.xm.bk.chart.util

object DefaultFormatterHolder {

    val defaultFormatter = DecimalValueFormatter()

}
