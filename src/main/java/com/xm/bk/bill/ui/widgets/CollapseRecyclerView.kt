/*
 * Makes a RecyclerView of days, laid out seven per row, resize its own height between one row
 * (collapsedHeight) and all rows (pageCount times that). Height changes come from 400 ms
 * ValueAnimator runs, or from a caller that feeds drag offsets to handleDrag and then calls
 * finishDrag to settle. While shrinking, the list scrolls so that the row in currentGroup ends at
 * the top, using scrollOffset as the running sum of vertical scroll. While a run is active,
 * isAnimationRunning blocks touches and most state changes.
 */
package com.xm.bk.bill.ui.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.dpToPxInt
import com.xm.bk.bill.R
import com.obraren.tool.utils.LogUtils2
import unnamed.DaySummary
import unnamed.UnaryFunction

class CollapseRecyclerView : RecyclerView {

    /**
     * touchslop ，小于这个值就可以认为还是一次点击
     */
    private val touchSlop: Int

    /**
     * 按下时的坐标
     */
    private var touchStartY = 0f
    private var touchStartX = 0f

    /**
     * 收起时的高度
     */
    private var collapsedHeight = dpToPxInt(54)

    /**
     * 展开的高度
     */
    private var expandedHeight = dpToPxInt(54)

    /**
     * 滚动偏移
     */
    private var scrollOffset = 0

    /**
     * 是否处于收起状态
     */
    private var isExpanded = true

    /**
     * 拖拽方向是否为收起
     */
    private var isExpand = false

    /**
     * 总页数
     */
    private var pageCount = 1

    /**
     * 当前页
     */
    private var currentGroup = 0

    /**
     * 是否正在滑动
     */
    private var isAnimating = false

    /**
     * 标记动画状态
     */
    private var isAnimationRunning = false

    /**
     * 是否正在手指拖拽
     */
    private var isDragging = false

    private var clickPosition = 0

    /**
     * 最后偏移量
     */
    private var lastOffset = 0

    /**
     * Both animation methods share this listener. Its start and end callbacks bracket
     * isAnimationRunning. The end callback reports isExpanded, which callers flip right after
     * start(), so it reports the state the run leads to.
     */
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            isAnimationRunning = true
        }

        override fun onAnimationEnd(animation: Animator?) {
            isAnimationRunning = false
            collapseListener?.invoke(isExpanded)
        }

        override fun onAnimationCancel(animation: Animator?) {
            isAnimationRunning = false
        }

        override fun onAnimationRepeat(animation: Animator?) {}
    }

    /**
     * 收缩或者展开回调
     */
    private var collapseListener: UnaryFunction<Boolean, Unit>? = null

    /**
     * Each constructor reads the touch slop and replaces the 54dp default of collapsedHeight with
     * the base_dp_54 dimension. It also adds a listener that sums every vertical scroll delta into
     * scrollOffset, including deltas from the scrollBy calls below.
     */
    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        collapsedHeight = resources.getDimensionPixelSize(R.dimen.base_dp_54)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils2.logd(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + dx + StringDecoder.decode("") + dy +
                        StringDecoder.decode("") + recyclerView.height
                )
                scrollOffset += dy
            }
        })
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        collapsedHeight = resources.getDimensionPixelSize(R.dimen.base_dp_54)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils2.logd(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + dx + StringDecoder.decode("") + dy +
                        StringDecoder.decode("") + recyclerView.height
                )
                scrollOffset += dy
            }
        })
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        collapsedHeight = resources.getDimensionPixelSize(R.dimen.base_dp_54)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils2.logd(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + dx + StringDecoder.decode("") + dy +
                        StringDecoder.decode("") + recyclerView.height
                )
                scrollOffset += dy
            }
        })
    }


    /**
     * Writes each animated value into layoutParams.height, and reassigning layoutParams makes the
     * view lay out again on every frame. The cast needs layout params to exist already.
     */
    private fun animateHeight(from: Int, to: Int) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = 400
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            LogUtils2.logd(StringDecoder.decode(""), StringDecoder.decode("") + value)
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = value
            this.layoutParams = layoutParams
        }
        animator.addListener(animatorListener)
        animator.start()
    }

    /**
     * Shrinks the view like animateHeight while scrolling toward the row at currentGroup.
     * listHeight is that row's top, so currentGroup 2 with 100 px rows gives 200.
     */
    private fun animateHeightWithScroll(from: Int, to: Int) {
        var offset = 0
        val listHeight = currentGroup * collapsedHeight

        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = 400
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            // offset is the total shrink so far, not a per-frame step, and it is capped at the
            // distance still left to the row top. Because scrollBy feeds onScrolled, the cap
            // narrows as the list scrolls. With listHeight 200 and full scrolls, offsets of 30, 80
            // and 130 scroll by 30, 80 and then only 90, after which scrollOffset is 200 and
            // scrolling stops.
            offset = from - value
            // 收起时把列表滚到当前页，最多滚动到该页顶部
            if (scrollOffset < listHeight) {
                if (offset > listHeight - scrollOffset) {
                    offset = listHeight - scrollOffset
                }
                scrollBy(0, offset)
                LogUtils2.logd(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + offset + StringDecoder.decode("") + value +
                        StringDecoder.decode("") + scrollOffset
                )
            }
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = value
            this.layoutParams = layoutParams
            LogUtils2.logd(
                StringDecoder.decode(""),
                StringDecoder.decode("") + from + StringDecoder.decode("") + value +
                    StringDecoder.decode("") + offset + StringDecoder.decode("") + currentGroup
            )
        }
        animator.addListener(animatorListener)
        animator.start()
    }

    /**
     * Consumes every touch during a run, so neither scrolling nor clicks can act mid-animation.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isAnimationRunning) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }


    fun reset() {
        if (isAnimationRunning) {
            return
        }
        scrollOffset = 0
        lastOffset = 0
    }

    /**
     * isExpanded true means the view is at collapsedHeight, so this branch grows it. Otherwise
     * scrollOffset is zeroed first, so the scroll toward the current row is measured from the top.
     * The toggle is refused during a drag or a run.
     */
    fun toggle() {
        if (isAnimating || isAnimationRunning) return
        if (isExpanded) {
            animateHeight(collapsedHeight, expandedHeight)
        } else {
            scrollOffset = 0
            animateHeightWithScroll(expandedHeight, collapsedHeight)
        }
        isExpanded = !isExpanded
    }

    /**
     * Applies one drag step straight to the height, with no animation. isExpand true shrinks the
     * view by offsetY and false grows it. The call does nothing if the view is already at that
     * end. isAnimating stays set afterwards, which is how finishDrag knows a drag took place.
     */
    fun handleDrag(isExpand: Boolean, offsetY: Float) {
        LogUtils2.logd(
            StringDecoder.decode(""),
            StringDecoder.decode("") + isAnimating + StringDecoder.decode("") + isAnimationRunning +
                StringDecoder.decode("") + isExpand + StringDecoder.decode("") + scrollOffset +
                StringDecoder.decode("") + height + StringDecoder.decode("") + this.isExpanded
        )
        if (isAnimationRunning) {
            return
        }
        this.isExpand = isExpand
        isAnimating = true
        if (isExpand) {
            // 收缩
            if (isExpanded) {
                isAnimating = false
                return
            }
            // scrollValue pairs the shrink with a scroll toward the current row. For example,
            // expandedHeight 600, height 400 and offsetY 50 give a height of 350 and a scroll of
            // 150, before the cap to listHeight minus scrollOffset.
            var averageHeight = height - offsetY.toInt()
            var scrollValue = expandedHeight - height - offsetY.toInt()
            // Reaching one row flips the state and tells the listener at once, without waiting for
            // an animation.
            if (averageHeight <= collapsedHeight) {
                isExpanded = true
                collapseListener?.invoke(true)
                averageHeight = collapsedHeight
            }
            val listHeight = currentGroup * collapsedHeight
            if (scrollOffset < listHeight) {
                if (scrollValue > listHeight - scrollOffset) {
                    scrollValue = listHeight - scrollOffset
                }
                LogUtils2.logd(StringDecoder.decode(""), StringDecoder.decode("") + scrollValue)
                scrollBy(0, scrollValue)
            }
            LogUtils2.logd(
                StringDecoder.decode(""),
                StringDecoder.decode("") + height + StringDecoder.decode("") + offsetY +
                    StringDecoder.decode("") + averageHeight + StringDecoder.decode("") + lastOffset
            )
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = averageHeight
            this.layoutParams = layoutParams
        } else {
            // 展开
            var averageHeight = height + offsetY.toInt()
            LogUtils2.logd(
                StringDecoder.decode(""),
                StringDecoder.decode("") + height + StringDecoder.decode("") + offsetY +
                    StringDecoder.decode("") + averageHeight + StringDecoder.decode("") + scrollOffset
            )
            if (!isExpanded) {
                isAnimating = false
                return
            }
            // Going past the full height flips the state and clamps it, so height 560 plus offsetY
            // 60 against 600 becomes 600.
            if (averageHeight > expandedHeight) {
                isExpanded = false
                collapseListener?.invoke(false)
                averageHeight = expandedHeight
            }
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = averageHeight
            this.layoutParams = layoutParams
        }
    }

    /**
     * Runs the same shrink to collapsedHeight, with row scrolling, as the second branch of toggle.
     * It acts only when isExpanded is false and leaves it true.
     */
    fun expand() {
        if (isExpanded) return
        scrollOffset = 0
        animateHeightWithScroll(expandedHeight, collapsedHeight)
        isExpanded = true
    }

    /**
     * Settles a drag by animating from the current height to the end in the last drag direction.
     * It sets isExpanded for that end. It does nothing unless handleDrag left isAnimating set.
     */
    fun finishDrag() {
        LogUtils2.logd(
            StringDecoder.decode(""),
            StringDecoder.decode("") + isAnimating + StringDecoder.decode("") + isAnimationRunning +
                StringDecoder.decode("") + isExpand + StringDecoder.decode("") + scrollOffset +
                StringDecoder.decode("") + height
        )
        if (!isAnimating || isAnimationRunning) {
            return
        }
        if (isExpand) {
            if (height < collapsedHeight) return
            val curHeight = height
            LogUtils2.logd(
                StringDecoder.decode(""),
                StringDecoder.decode("") + height + StringDecoder.decode("") + curHeight +
                    StringDecoder.decode("") + scrollOffset
            )
            animateHeightWithScroll(curHeight, collapsedHeight)
            isExpanded = true
        } else {
            if (height > expandedHeight) return
            animateHeight(height, expandedHeight)
            isExpanded = false
        }
        isAnimating = false
    }

    /**
     * Once the finger passes touchSlop on either axis, this move and all later ones are consumed
     * here, so RecyclerView's own scrolling never sees them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.rawY
                touchStartX = event.rawX
                System.currentTimeMillis()
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = Math.abs(event.rawY - touchStartY)
                val dx = Math.abs(event.rawX - touchStartX)
                if (dy > touchSlop || dx > touchSlop) {
                    isDragging = true
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release after a drag is consumed, so RecyclerView never treats it as a click.
                if (isDragging) return true
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * pageCount is the number of rows, rounded up: 35 items give 5 and 36 give 6. expandedHeight
     * becomes that many rows.
     */
    fun setItems(items: List<DaySummary>) {
        pageCount = items.size / 7
        if (items.size % 7 != 0) {
            pageCount += 1
        }
        var targetIndex = -1

        // A today item always wins, and otherwise the first current-month item is chosen. With
        // current-month days from index 3 and today at 17, index 17 is chosen and currentGroup is
        // 2. At least one item must carry one of these flags, or items[-1] throws.
        items.forEachIndexed { index, daySummary ->
            if (daySummary.isToday) {
                targetIndex = index
            }
            if (targetIndex == -1 && daySummary.isCurrentMonth) {
                targetIndex = index
            }
        }
        clickPosition = targetIndex
        items[targetIndex].isSelected = true
        currentGroup = targetIndex / 7
        expandedHeight = (pageCount * collapsedHeight)

        if (isAnimationRunning) {
            return
        }
        // In the one-row state the list jumps to the selected day, so that day's row is the one
        // shown.
        if (isExpanded) {
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = (collapsedHeight)
            this.layoutParams = layoutParams
            scrollToPosition(targetIndex)
        } else {
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = (expandedHeight)
            this.layoutParams = layoutParams
        }
    }

    /**
     * Sets the row that a later shrink scrolls to: position 20 gives currentGroup 2.
     */
    fun setClickPosition(position: Int) {
        clickPosition = position
        currentGroup = position / 7
    }

    fun setOnCollapseListener(listener: UnaryFunction<Boolean, Unit>) {
        collapseListener = listener
    }
}
