/*
 * Orders TimeValue items by absolute value, smallest first, so values -2 and 5 sort as -2, 5.
 */
package com.xm.bk.chart.vm

import java.util.Comparator

class TimeValueAbsComparator<T> : Comparator<T> {

    override fun compare(p0: T?, p1: T?): Int {
        val p0Absolute = (p0 as ReportDetailViewModel.TimeValue<*>).value.abs()
        val p1Absolute = (p1 as ReportDetailViewModel.TimeValue<*>).value.abs()
        return p0Absolute.compareTo(p1Absolute)
    }
}
