/*
 * Returning false from both touch methods means the pager neither takes touches from its children
 * nor consumes them itself, so a swipe never changes the page.
 */
package com.tools.base.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 禁止手势滑动的 ViewPager，只能通过 setCurrentItem 切换页面
 */
class NoSlideViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
