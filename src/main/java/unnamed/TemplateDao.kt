/*
 * Room data access for a user's bill templates stored in TemplateEntity. Rows are inserted and
 * updated as Bill objects, read as a live list of TemplateDetailBean joined with category, parent
 * category, asset, label and book data, counted, re-sorted by id, and deleted by id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.Bill
import kotlinx.coroutines.flow.Flow

@Dao
interface TemplateDao {
    @Insert
    fun insertTemplate(template: Bill)

    /**
     * Every join is a LEFT JOIN, so a template with no matching category, asset, label or book
     * still appears, with those columns null. Asset and book rows must also match the template's
     * user_id. The column aliases must match TemplateDetailBean fields, and desc is backquoted
     * because it is an SQL keyword.
     */
    @Query(
        "SELECT b.book_id, d.name as book_name,l.label_id, l.name as label_name, " +
                "l.font_color as label_font_color , l.label_bg as label_bg_color, " +
                "b.id,b.sort, b.auto_generate_bill as auto,b.user_id,b.category_id,b.category_type," +
                "b.asset_id,b.amount,b.`desc`,c.category_pid,c.level_first,c.is_default,c.name AS category_name," +
                "c.icon_bg as category_icon_bg,c.icon AS category_icon,c.sort AS category_sort,cc.name AS category_pname," +
                "cc.icon AS category_picon,cc.icon_bg as category_picon_bg," +
                "a.name AS asset_name,a.asset_type,a.amount AS asset_amount,a.card_limit,a.icon AS asset_icon,a.sort AS asset_sort  FROM TemplateEntity AS b  " +
                " LEFT JOIN CategoryEntity AS c ON b.category_id = c.category_id" +
                "  LEFT JOIN CategoryEntity AS cc ON b.category_pid = cc.category_id" +
                " LEFT JOIN AssetEntity AS a ON b.asset_id = a.asset_id and b.user_id = a.user_id" +
                " LEFT JOIN LabelEntity AS l ON l.label_id = b.label_id" +
                " LEFT JOIN BooksEntity AS d ON d.book_id = b.book_id and d.user_id = b.user_id" +
                "  WHERE b.user_id = :localUserId  " +
                " order by b.sort asc,b.ctime desc"
    )
    /**
     * Room's Flow runs the query again and emits a new list whenever a queried table changes. The
     * list is ordered by sort ascending, then newest ctime first.
     */
    fun queryTemplateDetails(localUserId: Int): Flow<List<TemplateDetailBean>>

    /**
     * Not a suspend function, so it blocks the caller. Room rejects main-thread queries unless
     * that is explicitly allowed.
     */
    @Query("SELECT count(*) from  TemplateEntity where user_id = :localUserId")
    fun countTemplates(localUserId: Int): Int

    @Update
    fun updateTemplate(template: Bill)

    /**
     * Changes only the sort column. If no row has this id, nothing is changed.
     */
    @Query("update TemplateEntity set sort = :sort where id = :id")
    fun updateSort(sort: Int, id: Int)

    @Query("delete from TemplateEntity where id = :templateId")
    fun deleteTemplate(templateId: Int)
}
