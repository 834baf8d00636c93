/*
 * Computes each item's offsets from its adapter position alone, assuming items fill the grid row
 * by row and each item spans one column.
 */
package com.tools.base.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [gridSize] columns: [spaceH] between columns, [spaceV] between rows and
 * [edgeH] at the left and right edges, shared out so every column is as wide as the others.
 */
class GridSpaceDecoration(
    private val gridSize: Int,
    private val spaceH: Int = 0,
    private val spaceV: Int = 0,
    private val edgeH: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % gridSize
        val row = position / gridSize
        // Only rows after the first get a top gap, so the grid has none above it.
        if (row != 0) {
            outRect.top = spaceV
        }
        val totalSpace = edgeH * 2 + (gridSize - 1) * spaceH
        val averageWidth = totalSpace * 1f / gridSize
        // Example: 3 columns, spaceH 10 and edgeH 20 give a total of 60 and an average of 20. The
        // columns get left/right offsets of 20/0, 10/10 and 0/20, so the outer edges are 20, the
        // inner gaps are 10, and every column gives up the same 20.
        val left = column * (spaceH - averageWidth) + edgeH
        val right = averageWidth - left
        outRect.left = Math.round(left)
        outRect.right = Math.round(right)
    }
}
