/*
 * Spaces a RecyclerView grid whose items follow the entities list position by position, and draws
 * a category title above each section. getItemOffsets counts the rows that earlier sections and
 * titles take, which gives each position its row and column, and it reserves the title's height
 * above a section's first row. onDraw then writes each title into that reserved gap.
 */
package com.xm.bk.category.ui.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import unnamed.BillCategoryType
import unnamed.DensityUtils3

/**
 * desc   : 分类标题显示
 */
class CategoryGridSpaceDecoration2(
    private val entities: List<CategoryEntity>,
    private val gridSize: Int,
    private val spaceH: Int,
    private val spaceV: Int,
    private val edgeH: Int,
    private val mergeSpace: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Height reserved above a section's first row and passed to drawTitle for placing the
     * baseline.
     */
    private var titleHeight = DensityUtils3.dpToPx(17f)
    private val titleTextSize =
        (12 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    private val titleColor = Color.parseColor(StringDecoder.decode(""))
    /**
     * 0 times the density plus 0.5, truncated, is 0, so titles start at titleX.
     */
    private val titleOffsetX =
        (0 * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    init {
        titlePaint.textSize = titleTextSize.toFloat()
        titlePaint.color = titleColor
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            return
        }

        //标题占位记数
        val subMergedEntities1 = entities.subList(0, position).toMutableList()
        subMergedEntities1.removeAll { it.levelFirst }

        //不同类型标题占位记数
        val subMergedEntities2 = entities.subList(0, position).toMutableList()
        subMergedEntities2.removeAll { !it.levelFirst || it.categoryType == entities[position].categoryType }

        //同类型标题占位记数
        val subMergedEntities3 = entities.subList(0, position).toMutableList()
        subMergedEntities3.removeAll { !it.levelFirst || it.categoryType != entities[position].categoryType }

        // Example with gridSize 4, positions 0 to 5 of type A and 6 onward of type B, all
        // levelFirst: at position 7, subMergedEntities2 holds 6 entries, so titleTotal is 2 and
        // noTitleTotal is 7 + 2 = 9; subMergedEntities3 holds 1, which gives row 2 and column 1.
        var titleTotal = 0
        if (subMergedEntities2.isNotEmpty()) {
            titleTotal = subMergedEntities2.size / gridSize + 1
        }
        var noTitleTotal = position
        if (subMergedEntities2.isNotEmpty()) {
            val mod = subMergedEntities2.size % gridSize
            // Pads the count as if the earlier sections' last row were full, so the current
            // section starts at column 0.
            noTitleTotal += (if (mod == 0) 0 else gridSize - mod)
        }

        if (subMergedEntities1.isNotEmpty()) {
            titleTotal++
            noTitleTotal--
        }

        val row = subMergedEntities3.size / gridSize + titleTotal

        val column = noTitleTotal % gridSize

        if (row != 0) {
            outRect.top = spaceV
        }

        // In a section's first row, the top gets the title height plus spaceV, and one more spaceV
        // unless it is the grid's first row.
        if (row == titleTotal) {
            outRect.top = titleHeight + spaceV + if (titleTotal == 0) 0 else spaceV
        }

        parent.adapter?.let {
            val isMerged = it.getItemViewType(position) == 0
            if (isMerged) {
                outRect.left = mergeSpace
                outRect.right = mergeSpace
                return
            }
        }

        //平均分配
        val totalSpace = edgeH * 2 + (gridSize - 1) * spaceH

        val averageWidth = totalSpace * 1f / gridSize
        val left = column * (spaceH - averageWidth) + edgeH
        val right = averageWidth - left
        outRect.left = Math.round(left)
        outRect.right = Math.round(right)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (this.entities.isEmpty()) {
            return
        }
        val titleX = spaceH + parent.paddingLeft
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // Indexes entities by layout position, so entities must cover every laid-out position.
            val position = params.viewLayoutPosition
            if (position < 0) {
                continue
            }
            // A title goes above position 0 and above each levelFirst entry whose categoryType
            // differs from the entry before it.
            if (position == 0 || position > 0 && entities[position].levelFirst && entities[position].categoryType != entities[position - 1].categoryType) {
                drawTitle(
                    c,
                    titleX,
                    view,
                    params,
                    titleHeight,
                    BillCategoryType.labels.titleOf(entities[position].categoryType)
                )
            }
        }
    }

    private fun drawTitle(
        c: Canvas,
        x: Int,
        view: View,
        params: RecyclerView.LayoutParams,
        height: Int,
        text: String
    ) {
        titlePaint.textAlign = Paint.Align.LEFT
        titlePaint.getTextBounds(text, 0, text.length, textBounds)
        // The baseline sits spaceV / 2 above the view's margin edge, raised by half of the title
        // height that is left over after the text's measured height.
        c.drawText(
            text,
            (x + titleOffsetX).toFloat(),
            (view.top - params.topMargin - spaceV / 2 - (height - textBounds.height()) / 2).toFloat(),
            titlePaint
        )
    }
}
