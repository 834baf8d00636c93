/*
 * Formats chart values with a DecimalFormat whose pattern is built once, at construction, from
 * decimalDigits. getFormattedValue(Float) uses that format, while the axis overload returns a
 * fixed decoded string whatever the value.
 */
package com.xm.bk.chart.util

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.quavafen.template.StringDecoder
import java.text.DecimalFormat

class DecimalValueFormatter(private val decimalDigits: Int = 2) : ValueFormatter() {
    private var decimalFormat: DecimalFormat? = null

    init {
        buildPattern()
    }

    private fun buildPattern() {
        val pattern = StringBuffer()
        if (decimalDigits > 0) {
            for (i in 0 until decimalDigits) {
                // The first digit gets an extra leading piece; zero or negative digits skip the
                // loop, leaving only the base pattern.
                if (i == 0) {
                    pattern.append(StringDecoder.decode(""))
                }
                pattern.append(StringDecoder.decode(""))
            }
        }
        decimalFormat = DecimalFormat(StringDecoder.decode("") + pattern)
    }

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return StringDecoder.decode("")
    }

    override fun getFormattedValue(value: Float): String {
        // Non-null because init always runs buildPattern first.
        return decimalFormat!!.format(value)
    }
}
