/*
 * Sizes a ViewPager to its tallest child. Every child currently attached is measured with the
 * incoming width spec and the original height spec, and the largest measured height is kept.
 * ViewPager's own measuring then runs with that height as an EXACTLY spec.
 */
package com.tools.base.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

//ViewPager ,自适应大小
class WrapContentViewPager : ViewPager {


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onMeasure(wms: Int, hms: Int) {
        var heightMeasureSpec = hms
        var height = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams
            // Padding is taken out of both specs and is not added back to the height below.
            child.measure(
                    getChildMeasureSpec(
                            wms,
                            paddingLeft + paddingRight,
                            layoutParams.width
                    ),
                    getChildMeasureSpec(
                            heightMeasureSpec,
                            paddingTop + paddingBottom,
                            layoutParams.height
                    )
            )
            val h = child.measuredHeight
            if (h > height) {
                height = h
            }
        }
        // With no children the height stays 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                height,
                MeasureSpec.EXACTLY
        )
        super.onMeasure(wms, heightMeasureSpec)
    }
}
