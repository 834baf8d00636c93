/*
 * Handles key-press broadcasts for an app widget: when the intent action matches, onReceive reads
 * a code from the extras and edits currentText on the bean that WidgetModel returns for that
 * widget id. Appends are kept only if the whole new text matches inputPattern, and formatValue
 * collapses a pending two-operand expression into one number. One code submits the text through
 * addBill and resets the category in its callback. Apart from the two codes handed to
 * MiddleWidget, each code ends with onUpdate, which rebuilds the RemoteViews for each id on
 * AsyncRunner through the companion's updateAllWidgets.
 */
package com.xm.bk.widget._4x4

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.quavafen.template.StringDecoder

import com.tools.base.utils.ext.showToast
import com.xm.bk.widget.R
import com.xm.bk.widget._2x4.MiddleWidget
import com.xm.bk.widget.model.WidgetModel
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Broadcasts with any other action, and two specific codes, go to MiddleWidget unchanged.
 */
class LargeWidget : MiddleWidget() {

    /**
     * Compiled once per instance and applied with matches(), so the entire candidate text must fit
     * the pattern, not just a prefix.
     */
    private val inputPattern = Pattern.compile(StringDecoder.decode(""))
    private val logTag = StringDecoder.decode("")

    override fun onReceive(context: Context, intent: Intent) {
        // If the extras or the key are missing, getInt yields 0, so the bean for id 0 is used.
        val widgetId = intent.extras?.getInt(StringDecoder.decode("")) ?: 0
        LogUtils2.log(
            logTag,
            StringDecoder.decode("") + intent.action + StringDecoder.decode("") + widgetId
        )

        if (intent.action == StringDecoder.decode("")) {
            // get returns Any, so a branch is chosen only when the payload equals one of the
            // constants; anything else reaches the else branch and is appended through its
            // toString.
            val code = intent.extras?.get(StringDecoder.decode("")) ?: ""
            val middleBean = WidgetModel.instance.getWidgetBean(widgetId)
            when {
                code == StringDecoder.decode("") || code == StringDecoder.decode("") -> {
                    // The return skips the local onUpdate, leaving the refresh to MiddleWidget.
                    super.onReceive(context, intent)
                    return
                }
                code == StringDecoder.decode("") || code == StringDecoder.decode("") -> {
                    LogUtils2.log(
                        logTag,
                        StringDecoder.decode("") + middleBean.currentText.indexOf(StringDecoder.decode(""))
                    )
                    // The text stays as it is only when it starts with the first constant, the
                    // second constant's last index is 0, and the third is absent. lastIndexOf
                    // gives -1 when the constant is missing, and -1 != 0, so a missing constant
                    // also triggers formatValue.
                    if (!middleBean.currentText.startsWith(StringDecoder.decode("")) || (middleBean.currentText.startsWith(StringDecoder.decode(""))
                                && middleBean.currentText.lastIndexOf(StringDecoder.decode("")) != 0)
                        || middleBean.currentText.contains(StringDecoder.decode(""))
                    ) {
                        middleBean.currentText = formatValue(middleBean.currentText)
                    }
                    val tempDot = middleBean.currentText + code
                    // If the appended text fails the pattern, the key is ignored, but any
                    // reformatting from formatValue is kept.
                    if (inputPattern.matcher(tempDot).matches())
                        middleBean.currentText = tempDot
                }
                code == StringDecoder.decode("") -> {
                    // Exactly one trailing character is dropped when the text ends with either
                    // constant, so a dangling operator is not submitted.
                    if (middleBean.currentText.endsWith(StringDecoder.decode(""))
                        || middleBean.currentText.endsWith(StringDecoder.decode(""))
                    ) {
                        middleBean.currentText =
                            middleBean.currentText.substring(
                                0,
                                middleBean.currentText.length - 1
                            )
                    }
                    // The same -1 != 0 rule applies here, so the text is collapsed before
                    // submission unless the constant sits only at index 0 and the other is absent.
                    if (middleBean.currentText.lastIndexOf(StringDecoder.decode("")) != 0
                        || middleBean.currentText.contains(StringDecoder.decode(""))
                    ) {
                        middleBean.currentText = formatValue(middleBean.currentText)
                    }
                    // The callback clears the chosen extra category and resets categoryIndex to 0.
                    // It then redraws the widget and notifies list_view so the collection view
                    // reloads its rows.
                    WidgetModel.instance.addBill(
                        middleBean,
                        StringDecoder.decode("")
                    ) {
                        showToast(StringDecoder.decode(""))
                        middleBean.extraCategoryEntity = null
                        middleBean.categoryIndex = 0
                        val awm = AppWidgetManager.getInstance(context)
                        onUpdate(context, awm, intArrayOf(widgetId))
                        val awm1 = AppWidgetManager.getInstance(context)
                        awm1.notifyAppWidgetViewDataChanged(
                            widgetId,
                            R.id.list_view
                        )
                    }
                }
                code == StringDecoder.decode("") -> {
                    middleBean.currentText = ""
                }
                code == StringDecoder.decode("") -> { // 删除
                    // The guard avoids substring(0, -1) on empty text.
                    if (middleBean.currentText.isNotEmpty()) {
                        middleBean.currentText = middleBean.currentText.substring(
                            0,
                            middleBean.currentText.length - 1
                        )
                    }
                }
                else -> {
                    val tempCount = middleBean.currentText + code
                    if (inputPattern.matcher(tempCount).matches())
                        middleBean.currentText = tempCount
                }
            }

            // 刷新小部件
            val awm = AppWidgetManager.getInstance(context)
            onUpdate(context, awm, intArrayOf(widgetId))

        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The work runs off the broadcast thread, so onReceive returns before the new views are
        // pushed.
        AsyncRunner.execute {
            updateAllWidgets(appWidgetIds, this, context, appWidgetManager)
        }
    }

    /**
     * 拆分表达式，按前导符号计算两个操作数的和或差并格式化。
     * 结果以指定后缀结尾时去掉末尾三个字符。
     */
    private fun formatValue(currentText: String): String {
        // Set when the text starts with the leading constant; that first character is removed
        // before splitting and the first operand is negated.
        var prefix = false
        val list = if (currentText.startsWith(StringDecoder.decode(""))) {
            prefix = true
            val tempCount = currentText.substring(1)
            tempCount.split(Pattern.compile(StringDecoder.decode("")))
        } else {
            currentText.split(Pattern.compile(StringDecoder.decode("")))
        }

        list.forEach {
            LogUtils2.log(logTag, StringDecoder.decode("") + list.size + "," + it)
        }

        // The presence of this constant anywhere in the text decides between adding and
        // subtracting the second operand.
        val isAdd = currentText.contains(StringDecoder.decode(""));

        // An empty first part, such as text that was only the leading constant, returns an empty
        // string.
        if (list.isNotEmpty() && list[0].isNotEmpty()) {
            var smallDecimal = BigDecimal(0)
            var bigData: BigDecimal
            // A missing or empty second part leaves the operand at 0, so text with one number
            // comes back as that number. For example, with parts 12 and 3, prefix set and no add
            // constant, the result is -12 - 3 = -15 before formatting.
            if (list.size > 1 && list[1].isNotEmpty()) {
                smallDecimal = BigDecimal(list[1])
            }

            val decimalFormat = com.tools.base.utils.ext.decimalFormat
            if (isAdd) {
                bigData = BigDecimal(list[0]).multiply(if (prefix) BigDecimal(-1) else BigDecimal(1))
                bigData = bigData.add(smallDecimal)
            } else {
                bigData = BigDecimal(list[0]).multiply(if (prefix) BigDecimal(-1) else BigDecimal(1))
                bigData = bigData.subtract(smallDecimal)
            }
            var result = decimalFormat.format(bigData)
            // The suffix test runs on the formatted string, and exactly three characters are cut
            // whatever the constant's length.
            if (result.endsWith(StringDecoder.decode(""))) {
                result = result.substring(0, result.length - 3)
            }

            return result
        }

        return ""
    }


    companion object {
        /**
         * 更新所有的小部件
         * @param widgetId : 小部件的ID数组
         * @param widget : 当前小部件
         * @param context : Context
         * @param awm : AppWidgetManager
         */
        private fun updateAllWidgets(
            widgetId: IntArray,
            widget: LargeWidget,
            context: Context,
            awm: AppWidgetManager
        ) {
            // Each id gets freshly built RemoteViews from BillWidget4x4Factory, and an empty array
            // does nothing.
            widgetId.forEach {
                LogUtils2.log(widget.logTag, StringDecoder.decode("") + it)
                val views = BillWidget4x4Factory.createRemoteViews(context, it)
                awm.updateAppWidget(it, views)
            }
        }
    }
}
