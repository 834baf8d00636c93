/*
 * Shows a category badge: an oval GradientDrawable as the background with an ImageView and a
 * TextView stacked on top, only one of them visible at a time. setCategory picks the icon or the
 * fallback text and chooses the fill from colour strings parsed by CircleView.parseColor.
 * setFillColor changes only the fill.
 */
package com.xm.bk.common.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import unnamed.IconResolver

/**
 * 类别图标：圆形底色上显示类别图标，图标找不到时显示类别名的首字。
 * 选中时用类别色填充；未选中时用 normalBg，没有 normalBg 时用淡化的类别色。
 */
class CategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This single drawable stays the background, so calling setColor on it recolours the view
     * without replacing the background.
     */
    private val circle = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(DEFAULT_BG)
    }
    val iconView = ImageView(context)
    val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        textSize = 14f
    }

    init {
        background = circle
        // The 6dp margin keeps the icon inside the edge of the circle.
        val padding = (resources.displayMetrics.density * 6).toInt()
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(padding, padding, padding, padding)
        })
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * @param icon 图标名
     * @param iconBg 类别色
     * @param selected 是否选中
     * @param normalBg 未选中时的底色
     * @param text 图标缺失时显示的文字
     */
    fun setCategory(
        icon: String?,
        iconBg: String?,
        selected: Boolean = false,
        normalBg: String = "",
        text: String = ""
    ) {
        // A null or empty icon name skips the lookup; an id of 0 is treated as not found and
        // switches to the text.
        val iconId = if (icon.isNullOrEmpty()) 0 else IconResolver.getDrawableId(icon)
        if (iconId != 0) {
            iconView.setImageResource(iconId)
            iconView.visibility = View.VISIBLE
            textView.visibility = View.GONE
        } else {
            iconView.setImageDrawable(null)
            iconView.visibility = View.GONE
            textView.text = text
            textView.visibility = View.VISIBLE
        }
        val categoryColor = CircleView.parseColor(iconBg)
        // A selected badge uses the category colour. An unselected one uses normalBg if it parses,
        // otherwise the category colour at alpha 0x66 (about 40%): category "#FF8800" with no
        // normalBg gives 0x66FF8800.
        val fill = when {
            selected -> categoryColor
            else -> CircleView.parseColor(normalBg) ?: categoryColor?.let { ColorUtils.setAlphaComponent(it, 0x66) }
        }
        // DEFAULT_BG is used when neither string parses.
        circle.setColor(fill ?: DEFAULT_BG)
        textView.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
        // Copies the selected flag into the view's own selected state.
        isSelected = selected
    }

    /**
     * 以指定色值填充底色，色值无法解析时保持原色
     */
    fun setFillColor(color: String?) {
        // A null, empty or unparseable colour returns early and keeps the current fill.
        circle.setColor(CircleView.parseColor(color) ?: return)
    }

    private companion object {
        const val DEFAULT_BG = 0xFFDDDDDD.toInt()
    }
}
