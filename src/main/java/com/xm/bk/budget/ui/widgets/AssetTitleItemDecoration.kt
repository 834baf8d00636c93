/*
 * Draws date-grouped cards behind a RecyclerView list of BillDetailBean rows. getItemOffsets
 * reserves a gap of headerHeightPX above position 0 and above each row whose dateTag differs from
 * the row before it, and onDraw paints a header strip with that dateTag into the gap. For each
 * visible child, onDraw compares its dateTag with its neighbours in data to pick a card shape:
 * fully rounded for a one-row group, top-rounded for a group's first row, bottom-rounded for its
 * last row, and a plain rectangle in between. A divider is drawn under every row that its group
 * continues past. Because data is indexed by layout position, it has to match the adapter's list
 * in content and order.
 */
package com.xm.bk.budget.ui.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.bean.BillDetailBean

class AssetTitleItemDecoration(val data: MutableList<BillDetailBean>) : RecyclerView.ItemDecoration() {
    private val headerColor = Color.parseColor(StringDecoder.decode(""))
    /**
     * Adding 0.5 makes the later toInt round to the nearest pixel; at scaledDensity 3 this gives
     * 120.5, so headerHeightPX is 120.
     */
    private val headerHeight = 40 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f
    /**
     * textSizePX is also used as the corner radius of every rounded card; at scaledDensity 3 it is
     * 36.
     */
    private val textSize = 12 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f
    private val textColor = Color.parseColor(StringDecoder.decode(""))
    /**
     * 0 × density + 0.5 truncates to 0, so header text starts at the card's left edge.
     */
    private val textPadding = 0 * Utils.getApp().resources.displayMetrics.density + 0.5f
    private val headerHeightPX: Int = headerHeight.toInt()
    private val textSizePX: Int = textSize.toInt()
    private val textPaddingPX: Int = textPadding.toInt()

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = textSizePX.toFloat()
        color = textColor
    }
    private val headerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = headerColor
    }
    /**
     * Reused by every drawHeader call so that measuring text allocates nothing while drawing.
     */
    private val textBounds = Rect()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // drawLine strokes with this width, which makes each divider about 1dp thick.
        strokeWidth = 1 * Utils.getApp().resources.displayMetrics.density + 0.5f
        color = Color.parseColor(StringDecoder.decode(""))
    }
    /**
     * Fills the cards and also repaints the divider across the child's horizontal padding, so the
     * visible divider is inset from the card edges.
     */
    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 1f
        color = Color.parseColor(StringDecoder.decode(""))
    }

    /***
     * 画背景卡片
     */
    private fun drawRoundedAll(c: Canvas, left: Int, right: Int, child: View) {
        // Path.addRoundRect reads eight values as x/y radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners; here all four corners are rounded.
        val radiit = FloatArray(8) { textSizePX.toFloat() }
        val path = Path().apply {
            addRoundRect(RectF(left.toFloat(), child.top.toFloat(), right.toFloat(), child.bottom.toFloat()), radiit, Path.Direction.CW)
        }
        c.drawPath(path, cardPaint)
    }

    /***
     * 画分割条 文字区域
     */
    private fun drawHeader(c: Canvas, left: Int, right: Int, child: View, params: RecyclerView.LayoutParams, header: Int, text: String) {
        // The strip fills exactly the gap reserved by getItemOffsets, which lies above the child's
        // top margin.
        c.drawRect(left.toFloat(), (child.top - params.topMargin - header).toFloat(), right.toFloat(), (child.top - params.topMargin).toFloat(), headerPaint)
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // The baseline sits (header − text height) / 2 above the strip's bottom, which roughly
        // centres the text; with header 120 and a text height of 30, the baseline is 45px above
        // the bottom.
        c.drawText(text, (left + textPaddingPX).toFloat(), (child.top - params.topMargin - (header - textBounds.height()) / 2).toFloat(), textPaint)
    }

    /***
     * 画背景卡片 底部圆角
     */
    private fun drawRoundedBottom(c: Canvas, left: Int, right: Int, child: View) {
        // Only the bottom-right and bottom-left pairs get a radius, for the last row of a group.
        val radiit = FloatArray(8).apply {
            this[0] = 0f
            this[1] = 0f
            this[2] = 0f
            this[3] = 0f
            this[4] = textSizePX.toFloat()
            this[5] = textSizePX.toFloat()
            this[6] = textSizePX.toFloat()
            this[7] = textSizePX.toFloat()
        }
        val path = Path().apply {
            addRoundRect(RectF(left.toFloat(), child.top.toFloat(), right.toFloat(), child.bottom.toFloat()), radiit, Path.Direction.CW)
        }
        c.drawPath(path, cardPaint)
    }

    /***
     * 画背景卡片 矩形
     */
    private fun drawRect(c: Canvas, left: Int, right: Int, child: View) {
        c.drawRect(left.toFloat(), child.top.toFloat(), right.toFloat(), child.bottom.toFloat(), cardPaint)
    }

    /***
     * 画背景卡片 顶部圆角
     */
    private fun drawRoundedTop(c: Canvas, left: Int, right: Int, child: View) {
        // Only the top-left and top-right pairs get a radius, for the first row of a group.
        val radiit = FloatArray(8).apply {
            this[0] = textSizePX.toFloat()
            this[1] = textSizePX.toFloat()
            this[2] = textSizePX.toFloat()
            this[3] = textSizePX.toFloat()
            this[4] = 0f
            this[5] = 0f
            this[6] = 0f
            this[7] = 0f
        }
        val path = Path().apply {
            addRoundRect(RectF(left.toFloat(), child.top.toFloat(), right.toFloat(), child.bottom.toFloat()), radiit, Path.Direction.CW)
        }
        c.drawPath(path, cardPaint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // An empty list gets no offsets.
        if (data.size < 1) return
        val pos = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // A negative layout position is skipped.
        if (pos < 0) return
        // The operator set assigns left, top, right and bottom; the first row always gets a header
        // gap.
        if (pos == 0) {
            outRect[0, headerHeightPX, 0] = 1
        } else {
            // A gap opens only where dateTag changes, so tags A, A, B give header gaps at
            // positions 0 and 2 only.
            if (data != null && data[pos] != null && data[pos].dateTag != data[pos - 1].dateTag) {
                outRect[0, headerHeightPX, 0] = 0
            } else {
                outRect[0, 0, 0] = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // With empty data nothing is drawn; ItemDecoration.onDraw runs before the item views are
        // drawn, so these shapes appear behind them.
        if (data.size < 1) return
        // Cards span the RecyclerView's width inside its own padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val pos = params.viewLayoutPosition
            if (pos < 0) continue
            // Position 0 always starts a group, so it gets a header whatever its neighbours are.
            if (pos == 0) {
                if (data.size == 1) {
                    /**画 分割条 文字 背景卡片 全圆角*/
                    drawRoundedAll(c, left, right, child)
                } else {
                    // Having data.size > 1 guarantees pos + 1 is in range. When the next row
                    // shares the tag, the group continues: a divider goes under this row and only
                    // the card's top corners are rounded.
                    if (data[pos].dateTag == data[pos + 1].dateTag) {
                        /**画分割线*/
                        c.drawLine((left + child.paddingLeft).toFloat(), child.bottom.toFloat(), (right - child.paddingRight).toFloat(), child.bottom.toFloat(), dividerPaint)
                        /**画左padding*/
                        c.drawLine(
                            left.toFloat(),
                            child.bottom.toFloat(),
                            (left + child.paddingLeft).toFloat(),
                            child.bottom.toFloat(),
                            cardPaint
                        )
                        /**画右padding*/
                        c.drawLine(
                            (right - child.paddingRight).toFloat(),
                            child.bottom.toFloat(),
                            right.toFloat(),
                            child.bottom.toFloat(),
                            cardPaint
                        )
                        /**画 分割条 文字 背景卡片 顶部圆角 */
                        drawRoundedTop(c, left, right, child)
                    } else {
                        /**画 分割条 文字 背景卡片 全圆角*/
                        drawRoundedAll(c, left, right, child)
                    }
                }
                /**画 分割条 文字*/
                drawHeader(c, left, right, child, params, headerHeightPX, data[pos].dateTag)
            } else {
                // This row opens a new group and needs a header. Tags A, B, B, C show the cases:
                // position 1 is top-rounded with a divider, position 2 is bottom-rounded, and
                // position 3 is fully rounded.
                if (data[pos] != null && data[pos].dateTag != data[pos - 1].dateTag) {
                    // Testing pos == data.size − 1 first short-circuits the lookup of data[pos +
                    // 1], which would otherwise be out of range for the last row.
                    if (pos == data.size - 1 || data[pos].dateTag != data[pos + 1].dateTag) {
                        /**画 分割条 文字 背景卡片 全圆角*/
                        drawRoundedAll(c, left, right, child)
                    } else {
                        /**画 分割条 文字 背景卡片 顶部圆角 */
                        drawRoundedTop(c, left, right, child)
                        /**画分割线*/
                        c.drawLine((left + child.paddingLeft).toFloat(), child.bottom.toFloat(), (right - child.paddingRight).toFloat(), child.bottom.toFloat(), dividerPaint)
                        /**画左padding*/
                        c.drawLine(
                            left.toFloat(),
                            child.bottom.toFloat(),
                            (left + child.paddingLeft).toFloat(),
                            child.bottom.toFloat(),
                            cardPaint
                        )
                        /**画右padding*/
                        c.drawLine(
                            (right - child.paddingRight).toFloat(),
                            child.bottom.toFloat(),
                            right.toFloat(),
                            child.bottom.toFloat(),
                            cardPaint
                        )
                    }
                    /**画 分割条 文字*/
                    drawHeader(c, left, right, child, params, headerHeightPX, data[pos].dateTag)
                } else {
                    // This row continues a group. It is the group's bottom when it is the last row
                    // or the next tag differs; otherwise it is a middle rectangle followed by a
                    // divider.
                    if (pos == data.size - 1 || data[pos].dateTag != data[pos + 1].dateTag) {
                        /**画背景卡片 底部圆角*/
                        drawRoundedBottom(c, left, right, child)
                    } else {
                        /**画背景卡片 矩形 */
                        drawRect(c, left, right, child)
                        /**画分割线*/
                        c.drawLine((left + child.paddingLeft).toFloat(), child.bottom.toFloat(), (right - child.paddingRight).toFloat(), child.bottom.toFloat(), dividerPaint)
                        /**画左padding*/
                        c.drawLine(
                            left.toFloat(),
                            child.bottom.toFloat(),
                            (left + child.paddingLeft).toFloat(),
                            child.bottom.toFloat(),
                            cardPaint
                        )
                        /**画右padding*/
                        c.drawLine(
                            (right - child.paddingRight).toFloat(),
                            child.bottom.toFloat(),
                            right.toFloat(),
                            child.bottom.toFloat(),
                            cardPaint
                        )
                    }
                }
            }
        }
    }
}
