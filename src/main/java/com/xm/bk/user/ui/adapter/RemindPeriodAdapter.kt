/*
 * Lists reminder periods by name, shows a check mark on selected rows and builds the chosen rule
 * text from them. A row click only reports the period and its position through onPeriodClick;
 * selection changes only when the caller then calls selectPosition. allowToggle chooses between
 * single choice and toggling one row on or off. multiSelect chooses whether getSelectedRules joins
 * every selected rule or returns one. Setting either flag does not redraw the rows, so both should
 * be set before rows are selected or rules are read.
 */
package com.xm.bk.user.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.user.R
import unnamed.BinaryFunction

class RemindPeriodAdapter(
    private val onPeriodClick: BinaryFunction<RemindPeriod, Int, Unit>
) : RecyclerView.Adapter<RemindPeriodAdapter.PeriodViewHolder>() {

    /**
     * getItems returns this same list rather than a copy, so callers see and share the live
     * selection state.
     */
    private val items = ArrayList<RemindPeriod>()
    private var multiSelect: Boolean = false
    private var allowToggle: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<RemindPeriod>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun isMultiSelect() = multiSelect

    fun isAllowToggle() = allowToggle

    /**
     * In multi-select mode joins all selected rules, otherwise returns the last selected rule.
     */
    fun getSelectedRules(): String {
        // Example: A(rule "x") and B(rule "y") are both selected. Multi-select mode returns x, the
        // decoded separator and y. Single mode returns "y", the last selected rule.
        return if (multiSelect) {
            val builder = StringBuilder()
            items.forEach {
                if (it.isSelected()) {
                    builder.append(it.rule).append(StringDecoder.decode(""))
                }
            }
            if (builder.isNotEmpty()) {
                // Deletes the last character of the joined text; this step is skipped when nothing
                // was selected, so that result stays empty.
                builder.delete(builder.length - 1, builder.length)
            }
            builder.toString()
        } else {
            // Stays empty when no row is selected; when several rows are selected, each later one
            // overwrites this value.
            var rule = ""
            items.forEach {
                if (it.isSelected()) {
                    rule = it.rule
                }
            }
            rule
        }
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        // Without toggling, exactly one row ends up selected, even after tapping a row that was
        // already selected. With toggling, tapping the same row again clears it. position must be
        // a valid index or the list access throws.
        if (!allowToggle) {
            this.items.forEach {
                it.setSelected(false)
            }
            this.items[position].setSelected(true)
        } else {
            items[position].setSelected(!items[position].isSelected())
        }
        // A full refresh is needed because single choice can clear any other row, not just the one
        // at position.
        notifyDataSetChanged()
    }

    fun setAllowToggle(compulsory: Boolean) {
        this.allowToggle = compulsory
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder =
        PeriodViewHolder.create(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        val periodItem = items[position]
        holder.bind(periodItem, position, onPeriodClick)
    }

    fun getItems(): List<RemindPeriod> = items

    class PeriodViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val checkView: ImageView = itemView.findViewById(R.id.iv_select)

        fun bind(
            period: RemindPeriod,
            position: Int,
            onPeriodClick: BinaryFunction<RemindPeriod, Int, Unit>,
        ) {
            nameView.text = period.name
            if (period.isSelected()) {
                checkView.setVisible()
            } else {
                checkView.setGone()
            }
            itemView.setOnClickListener {
                // position is the value captured at bind time; every selection change and setItems
                // call rebinds all rows, so it matches the list again after each of them.
                onPeriodClick(period, position)

                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }

        companion object {
            fun create(parent: ViewGroup): PeriodViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_mine_remind_period, parent, false)
                return PeriodViewHolder(view)
            }
        }

    }

    /**
     * selected can change after construction and is part of equals and hashCode, so selecting or
     * clearing a period changes its equality and its hash.
     */
    class RemindPeriod(val name: String, val rule: String, isSelect: Boolean) {
        private var selected: Boolean = isSelect

        fun isSelected(): Boolean = selected

        fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemindPeriod) return false

            if (name != other.name) return false
            if (rule != other.rule) return false
            return selected == other.selected
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + rule.hashCode()
            // Example: result is 31 × (31 × name.hashCode() + rule.hashCode()) plus 1 when
            // selected, or plus 0 when not.
            result = 31 * result + if (selected) 1 else 0
            return result
        }

        override fun toString(): String {
            // Joins name, rule and selected between decoded text pieces and ends the text with a
            // closing parenthesis.
            return StringDecoder.decode("") +
                    name + StringDecoder.decode("") +
                    rule + StringDecoder.decode("") +
                    selected +
                    ")"
        }
    }
}
