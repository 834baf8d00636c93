/*
 * Room data-access interface for WidgetEntity rows, keyed both by the auto id and by widget_id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.xm.bookkeeping.model.db.entity.WidgetEntity

@Dao
interface WidgetDao {

    /**
     * Returns the row id that Room assigns to the inserted row.
     */
    @Insert
    fun insert(widget: WidgetEntity): Long

    /**
     * Returns null when no row has this widget_id.
     */
    @Query(value = "select * from WidgetEntity where widget_id = :widgetId")
    fun findByWidgetId(widgetId: Int): WidgetEntity?

    @Query(value = "update WidgetEntity SET widget_id = :widgetId where id =:autoId ")
    fun updateWidgetId(widgetId: Long, autoId: Int)

    @Query(value = "select * from WidgetEntity ")
    fun getAll(): List<WidgetEntity>

    /**
     * The list is expanded into an IN clause. Rows whose widget_id is not listed are kept, and an
     * empty list deletes nothing.
     */
    @Query(value = "delete from WidgetEntity where widget_id in (:widgetId)")
    fun deleteByWidgetIds(widgetId: List<Int>)

}
