/*
 * Rounds the corners through the view's outline instead of custom drawing: the provider describes
 * a rounded rectangle, and clipToOutline makes the rendering clip the background and children to
 * it.
 */
package com.tools.base.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A FrameLayout clipped to a rounded rectangle, so its background colour and children show with
 * round corners (labels, previews).
 */
class BKRoundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 4dp converted to pixels, for example 11px at density 2.75.
     */
    private val radius = 4 * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline covers the whole view at its current width and height.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
