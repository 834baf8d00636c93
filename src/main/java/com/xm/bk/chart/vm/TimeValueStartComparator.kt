/*
 * Orders TimeValue items by startTime, smallest first; a null or non-TimeValue element makes the
 * casts throw.
 */
package com.xm.bk.chart.vm

import java.util.Comparator

class TimeValueStartComparator<T> : Comparator<T> {

    override fun compare(t1: T?, t2: T?): Int {
        val time1 = (t1 as ReportDetailViewModel.TimeValue<*>).startTime
        val time2 = (t2 as ReportDetailViewModel.TimeValue<*>).startTime
        return time1.compareTo(time2)
    }
}
