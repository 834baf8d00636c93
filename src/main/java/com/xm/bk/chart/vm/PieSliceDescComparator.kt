/*
 * Orders PieSlice items by their pie entry value, largest first; any other element makes the casts
 * throw.
 */
package com.xm.bk.chart.vm

import java.util.Comparator

class PieSliceDescComparator<T> : Comparator<T> {

    override fun compare(t1: T?, t2: T?): Int {
        val m1 = (t1 as ReportDetailViewModel.PieSlice).pieEntry.value
        val m2 = (t2 as ReportDetailViewModel.PieSlice).pieEntry.value
        return m2.compareTo(m1)
    }
}
