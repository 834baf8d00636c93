/*
 * Groups a RecyclerView list of assets into sections by assetType. It draws a title band above the
 * first item of each run and a card-like background behind every item. getItemOffsets reserves
 * headerHeight pixels above any position whose assetType differs from the one before it, and
 * onDraw paints into that space and the item's own bounds. Both methods index the constructor list
 * by layout position, so the list must match the adapter's items in order, with equal types kept
 * next to each other. Paints and sizes are computed once at construction and reused on every
 * frame.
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
import com.xm.bookkeeping.model.db.entity.AssetEntity
import unnamed.WidgetSizes

/**
 * The list is only read by position and never changed here, so a changed list needs a new
 * decoration.
 */
class TitleItemDecoration(private val assets: List<AssetEntity>) : RecyclerView.ItemDecoration() {

    private val headerBackgroundColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * Header band height is 40 scaled pixels, rounded to the nearest pixel: with scaledDensity
     * 3.0, 40*3+0.5 = 120.5, which truncates to 120 px.
     */
    private val headerHeight =
        (40 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * Besides setting the title font size, this value is reused as the corner radius of every
     * rounded background, so with scaledDensity 3.0 both are 36 px.
     */
    private val titleTextSize = (12 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    private val titleTextColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * Horizontal inset of the title text from the left edge, 14 dp converted to pixels with the
     * same rounding.
     */
    private val titleTextMargin =
        (14 * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Scratch rect that getTextBounds fills on each title draw, so no Rect is allocated per frame.
     */
    private val textBounds = Rect()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {

        textPaint.textSize = titleTextSize.toFloat()
        textPaint.color = titleTextColor

        headerPaint.color = headerBackgroundColor

        dividerPaint.color = Color.parseColor(StringDecoder.decode(""))
        dividerPaint.style = Paint.Style.FILL

        // Stroke width only matters for drawLine, where it sets the divider thickness; with
        // density 3.0 it is 3.5 px.
        dividerPaint.strokeWidth = 1f * Utils.getApp().resources.displayMetrics.density + 0.5f

        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.strokeWidth = 1f
        backgroundPaint.color = Color.parseColor(StringDecoder.decode(""))
    }

    /**
     * Fills the child's full height between the parent's padded edges with all four corners
     * rounded, for an item that is alone in its group.
     */
    private fun drawRoundAllCorners(
        canvas: Canvas, left: Int, right: Int,
        child: View
    ) {
        // Path radii come as four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so eight equal values give uniform circular corners.
        val radius = floatArrayOf(
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat()
        )
        val path = Path()
        path.addRoundRect(
            RectF(
                left.toFloat(),
                child.top.toFloat(),
                right.toFloat(),
                child.bottom.toFloat()
            ), radius, Path.Direction.CW
        )
        canvas.drawPath(path, backgroundPaint)
    }

    /**
     * Shape for the first item of a multi-item group: only the top corners are rounded, so the
     * square bottom joins the next item's background.
     */
    private fun drawRoundTopCorners(
        canvas: Canvas, left: Int, right: Int,
        child: View
    ) {
        // The first four values cover top-left and top-right; the zeros leave the bottom corners
        // square.
        val radius = floatArrayOf(
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            0f,
            0f,
            0f,
            0f
        )
        val path = Path()
        path.addRoundRect(
            RectF(
                left.toFloat(),
                child.top.toFloat(),
                right.toFloat(),
                child.bottom.toFloat()
            ), radius, Path.Direction.CW
        )
        canvas.drawPath(path, backgroundPaint)
    }

    /**
     * Paints the title band into the gap that getItemOffsets reserved, which sits directly above
     * the child's top margin.
     */
    private fun drawTitleHeader(
        canvas: Canvas, left: Int, right: Int,
        child: View, params: RecyclerView.LayoutParams, headerHeight: Int, title: String
    ) {
        canvas.drawRect(
            left.toFloat(),
            (child.top - params.topMargin - headerHeight).toFloat(),
            right.toFloat(),
            (child.top - params.topMargin).toFloat(),
            headerPaint
        )

        textPaint.getTextBounds(title, 0, title.length, textBounds)
        // drawText's y is the baseline, which is placed half the leftover band height above the
        // band's bottom: with a 120 px band and 26 px text height, the baseline is (120-26)/2 = 47
        // px above the child's top margin edge, roughly centring the glyphs.
        canvas.drawText(
            title,
            (left + titleTextMargin).toFloat(),
            (child.top - params.topMargin - (headerHeight - textBounds.height()) / 2).toFloat(),
            textPaint
        )
    }

    /**
     * Shape for the last item of a group: top corners square, bottom corners rounded.
     */
    private fun drawRoundBottomCorners(
        canvas: Canvas, left: Int, right: Int,
        child: View
    ) {
        val radius = floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat(),
            titleTextSize.toFloat()
        )
        val path = Path()
        path.addRoundRect(
            RectF(
                left.toFloat(),
                child.top.toFloat(),
                right.toFloat(),
                child.bottom.toFloat()
            ), radius, Path.Direction.CW
        )
        canvas.drawPath(path, backgroundPaint)
    }

    /**
     * Plain square background for items in the middle of a group, where neither neighbour needs a
     * rounded edge.
     */
    private fun drawRectBackground(
        c: Canvas,
        left: Int,
        right: Int,
        child: View
    ) {
        c.drawRect(RectF(left.toFloat(), child.top.toFloat(), right.toFloat(), child.bottom.toFloat()), backgroundPaint)
    }

    /**
     * Only the top offset is set, plus one pixel under position 0; left and right stay 0, so
     * backgrounds span the parent's padded width.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // With no section data, items keep the default offsets from super.
        if (assets.size < 1) {
            return
        }

        // viewLayoutPosition is the position from the latest layout pass, and the assets list is
        // indexed by it.
        val checkIndex =
            ((view.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))) as RecyclerView.LayoutParams).viewLayoutPosition

        // A negative position means the view has no valid slot, so no offset is added.
        if (checkIndex < 0) {
            return
        }

        //第1个或者父标题类型不同才需要添加
        if (checkIndex == 0) {
            // Position 0 always starts a section and so gets a header gap; the 1 px bottom offset
            // leaves a thin gap below it.
            outRect.set(0, headerHeight, 0, 1)
        } else {

            // A header gap goes only where the type changes from the previous item: for types
            // A,A,B, headers sit at positions 0 and 2 only.
            if (assets != null && assets[checkIndex] != null && assets[checkIndex].assetType != assets[checkIndex - 1].assetType) {
                outRect.set(0, headerHeight, 0, 0)
            }else{
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    /**
     * ItemDecoration.onDraw runs before the child views are drawn, so these backgrounds and
     * headers sit beneath the item content. The shape for each child depends on whether its
     * neighbours share its assetType.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (assets.size < 1) {
            return
        }

        // Backgrounds are bounded by the RecyclerView's padding, matching the zero side offsets
        // from getItemOffsets.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // Only attached children are visited, so off-screen positions are never drawn.
        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)
            val params = (child.layoutParams
                ?: throw NullPointerException(StringDecoder.decode(""))) as RecyclerView.LayoutParams

            val checkIndex = params.viewLayoutPosition
            if (checkIndex < 0) {
                continue
            }

            if (checkIndex == 0) {

                //只有一个条目
                if (assets.size == 1) {
                    // A one-item list has no next item to compare against, so the single item gets
                    // a fully rounded card.
                    drawRoundAllCorners(c, left, right, child)
                }else{
                    //第1个条目，并且类型相同，那么就是头部需要添加一个圆角矩形背景
                    if (assets[checkIndex].assetType == assets[checkIndex + 1].assetType) {
                        //底部分割线，它是头部圆角背景的时候，需要是一条line
                        c.drawLine(
                            (left + child.paddingLeft).toFloat(),
                            child.bottom.toFloat(),
                            (right - child.paddingRight).toFloat(),
                            child.bottom.toFloat(),
                            dividerPaint
                        )
                        //分割线两侧用背景色补齐
                        c.drawLine(
                            left.toFloat(),
                            child.bottom.toFloat(),
                            (left + child.paddingLeft).toFloat(),
                            child.bottom.toFloat(),
                            backgroundPaint
                        )
                        // The divider is inset by the child's padding; this and the previous
                        // background-coloured segment fill the gaps on either side so the card
                        // edge looks unbroken.
                        c.drawLine(
                            (right - child.paddingRight).toFloat(),
                            child.bottom.toFloat(),
                            right.toFloat(),
                            child.bottom.toFloat(),
                            backgroundPaint
                        )
                        // The next item shares this type and continues the same card, so only the
                        // top corners are rounded.
                        drawRoundTopCorners(c, left, right, child)
                    } else {
                        //否则就是头部需要添加一个圆角整个矩形背景
                        drawRoundAllCorners(c, left, right, child)
                    }
                }
                //绘制title标题文本
                drawTitleHeader(
                    c, left, right, child, params, headerHeight,
                    WidgetSizes.nameOf(assets[checkIndex].assetType)
                )
            } else {


                // A later position whose type differs from the previous one starts a new section
                // and is handled like position 0, except that it may also be the last item in the
                // list.
                if (assets[checkIndex] != null && assets[checkIndex].assetType != assets[checkIndex - 1].assetType) {

                    //只有1个条目
                    if (checkIndex == assets.size - 1) {
                        // A section head that is also the last position has no followers, so it
                        // becomes a full card.
                        drawRoundAllCorners(c, left, right, child)
                    } else {
                        //父标题类型不同了，相当于是一个新的item，需要检测后面具备条目的类型是否相同
                        if (assets[checkIndex].assetType == assets[checkIndex + 1].assetType) {
                            //底部分割线，它是头部圆角背景的时候，需要是一条line
                            drawRoundTopCorners(c, left, right, child)
                            // Same inset divider and background-coloured side fills as for the
                            // first section head, drawn here after the top-rounded shape.
                            c.drawLine(
                                (left + child.paddingLeft).toFloat(),
                                child.bottom.toFloat(),
                                (right - child.paddingRight).toFloat(),
                                child.bottom.toFloat(),
                                dividerPaint
                            )
                            c.drawLine(
                                left.toFloat(), child.bottom.toFloat(),
                                (left + child.paddingLeft).toFloat(), child.bottom.toFloat(), backgroundPaint
                            )
                            c.drawLine(
                                (right - child.paddingRight).toFloat(), child.bottom.toFloat(),
                                right.toFloat(), child.bottom.toFloat(), backgroundPaint
                            )

                        } else {
                            //否则就是头部需要添加一个圆角整个矩形背景
                            drawRoundAllCorners(c, left, right, child)
                        }
                    }

                    //绘制title标题文本
                    drawTitleHeader(
                        c, left, right, child, params, headerHeight,
                        WidgetSizes.nameOf(assets[checkIndex].assetType)
                    )
                } else {

                    //如果是最后1个，就应该是尾部类型的圆角
                    if (checkIndex == assets.size - 1) {
                        // The last position in the list closes its group with rounded bottom
                        // corners.
                        drawRoundBottomCorners(c, left, right, child)
                    } else {
                        //如果是同一个父标题，并且下一个条目类型相同，走中间样式分割线
                        if (assets[checkIndex].assetType == assets[checkIndex + 1].assetType) {
                            // Middle of a group: square background, then the same inset divider
                            // and side fills used for group heads.
                            drawRectBackground(c, left, right, child)
                            c.drawLine(
                                (left + child.paddingLeft).toFloat(),
                                child.bottom.toFloat(),
                                (right - child.paddingRight).toFloat(),
                                child.bottom.toFloat(),
                                dividerPaint
                            )
                            c.drawLine(
                                left.toFloat(), child.bottom.toFloat(),
                                (left + child.paddingLeft).toFloat(), child.bottom.toFloat(), backgroundPaint
                            )
                            c.drawLine(
                                (right - child.paddingRight).toFloat(), child.bottom.toFloat(),
                                right.toFloat(), child.bottom.toFloat(), backgroundPaint
                            )
                        } else {
                            // The next item has a different type, so this item ends its group with
                            // rounded bottom corners and no divider, because the next section's
                            // header gap follows it.
                            drawRoundBottomCorners(c, left, right, child)
                        }
                    }


                }
            }


        }

    }

}
