/*
 * Binds one bill row into a list view holder. The first row gets 6dp top padding and later rows
 * get 16dp; the bottom is 6dp in both cases. Income and expense are added to the total-amount text
 * only when greater than zero, each formatted and prefixed with a StringDecoder result, so the
 * text is empty when neither is positive. The date is set only when it is non-null.
 */
package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.dpToPxInt
import com.xm.bk.common.R

import java.math.BigDecimal

object AmountItemBinder {
    fun convert(holder: BaseViewHolder, position: Int, item: BillItem) {
        if (position == 0) {
            holder.itemView.setPadding(
                0,
                dpToPxInt(6),
                0,
                dpToPxInt(6)
            )
        } else {
            holder.itemView.setPadding(
                0,
                dpToPxInt(16),
                0,
                dpToPxInt(6)
            )
        }
        val sb = StringBuilder()
        if (item.income.compareTo(BigDecimal(0)) > 0) {
            sb.append(StringDecoder.decode("") + "${decimalFormat.format(item.income)} ")
        }
        if (item.expense.compareTo(BigDecimal(0)) > 0) {
            sb.append(StringDecoder.decode("") + decimalFormat.format(item.expense))
        }
        holder.setText(R.id.tv_total_amount, sb.toString())
        item.date?.let {
            holder.setText(R.id.tv_date, it)
        }
    }
}
