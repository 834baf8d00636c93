/*
 * Shows a live preview of a 4x4 bookkeeping widget: a rounded background, a keypad of key images,
 * a five-column category grid, a title and an asset row, all inflated from one layout binding.
 * Callers drive it only through the WidgetPreview setters. setCategories refills the list the grid
 * adapter reads. setThemeColor records which colour mode is active in a flag that the adapter's
 * bind step reads, so it must rebind every row after changing that flag. Every constructor runs
 * initBinding first, so the lateinit binding and adapter exist before any setter is called.
 */
package com.xm.bk.widget.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.widget.R
import com.xm.bk.widget.databinding.WidgetBill4x4PreviewBinding
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import unnamed.DensityUtils3
import unnamed.IconResolver
import unnamed.HexColorFormatter

class Preview4x4: FrameLayout, WidgetPreview {

    /**
     * Assigned once in initBinding; every setter reads it, so none may run before construction
     * finishes.
     */
    private lateinit var binding: WidgetBill4x4PreviewBinding

    /**
     * Backing list handed to the adapter; setCategories changes its contents in place and then
     * notifies the adapter.
     */
    private val categories = mutableListOf<CategoryEntity>()

    private lateinit var categoryAdapter: BaseQuickAdapter<CategoryEntity, BaseViewHolder>

    /**
     * Copy of the last isSystemWidgetColor passed to setThemeColor, true until the first call;
     * convert reads it to choose each icon background.
     */
    private var visible: Boolean = true

    /**
     * Every constructor ends in initBinding, so construction from code and from XML attributes
     * gives the same view tree.
     */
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
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = WidgetBill4x4PreviewBinding.inflate(LayoutInflater.from(context), this, true)

        // Paints a starting background before any setThemeColor call, so the preview is never
        // shown without one.
        binding.backgroundImage.setImageBitmap(createRoundRectBitmap(StringDecoder.decode("")))

        // Runs after inflation because it configures binding.recyclerList.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        categoryAdapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(
            R.layout.widget_item_category_preview, categories,
        ) {
            override fun convert(
                holder: BaseViewHolder,
                entity: CategoryEntity
            ) {
                holder.setText(R.id.tv_name, entity.name)

                // The text argument takes the first character of the name, so every category name
                // must be non-empty. The flag argument is true only for the row at position 0
                // whose categoryId is not -1.
                val view = holder.getView<CategoryView>(R.id.iv_icon)

                // With a custom theme color only the first item keeps its own icon background
                view.setCategory(
                    entity.icon, if (visible || holder.bindingAdapterPosition == 0) {
                        // When visible is true, every row keeps its own iconBg. When it is false,
                        // only position 0 does: row 3, for example, falls to the fixed decoded
                        // value below.
                        entity.iconBg
                    } else {
                        StringDecoder.decode("")
                    }, entity.categoryId != -1L && holder.bindingAdapterPosition == 0,
                    text = entity.name.substring(0 until 1)
                )
            }
        }
        binding.recyclerList.apply {
            // Five columns, and the same span count of 5 is passed to GridSpaceDecoration so the
            // spacing matches the grid.
            layoutManager = GridLayoutManager(context, 5)
            adapter = categoryAdapter
            addItemDecoration(
                GridSpaceDecoration(
                    5,
                    0,
                    DensityUtils3.dpToPx(12F),
                    0
                )
            )
        }
    }

    /**
     * Builds a 312dp square with 12dp corners, filled with a colour string that Color.parseColor
     * must accept. Sizes are converted to pixels by DensityUtils3 before toBitmap.
     */
    private fun createRoundRectBitmap(themeColor: String): Bitmap {
        return GradientDrawable()
            .apply {
                cornerRadius = DensityUtils3.dpToPx(12f).toFloat()
                setColor(Color.parseColor(themeColor))
            }.toBitmap(
                width = DensityUtils3.dpToPx(312f),
                height = DensityUtils3.dpToPx(312f)
            )
    }

    /**
     * Produces the done-key background in custom-colour mode, 78x36dp, so that key is filled with
     * the same colour as the widget background.
     */
    private fun createTabBitmap(themeColor: String): Bitmap {
        return GradientDrawable()
            .apply {
                // The values come in x,y pairs for top-left, top-right, bottom-right and
                // bottom-left. Only the third pair is non-zero, so only the bottom-right corner is
                // rounded, matching the done key's place on the keypad.
                cornerRadii = floatArrayOf(
                    0f, 0f, 0f, 0f,
                    DensityUtils3.dpToPx(12f).toFloat(), DensityUtils3.dpToPx(12f).toFloat(),
                    0f, 0f,
                )
                setColor(Color.parseColor(themeColor))
            }.toBitmap(
                width = DensityUtils3.dpToPx(78f),
                height = DensityUtils3.dpToPx(36f),
            )
    }

    override fun setCategories(list: List<CategoryEntity>) {
        // Replaces the whole list and keeps duplicates, then does a full notify because no
        // per-item changes are tracked.
        categories.clear()
        categories.addAll(list)
        categoryAdapter.notifyDataSetChanged()
    }

    override fun setThemeColor(themeColor: String, alpha: Int, isSystemWidgetColor: Boolean) {
        // Stored before the rebind at the end, so convert sees the new mode.
        visible = isSystemWidgetColor

        if (isSystemWidgetColor) {
            // In system mode the caller's themeColor is ignored; only alpha is combined with a
            // fixed decoded colour before being parsed in createRoundRectBitmap.
            val bgColor = HexColorFormatter.buildColorWithAlpha(alpha, StringDecoder.decode(""))

            binding.backgroundImage.setImageBitmap(createRoundRectBitmap(bgColor))
            // System mode uses the opaque key drawables, with corner-specific shapes for the clear
            // and done keys.
            binding.key1Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key2Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key3Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key4Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key5Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key6Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key7Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key8Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key9Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.key0Image.setImageResource(R.drawable.widget_bg_key_rect)
            binding.keyDotImage.setImageResource(R.drawable.widget_bg_key_rect)
            binding.keyMinusImage.setImageResource(R.drawable.widget_bg_key_rect)
            binding.keyPlusImage.setImageResource(R.drawable.widget_bg_key_rect)
            binding.keyDeleteImage.setImageResource(R.drawable.widget_bg_key_rect)
            binding.keyClearImage.setImageResource(R.drawable.widget_bg_key_left_bottom)
            binding.keyDoneImage.setImageResource(R.drawable.widget_bg_key_right_bottom)
            binding.line1Image.setImageResource(R.drawable.widget_bg_key_rect)
        } else {
            // Custom mode applies the given alpha to the caller's colour, and that result colours
            // both the background and the done key.
            val bgColor = HexColorFormatter.buildColorWithAlpha(alpha, themeColor)

            binding.backgroundImage.setImageBitmap(createRoundRectBitmap(bgColor))
            binding.key1Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key2Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key3Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key4Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key5Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key6Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key7Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key8Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key9Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.key0Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.keyDotImage.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.keyMinusImage.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.keyPlusImage.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.keyDeleteImage.setImageResource(R.drawable.widget_bg_key_transparent_rect)
            binding.keyClearImage.setImageResource(R.drawable.widget_bg_key_transparent_left_bottom)
            // The done key is the only key drawn from the theme colour; the others use transparent
            // drawables.
            binding.keyDoneImage.setImageBitmap(createTabBitmap(bgColor))
            binding.line1Image.setImageResource(R.drawable.widget_bg_key_transparent_rect)
        }

        // Rebinds all rows so each icon background follows the visible flag set above.
        categoryAdapter.notifyDataSetChanged()
    }

    override fun setTitle(title: String) {
        binding.bookPreviewText.text = title
    }

    override fun setAsset(entity: AssetEntity) {
        binding.assetsNameText.text = entity.name
        // IconResolver turns the asset's icon value into a drawable resource id.
        binding.assetsIconImage.setImageResource(IconResolver.getDrawableId(entity.icon))
    }

}
