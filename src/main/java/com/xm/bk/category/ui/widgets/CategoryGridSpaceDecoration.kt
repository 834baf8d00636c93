/*
 * Spaces a RecyclerView grid of gridSize columns that may hold one full-width merged item (view
 * type 0). Each position becomes a row and column; merged items get mergeSpace on both sides, and
 * others get an even share of the horizontal gaps. gridEndPosition is set by a merged item's own
 * offset pass or by a bus event, and it shifts every later position by one cell.
 */
package com.xm.bk.category.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringDecoder
import com.obraren.tool.core.bus.EventBus

/**
 * 间隔处理
 * @param mergeSpace 合并项前后间距
 */
class CategoryGridSpaceDecoration(
    private val lifecycleOwner: LifecycleOwner,
    private val needObserver: Boolean = true,
    private val gridSize: Int,
    private val spaceH: Int = 0,
    private val spaceV: Int = 0,
    private val edgeH: Int = 0,
    private val mergeSpace: Int = edgeH / 2,
) : RecyclerView.ItemDecoration() {

    init {
        if (needObserver) {
            EventBus.observe<Int>(StringDecoder.decode(""), lifecycleOwner) {
                setGridEndPosition(it)
            }
        }
    }

    private var gridEndPosition = Integer.MAX_VALUE

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        val row: Int
        val column: Int
        // Past the merged item, one cell is skipped: with gridSize 4 and gridEndPosition 5,
        // position 6 gets column 1 and row 2.
        if (position < gridEndPosition) {
            column = position % gridSize
            row = position / gridSize
        } else {
            column = (position - 1) % gridSize
            row = position / gridSize + 1
        }

        if (row != 0) {
            outRect.top = spaceV
        }

        parent.adapter?.let {
            val isMerged = it.getItemViewType(position) == 0
            if (isMerged) {
                outRect.left = mergeSpace
                outRect.right = mergeSpace
                // Records the merged position so that later offset calls shift their cells.
                gridEndPosition = position
                return
            }
        }

        //平均分配
        val totalSpace = edgeH * 2 + (gridSize - 1) * spaceH

        val averageWidth = totalSpace * 1f / gridSize
        // With gridSize 3 and spaceH and edgeH both 12, each cell gets 16: columns 0, 1 and 2 get
        // left 12, 8, 4 and right 4, 8, 12, so neighbouring cells are spaceH apart.
        val left = column * (spaceH - averageWidth) + edgeH
        val right = averageWidth - left
        outRect.left = Math.round(left)
        outRect.right = Math.round(right)
    }

    fun setGridEndPosition(gridEndPosition: Int) {
        this.gridEndPosition = gridEndPosition
    }
}
