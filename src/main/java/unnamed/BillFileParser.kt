/*
 * Reads a delimited text bill export line by line and turns its rows into BillItem2 records. A
 * header row, recognised by decoded prefixes, fixes the column positions of date, category, type,
 * amount and description. Rows before that header are skipped because head is still false, and
 * rows after it are read with those positions. Rows whose type cell matches neither decoded type
 * value are ignored. A row that throws while being converted is logged and dropped, and the import
 * goes on.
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

class BillFileParser : ItemRepository {

    private val TAG = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    /**
     * The reader decodes the file using the charset name that StringDecoder supplies, then reads
     * it to the end.
     */
    override fun getItems(path: String): List<BillItem2> {
        val fis =  FileInputStream(File(path))
        val bufferedReader = BufferedReader(InputStreamReader(fis, StringDecoder.decode("")))
        var s: String? = bufferedReader.readLine()

        val list = ArrayList<BillItem2>()
        // head becomes true only after a header that has all five columns, and the indexes stay -1
        // until then.
        var head = false
        var dateIndex = -1
        var typeIndex = -1
        var amountIndex = -1
        var descIndex = -1
        var categoryIndex = -1

        while (s != null) {
            LogUtils2.d(TAG,s)


            // 1. 解析头信息
            if (s.startsWith(StringDecoder.decode(""))) {
                if (s.startsWith(StringDecoder.decode(""))) {
                    if (s.startsWith(StringDecoder.decode(""))) {
                        LogUtils2.d(TAG,StringDecoder.decode(""))
                        val headers = s.split(StringDecoder.decode("")).map {
                            it.trim()
                        }
                        // Each header cell is tested against the prefixes in a fixed order, and
                        // the first match wins. If a later cell matches the same prefix, it
                        // overwrites the earlier index.
                        for ((index, it) in headers.withIndex()) {
                            LogUtils2.d(TAG,StringDecoder.decode("") + it);
                            if (it.startsWith(StringDecoder.decode(""))) {
                                dateIndex = index
                            } else if (it.startsWith(StringDecoder.decode(""))) {
                                categoryIndex = index
                            } else if (it.startsWith(StringDecoder.decode(""))) {
                                typeIndex = index
                            } else if (it.startsWith(StringDecoder.decode(""))) {
                                amountIndex = index
                            } else if (it.startsWith(StringDecoder.decode(""))) {
                                descIndex = index
                            }
                        }
                        // If any of the five columns is missing, the method returns the items
                        // collected so far, which is an empty list for the first header.
                        if (categoryIndex == -1 || dateIndex == -1 || typeIndex == -1 || amountIndex == -1 || descIndex == -1) {
                            LogUtils2.d(TAG,StringDecoder.decode(""))
                            return list
                        } else {
                            // The header row itself is never parsed as data, because continue
                            // skips step 2 after moving to the next line.
                            s = bufferedReader.readLine()
                            head = true
                            continue
                        }
                    }
                }
            }

            // 2. 获取行信息
            val split = s.split(StringDecoder.decode(""))
            if (head && split.isNotEmpty()) {
                // Only rows whose type cell equals one of the two decoded values become items.
                if (split[typeIndex] == StringDecoder.decode("") || split[typeIndex] == StringDecoder.decode("")) {
                    try {
                        val date = SimpleDateFormat(StringDecoder.decode("")).parse(split[dateIndex])
                        // The first decoded value maps to expenseCode, and every other accepted
                        // value maps to incomeCode.
                        val type = (if (split[typeIndex] == StringDecoder.decode("")) BillCategoryType.expenseCode else BillCategoryType.incomeCode)
                        // Income rows get a fixed decoded parent, and the file's category cell
                        // becomes their child. Expense rows use that cell as the parent and have
                        // no child.
                        val parentCategory = (if (type == BillCategoryType.incomeCode) StringDecoder.decode("") else split[categoryIndex])
                        val childCategory = (if(type == BillCategoryType.incomeCode) split[categoryIndex] else null)
                        // Any parent ending in the decoded suffix is collapsed into a single
                        // decoded category name.
                        val category = if (parentCategory.endsWith(StringDecoder.decode(""))) StringDecoder.decode("") else parentCategory
                        // The first character of the amount cell is dropped, so a cell like
                        // "X12.50" becomes 12.50. An empty or non-numeric rest throws and is
                        // caught below.
                        val amount = (BigDecimal(split[amountIndex].substring(1)))
                        list.add(BillItem2(type, category, childCategory, date.time, amount, split[descIndex], Constants.one, iconBg = StringDecoder.decode("")))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            s = bufferedReader.readLine()
        }
        LogUtils2.d(TAG,StringDecoder.decode("") + list.size)
        return list
    }
}
