/*
 * Logs the search term and always returns an empty list, whatever the input.
 */
package unnamed

import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.LogUtils2

/**
 * 第三种来源（Constants.three）的账单文件解析器。该来源的文件格式不在本工程里：
 * 读不出任何账单行，FileLoader 因而按"没有识别到账单"回调失败。
 */
class BinaryFileParser : ItemRepository {

    override fun getItems(searchTerm: String): List<BillItem2> {
        LogUtils2.d(StringDecoder.decode(""), searchTerm)
        return emptyList()
    }
}
