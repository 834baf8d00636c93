/*
 * Turns a flat bill list into a display list grouped by local calendar day. Each day yields one
 * header row (type 1) with that day's expense and income totals and its formatted date, followed
 * by one row per bill (type 3 for transfers, 2 otherwise). Each bill row's background comes from
 * itemBackground, based on the bill's position within its day. Days keep the order of their first
 * bill in the input; nothing is sorted.
 */
package unnamed

import com.xm.bk.common.R
import com.xm.bk.model.db.bean.BillDetailBean
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * 账单相关的工具作类
 * 1. 将账单进行格式化，获取分组后的数据，day分组
 */
object BillGrouper {

    /**
     * 根据子项在当天列表中的位置返回对应的背景
     * @param i 子项下标
     * @param size 当天子项数量
     */
    private fun itemBackground(i: Int, size: Int): Int {
        // 当天仅有一项
        if (i == 0 && size == 1) {
            return R.drawable.common_corn12_ffffff
        }


        // For a day of three items, index 0 gets top-rounded corners, index 1 a plain rectangle
        // and index 2 bottom-rounded corners.
        return if (i == 0) {
            // 第一项
            R.drawable.common_corn12_tl_tr_ffffff
        }

        else if (i == size - 1) {
            // 最后一项
            R.drawable.common_corn12_bl_br_ffffff
        } else {
            R.drawable.common_rect_ffffff
        }
    }


    /**
     * 账单格式化
     * @param billList List<BillDetailBean /> 所有账单明细
     * @param transferOutAssetId Long? 转账支出资产id
     * @return List<BillItem /> 格式化后的账单
     */
    fun groupBillsByDay(billList: List<BillDetailBean>, transferOutAssetId: Long? = null): MutableList<BillItem> {
        //1. 按天聚合
        val groupedData: MutableMap<Long, ArrayList<BillDetailBean?>> = LinkedHashMap<Long, ArrayList<BillDetailBean?>>()
        for (item in billList) {
            // Truncates billDate to midnight in the default time zone, so all bills of the same
            // local day share one key.
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(item.billDate)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val dayTimestamp: Long = calendar.getTimeInMillis()
            if (groupedData.containsKey(dayTimestamp)) {
                var list = groupedData[dayTimestamp]
                if (list == null) {
                    list = ArrayList<BillDetailBean?>()
                }
                list.add(item)
            } else {
                // LinkedHashMap keeps first-seen day order, and that order becomes the output
                // order.
                groupedData[dayTimestamp] = arrayListOf(item)
            }
        }
        //2. 计算每天的收入和支出
        val finalDataList: MutableList<BillItem> = ArrayList<BillItem>()
        for (dayTimestamp in groupedData.keys.toList()) {
            val dayData = groupedData[dayTimestamp]!!
            var dayIncome = BigDecimal(0.0)
            var dayExpense = BigDecimal(0.0)
            val dataList= mutableListOf<BillItem>()
            // Categories other than income, expense and transfer add nothing to the totals but
            // still get a child row.
            for ((index, item) in dayData.withIndex()) {
                if (item!!.categoryType == BillCategoryType.income) {
                    dayIncome = dayIncome.add(item.amount)
                } else if (item.categoryType == BillCategoryType.expense) {
                    dayExpense = dayExpense.add(item.amount)
                } else if (item.categoryType == BillCategoryType.transfer) {
                    // For a transfer only the fee is counted, as expense; the transferred amount
                    // is never added. When transferOutAssetId is given, the fee counts only if the
                    // money left that asset.
                    if (item.poundage != null) {
                        if(transferOutAssetId == null){
                            dayExpense = dayExpense.add(item.poundage!!)
                        }else{
                            if(item.transferOut == transferOutAssetId){
                                dayExpense = dayExpense.add(item.poundage!!)
                            }
                        }
                    }
                }
                // 创建子项
                val billDetailChild = BillItem(if (item.categoryType == BillCategoryType.transfer) 3 else 2,
                    BigDecimal(0.0),
                        BigDecimal(0.0),
                        null,
                        item,
                        itemBackground(index, dayData.size))
                dataList.add(billDetailChild)
            }

            // 创建父节点
            val billDetailParent = BillItem(
                1,
                dayExpense,
                dayIncome,
                DateUtils2.formatDateWithWeekday(Date(dayTimestamp)),
                null,
                -1
            )
            // The header goes before its children, has background -1 and takes expense before
            // income. Example: income 100, expense 30 and a fee of 2 on a transfer out of the
            // given asset give a header with expense 32 and income 100.
            finalDataList.add(billDetailParent)
            finalDataList.addAll(dataList)
        }
        return finalDataList
    }
}
