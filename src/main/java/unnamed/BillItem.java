/*
 * Immutable row value for a multi-type list adapter. getItemType returns the type given to the
 * constructor, and the adapter picks a header or bill layout from it. Header rows use the amounts
 * and the date; bill rows use the bill and the background resource.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xm.bk.model.db.bean.BillDetailBean;

import java.math.BigDecimal;

/**
 * One row of a bill list grouped by day: a day's header (item type 1, with the day's expense,
 * income and date) or a bill of that day (2, or 3 for a transfer, with the bill and the
 * background that rounds the day's first and last rows).
 */
public class BillItem implements MultiItemEntity {

    private final int itemType;
    private final BigDecimal expense;
    private final BigDecimal income;
    private final String date;
    private final BillDetailBean bill;
    private final int backgroundRes;

    public BillItem(int itemType, BigDecimal expense, BigDecimal income, String date, BillDetailBean bill,
                    int backgroundRes) {
        this.itemType = itemType;
        this.expense = expense;
        this.income = income;
        this.date = date;
        this.bill = bill;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BigDecimal getExpense() {
        return expense;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public String getDate() {
        return date;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    /** The bill of a bill row (null on a day's header). */
    public BillDetailBean getBill() {
        return bill;
    }

    /**
     * getBean, getDetail and detail all return the same field as getBill, so each of them is null
     * on a header row.
     */
    public BillDetailBean getBean() {
        return bill;
    }

    public BillDetailBean getDetail() {
        return bill;
    }

    public BillDetailBean detail() {
        return bill;
    }
}
