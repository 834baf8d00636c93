/*
 * Lets the user pick a week by stepping a year between minYear and the current year and scrolling
 * a wheel of week labels, then passes that week's range from ChartPeriodHelper.getWeekRange to
 * resultCallback. updateWeekWheel rebuilds the shared weekLabels list and the wheel whenever the
 * year changes, and keeps selectedWeek, a zero-based wheel index, inside the new list. initData
 * builds the first wheel for currentYear, and the arrow buttons rebuild it for selectedYear.
 */
package com.xm.bk.common.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.common.databinding.DialogCommonYearWeekBinding
import java.util.Date
import unnamed.ChartPeriodHelper
import unnamed.DateUtils2
import unnamed.UnaryFunction

/**
 * fragmentManager is kept only so showDialog can show the dialog without the caller passing one.
 */
class YearWeekDialog(
    private val fragmentManager: FragmentManager,
    private val resultCallback: UnaryFunction<in Pair<Long, Long>?, Unit>
) : BaseFragmentDialog<DialogCommonYearWeekBinding>() {
    private var currentYear: Int = DateUtils2.formatDate(Date(), StringDecoder.decode("")).toInt()
    private var selectedYear: Int = currentYear
    private val minYear = 2017
    private var currentWeek = ChartPeriodHelper.getWeekOfYear()
    private val weekLabels: MutableList<String> = mutableListOf()
    /**
     * This is a zero-based index into the wheel, so week N is stored as N - 1; it starts on the
     * current week.
     */
    private var selectedWeek = ChartPeriodHelper.getWeekOfYear() - 1

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommonYearWeekBinding {
        return DialogCommonYearWeekBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.year.text = selectedYear.toString()
        binding.left.setOnClickListener {
            // Stepping stops at minYear going back and at currentYear going forward.
            if (selectedYear <= minYear) return@setOnClickListener
            selectedYear--
            binding.year.text = selectedYear.toString()
            updateWeekWheel(selectedYear)
        }
        binding.right.setOnClickListener {
            if (selectedYear >= currentYear) return@setOnClickListener
            selectedYear++
            binding.year.text = selectedYear.toString()
            updateWeekWheel(selectedYear)
        }
        binding.confirm.setOnClickListener {
            // selectedWeek + 1 turns the wheel index back into the week number the helper expects.
            resultCallback.invoke(ChartPeriodHelper.getWeekRange(selectedYear, selectedWeek + 1))
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        updateWeekWheel(currentYear)
    }

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun updateWeekWheel(year: Int) {
        /**
         * 获取年度最大周，如果要展示的年度是今年，则使用最大周数与当前周数的最小值
         */
        var maxWeek = ChartPeriodHelper.getWeekCountOfYear(year)
        weekLabels.clear()
        if (year == currentYear) {
            // For example, if the current week is 10 and the year has 52 weeks, only 10 labels are
            // built, so future weeks cannot be chosen.
            maxWeek =
                if (maxWeek > currentWeek) currentWeek else maxWeek
        }
        for (i in 1..maxWeek) {
            weekLabels.add(StringDecoder.decode("") + i + StringDecoder.decode(""))
        }
        val adapter = WeekWheelAdapter(weekLabels)
        binding.wheelview.apply {
            setCyclic(false)
            setAdapter(adapter)
            setItemsVisibleCount(3)
            setTextSize(18f)
            setTextColorCenter(Color.parseColor(StringDecoder.decode("")))
            setLineSpacingMultiplier(3.2f)
        }
        /**
         * 默认已选周数如果大于展示的年度最大周数，则默认选中要展示的年度最大周数
         */
        selectedWeek = if (selectedWeek >= weekLabels.size) weekLabels.size - 1 else selectedWeek
        // The clamp above keeps the index valid across year changes: an index of 51 carried from a
        // 52-week year into the current year at week 10 becomes 9.
        binding.wheelview.currentItem = selectedWeek
        // Each selection updates selectedWeek, refreshes the month label, and shows the marker
        // only for the current week of the current year.
        binding.wheelview.setOnItemSelectedListener { index ->
            selectedWeek = index
            binding.month.text =
                (ChartPeriodHelper.getMonthOfWeek(selectedYear, selectedWeek + 1) + 1).toString() + StringDecoder.decode("")
            binding.current.visibility =
                if (year == currentYear && selectedWeek + 1 == currentWeek) View.VISIBLE else View.INVISIBLE
        }
        // The labels are set here too so they match the preselected week before any scrolling.
        binding.month.text =
            (ChartPeriodHelper.getMonthOfWeek(year, selectedWeek + 1) + 1).toString() + StringDecoder.decode("")
        binding.current.visibility =
            if (year == currentYear && selectedWeek + 1 == currentWeek) View.VISIBLE else View.INVISIBLE
    }

    fun showDialog() {
        this.show(fragmentManager, StringDecoder.decode(""))
    }

    private class WeekWheelAdapter(list: List<String>) : ArrayWheelAdapter<String>(list)
}
