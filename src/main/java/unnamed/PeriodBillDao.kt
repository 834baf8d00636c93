/*
 * Room DAO for recurring bill rows in PeriodBillEntity, all reads filtered by user id. One query
 * streams bills joined with their category, parent category, asset, book and label; the others
 * read, insert, update or delete raw rows.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.xm.bk.model.db.bean.PeriodDetailBean
import com.xm.bookkeeping.model.db.entity.RecurringBill
import kotlinx.coroutines.flow.Flow

@Dao
interface PeriodBillDao {

    /**
     * The LEFT JOINs keep every bill even when a linked category, asset, book or label is missing,
     * leaving those columns null. The asset and book joins also match user_id, and rows come
     * newest id first.
     */
    @Query("SELECT b.label_id, l.name as label_name, l.font_color as label_font_color , l.label_bg as label_bg_color, b.id,b.freq,b.freqNum,b.byDay,b.book_id,b.time_desc,b.is_custom_period,b.start_date,b.end_date,b.last_bill_time,b.is_open ,b.user_id,b.category_id,b.category_type,b.asset_id,b.amount,b.`desc`,c.category_pid,c.level_first,c.is_default,c.name AS category_name,c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname,cc.icon AS category_picon,cc.icon_bg as category_picon_bg,a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort ,d.name as book_name , d.`desc` as book_desc , d.cover as book_cover, d.is_default as book_is_default FROM PeriodBillEntity AS b "+
            "  LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id "+
            " LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id" +
            " LEFT JOIN AssetEntity AS a ON b.asset_id = a.asset_id and b.user_id = a.user_id"+
            " LEFT JOIN BooksEntity AS d ON b.book_id = d.book_id and b.user_id = d.user_id"+
            " LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id"+
            " WHERE b.user_id = :localUserId " +
            "  order by b.id desc")
    fun observePeriodDetails(localUserId: Int): Flow<List<PeriodDetailBean>>


    /**
     * Plain one-shot read of raw rows, not observed like the joined query.
     */
    @Query("select * from PeriodBillEntity where user_id = :localUserId")
    fun getPeriodBills(localUserId:Int): List<RecurringBill>

    /**
     * Returns the row id Room assigns to the inserted bill.
     */
    @Insert
    fun insertPeriodBill(periodBill: RecurringBill):Long

    @Update
    fun updatePeriodBill(periodBill: RecurringBill)

    /**
     * Deletes by id alone, with no user_id condition.
     */
    @Query("delete from PeriodBillEntity where id = :periodId")
    fun deleteByPeriodId(periodId:Long)
}
