/*
 * Shows a transfer bill's details. Each constructor inflates the layout binding and attaches it as
 * this view's child. setData then fills the fee, book, date, description, outgoing and incoming
 * asset rows from a BillDetailBean. The fee row appears only for a positive poundage. The amount
 * received is the transferred amount minus that poundage.
 */
package com.xm.bk.bill.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.bill.databinding.LayoutTransferBillDetailBinding
import com.xm.bk.model.db.bean.BillDetailBean
import unnamed.DateUtils2
import java.math.BigDecimal
import java.util.Date

/**
 * desc   :转账详情
 */
class TransferBillDetailLayout : FrameLayout, BillDetailView {

    /**
     * Assigned in every constructor. The inflated layout is attached to this FrameLayout, so it
     * becomes the visible content.
     */
    private var binding: LayoutTransferBillDetailBinding

    constructor(context: Context) : super(context) {
        binding = LayoutTransferBillDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = LayoutTransferBillDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr){
        binding = LayoutTransferBillDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Used both as the threshold for showing the fee and as the default deduction when poundage is
     * null.
     */
    private val zeroAmount = BigDecimal(0)

    override fun setData(bill: BillDetailBean) {
        // compareTo is used because BigDecimal equality depends on scale. For example, 0.00 and 0
        // compare equal here but would not be equal under equals. A poundage of 0 or null hides
        // the fee row and clears its text.
        if (bill.poundage != null && bill.poundage!!.compareTo(zeroAmount) > 0) {
            binding.amount.text = StringDecoder.decode("") + decimalFormat.format(bill.poundage)
            binding.fee.setVisible()
        } else {
            binding.amount.text = ""
            binding.fee.setGone()
        }
        binding.bookName.text = bill.bookName ?: ""
        // billDate is treated as epoch milliseconds and wrapped in a Date before formatting.
        binding.date.text = DateUtils2.formatDate(Date(bill.billDate), StringDecoder.decode(""))
        // An empty description falls back to a decoded placeholder. Any other text is shown
        // unchanged.
        val desc = bill.desc.let {
            if (it.isEmpty()) {
                StringDecoder.decode("")
            } else {
                it
            }
        }
        binding.desc.text = desc
        binding.expense.text = bill.transferOutAssetName ?: StringDecoder.decode("")

        // With amount 100 and poundage 2, this row shows 100 and the incoming row shows 98. With a
        // null poundage, both rows show 100.
        binding.expenseAmount.text = StringDecoder.decode("") + decimalFormat.format(bill.amount)
        binding.income.text = bill.transferInAssetName ?: StringDecoder.decode("")
        // A transfer without a fee has no poundage, so nothing is deducted
        binding.incomeAmount.text = StringDecoder.decode("") + decimalFormat.format(bill.amount.subtract(bill.poundage ?: zeroAmount))
    }
}
