/*
 * Watches every touch on the container before its children see it and turns vertical drags into
 * calls on the collapsible list rv_day. A down records its Y, resets the list and swallows presses
 * outside both ll_expand and the list. Each move past the touch slop passes direction and distance
 * to handleDrag, and up or cancel calls finishDrag. lastTouchY carries state between events, and
 * unswallowed events still reach the children through super.
 */
package com.xm.bk.bill.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.template.StringDecoder
import com.xm.bk.bill.R
import com.obraren.tool.utils.LogUtils2
import kotlin.math.abs

class CollapseConstraintLayout : ConstraintLayout {

    /**
     * Raw screen Y of the down or of the last move that passed the slop; drag distances are
     * measured from here.
     */
    private var lastTouchY = 0f

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )


    /**
     * Tests in screen coordinates to match rawX and rawY, with inclusive edges: a view at
     * (100,200) measuring 50x40 accepts x 100..150 and y 200..240.
     */
    private fun isTouchInside(view: View?, x: Int, y: Int): Boolean {
        if (view == null) return false
        val l = IntArray(2)
        view.getLocationOnScreen(l)
        val left = l[0]
        val top = l[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight

        return y in top..bottom && x in left..right
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        LogUtils2.d(
            StringDecoder.decode(""),
            StringDecoder.decode("") + "${event.action}" + StringDecoder.decode("") + "${event.rawX}" + StringDecoder.decode("") + "${event.rawY}"
        )

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.rawY
                event.rawX

                // Assigning to a non-null type means a missing rv_day view fails here.
                val collapseRecyclerView: CollapseRecyclerView = findViewById<CollapseRecyclerView>(R.id.rv_day)
                // The list is reset at the start of every gesture, before any handleDrag call.
                collapseRecyclerView.reset()
                val llExpand = findViewById<LinearLayout>(R.id.ll_expand)
                val isTouchInsideExpand = isTouchInside(llExpand, event.rawX.toInt(), event.rawY.toInt())
                if (isTouchInsideExpand) {
                    // Presses in the expand area are dispatched normally and skip the list check.
                    return super.dispatchTouchEvent(event)
                }
                // Consume presses that land outside both the expand area and the list
                val isTouchInsideList = isTouchInside(collapseRecyclerView, event.rawX.toInt(), event.rawY.toInt())
                if (!isTouchInsideList) {
                    // Returning true without super keeps this down from every child while this
                    // view still receives the rest of the gesture.
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: slop 8, lastTouchY 500, rawY 490 gives distance 10 > 8, so
                // handleDrag(true, 10) reports an upward drag and the anchor moves to 490.
                if (abs(event.rawY - lastTouchY) > touchSlop) {
                    LogUtils2.d(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + "${lastTouchY > event.rawY}"
                    )
                    findViewById<CollapseRecyclerView>(R.id.rv_day).handleDrag(
                        lastTouchY > event.rawY,
                        abs(event.rawY - lastTouchY)
                    )
                    // Moving the anchor makes each handleDrag call receive an increment, not the
                    // total since the down.
                    lastTouchY = event.rawY
                }
            }

            MotionEvent.ACTION_UP -> {
                val collapseRecyclerView: CollapseRecyclerView = findViewById<CollapseRecyclerView>(R.id.rv_day)
                LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                // finishDrag runs on both up and cancel, so the list settles however the gesture
                // ends.
                collapseRecyclerView.finishDrag()
            }

            MotionEvent.ACTION_CANCEL -> {
                val collapseRecyclerView: CollapseRecyclerView = findViewById<CollapseRecyclerView>(R.id.rv_day)
                collapseRecyclerView.finishDrag()
            }
        }

        // Apart from swallowed downs, events continue to the children, so the list still scrolls
        // and receives clicks.
        return super.dispatchTouchEvent(event)
    }
}
