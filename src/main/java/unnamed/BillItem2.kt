package unnamed

import com.quavafen.template.StringDecoder
import java.math.BigDecimal

/**
 * 账单数据模型
 */
data class BillItem2(
    val categoryType: Int,
    val parentCategory: String,
    val childCategory: String? = null,
    val billDate: Long,
    val amount: BigDecimal,
    val desc: String,
    val source: Int,
    val assetId: Long? = null,
    val iconBg: String = StringDecoder.decode(""),
    val icon: String = StringDecoder.decode("")
)
