/*
 * Decorates a bill list grouped by dateTag. It reserves a header band above the first row of each
 * run of equal dateTag values and paints that band with the date tag on the left and a daily
 * summary on the right. Each row's background is rounded according to its place in the run.
 * Adapter positions index mData directly, so mData must hold the same rows in the same order as
 * the adapter. The summary comes from dailyAmount, keyed by the row's billDate formatted as a date
 * string, and the caller can change that map through setData.
 */
package com.xm.bk.bill.ui.widgets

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
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import unnamed.DateUtils2

internal class BillTitleItemDecoration(
    private val mData: List<BillDetailBean>,
    private val dailyAmount: HashMap<String, Pair<BigDecimal, BigDecimal>>
) : RecyclerView.ItemDecoration() {
    private val amountFormat = DecimalFormat(StringDecoder.decode(""))
    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot parse, so a bad decoded
     * color makes construction fail.
     */
    private val headerBgColor = Color.parseColor(StringDecoder.decode(""))
    /**
     * Converts 40 sp to pixels with rounding. For example, scaledDensity 3.0 gives 40*3+0.5 =
     * 120.5, truncated to 120 px.
     */
    private val headerHeight = (40 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    /**
     * The same conversion for 12 sp, for example 36 px at scaledDensity 3.0. The corner radius of
     * every rounded background reuses this value.
     */
    private val textSize = (12 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    private val headerTextColor = Color.parseColor(StringDecoder.decode(""))
    /**
     * The factor is 0, so this is always 0 and header text touches the left and right edges of the
     * band.
     */
    private val textPadding: Int = (0 * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Scratch rectangle reused by drawHeader to measure each text, so nothing is allocated per
     * draw.
     */
    private val textBounds = Rect()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Compared with > on BigDecimal, which uses compareTo, so 0.00 also counts as not positive.
     */
    private val zero = BigDecimal(0)

    /**
     * Paints are set up once here and reused for every frame. bgPaint fills row backgrounds and
     * also paints the line ends on either side of each divider.
     */
    init {
        textPaint.textSize = textSize.toFloat()
        textPaint.color = headerTextColor
        headerPaint.color = headerBgColor

        dividerPaint.style = Paint.Style.FILL
        dividerPaint.strokeWidth = 1f
        dividerPaint.color = Color.parseColor(StringDecoder.decode(""))

        bgPaint.style = Paint.Style.FILL
        bgPaint.strokeWidth = 1f
        bgPaint.color = Color.parseColor(StringDecoder.decode(""))
    }


    /**
     * Returns the same map passed to the constructor. Entries changed through it are used by the
     * next onDraw.
     */
    fun setData(): HashMap<String, Pair<BigDecimal, BigDecimal>> {
        return dailyAmount
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no data, no offsets are added, so no header space is ever reserved.
        if (mData.size < 1) return
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition
        // Views being removed or not yet laid out can report a negative position and get no
        // offset.
        if (position < 0) {
            return
        }
        // Reserve header space above the first item of each date group
        if (position == 0) {
            // The first row always starts a group. It gets the header height on top plus 1 px at
            // the bottom.
            outRect.set(0, headerHeight, 0, 1)
        } else {
            // A row starts a new group when its dateTag differs from the previous row's. For
            // example, tags A, A, B give header space only to positions 0 and 2.
            if (mData != null && mData[position] != null && mData[position].dateTag != mData[position - 1].dateTag
            ) {
                outRect.set(0, headerHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    /**
     * Runs before the rows are drawn, so backgrounds and headers end up beneath the item views.
     * left and right span the list inside its horizontal padding.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (mData.isEmpty()) return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            if (position < 0) {
                continue
            }
            // Position 0 is always the top of a group. It gets fully rounded corners if it is the
            // only row or the next row has a different tag. Otherwise only its top corners are
            // rounded and a divider is drawn under it.
            if (position == 0) {
                if (mData.size == 1) {
                    drawAllRounded(canvas, left, right, child)
                } else {
                    if (mData[position].dateTag == mData[position + 1].dateTag) {
                        // The divider runs only across the child's inner width, inset by the
                        // child's left and right padding.
                        canvas.drawLine(
                            (child.paddingLeft + left).toFloat(),
                            child.bottom.toFloat(),
                            (right - child.paddingRight).toFloat(),
                            child.bottom.toFloat(),
                            dividerPaint
                        )
                        // The two edge segments of the bottom line are painted in the background
                        // color, so the divider looks inset from the card edges.
                        canvas.drawLine(
                            left.toFloat(),
                            child.bottom.toFloat(),
                            (child.paddingLeft + left).toFloat(),
                            child.bottom.toFloat(),
                            bgPaint
                        )
                        canvas.drawLine(
                            (right - child.paddingRight).toFloat(),
                            child.bottom.toFloat(),
                            right.toFloat(),
                            child.bottom.toFloat(),
                            bgPaint
                        )
                        // Despite its name, this radii array zeroes the bottom corners, so only
                        // the top corners are rounded.
                        drawBottomRounded(canvas, left, right, child)
                    } else {
                        drawAllRounded(canvas, left, right, child)
                    }
                }
                // Every group start gets its header drawn in the space reserved by getItemOffsets.
                drawHeader(
                    canvas,
                    left,
                    right,
                    child,
                    params,
                    headerHeight,
                    mData[position].dateTag,
                    buildDateSummary(position)
                )
            } else if (mData[position] != null && mData[position].dateTag != mData[position - 1].dateTag) {
                // A later group start with a following row of the same tag opens a multi-row card.
                // A group of one row, or the last row of the list, gets all four corners rounded.
                if (position != mData.size - 1 && mData[position].dateTag == mData[position + 1].dateTag) {
                    drawBottomRounded(canvas, left, right, child)
                    canvas.drawLine(
                        (child.paddingLeft + left).toFloat(),
                        child.bottom.toFloat(),
                        (right - child.paddingRight).toFloat(),
                        child.bottom.toFloat(),
                        dividerPaint
                    )
                    canvas.drawLine(
                        left.toFloat(),
                        child.bottom.toFloat(),
                        (child.paddingLeft + left).toFloat(),
                        child.bottom.toFloat(),
                        bgPaint
                    )
                    canvas.drawLine(
                        (right - child.paddingRight).toFloat(),
                        child.bottom.toFloat(),
                        right.toFloat(),
                        child.bottom.toFloat(),
                        bgPaint
                    )
                } else {
                    drawAllRounded(canvas, left, right, child)
                }
                drawHeader(
                    canvas,
                    left,
                    right,
                    child,
                    params,
                    headerHeight,
                    mData[position].dateTag,
                    buildDateSummary(position)
                )
            } else {
                // A row inside a group stays square and gets a divider while the next row shares
                // its tag. The last row of a group, or of the list, falls to the else branch.
                if (position != mData.size - 1 && mData[position].dateTag == mData[position + 1].dateTag) {
                    drawPlainBackground(canvas, left, right, child)
                    canvas.drawLine(
                        (child.paddingLeft + left).toFloat(),
                        child.bottom.toFloat(),
                        (right - child.paddingRight).toFloat(),
                        child.bottom.toFloat(),
                        dividerPaint
                    )
                    canvas.drawLine(
                        left.toFloat(),
                        child.bottom.toFloat(),
                        (child.paddingLeft + left).toFloat(),
                        child.bottom.toFloat(),
                        bgPaint
                    )
                    canvas.drawLine(
                        (right - child.paddingRight).toFloat(),
                        child.bottom.toFloat(),
                        right.toFloat(),
                        child.bottom.toFloat(),
                        bgPaint
                    )
                } else {
                    // Despite its name, this radii array zeroes the top corners, so it rounds only
                    // the bottom corners to close the card.
                    drawTopRounded(canvas, left, right, child)
                }
            }
        }
    }


    private fun buildDateSummary(position: Int): String {
        // Formats billDate, read as epoch milliseconds, into the map key. A date with no entry
        // gives an empty summary, and the header then shows only the date tag.
        val (first, second) = dailyAmount[DateUtils2.formatDate(Date(mData[position].billDate), StringDecoder.decode(""))]
            ?: return ""
        val temp = StringBuilder()
        // Each amount is added only when it is positive, and the first is followed by a space. For
        // example, (12.5, 0) yields only the first labelled amount.
        if (first > zero) {
            temp.append(StringDecoder.decode("") + amountFormat.format(first) + " ")
        }
        if (second > zero) {
            temp.append(StringDecoder.decode("") + amountFormat.format(second))
        }
        return temp.toString()
    }


    private fun drawHeader(
        c: Canvas,
        left: Int,
        right: Int,
        child: View,
        params: RecyclerView.LayoutParams,
        mHeaderHeight: Int,
        date: String,
        overall: String
    ) {
        // The band spans from headerHeight above the child's top margin down to that margin edge,
        // across the full inner width.
        c.drawRect(
            left.toFloat(),
            (child.top - params.topMargin - mHeaderHeight).toFloat(),
            right.toFloat(),
            (child.top - params.topMargin).toFloat(),
            headerPaint
        )
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.getTextBounds(date, 0, date.length, textBounds)
        // The baseline sits half the leftover height above the band's bottom. For example, a 120
        // px band and 30 px text height give a baseline 45 px above, leaving 45 px above and 45 px
        // below the text.
        c.drawText(
            date,
            (left + textPadding).toFloat(),
            (child.top - params.topMargin - (mHeaderHeight - textBounds.height()) / 2).toFloat(),
            textPaint
        )

        // Alignment is set before each text because textPaint is shared. With RIGHT alignment, the
        // x coordinate is where the summary ends.
        textPaint.textAlign = Paint.Align.RIGHT
        textPaint.getTextBounds(overall, 0, overall.length, textBounds)
        c.drawText(
            overall,
            (right - textPadding).toFloat(),
            (child.top - params.topMargin - (mHeaderHeight - textBounds.height()) / 2).toFloat(),
            textPaint
        )
    }

    private fun drawAllRounded(canvas: Canvas, left: Int, right: Int, child: View) {
        val radius = textSize.toFloat()
        // addRoundRect reads the radii as x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Here all eight values are equal, so every corner is rounded.
        val outerRadius = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        )
        val path = Path()
        val rect = RectF(
            left.toFloat(),
            child.top.toFloat(),
            right.toFloat(),
            child.bottom.toFloat()
        )
        path.addRoundRect(rect, outerRadius, Path.Direction.CW)
        canvas.drawPath(path, bgPaint)
    }

    private fun drawTopRounded(canvas: Canvas, left: Int, right: Int, child: View) {
        val radius = textSize.toFloat()
        val outerRadius = floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            radius,
            radius,
            radius,
            radius
        )
        val path = Path()
        val rect = RectF(
            left.toFloat(),
            child.top.toFloat(),
            right.toFloat(),
            child.bottom.toFloat()
        )
        path.addRoundRect(rect, outerRadius, Path.Direction.CW)
        canvas.drawPath(path, bgPaint)
    }

    private fun drawBottomRounded(canvas: Canvas, left: Int, right: Int, child: View) {
        val radius = textSize.toFloat()
        val outerRadius = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            0f,
            0f,
            0f,
            0f
        )
        val path = Path()
        val rect = RectF(
            left.toFloat(),
            child.top.toFloat(),
            right.toFloat(),
            child.bottom.toFloat()
        )
        path.addRoundRect(rect, outerRadius, Path.Direction.CW)
        canvas.drawPath(path, bgPaint)
    }

    /**
     * Used for middle rows, so the card edges run straight between the rounded ends.
     */
    private fun drawPlainBackground(canvas: Canvas, left: Int, right: Int, child: View) {
        val rect = RectF(
            left.toFloat(),
            child.top.toFloat(),
            right.toFloat(),
            child.bottom.toFloat()
        )
        canvas.drawRect(rect, bgPaint)
    }
}
