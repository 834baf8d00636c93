/*
 * Orders CategorySum items by value, largest first, so values 5 and 3 sort as 5, 3.
 */
package com.xm.bk.chart.vm

import java.util.Comparator

class CategorySumDescComparator<T> : Comparator<T> {

    override fun compare(t1: T?, t2: T?): Int {
        val value1 = (t1 as ReportDetailViewModel.CategorySum).value
        val value2 = (t2 as ReportDetailViewModel.CategorySum).value
        return value2.compareTo(value1)
    }
}
