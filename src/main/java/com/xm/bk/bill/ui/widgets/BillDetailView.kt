/*
 * Contract for views that fill themselves from a single BillDetailBean.
 */
package com.xm.bk.bill.ui.widgets

import com.xm.bk.model.db.bean.BillDetailBean

interface BillDetailView{
    fun setData(billDetailBean: BillDetailBean)
}
