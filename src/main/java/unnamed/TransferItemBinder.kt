/*
 * Fills one transfer row of a list item from a BillItem. The background resource decides whether
 * the divider line shows, and an empty remark is hidden. The amount is shown net of poundage when
 * viewed from the incoming asset, and otherwise as the gross amount with a fee suffix.
 */
package unnamed

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.xm.bk.common.R
import java.math.BigDecimal

object TransferItemBinder {
    /**
     * Shared zero, used as the default fee and as the comparison point for a positive poundage.
     */
    private val ZERO = BigDecimal(0)

    /**
     * The net form applies only when showNetAmount is true and the transfer's incoming asset
     * equals currentAssetId.
     */
    fun bind(holder: BaseViewHolder, t: BillItem, showNetAmount: Boolean, currentAssetId: Long?) {
        holder.itemView.setBackgroundResource(t.backgroundRes)
        // The divider shows only for these two white backgrounds and is gone for every other one.
        if (t.backgroundRes == R.drawable.common_corn12_tl_tr_ffffff || t.backgroundRes == R.drawable.common_rect_ffffff) {
            holder.setVisible(R.id.view_line, true)
        } else {
            holder.setGone(R.id.view_line, true)
        }
        val bean = t.detail
        if (bean != null) {
            if (TextUtils.isEmpty(bean.desc)) {
                holder.setGone(R.id.tv_remark, true)
            } else {
                holder.setText(R.id.tv_remark, bean.desc)
                holder.setVisible(R.id.tv_remark, true)
            }
            if (showNetAmount && bean.transferIn == currentAssetId) {
                // For example, amount 100 with poundage 2 displays 98 after the decoded prefix,
                // and a null poundage subtracts nothing.
                holder.setText(R.id.tv_amount, StringDecoder.decode("") + decimalFormat.format(bean.amount.subtract(bean.poundage ?: ZERO)))
            } else {
                var feeText = ""
                // A fee suffix is added only for a positive poundage, so 100 with 2 gives "100",
                // the decoded prefix, "2" and ")". Null or zero poundage shows the plain amount.
                if (bean.poundage != null && bean.poundage!!.compareTo(ZERO) > 0) {
                    feeText = StringDecoder.decode("") + decimalFormat.format(bean.poundage) + ")"
                }
                holder.setText(R.id.tv_amount, decimalFormat.format(bean.amount) + feeText)
            }
            // A missing asset name falls back to a decoded placeholder on both sides.
            holder.setText(R.id.tv_out, if (bean.transferOutAssetName != null) bean.transferOutAssetName else StringDecoder.decode(""))
            holder.setText(R.id.tv_in, if (bean.transferInAssetName != null) bean.transferInAssetName else StringDecoder.decode(""))
        }
    }
}
