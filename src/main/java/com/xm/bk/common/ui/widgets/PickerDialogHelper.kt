/*
 * Shows bottom-anchored, wheel-style date and time picker dialogs built with the pickerview
 * library's TimePickerBuilder. Both entry points follow the same path. They overwrite the range
 * calendars, then return early while a previous picker is still showing. Next they build the
 * picker from a custom layout whose buttons call returnData and dismiss, and finally they resize
 * the dialog window and show it. The built picker is kept in the shared pickerView property, which
 * both methods read for the showing check and which the layout's click handlers use at click time.
 * Selections reach the caller only through the supplied callbacks.
 */
package com.xm.bk.common.ui.widgets

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.quavafen.template.StringDecoder
import com.obraren.tool.base.ext.visible
import com.xm.bk.common.R

import java.util.Calendar
import java.util.Date

import unnamed.BinaryFunction
import unnamed.UnaryFunction

/**
 * 弹窗相关工具类
 */
object PickerDialogHelper {

    /**
     * Holds the picker most recently built by either method. Each build replaces it and nothing
     * clears it, so after dismissal it still refers to the old picker.
     */
    var pickerView: TimePickerView? = null
        private set


    /**
     * 显示通用的时间选择器
     */
    fun showTimePicker(
        activity: Activity,
        title: String = StringDecoder.decode(""),
        type: BooleanArray = booleanArrayOf(true, true, false, false, false, false),
        selectedDate: Calendar = Calendar.getInstance(),
        startDate: Calendar = Calendar.getInstance(),
        endDate: Calendar = Calendar.getInstance(),
        onSelected: UnaryFunction<in Date, Unit>
    ) {
        // Calendar.set(year, month, day) with a zero-based month forces the start to 1 January
        // 2017 and keeps the time of day. The caller's Calendar is changed in place. The type
        // array holds six flags for the year, month, day, hour, minute and second columns; the
        // default shows only year and month.
        startDate[2017, 0] = 1

        // While the previous picker is on screen this call does nothing, and onSelected is never
        // invoked.
        if (pickerView != null && pickerView!!.isShowing()) {
            //弹窗存在且显示中
            return
        }

        // 构建时间选择器
        val builder = TimePickerBuilder(activity) { date, _ ->
            onSelected.invoke(date)
        }.apply {
            // 基本设置
            setLayoutRes(R.layout.base_layout_picker) { v ->
                v.requireViewById<View>(R.id.iv_confirm).setOnClickListener {
                    // returnData sends the current wheel date to the builder's listener, which
                    // forwards it to onSelected; only then is the dialog closed.
                    pickerView?.returnData()
                    pickerView?.dismiss()
                }
                v.requireViewById<View>(R.id.tv_cancel).setOnClickListener {
                    // Cancel only closes the dialog; no date is reported.
                    pickerView?.dismiss()
                }
            }

            // 时间组件
            setType(type)
            setContentTextSize(16)
            setItemVisibleCount(3)
            setLineSpacingMultiplier(3.2f)
            setTextColorCenter(Color.parseColor(StringDecoder.decode("")))
            setDividerType(WheelView.DividerType.FILL)
            setDividerColor(Color.parseColor(StringDecoder.decode("")))

            // 交互设置
            setOutSideCancelable(true)
            isCyclic(false)
            setTextColorOut(Color.parseColor(StringDecoder.decode("")))

            // 时间范围
            setDate(selectedDate)
            // With the default arguments endDate is the current moment, so the range runs from 1
            // Jan 2017 to now.
            setRangeDate(startDate, endDate)
            setLabel(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            )
            isCenterLabel(false)
            isDialog(true)
        }

        // The dialog and the views adjusted below exist only once the picker is built.
        pickerView = builder.build()
        // 设置窗口属性
        pickerView?.let { tp ->
            tp.dialog.window?.let { window ->
                window.attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also {
                    window.setWindowAnimations(R.style.bk_common_animation_dialog)
                    it.gravity = Gravity.BOTTOM
                    // Assigning the attributes back to the window applies the width, height and
                    // gravity changes; editing the returned object alone does not update the
                    // window.
                    window.attributes = it
                }

                window.decorView
            }

            // 调整边距
            (tp.findViewById(com.bigkoo.pickerview.R.id.content_container)
                .layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Zeroing the side margins lets the picker content fill the full-width bottom
                // window.
                leftMargin = 0
                rightMargin = 0
            }

            // 设置标题
            (tp.findViewById(R.id.tv_title) as? TextView)?.text = title

            //显示
            tp.show()
        }
    }


    /**
     * Shows a year-month-day picker. onSelected receives (picked date, false) on confirm, or
     * (current time, true) when the never-end switch is clicked. This layout wires only a confirm
     * button.
     */
    fun showDatePicker(
        activity: Activity,
        selectedDate: Calendar = Calendar.getInstance(),
        startDate: Calendar = Calendar.getInstance(),
        endDate: Calendar = Calendar.getInstance(),
        showNeverEnd: Boolean = false,
        onSelected: BinaryFunction<in Date, in Boolean, Unit>
    ) {
        // Both bounds are overwritten in place. Month 11 is December because Calendar months start
        // at 0, so the range becomes 1 Jan 2000 to 31 Dec 2050 whatever was passed.
        startDate[2000, 0] = 1
        endDate[2050, 11] = 31

        // Because pickerView is shared, a time picker that is still showing also blocks this one.
        if (pickerView != null && pickerView!!.isShowing()) {
            //弹窗存在且显示中
            return
        }

        // 构建时间选择器
        val builder = TimePickerBuilder(activity) { date, _ ->
            onSelected.invoke(date, false)
        }.apply {
            // 基本设置
            setLayoutRes(R.layout.common_layout_date_picker) { v ->
                v.requireViewById<View>(R.id.tv_confirm).setOnClickListener {
                    pickerView?.returnData()
                    pickerView?.dismiss()
                }
            }

            // 时间组件
            setType(booleanArrayOf(true, true, true, false, false, false))
            setContentTextSize(16)
            setItemVisibleCount(3)
            setLineSpacingMultiplier(3.2f)
            setTextColorCenter(Color.parseColor(StringDecoder.decode("")))
            setDividerType(WheelView.DividerType.FILL)
            setDividerColor(Color.parseColor(StringDecoder.decode("")))

            // 交互设置
            setOutSideCancelable(true)
            isCyclic(false)
            setTextColorOut(Color.parseColor(StringDecoder.decode("")))

            // 时间范围
            setDate(selectedDate)
            setRangeDate(startDate, endDate)
            setLabel(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            )
            isCenterLabel(false)
            isDialog(true)
        }

        pickerView = builder.build()
        // 设置窗口属性
        pickerView?.let { tp ->
            tp.dialog.window?.let { window ->
                window.attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also {
                    window.setWindowAnimations(R.style.bk_common_animation_dialog)
                    it.gravity = Gravity.BOTTOM
                    window.attributes = it
                }

                window.decorView
                pickerView?.dismiss()
            }

            // 调整边距
            (tp.findViewById(com.bigkoo.pickerview.R.id.content_container)
                .layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 0
                rightMargin = 0
            }

            //永不结束
            if (showNeverEnd) {
                // The layout must contain switch_never_end as a SwitchCompat, or the cast throws.
                // The switch and its label stay hidden unless showNeverEnd is true.
                val switchNeverEnd: SwitchCompat =
                    tp.findViewById(R.id.switch_never_end) as SwitchCompat
                switchNeverEnd.visibility = View.VISIBLE
                tp.findViewById(R.id.tv_never_end).visible()
                switchNeverEnd.setOnClickListener {
                    // Reports the current time flagged true instead of a wheel value, then closes
                    // without calling returnData, so the confirm callback does not also fire.
                    onSelected.invoke(Date(), true)
                    tp.dismiss()
                }
            }

            //显示
            tp.show()
        }
    }


}
