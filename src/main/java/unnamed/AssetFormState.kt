package unnamed

import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity

/**
 * 表单状态（实体类）
 */
data class AssetFormState(
    val appWidgetId: Int? = null,
    var categoryId: Long? = null,
    var categoryIndex: Int = 0,
    var categoryList: List<CategoryEntity>? = null,
    
    var extraCategoryEntity: CategoryEntity? = null,
    
    var datetime: String = StringDecoder.decode(""),
    var assetIndex: Int = 0,
    
    var bookId: Long = 1L,
    var bookName: String = StringDecoder.decode(""),
    
    val localUserId: Int = AccountSession.getUserId(),
    var assetList: List<AssetEntity>? = null,
    var currentText: String = ""
)
