/*
 * Reads a delimited bill export and turns its rows into BillItem2 records. A header row is
 * recognized by three marker texts, and its cells fix the column positions. Rows before the header
 * are ignored. Each later row with a matching type value becomes one expense or income item.
 */
package unnamed

import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.LogUtils2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * 先按表头定位各列，再逐行解析账单记录
 */
class BookLogParser : ItemRepository {
    /**
     * One tag shared by every log call in getItems.
     */
    private val logTag = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    override fun getItems(path: String): List<BillItem2> {
        val fis = FileInputStream(File(path))
        val isr = InputStreamReader(fis, StringDecoder.decode(""))
        val br = BufferedReader(isr)
        // The file is read one line at a time with the decoded charset, so the whole file is never
        // held in memory.
        var line = br.readLine()
        val items: MutableList<BillItem2> = ArrayList()

        // A value of -1 means that column has not been found in a header yet.
        var categoryIndex = -1
        var amountIndex = -1
        var descIndex = -1
        // This stays false until a header with all five columns is found; until then, non-header
        // lines are skipped.
        var columnStart = false
        var categoryTypeIndex = -1
        var payTimeIndex = -1


        while (line != null) {
            LogUtils2.log(logTag, line)

            // A line counts as a header only if it contains all three markers; missing any one
            // makes it a data row.
            if (!line.contains(StringDecoder.decode(""))
                || !line.contains(StringDecoder.decode(""))
                || !line.contains(StringDecoder.decode("")))
            {
                if (!columnStart) {
                    line = br.readLine()
                    continue
                }
                val values = line.split(StringDecoder.decode("")).map {
                    it.trim()
                }
                // 列数不足的行（如空行）直接跳过
                if (values.isEmpty() || categoryTypeIndex >= values.size) {
                    line = br.readLine()
                    continue
                }
                // Rows whose type cell matches neither accepted value are skipped silently.
                if ((values[categoryTypeIndex] == StringDecoder.decode(""))
                    || (values[categoryTypeIndex] == StringDecoder.decode("")))
                {
                    try {
                        val time = SimpleDateFormat(StringDecoder.decode("")).parse(
                            values[payTimeIndex]).time
                        val billItem: BillItem2

                        // 解析收入类型、一级分类、二级分类
                        val type = if (values[categoryTypeIndex] == StringDecoder.decode("")) {
                            BillCategoryType.expenseType()
                        } else {
                            BillCategoryType.incomeType()
                        }
                        // For income, the category cell becomes the subtype under a fixed
                        // top-level name. For expense, the category cell is the top-level name and
                        // the subtype is null.
                        val typeName = if (type == BillCategoryType.incomeType()) {
                            StringDecoder.decode("")
                        } else {
                            values[categoryIndex]
                        }
                        val subTypeName = if (type == BillCategoryType.incomeType()) values[categoryIndex] else null
                        billItem = BillItem2(type, typeName,
                            subTypeName,
                            time, BigDecimal(values[amountIndex]), values[descIndex],
                            Constants.two, null,
                            StringDecoder.decode("")
                        )
                        items.add(billItem)
                    } catch (r: Exception) {
                        r.printStackTrace()
                    }
                }
            } else {
                LogUtils2.log(logTag, StringDecoder.decode(""))
                var column = 0
                val values =
                    line.split(StringDecoder.decode("")).map { it.trim() }
                for (header in values) {
                    LogUtils2.log(logTag, StringDecoder.decode("") + header)
                    // The checks run in order and the first match wins, so a header cell
                    // containing several markers sets only one index. A later cell that matches
                    // the same marker overwrites the earlier index.
                    if (header.contains(StringDecoder.decode("")))
                    {
                        payTimeIndex = column
                    } else if (header.contains(StringDecoder.decode("")))
                    {
                        categoryIndex = column
                    } else if (header.contains(StringDecoder.decode("")))
                    {
                        categoryTypeIndex = column
                    } else if (header.contains(StringDecoder.decode("")))
                    {
                        amountIndex = column
                    } else if (header.contains(StringDecoder.decode("")))
                    {
                        descIndex = column
                    }
                    column++
                }
                // If any of the five columns is missing, parsing stops and returns the items
                // collected so far. That list is empty unless an earlier header already produced
                // rows.
                if (categoryIndex == -1 || payTimeIndex == -1 || categoryTypeIndex == -1 || amountIndex == -1 || descIndex == -1)
                {
                    LogUtils2.log(logTag, StringDecoder.decode(""))
                    return items
                }
                columnStart = true
            }
            line = br.readLine()
        }
        LogUtils2.log(logTag, StringDecoder.decode("") + items.size)
        return items
    }
}
