package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder
import java.math.BigDecimal

/**
 * Properties without a ColumnInfo name, such as ctime, amount, desc or poundage, use the property
 * name as the column name. The SQL default of -1 on period_id and label_id only applies to inserts
 * that leave those columns out, while the Kotlin default stays null.
 */
@Entity(tableName = "BillEntity")
class Bill2(
    /**
     * 账单所属的用户id
     */
    @ColumnInfo(name = "user_id")
    val userId: Int,

    /**
     * 账单所属的账本id
     */
    @ColumnInfo(name = "book_id")
    var booksId: Long,

    /**
     * 客户端账单id
     */
    @ColumnInfo(name = "client_bill_id")
    var clientBillId: String,

    /**
     * 后台id
     */
    @ColumnInfo(name = "server_bill_id")
    var serverBillId: Long? = null,

    /**
     * 账单类型
     */
    @ColumnInfo(name = "category_type")
    var categoryType: Int,

    @ColumnInfo(name = "category_id")
    var categoryId: Long,

    /**
     * 账单分类 父级id
     */
    @ColumnInfo(name = "category_pid")
    var categoryParentId: Long? = null,

    /**
     * 资产分类id
     */
    @ColumnInfo(name = "asset_id")
    var assetId: Long = 1,

    /**
     * 账单时间
     */
    @ColumnInfo(name = "bill_date")
    var billDate: Long,

    /**
     * 账单创建时间
     */
    var ctime: Long? = null,

    /**
     * 账单修改时间
     */
    var utime: Long? = null,

    /**
     * 金额
     */
    var amount: BigDecimal,

    /**
     * 备注
     */
    var desc: String,

    /**
     * 是否已经同步 [true]
     * 没有同步 [false]
     */
    var sync: Boolean = false,

    /**
     * 周期账单ID
     * 默认为 -1
     */
    @ColumnInfo(defaultValue = "-1", name = "period_id")
    var periodId: Long? = null,

    @ColumnInfo(defaultValue = "-1", name = "label_id")
    var labelId: Long? = null,

    /**
     * 手续费
     */
    var poundage: BigDecimal? = null,

    /**
     * 转账 转入对象id
     */
    @ColumnInfo(name = "transfer_in")
    var transferIn: Long? = null,

    /**
     * 转账 转出对象id
     */
    @ColumnInfo(name = "transfer_out")
    var transferOut: Long? = null,

    /**
     * 导入账单id
     */
    @ColumnInfo(name = "import_id")
    var importId: Long? = null
) {
    /**
     * With autoGenerate, Room treats 0 as unset and assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Int = 0;

    /**
     * Two bills are equal when every constructor property matches, with null matching null; the
     * row id is ignored, so a saved bill and an unsaved copy of it are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bill2) return false

        if (userId != other.userId) return false
        if (booksId != other.booksId) return false
        if (clientBillId != other.clientBillId) return false
        if (serverBillId != other.serverBillId) return false
        if (categoryType != other.categoryType) return false
        if (categoryId != other.categoryId) return false
        if (categoryParentId != other.categoryParentId) return false
        if (assetId != other.assetId) return false
        if (billDate != other.billDate) return false
        if (ctime != other.ctime) return false
        if (utime != other.utime) return false
        // BigDecimal equality also checks scale, so amounts of 1.0 and 1.00 make two bills
        // unequal; poundage below follows the same rule.
        if (amount != other.amount) return false
        if (desc != other.desc) return false
        if (sync != other.sync) return false
        if (periodId != other.periodId) return false
        if (labelId != other.labelId) return false
        if (poundage != other.poundage) return false
        if (transferIn != other.transferIn) return false
        if (transferOut != other.transferOut) return false
        if (importId != other.importId) return false

        return true
    }

    /**
     * Folds each property into a running Int by multiplying by 31 and adding that property's hash,
     * letting overflow wrap; null properties add 0. For userId 5 and booksId 2, the first steps
     * give 5, then 31*5+2 = 157, since a small Long hashes to its own value.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + booksId.hashCode()
        result = 31 * result + clientBillId.hashCode()
        result = 31 * result + (serverBillId?.hashCode() ?: 0)
        result = 31 * result + categoryType
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + (categoryParentId?.hashCode() ?: 0)
        result = 31 * result + assetId.hashCode()
        result = 31 * result + billDate.hashCode()
        result = 31 * result + (ctime?.hashCode() ?: 0)
        result = 31 * result + (utime?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + desc.hashCode()
        // A Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (sync) 1 else 0)
        result = 31 * result + (periodId?.hashCode() ?: 0)
        result = 31 * result + (labelId?.hashCode() ?: 0)
        result = 31 * result + (poundage?.hashCode() ?: 0)
        result = 31 * result + (transferIn?.hashCode() ?: 0)
        result = 31 * result + (transferOut?.hashCode() ?: 0)
        result = 31 * result + (importId?.hashCode() ?: 0)
        return result
    }

    /**
     * Puts a decoded label before each property, in the same order as equals, and ends with a
     * closing parenthesis; null properties print as null.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + userId +
                StringDecoder.decode("") + booksId +
                StringDecoder.decode("") + clientBillId +
                StringDecoder.decode("") + serverBillId +
                StringDecoder.decode("") + categoryType +
                StringDecoder.decode("") + categoryId +
                StringDecoder.decode("") + categoryParentId +
                StringDecoder.decode("") + assetId +
                StringDecoder.decode("") + billDate +
                StringDecoder.decode("") + ctime +
                StringDecoder.decode("") + utime +
                StringDecoder.decode("") + amount +
                StringDecoder.decode("") + desc +
                StringDecoder.decode("") + sync +
                StringDecoder.decode("") + periodId +
                StringDecoder.decode("") + labelId +
                StringDecoder.decode("") + poundage +
                StringDecoder.decode("") + transferIn +
                StringDecoder.decode("") + transferOut +
                StringDecoder.decode("") + importId + ")"
    }
}
