/*
 * Edits one reminder event: page type 1 creates a new one, and page type 2 loads an existing one
 * by id so it can be updated or deleted. start puts the page type and an optional id into the
 * Intent, and the lazy properties read them back. The time picker writes formattedTime and the
 * period dialog writes repeatEnabled and byDay. The save handler reads all three to build the
 * ReminderEvent it passes to RemindViewModel. timePicker is a lateinit set only in initTimePicker,
 * so the singleRemind observer relies on initView having run before the first reminder arrives.
 */
package com.xm.bk.user.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.setVisible
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import com.xm.bk.user.R
import com.xm.bk.user.databinding.ActivityCalendarEditBinding
import com.xm.bk.user.ui.dialog.RemindPeriodDialog
import com.xm.bk.user.util.parseDateFormat
import com.xm.bk.user.util.parseTime
import com.xm.bk.user.vm.RemindViewModel
import com.obraren.tool.utils.LogUtils2
import java.util.Calendar
import java.util.Date
import unnamed.AnalyticsReporter
import unnamed.DateLabelFormatter

class CalendarEditActivity : BKBaseActivity<ActivityCalendarEditBinding>() {

    companion object {
        private val KEY_LOAD_TYPE = StringDecoder.decode("")
        private val KEY_REMIND = StringDecoder.decode("")

        /**
         * The id extra is added only when remindId is non-null; without it the activity reads -1L.
         */
        fun start(context: Context, pageType: Int, remindId: Long? = null) {
            val intent = Intent(context, CalendarEditActivity::class.java)
            intent.putExtra(KEY_LOAD_TYPE, pageType)
            if (remindId != null) {
                intent.putExtra(KEY_REMIND, remindId)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: RemindViewModel by viewModels()
    /**
     * Defaults to 1 (create) when the extra is absent; any other value takes the edit branch in
     * initView, but only 2 triggers loading in initData.
     */
    private val pageType by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getIntExtra(KEY_LOAD_TYPE, 1) ?: 1
    }
    private val remindId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getLongExtra(KEY_REMIND, -1L) ?: -1L
    }

    /**
     * Set only by the singleRemind observer; while it is null, save in edit mode and delete do
     * nothing.
     */
    private var currentEvent: ReminderEvent? = null
    private var byDay: String = StringDecoder.decode("")
    /**
     * Starts as the current moment in parseDateFormat and is replaced each time the picker reports
     * a date.
     */
    private var formattedTime = parseDateFormat.format(Date())
    private var repeatEnabled = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityCalendarEditBinding {
        return ActivityCalendarEditBinding.inflate(inflater)
    }

    override fun initData() {
        viewModel.singleRemind.observe(this) { reminder ->
            currentEvent = reminder
            // Copying the stored repeat settings lets the period dialog open with the saved choice
            // instead of the defaults.
            this.repeatEnabled = reminder.isCustomPeriod
            this.byDay = reminder.byDay
            // Moves the picker wheels to the stored time, parsed from remindTime.
            timePicker.setDate(
                parseTime(reminder.remindTime)
            )
            binding.editRemindContent.setText(reminder.title)
            // Puts the cursor after the last character of the loaded title.
            binding.editRemindContent.setSelection(reminder.title.length)
            binding.tvPeriod.text = DateLabelFormatter.translateTokens(reminder.isCustomPeriod, reminder.byDay)
        }
        if (pageType == 2) {
            viewModel.loadRemindById(remindId)
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Create mode fills the content with a random tip; edit mode shows the delete button
        // instead.
        if (pageType == 1) {
            binding.tvPageTitle.text = StringDecoder.decode("")
            updateTipText()
        } else {
            binding.tvDelete.setVisible()
            binding.tvPageTitle.text = StringDecoder.decode("")
        }
        binding.ivRefresh.setOnClickListener {
            updateTipText()
        }

        binding.llPeriod.setOnClickListener {
            RemindPeriodDialog.show(supportFragmentManager, repeatEnabled, byDay) { repeat, selected ->
                repeatEnabled = repeat
                byDay = selected
                binding.tvPeriod.text = DateLabelFormatter.translateTokens(repeat, selected)
            }
        }

        binding.tvSave.setOnClickListener {
            // Blocks further taps until the postDelayed callback below makes the view clickable
            // again 1000 ms later, so quick double taps do not save twice.
            it.setClickable(false)
            AnalyticsReporter
                .trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            // returnData makes the picker invoke the builder's callback, which refreshes
            // formattedTime before the event below reads it.
            timePicker.returnData()
            binding.tvDelete.setEnabled(false)
            if (pageType == 1) {
                // In create mode finish waits for the view model's completion callback; the new
                // event gets eventId -1L and isOpen false, and timeDesc joins the period label and
                // the time with one space.
                viewModel.addRemind(
                    ReminderEvent(
                        eventId = -1L,
                        title = binding.editRemindContent.text.toString(),
                        remindTime = formattedTime,
                        freq = StringDecoder.decode(""),
                        byDay = byDay,
                        timeDesc = binding.tvPeriod.text.toString() + " " + formattedTime,
                        isOpen = false,
                        isCustomPeriod = repeatEnabled
                    )
                ) { finish() }
            } else {
                // Edit mode keeps the stored eventId, isOpen and rowId, and finishes right away
                // instead of waiting for updateRemind.
                currentEvent?.let {
                    viewModel.updateRemind(
                        ReminderEvent(
                            eventId = it.eventId,
                            title = binding.editRemindContent.text.toString(),
                            remindTime = formattedTime,
                            freq = StringDecoder.decode(""),
                            byDay = byDay,
                            timeDesc = binding.tvPeriod.text.toString() + " " + formattedTime,
                            isOpen = it.isOpen,
                            isCustomPeriod = repeatEnabled
                        ).apply {
                            rowId = it.rowId
                        }
                    )
                    finish()
                }
            }
            it.postDelayed({
                it.setClickable(true)
            }, 1000)
        }

        binding.tvDelete.setOnClickListener {
            currentEvent?.let {
                viewModel.deleteRemind(it)
                finish()
            }
        }

        initTimePicker()

    }

    private lateinit var timePicker: TimePickerView
    /**
     * The range runs from 00:00 to 23:59 of the current day, and the type flags show only the
     * fourth and fifth columns, hour and minute.
     */
    private fun initTimePicker(calendar: Calendar = Calendar.getInstance()) {
        val startDate: Calendar = Calendar.getInstance()
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)

        val endDate: Calendar = Calendar.getInstance()
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)

        // Runs when returnData is called and stores the chosen time as formatted text.
        val builder = TimePickerBuilder(this) { date, _ ->
            formattedTime = formatTime(date)
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + formattedTime)
        }.setLayoutRes(R.layout.mine_layout_time_picker) {

        }

        timePicker = builder
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "", "", "", "", "") // 设置空字符串以去掉单位
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(3f)
            .setContentTextSize(20)
            .setDate(calendar)
            .setRangeDate(startDate, endDate)
            .setDecorView(binding.flTimePicker)
            .setOutSideColor(0).isDialog(false).build()
        timePicker.setKeyBackCancelable(false)
        // The picker is built as a non-dialog inside flTimePicker, so show(false) displays it
        // inline without animation, and back presses do not dismiss it.
        timePicker.show(false)
    }

    private fun formatTime(date: Date): String {
        return parseDateFormat.format(date)
    }

    private fun updateTipText() {
        val randomTip = viewModel.randomTip()

        // Draws again, recursively, until the view model returns a tip that differs from the text
        // already shown.
        if(randomTip == binding.editRemindContent.text.toString()){
            updateTipText()
        }else{
            binding.editRemindContent.setText(randomTip)
            binding.editRemindContent.setSelection(randomTip.length)
        }


    }
}
