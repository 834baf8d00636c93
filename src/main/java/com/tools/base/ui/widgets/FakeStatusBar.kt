/*
 * Takes the usual width from its layout, but always measures its height as the status bar height
 * from StatusBarUtils, whatever height the layout asks for.
 */
package com.tools.base.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.StatusBarUtils

/**
 * A blank view as tall as the status bar, for screens drawn under it.
 */
class FakeStatusBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            StatusBarUtils.getStatusBarHeight(resources)
        )
    }
}
