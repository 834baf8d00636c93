/*
 * Keeps reminders in a database through a dao, mirrors each one as a calendar event via
 * CalendarEventHelper, and exposes them to the UI through LiveData. Every database and calendar
 * call runs in a viewModelScope coroutine on Dispatchers.IO, so results reach observers through
 * postValue. The add, init, update and close paths change the stored reminder first, then touch
 * the calendar, and finish by reporting the reminder through publishRemind. The flags isInitDone
 * and autoAddEnabled make autoAddRemind and initRemind act only once.
 */
package com.xm.bk.user.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.permissionx.guolindev.PermissionX
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import com.xm.bk.user.util.CalendarEventHelper
import com.xm.bk.user.util.defaultList
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsReporter
import unnamed.DateLabelFormatter
import unnamed.PreferenceDelegate

class RemindViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * randomTip picks from these ten entries, so its index is always in 0..9.
         */
        private val tipTexts = arrayListOf(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")
        )
    }

    /**
     * Persisted flag, true by default. initRemind sets it to false before it creates anything, so
     * later calls skip creating the default reminder.
     */
    private var autoAddEnabled by PreferenceDelegate(StringDecoder.decode(""), true)

    internal val remindsData = MutableLiveData<List<ReminderEvent>>()
    val reminds: LiveData<List<ReminderEvent>> get() = remindsData

    private val singleRemindData = MutableLiveData<ReminderEvent>()
    val singleRemind: LiveData<ReminderEvent> get() = singleRemindData

    /**
     * Built on first access without locking, from whichever thread reads it first.
     */
    internal val dao by lazy(LazyThreadSafetyMode.NONE) {
        DBManager.getDatabase(this.getApplication<Application>()).remindDao()
    }

    /**
     * Starts true. autoAddRemind sets it to false on the first list emission, so stored reminders
     * are pushed to the calendar only once.
     */
    internal var isInitDone = true

    /**
     * Does nothing if any permission in defaultList is missing. The flow keeps being collected
     * after the first list, but the flag makes later lists no-ops.
     */
    fun autoAddRemind() {
        for (item in defaultList) {
            if (!PermissionX.isGranted(this.getApplication<Application>(), item)) {
                return
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            dao.getAllReminders().collect { list ->
                // Only the first emission adds the stored reminders to the calendar
                if (isInitDone) {
                    isInitDone = false
                    for (item in list) {
                        // An eventId of -1 means no calendar event is linked yet. For example, an
                        // open reminder with eventId 42 is skipped.
                        if (item.isOpen && item.eventId == -1L) {
                            openRemind(item) {}
                        }
                    }
                }
            }
        }
    }

    /**
     * closeRemindWork finishes before the close is reported.
     */
    fun closeRemind(entity: ReminderEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            closeRemindWork(entity)
            publishRemind(entity)
        }
    }

    fun initRemind() {
        if (autoAddEnabled) {
            autoAddEnabled = false
            viewModelScope.launch(Dispatchers.IO) {
                val entity = ReminderEvent(
                    -1L,
                    randomTip(),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    true,
                    false
                )
                // insertReminder returns the generated row id. It is stored on the entity before
                // openRemind runs so that later steps refer to the saved row.
                entity.rowId = dao.insertReminder(entity)
                openRemind(entity) {}
                publishRemind(entity)
            }
        }
    }

    fun addRemind(entity: ReminderEvent, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            entity.rowId = dao.insertReminder(entity)
            openRemind(entity, result)
            publishRemind(entity)
        }
    }

    fun updateRemind(entity: ReminderEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.updateReminder(entity)
            // Both callbacks are empty, so a calendar failure does not undo the database update or
            // stop the report.
            CalendarEventHelper.updateEvent(this@RemindViewModel.getApplication<Application>(), entity, object : CalendarEventHelper.Callback {
                // 保持空实现
                override fun onSuccess(eventId: Long) {
                }

                override fun onError() {
                }
            })
            publishRemind(entity)
        }
    }

    fun randomTip(): String {
        return tipTexts[Random().nextInt(tipTexts.size)]
    }

    /**
     * On error, result gets false at once. On success, a new IO coroutine hands the new event id
     * to openRemindOnSuccess together with result.
     */
    fun openRemind(entity: ReminderEvent, result: (Boolean) -> Unit) {
        CalendarEventHelper.insertEvent(this@RemindViewModel.getApplication<Application>(), entity, object : CalendarEventHelper.Callback {
            override fun onSuccess(eventId: Long) {
                viewModelScope.launch(Dispatchers.IO) {
                    openRemindOnSuccess(entity, eventId, result)
                }
            }
            override fun onError() {
                result(false)
            }
        })
    }

    fun loadRemindById(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val remind = dao.getReminderById(id)
            // postValue is needed because this runs off the main thread.
            singleRemindData.postValue(remind)
        }
    }

    fun deleteRemind(entity: ReminderEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteReminder(entity)
            // The calendar is touched only when an event is linked. The row is deleted either way.
            if (entity.eventId != -1L) {
                CalendarEventHelper.deleteEvent(this@RemindViewModel.getApplication<Application>(), entity.eventId)
            }
        }
    }

    /**
     * Each call starts another collector that posts every list until viewModelScope is cancelled.
     */
    fun loadAllReminds() {
        viewModelScope.launch(Dispatchers.IO) {
            dao.getAllReminders().collect { list ->
                remindsData.postValue(list)
            }
        }
    }

    /**
     * Sends one analytics event with the reminder time, a label built from isCustomPeriod and
     * byDay, the title, and one of two values chosen by isOpen.
     */
    internal fun publishRemind(entity: ReminderEvent) {
        AnalyticsReporter.track(
            StringDecoder.decode(""),
            values = listOf(
                entity.remindTime,
                DateLabelFormatter.translateTokens(entity.isCustomPeriod, entity.byDay),
                entity.title,
                if (entity.isOpen) StringDecoder.decode("") else StringDecoder.decode("")
            )
        )
    }
}
