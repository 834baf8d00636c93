/*
 * Connects a BaseQuickAdapter to an ItemTouchHelper for drag-to-reorder and swipe-to-remove.
 * Construction wraps this helper in a DragAndSwipeCallback and hands that to the ItemTouchHelper;
 * attachToRecyclerView then hooks it to a list. The callback reports moves, swipes and their start
 * and end through the open on-methods here. These methods edit the adapter's data list, notify the
 * adapter and forward events to the optional listeners. Positions given to listeners are data
 * indexes: adapter positions minus header rows.
 */
package unnamed

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Collections

/**
 * DragAndSwipeHelper
 */
open class DragAndSwipeHelper(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {

    open fun onItemSwiping(
        canvas: Canvas?,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        // Swipe events reach the listener only while swipeEnabled is set, and it starts false.
        if (isSwipeEnabled()) {
            swipeListener?.onItemSwiping(canvas, viewHolder, dX, dY, isCurrentlyActive)
        }
    }

    open fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        if (isSwipeEnabled()) {
            swipeListener?.onItemSwipeStart(viewHolder, getItemPosition(viewHolder))
        }
    }

    open fun onItemSwipeEnd(viewHolder: RecyclerView.ViewHolder) {
        if (isSwipeEnabled()) {
            swipeListener?.onItemSwipeEnd(viewHolder, getItemPosition(viewHolder))
        }
    }

    /**
     * Get the handling class of recyclerView.
     *
     * @return itemTouchHelper
     */
    lateinit var itemTouchHelper: ItemTouchHelper
    private var dragEnabled = false
    private var swipeEnabled = false
    private var dragListener: ItemDragListener? = null
    private var swipeListener: OnItemSwipeListener? = null

    private var longPressDragEnabled = false
    private var dragViewId = 0

    /**
     * Get the callback class that handles item move and item swipe.
     */
    lateinit var itemTouchHelperCallback: DragAndSwipeCallback

    open fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    fun setDragEnabled(dragEnabled: Boolean) {
        this.dragEnabled = dragEnabled
    }

    fun isDragEnabled(): Boolean {
        return dragEnabled
    }

    /**
     * Converts an adapter position to a data index by removing header rows; for example, adapter
     * position 3 with one header gives 2. Header rows, and holders with no position, give negative
     * values, which isValidPosition rejects.
     */
    protected fun getItemPosition(viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        return position - baseQuickAdapter.headerLayoutCount
    }

    /**
     * A drag view id of 0 means no handle view is set.
     */
    open fun hasDragHandle(): Boolean {
        return dragViewId != 0
    }

    private var longClickListener: View.OnLongClickListener? = null
    private var dragTouchListener: View.OnTouchListener? = null

    fun isSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    open fun setOnItemDragListener(listener: ItemDragListener?) {
        dragListener = listener
    }

    /**
     * attach To Recycler View
     *
     * @param recyclerView recyclerView
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * drag / swipe When the condition is triggered,
     * the initialization needs to be listened for some event operations.
     */
    private fun initItemTouchHelper() {
        itemTouchHelperCallback = DragAndSwipeCallback(this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }

    /**
     * Both lateinit fields are assigned here, so they exist before any attach call; long-press
     * drag starts switched on.
     */
    init {
        initItemTouchHelper()
        longPressDragEnabled = true
    }

    open fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val sourcePos = getItemPosition(source)
        val targetPos = getItemPosition(target)
        val isValidSrc = isValidPosition(sourcePos)
        val isValidTarget = isValidPosition(targetPos)
        if (isValidSrc && isValidTarget) {
            // The item moves by swapping neighbours, so every entry in between shifts one step.
            // For example, source 1 and target 4 swap 1-2, 2-3 and 3-4, leaving the item at 4 and
            // the old items 2 to 4 at 1 to 3.
            if (sourcePos < targetPos) {
                for (i in sourcePos until targetPos) {
                    Collections.swap(
                        baseQuickAdapter.data,
                        i,
                        i + 1
                    )
                }
            } else {
                for (i in sourcePos downTo targetPos + 1) {
                    Collections.swap(
                        baseQuickAdapter.data,
                        i,
                        i - 1
                    )
                }
            }
            // Notification uses raw adapter positions because the adapter's rows include headers.
            baseQuickAdapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        // The drag listener is told of the move even when a position is out of range.
        dragListener?.onItemMoved(source, sourcePos, target, targetPos)
    }

    private fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < baseQuickAdapter.data.size
    }

    open fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        val pos = getItemPosition(viewHolder)
        if (isValidPosition(pos)) {
            // Data is removed before notifying so the adapter's count already matches. The swipe
            // listener hears of the removal only when swipe is enabled.
            baseQuickAdapter.data.removeAt(pos)
            baseQuickAdapter.notifyItemRemoved(viewHolder.adapterPosition)
            if (isSwipeEnabled()) {
                swipeListener?.onItemSwiped(viewHolder, pos)
            }
        }
    }

    open fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
        dragListener?.onItemDragStart(viewHolder, getItemPosition(viewHolder))
    }

    open fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder) {
        dragListener?.onItemDragEnd(viewHolder, getItemPosition(viewHolder))
    }

    /**
     * bind Drag Trigger
     *
     * @param helper helper
     */
    fun bindDragTrigger(helper: BaseViewHolder) {
        // Handles are wired only when drag is enabled and a handle id is set; a row without that
        // view is skipped.
        if (!isDragEnabled() || !hasDragHandle()) {
            return
        }
        val dragView = helper.itemView.findViewById<View?>(dragViewId) ?: return
        // Stores the holder on the handle view so it can be read back from that view.
        dragView.setTag(R.id.BaseQuickAdapter_viewholder_support, helper)
        if (isLongPressDragEnabled()) {
            dragView.setOnLongClickListener(longClickListener)
        } else {
            dragView.setOnTouchListener(dragTouchListener)
        }
    }

}
