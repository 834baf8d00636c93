/*
 * Drives a category-picker grid where parent categories fill single cells and, once a parent is
 * chosen, one full-width row holding a nested grid of its children is spliced into the list. In
 * expand mode a parent tap strips any child row, marks the parent and asks the shared
 * CategoryViewModel for its children; those arrive through replaceData, which inserts the row
 * after the grid row holding the parent. Selection state is spread over selectedPosition,
 * selectedEntity, lastClickedPosition and each entity's selected flag, and changes are reported
 * through OnSelectListener.
 */
package com.xm.bk.category.ui.adapter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.EventBus
import unnamed.BillCategoryType
import unnamed.CalendarUtils
import unnamed.DensityUtils3

class CategoryDialogAdapter(
    private var expandMode: Int = BillCategoryType.defaultType(),
    private var rootCategoryId: Long,
    private var sourceList: MutableList<CategoryEntity>,
    viewModelStoreOwner: ViewModelStoreOwner,
    listener: OnSelectListener,
) :
    BaseMultiItemQuickAdapter<CategoryEntity, BaseViewHolder>(sourceList), OnItemClickListener {

    private var listener: OnSelectListener? = listener

    /**
     * Children of the selected parent; the nested adapter is built over this same list, so
     * clearing and refilling it in replaceData changes what the nested grid shows.
     */
    private val items = mutableListOf<CategoryEntity>()

    /**
     * Index in data of the selected parent, or -1 when none; the position of the children row is
     * derived from it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private var selectedEntity: CategoryEntity? = null

    private val spanCount: Int = 4

    /**
     * Index in items of the selected child, or -1 when none.
     */
    private var lastClickedPosition = -1

    private lateinit var viewModel: CategoryViewModel

    init {
        // Type 0 is the full-width wrapper around the nested child grid; type 1 is a parent cell.
        addItemType(0, R.layout.item_dialog_category_children_wrapper)
        addItemType(1, R.layout.item_dialog_category_parent)
        // Scoped to the given owner, so the same CategoryViewModel instance is shared with
        // anything else using that owner.
        viewModel = ViewModelProvider(viewModelStoreOwner).get(CategoryViewModel::class.java)
        setOnItemClickListener(this)
        initialize()
    }

    /**
     * Keeps at most one child selected: a different previous child is cleared, the tapped one
     * flips, and on deselection the parent at selectedPosition is reported again instead of the
     * child.
     */
    private fun toggleSelection(position: Int, adapter: RecyclerView.Adapter<*>) {
        val lastClickedPosition = lastClickedPosition
        val clickedItem = items[position]

        // The size check guards against a stale index after items was refilled with a shorter
        // list.
        if (lastClickedPosition != RecyclerView.NO_POSITION && lastClickedPosition != position && lastClickedPosition < items.size) {
            items[this.lastClickedPosition].selected = false
        }

        clickedItem.selected = !clickedItem.selected
        this.lastClickedPosition = if (clickedItem.selected) position else -1

        if (clickedItem.selected) {
            listener?.onSelected(clickedItem)
        } else {
            listener?.onSelected(sourceList[selectedPosition])
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Flat selection with no child row: tapping the selected parent clears it and reports null;
     * otherwise selection moves, e.g. selected 2 then tap 5 leaves 5 selected and 2 cleared.
     */
    private fun selectParent(position: Int) {
        if (position == selectedPosition) {
            listener?.onSelected(null)
            data[position].selected = false
            selectedPosition = -1
            selectedEntity = null
        } else {
            data[position].selected = true
            listener?.onSelected(data[position])
            if (selectedPosition != -1) {
                data[selectedPosition].selected = false
            }
            selectedPosition = position
            selectedEntity = data[position]
        }
        notifyDataSetChanged()
    }

    fun replaceData(data: MutableList<CategoryEntity>) {
        items.clear()
        items.addAll(data)
        if (data.isEmpty()) {
            return
        }
        // The children row is a copy of the selected parent with levelFirst false, so it serves as
        // the wrapper entry.
        val copy = selectedEntity!!.copy(levelFirst = false)
        var anchor: Int
        if (this.data.size >= spanCount) {
            // insert the children row after the row holding the selected parent
            anchor = (selectedPosition / spanCount + 1) * spanCount
            if (anchor > this.data.size) {
                anchor = this.data.size
            }
            this.data.add(anchor, copy)
        } else {
            // With fewer than one full row of parents the children row simply goes last.
            anchor = this.data.size
            this.data.add(copy)
        }
        // Publishes the insertion index on the event bus.
        EventBus.post(StringDecoder.decode(""), anchor)

        // Re-marks and reports the child matching selectedEntity's id, if the new list contains
        // one.
        items.forEachIndexed { index, categoryEntity ->
            if (selectedEntity != null && categoryEntity.categoryId == selectedEntity!!.categoryId) {
                items[index].selected = true
                lastClickedPosition = index
                listener?.onSelected(items[index])
            }
        }
        notifyDataSetChanged()
    }

    private fun initialize() {
    }

    fun setSelectedEntity(selectedEntity: CategoryEntity) {
        this.selectedEntity = selectedEntity
    }

    override fun convert(helper: BaseViewHolder, entity: CategoryEntity) {

        if (helper.itemViewType == 1) {
            helper.setText(R.id.tv_name, entity.name)
            helper.setVisible(R.id.iv_icon, entity.selected)
            helper.getView<View>(R.id.tv_name).isSelected = entity.selected
        } else {
            helper.bindingAdapterPosition

            val recyclerView = helper.getView<RecyclerView>(R.id.rv_children)

            // Views are recycled, so existing decorations are removed first; otherwise each bind
            // would stack another spacing decoration.
            var i = recyclerView.itemDecorationCount
            while (i > 0) {
                i--
                recyclerView.removeItemDecorationAt(i)
            }
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
            recyclerView.addItemDecoration(
                GridSpaceDecoration(
                    spanCount,
                    DensityUtils3.dpToPx(12f),
                    DensityUtils3.dpToPx(12f),
                    DensityUtils3.dpToPx(12f)
                )
            )
            // A new child adapter is created on every bind, over items, with taps routed to
            // toggleSelection.
            recyclerView.adapter =
                object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(
                    R.layout.item_dialog_category_children,
                    items
                ), OnItemClickListener {
                    init {
                        setOnItemClickListener(this)
                    }

                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        toggleSelection(position, adapter)
                    }

                    override fun convert(helper: BaseViewHolder, entity: CategoryEntity) {
                        helper.setText(R.id.tv_name, entity.name)
                        helper.setVisible(R.id.iv_icon, entity.selected)
                        helper.getView<View>(R.id.tv_name).isSelected = entity.selected
                    }
                }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Flat mode, or when the period check is off, uses plain toggling without loading
        // children.
        if (expandMode == BillCategoryType.flatType() || !CalendarUtils.isPeriodEnabled()) {
            selectParent(position)
            return
        }
        if (position == selectedPosition) {
            // Tapping the selected parent collapses it, reporting null if it was selected and the
            // entity itself otherwise.
            listener?.onSelected(if (data[position].selected) null else data[position])
            clearSelection()
            return
        }
        listener?.onSelected(data[position])
        selectedEntity = data[position]
        EventBus.post(
            StringDecoder.decode(""),
            Integer.MAX_VALUE
        )
        // Keeps only levelFirst entries, which drops any existing children row, then recomputes
        // selectedPosition against that list so indices exclude the row.
        val parentData: MutableList<CategoryEntity> = mutableListOf()
        data.forEach {
            if (it.levelFirst) {
                parentData.add(it)
            }
        }
        parentData.forEachIndexed { index, categoryEntity ->
            if (categoryEntity.categoryId == selectedEntity!!.categoryId) {
                selectedPosition = index
                categoryEntity.selected = true
            } else {
                categoryEntity.selected = false
            }
        }
        data.clear()
        data.addAll(parentData)
        // Passes -1 when no entity is selected.
        viewModel.loadChildCategoryList(selectedEntity?.categoryId ?: -1, rootCategoryId)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        if (selectedPosition < 0) {
            return
        }
        // The row is removed only if the parent is selected and has children; using the
        // replaceData formula, selectedPosition 1 with 5 items gives anchor 4 and removes index 4,
        // while an anchor at or past the end means the row was appended, so the last item goes.
        if (data[selectedPosition].selected && data[selectedPosition].childCount > 0) {
            val anchor = (selectedPosition / spanCount + 1) * spanCount
            if (anchor >= data.size) {
                data.removeAt(data.size - 1)
            } else {
                data.removeAt(anchor)
            }
        }
        // Flips the flag rather than forcing false.
        data[selectedPosition].selected = !data[selectedPosition].selected
        EventBus.post(
            StringDecoder.decode(""),
            Integer.MAX_VALUE
        )
        selectedPosition = -1
        selectedEntity = null
        lastClickedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Restores selection from selectedEntity by matching either its id or its parent id, so a
     * saved child brings back its parent; without a match the first item is chosen, and the
     * matching parent's children are then requested. When selectedEntity is null only a redraw
     * happens.
     */
    fun restoreSelection() {
        var any = false
        if (data.isNotEmpty()) {
            var selectedEntity = data[0]
            if (this.selectedEntity != null) {
                data.forEachIndexed { index, categoryEntity ->
                    if (categoryEntity.categoryId == this.selectedEntity?.categoryId ||
                        categoryEntity.categoryId == this.selectedEntity?.categoryParentId
                    ) {
                        categoryEntity.selected = true
                        selectedEntity = categoryEntity
                        selectedPosition = index
                        any = true
                    } else {
                        categoryEntity.selected = false
                    }
                }
                if (!any) {
                    selectedPosition = 0
                    this.selectedEntity = selectedEntity
                    selectedEntity.selected = true
                }
                this.selectedEntity?.apply {
                    if (this.levelFirst) {
                        viewModel.loadChildCategoryList(this.categoryId)
                    } else {
                        if (this.categoryParentId != null) {
                            viewModel.loadChildCategoryList(this.categoryParentId!!)
                        }
                    }
                }
                listener?.onSelected(this.selectedEntity)
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Receives null when the selection is cleared.
     */
    interface OnSelectListener {
        fun onSelected(item: CategoryEntity?)
    }
}
