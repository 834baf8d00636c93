/*
 * Shows a bottom-anchored wheel of hourly time entries and reports the chosen index to a callback.
 * initView restores the wheel position from a value read from SpUtils. From then on the wheel
 * listener keeps selectedIndex current. Confirm stores that entry's text in SpUtils and calls
 * onSelected with the index before closing, while cancel only closes.
 */
package com.xm.bk.user.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.user.databinding.DialogWechatReviewTimeRangeBinding
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import unnamed.UnaryFunction
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

/**
 * 时间段选择弹窗
 */
class WechatReviewTimeRangeDialog(
    val onSelected: UnaryFunction<Int, Unit>
) : BaseFragmentDialog<DialogWechatReviewTimeRangeBinding>() {

    private val prefKey = StringDecoder.decode("")
    /**
     * Holds 48 entries, two per hour, and the list index equals the wheel index.
     */
    private val timeItems: List<String> = buildTimeItems()
    private var selectedIndex = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWechatReviewTimeRangeBinding {
        return DialogWechatReviewTimeRangeBinding.inflate(inflater, container, false)
    }

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun initView(savedInstanceState: Bundle?) {
        initWheelPicker()
        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        // The entry is stored and the callback runs before the dialog is dismissed.
        binding.confirmButton.setOnClickListener {
            SpUtils.put(StringDecoder.decode(""), timeItems[selectedIndex])
            onSelected.invoke(selectedIndex)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // no-op
    }

    private fun initWheelPicker() {
        ArrayList<String>().apply {
            add(0, timeItems[9])
        }
        binding.optionsWheel.setAdapter(ArrayWheelAdapter(timeItems))

        // If several entries match the cached text the last one wins; with no match selectedIndex
        // stays 0.
        val cachedTime = SpUtils.get(StringDecoder.decode(""), StringDecoder.decode(""))
        // restore the position of the previously saved time range
        timeItems.forEachIndexed { index, item ->
            if (item == cachedTime) {
                selectedIndex = index
            }
        }
        binding.optionsWheel.currentItem = selectedIndex

        binding.optionsWheel.setTextSize(18f)
        binding.optionsWheel.setCyclic(false)
        binding.optionsWheel.setItemsVisibleCount(3)
        binding.optionsWheel.setLineSpacingMultiplier(2f)
        binding.optionsWheel.setTextColorCenter(Color.parseColor(StringDecoder.decode("")))
        // Logs each selected entry under prefKey and updates selectedIndex, which the confirm
        // button reads.
        binding.optionsWheel.setOnItemSelectedListener { index ->
            LogUtils2.put(prefKey, StringDecoder.decode("") + timeItems[index])
            selectedIndex = index
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * Makes two strings per hour: the start hour twice, then the start and end hour, joined by
     * decoded separators. Hour h lands at indices 2h and 2h+1, e.g. hour 9 at 18 and 19, where end
     * hour 10 takes no prefix.
     */
    private fun buildTimeItems(): List<String> {
        val timeSlots = mutableListOf<String>()
        var startHour = 0
        while (startHour < 24) {
            val endHour = startHour + 1
            // Hours below 10 get a decoded prefix, while 10 and above use the plain number.
            val startText = if (startHour < 10) StringDecoder.decode("") + startHour else "$startHour"
            val endText = if (endHour < 10) StringDecoder.decode("") + endHour else "$endHour"
            val slot1 = startText + StringDecoder.decode("") + startText + StringDecoder.decode("")
            timeSlots.add(slot1)
            val slot2 = startText + StringDecoder.decode("") + endText + StringDecoder.decode("")
            timeSlots.add(slot2)
            // Breaks after startHour 23, so 24 passes yield 48 entries.
            if (endHour > 23) {
                break
            }
            startHour = endHour
        }
        return timeSlots
    }

    companion object {
        /**
         * showNow commits the dialog's transaction immediately.
         */
        fun show(manager: FragmentManager, onSelected: UnaryFunction<Int, Unit>) {
            val dialog = WechatReviewTimeRangeDialog(onSelected)
            dialog.showNow(manager, StringDecoder.decode(""))
        }
    }
}
