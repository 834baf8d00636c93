/*
 * Shows a bill-entry widget preview: a title, an asset name, a five-column category grid and a
 * keypad. Construction inflates the binding and then builds the grid adapter over the categories
 * list, so setCategories refills that list in place and refreshes the grid. setThemeColor stores
 * isWhiteFont in selected, restyles every keypad key, then rebinds the grid, because icon
 * backgrounds read selected while binding.
 */
package com.xm.bk.widget.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bk.widget.R
import com.xm.bk.widget.databinding.WidgetBill2x4PreviewBinding
import unnamed.DensityUtils3
import unnamed.HexColorFormatter

class Preview2x4 : FrameLayout, WidgetPreview {

    /**
     * The adapter is built over this list, so setCategories clears and refills it rather than
     * reassigning the field.
     */
    private val categories = mutableListOf<CategoryEntity>()
    private lateinit var adapter: BaseQuickAdapter<CategoryEntity, BaseViewHolder>
    private lateinit var binding: WidgetBill2x4PreviewBinding
    /**
     * Starts true, so before any setThemeColor call every icon uses its own iconBg.
     */
    private var selected: Boolean = true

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
        binding = WidgetBill2x4PreviewBinding.inflate(LayoutInflater.from(context), this, true)
        // Must follow inflation, because setupAdapter reads binding.list.
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(
            R.layout.widget_item_category_preview, categories
        ) {
            override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
                holder.setText(R.id.tv_name, item.name)
                // With selected true, or at position 0, the icon gets item.iconBg, otherwise the
                // decoded colour; the third flag is true only at position 0 when categoryId is not
                // -1. For example, with selected false, position 2 gets the decoded colour and
                // false. The name must be non-empty, since substring(0, 1) needs one character.
                holder.getView<CategoryView>(R.id.iv_icon).setCategory(
                    item.icon,
                    if (selected || holder.bindingAdapterPosition == 0) item.iconBg else StringDecoder.decode(""),
                    item.categoryId != -1L && holder.bindingAdapterPosition == 0,
                    text = item.name.substring(0, 1)
                )
            }
        }

        val recyclerView = binding.list
        // The decoration's first argument matches the span count of 5; its 12dp value is converted
        // to pixels.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            GridSpaceDecoration(
                5,
                0,
                DensityUtils3.dpToPx(12f),
                0
            )
        )
    }

    override fun setCategories(categories: List<CategoryEntity>) {
        this.categories.clear()
        this.categories.addAll(categories)
        // Rebinds every cell; an empty list leaves the grid blank.
        adapter.notifyDataSetChanged()
    }

    override fun setThemeColor(themeColor: String, opacity: Int, isWhiteFont: Boolean) {
        // Set before the notifyDataSetChanged below, so the rebind sees the new value.
        selected = isWhiteFont
        val roundLayoutColor = HexColorFormatter.buildColorWithAlpha(opacity, themeColor)
        binding.roundLayout.setBackgroundColor(Color.parseColor(roundLayoutColor))

        if (isWhiteFont) {
            // When childCount is 0 the range 0..-1 is empty and no key is touched.
            for (index in 0..binding.keyNumLayout.childCount - 1) {
                binding.keyNumLayout.getChildAt(index)
                    .setBackgroundResource(R.drawable.widget_bg_key)
            }
            // the last key of the row is the "done" key
            for (index in 0..binding.line1.childCount - 1) {
                val view = binding.line1.getChildAt(index)
                // With four children, index 3 gets the done drawable and indices 0 to 2 the plain
                // key.
                if (index == binding.line1.childCount - 1) {
                    view.setBackgroundResource(R.drawable.widget_bg_key_done)
                } else {
                    view.setBackgroundResource(R.drawable.widget_bg_key)
                }
            }
        } else {
            // Each key gets a new drawable, so no two views share one instance; the last key of
            // line1 gets no separate style here.
            for (index in 0..binding.keyNumLayout.childCount - 1) {
                binding.keyNumLayout.getChildAt(index).background =
                    getBackgroundDrawable()
            }
            for (index in 0..binding.line1.childCount - 1) {
                binding.line1.getChildAt(index).background =
                    getBackgroundDrawable()
            }
        }

        // Rebinds the grid so the icon backgrounds follow the selected value stored above.
        adapter.notifyDataSetChanged()
    }

    override fun setTitle(title: String) {
        binding.bookPreview.text = title
    }

    override fun setAsset(assetEntity: AssetEntity) {
        // Only the asset's name is shown.
        binding.assetPreview.text = assetEntity.name
    }

    private fun getBackgroundDrawable(): Drawable {
        val drawable = GradientDrawable()
        // The 4dp radius is converted to pixels, while the stroke width of 1 is already in pixels.
        drawable.cornerRadius = DensityUtils3.dpToPx(4F).toFloat()
        drawable.setStroke(1, Color.parseColor(StringDecoder.decode("")))
        drawable.setColor(Color.parseColor(StringDecoder.decode("")))
        return drawable
    }
}
