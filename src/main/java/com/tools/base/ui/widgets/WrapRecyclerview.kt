/*
 * Replaces the height spec with AT_MOST Int.MAX_VALUE shr 2, which is large enough to lay out
 * every item yet fits the 30-bit size field of a MeasureSpec.
 */
package com.tools.base.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that measures to its whole content, for lists inside a scrolling page.
 */
class WrapRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
