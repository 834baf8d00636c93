/*
 * Makes the calendar picker build every month with CustomMonthView; provideTitleView returns null,
 * so no custom title view is supplied.
 */
package com.xm.bk.common.ui.dialog.calendar

import android.content.Context
import android.widget.TextView
import com.github.gzuliyujiang.calendarpicker.core.ItemViewProvider
import com.github.gzuliyujiang.calendarpicker.core.MonthView

/**
 * 日历每个月使用 CustomMonthView，月份标题使用默认样式
 */
class CustomMonthViewFactory : ItemViewProvider {
    override fun provideTitleView(context: Context): TextView? = null

    override fun provideMonthView(context: Context): MonthView = CustomMonthView(context)
}
