/*
 * Bottom-sheet dialog that lists recurrence choices and passes the chosen RecurrenceRule to a
 * listener when the user confirms. showDialog packs a title, a dot flag and a timestamp into the
 * fragment arguments and registers the listener. onAttach reads the timestamp back. initData
 * builds a fixed list of seven rules, two of them labelled from that timestamp's weekday and day
 * of month. initView binds the rules to a single-choice list. selectedIndex is shared by the row
 * binding code and both click handlers, and it starts at 0, so the first rule is preselected.
 */
package com.xm.bk.bill.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.withArguments
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.DialogPeriodBinding
import unnamed.DateLabelFormatter
import unnamed.RecurrenceRule

class PeriodDialog : BaseFragmentDialog<DialogPeriodBinding>() {

    /**
     * Defaults to now; onAttach replaces it with the argument value, which itself falls back to
     * now when the key is absent.
     */
    private var timeMillis: Long = System.currentTimeMillis()
    private var selectedIndex = 0

    /**
     * Filled in initData; the same list is given to the adapter, so positions in the list and rows
     * on screen line up with selectedIndex.
     */
    private val items = mutableListOf<RecurrenceRule>()
    private lateinit var adapter: BaseQuickAdapter<RecurrenceRule, BaseViewHolder>
    private var selectListener: SelectListener? = null

    override fun getDialogGravity(): Int = Gravity.BOTTOM
    override fun isCancelableByUser(): Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPeriodBinding {
        return DialogPeriodBinding.inflate(inflater)
    }

    override fun initData() {
        items.add(RecurrenceRule(StringDecoder.decode(""), 1, StringDecoder.decode(""), DateLabelFormatter.translateTokens(false, StringDecoder.decode(""))))
        items.add(RecurrenceRule(StringDecoder.decode(""), 1, StringDecoder.decode(""), DateLabelFormatter.translateTokens(false, StringDecoder.decode(""))))
        items.add(RecurrenceRule(StringDecoder.decode(""), 1, StringDecoder.decode(""), DateLabelFormatter.translateTokens(false, StringDecoder.decode(""))))
            // Unlike the fixed entries, these two rules carry values taken from timeMillis, the
            // weekday number and the day-of-month number of the passed date, so timeMillis must
            // already hold the argument value at this point.
            items.add(RecurrenceRule(StringDecoder.decode(""), 1, DateLabelFormatter.getDayOfWeek(timeMillis).toString(),
                    DateLabelFormatter.formatDateText(false, StringDecoder.decode(""), timeMillis)))
            items.add(RecurrenceRule(StringDecoder.decode(""), 1, DateLabelFormatter.getDayOfMonth(timeMillis).toString(),
                    DateLabelFormatter.formatDateText(false, StringDecoder.decode(""), timeMillis)))
        items.add(RecurrenceRule(StringDecoder.decode(""), 1, StringDecoder.decode(""), DateLabelFormatter.translateTokens(false, StringDecoder.decode(""))))
        items.add(RecurrenceRule(StringDecoder.decode(""), 1, StringDecoder.decode(""), DateLabelFormatter.translateTokens(false, StringDecoder.decode(""))))

        // Relies on initView having already assigned adapter; reading the lateinit field before
        // that throws.
        adapter.notifyDataSetChanged()
    }

    override fun initView(savedInstanceState: Bundle?) {

        adapter = object : BaseQuickAdapter<RecurrenceRule, BaseViewHolder>(R.layout.dialog_period_item, items) {

            override fun convert(holder: BaseViewHolder, item: RecurrenceRule) {
                holder.setText(R.id.tv_name, item.timeDesc)
                // Only the row whose position equals selectedIndex shows the tick.
                holder.setVisible(R.id.iv_select, selectedIndex == holder.bindingAdapterPosition)
            }
        }

        binding.periodList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@PeriodDialog.adapter
        }

        adapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            // A full refresh rebinds both the previously ticked row and the newly ticked one.
            adapter.notifyDataSetChanged()

        }

        binding.tvConfirm.setOnClickListener {
            dismiss()
            // selectedIndex is a valid position here because it starts at 0 and only ever takes
            // positions from clicks on the list.
            selectListener?.onSelected(items[selectedIndex])
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
        getString(ARG_TITLE, StringDecoder.decode(""))
            getBoolean(ARG_TITLE, false)
            // Only the timestamp is kept from the arguments, and it is read at attach time so it
            // is in place before the date-based rules are built.
            timeMillis = getLong(ARG_TIME, System.currentTimeMillis())
        }
    }

    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    companion object {
        private val ARG_TITLE = StringDecoder.decode("")
        private val ARG_TIME = StringDecoder.decode("")

        fun showDialog(
            manager: FragmentManager, timeMillis: Long, showDot: Boolean,
            title: String, selectListener: SelectListener
        ) {
            val dialog = PeriodDialog()
            dialog.withArguments(
                StringDecoder.decode("") to title,
                StringDecoder.decode("") to showDot,
                StringDecoder.decode("") to timeMillis
            )
            // The listener lives in a plain field rather than in the arguments, so a recreated
            // dialog has none, and confirming then only dismisses.
            dialog.setSelectListener(selectListener)
            dialog.show(manager, StringDecoder.decode(""))
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface SelectListener {

        fun onSelected(rule: RecurrenceRule)
    }
}
