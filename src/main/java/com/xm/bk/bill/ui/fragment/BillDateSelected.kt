/*
 * Handles a picked bill date by storing it on the transfer fragment. It then reads the stored date
 * back and compares it with the current day: on the same day the date label gets a fixed decoded
 * text, otherwise the date formatted with a decoded pattern.
 */
package com.xm.bk.bill.ui.fragment

import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.DateUtils
import java.util.Date
import unnamed.DateUtils2

internal class BillDateSelected(private val fragment: AddTransferFragment) :
    (Date) -> Unit {
    override fun invoke(it: Date) {
        fragment.setBillDate(it)
        if (DateUtils.isSameDay(
                fragment.getBillDate().time, Date().time
            )
        ) {
            fragment.getFragmentBinding().dateText.text =
                StringDecoder.decode("")

        } else {
            fragment.getFragmentBinding().dateText.text =
                DateUtils2.formatDate(
                    fragment.getBillDate(),
                    StringDecoder.decode("")
                )
        }
    }
}
