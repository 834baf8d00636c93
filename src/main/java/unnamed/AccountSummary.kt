/*
 * Holds a titled group of asset entities with its category and group total.
 */
package unnamed

import com.xm.bookkeeping.model.db.entity.AssetEntity

data class AccountSummary(
    var title: String,
    val category: Int,
    val groupTotal: Float,
    val entities: List<AssetEntity>
)
