/*
 * Shows a compact 2x2 widget preview. Every constructor inflates the layout and attaches it to
 * this FrameLayout, after which callers style it through setThemeColor and label it through
 * setTitle.
 */
package com.xm.bk.widget.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bk.widget.databinding.Widget2x2PreviewBinding
import unnamed.HexColorFormatter

class Preview2x2 : FrameLayout, WidgetPreview {

    private lateinit var binding: Widget2x2PreviewBinding

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initBinding()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initBinding()
    }

    private fun initBinding() {
        // attachToRoot is true, so the inflated layout becomes this view's child; the lateinit
        // binding must be set here before any setter runs, or it throws.
        binding = Widget2x2PreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setThemeColor(themeColor: String, opacity: Int, isWhiteFont: Boolean) {
        // The opacity and theme hex are merged into one colour string; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        val roundLayoutColor = HexColorFormatter.buildColorWithAlpha(opacity, themeColor)
        binding.roundLayout.setBackgroundColor(Color.parseColor(roundLayoutColor))
    }

    override fun setTitle(title: String) {
        binding.bookPreview.text = title
    }

    override fun setCategories(categories: List<CategoryEntity>) {
    }

    override fun setAsset(assetEntity: AssetEntity) {
    }
}
