package unnamed

import com.xm.bookkeeping.model.db.entity.AssetEntity

data class AccountSummary(
    var accountTitle: String,
    val accountType: Int,
    val accountNum: Float,
    val accountList: List<AssetEntity>
)
