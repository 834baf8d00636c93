/*
 * Shows a list of reminder events; each row has an on/off switch, a title, a time description and
 * an edit icon. The adapter keeps its own list, which setItems replaces as a whole, and passes
 * every row the same three-argument callback. Flipping a switch calls that callback with the new
 * state, the event and a result callback. A false result for a turn-on attempt shows a toast and
 * sets the switch back to off. The edit icon opens CalendarEditActivity with the event's rowId.
 */
package com.xm.bk.user.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import com.xm.bk.user.R
import com.xm.bk.user.ui.activity.CalendarEditActivity
import unnamed.TriFunction
import unnamed.UnaryFunction

class RemindAdapter(
    private val onRemindChanged: TriFunction<Boolean, ReminderEvent, UnaryFunction<Boolean, Unit>, Unit>
) : RecyclerView.Adapter<RemindAdapter.RemindViewHolder>() {

    /**
     * setItems copies the elements in here, so rows change only on the next setItems call and not
     * when the caller's list changes.
     */
    private val items = ArrayList<ReminderEvent>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ReminderEvent>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getSize(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RemindViewHolder = RemindViewHolder.create(parent)

    override fun onBindViewHolder(holder: RemindViewHolder, position: Int) {
        val remindEvent = items[position]
        holder.bind(remindEvent, onRemindChanged)
    }

    override fun getItemCount(): Int = items.size

    class RemindViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val switchOnOff: SwitchCompat = itemView.findViewById(R.id.switch_on_off)
        private val titleView: TextView = itemView.findViewById(R.id.tv_remind_title)
        private val timeDescView: TextView = itemView.findViewById(R.id.tv_time_desc)
        private val editView: ImageView = itemView.findViewById(R.id.iv_remind_edit)

        fun bind(
            event: ReminderEvent,
            onRemindChanged: TriFunction<Boolean, ReminderEvent, UnaryFunction<Boolean, Unit>, Unit>
        ) {
            // Clearing the listener first stops the isChecked assignment on a recycled row from
            // firing the callback of the event that row showed before.
            switchOnOff.setOnCheckedChangeListener(null)
            switchOnOff.isChecked = event.isOpen
            titleView.text = event.title
            timeDescView.text = event.timeDesc
            switchOnOff.setOnCheckedChangeListener { compoundButton, checked ->
                // The callback reports the result; turning on that failed reverts the switch
                onRemindChanged(checked, event) {
                    if (checked && !it) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        // The listener is still attached here, so this assignment runs it again
                        // with checked false, and onRemindChanged gets a second call for the off
                        // state.
                        switchOnOff.isChecked = false
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
            editView.setOnClickListener {
                CalendarEditActivity.start(
                    itemView.context,
                    2,
                    event.rowId
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }

        companion object {
            fun create(parent: ViewGroup): RemindViewHolder {
                // attachToRoot is false because RecyclerView adds the row itself; parent is still
                // passed so the layout params of the row's root resolve against it.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_calendar_remind, parent, false)
                return RemindViewHolder(view)
            }
        }

    }
}
