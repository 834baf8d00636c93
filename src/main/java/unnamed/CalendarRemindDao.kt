/*
 * Room DAO that writes single ReminderEvent rows to the CalendarRemindEntity table and reads them
 * back, either as a Flow that emits again when the table changes or as one-shot blocking queries.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import kotlinx.coroutines.flow.Flow

@Dao
interface CalendarRemindDao {
    /**
     * Returns the row id Room assigns to the inserted row.
     */
    @Insert
    fun insertReminder(calendarRemindEntity: ReminderEvent): Long

    @Update
    fun updateReminder(calendarRemindEntity: ReminderEvent)

    @Delete
    fun deleteReminder(calendarRemindEntity: ReminderEvent)

    @Query("SELECT * FROM CalendarRemindEntity")
    fun getAllReminders(): Flow<List<ReminderEvent>>

    @Query("SELECT * FROM CalendarRemindEntity WHERE id=:id")
    fun getReminderById(id: Long): ReminderEvent

    @Query("SELECT count(*) FROM CalendarRemindEntity where is_open = 1")
    fun countOpenReminders(): Int
}
