/*
 * Reacts to fee input by showing the fee formatted, then recomputing the incoming-amount label as
 * amount minus fee. It skips the recompute when the amount field contains either of two decoded
 * substrings. A fee above the amount shows a toast, resets the fee label and stops. The
 * subtraction reads the fee label, not the raw input.
 */
package com.xm.bk.bill.ui.fragment

import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.showToast
import java.math.BigDecimal

internal class FeeInputListener(private val fragment: AddTransferFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // Blank input sets a decoded text instead of formatting, since BigDecimal on an empty
        // string throws NumberFormatException.
        if (it.trim().toString().isEmpty()) {
            fragment.getFragmentBinding().feeText.text =
                StringDecoder.decode("")
        } else {
            fragment.getFragmentBinding().feeText.text =
                decimalFormat.format(BigDecimal(it))
        }

        val amount =
            fragment.getFragmentBinding().amountInput.text.toString().trim().toString()

        if (amount.contains(StringDecoder.decode(""), false) || amount.contains(StringDecoder.decode(""), false)) {
            return
        }

        val contextText1 = fragment.getFragmentBinding().feeText.text.toString()


        // When the fee label holds the decoded reset text, the label shows the whole amount after
        // a decoded prefix and no subtraction happens.
        if (contextText1 == StringDecoder.decode("")) {
            fragment.getFragmentBinding().inAmountText.text =
                StringDecoder.decode("") + amount
        } else {
            // The fee may not exceed the transferred amount
            if (BigDecimal(amount).subtract(BigDecimal(contextText1)).compareTo(BigDecimal(0)) < 0) {
                showToast(
                    StringDecoder.decode("")
                )
                fragment.getFragmentBinding().feeText.text =
                    StringDecoder.decode("")
                return
            } else {
                fragment.getFragmentBinding().inAmountText.text =
                    StringDecoder.decode("") + decimalFormat.format(
                        BigDecimal(amount).subtract(
                            BigDecimal(contextText1)
                        )
                    )
            }
        }
    }
}
