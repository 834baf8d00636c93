/*
 * Runs a multi-select category picker as a grid of top-level category cells (view type 1) plus at
 * most one wrapper row (view type 0) that hosts a nested grid of child categories. A click on a
 * parent cell that takes the first branch of onItemClick does several things: it reduces data to
 * first-level items, records the pick in the caller's selectedList and asks CategoryViewModel to
 * load that parent's children. setChildEntities then receives a child list and inserts the wrapper
 * row after the selected parent's row. selectedPosition, selectedEntity and childEntities are
 * shared by the outer adapter and the nested child adapter built in convert, so both grids read
 * the same selection state.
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
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.EventBus
import unnamed.BillCategoryType
import unnamed.CalendarUtils
import unnamed.DensityUtils3

class CategoryMultiSelectDialogAdapter(
    private val parentId: Long,
    private val maxSelectCount: Int,
    private val dataList: MutableList<CategoryEntity>,
    private val selectedList: MutableList<CategoryEntity>,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val onSelectionChanged: () -> Unit
) : BaseMultiItemQuickAdapter<CategoryEntity, com.chad.library.adapter.base.viewholder.BaseViewHolder>(dataList),
    OnItemClickListener {

    /**
     * Index in data of the highlighted parent cell, or -1 when none is highlighted;
     * toggleSelection uses -1 to skip clearing an old highlight.
     */
    private var selectedPosition = -1
    /**
     * Index in childEntities of the last clicked child; onChildClicked uses it to ignore a repeat
     * click.
     */
    private var selectedChildPosition = -1
    private var selectedEntity: CategoryEntity? = null
    /**
     * This same list instance is the backing list of every nested child adapter, so clearing or
     * filling it changes what the children grid shows.
     */
    private val childEntities: MutableList<CategoryEntity> = mutableListOf()
    /**
     * Row width used by setChildEntities to find where the selected parent's row ends.
     */
    private val spanCount = 4
    private var categoryViewModel: CategoryViewModel

    init {
        // convert branches on these same numbers: 0 draws the children wrapper row and 1 draws a
        // parent cell.
        addItemType(0, R.layout.item_dialog_category_children_wrapper)
        addItemType(1, R.layout.item_dialog_category_multi_select_parent)

        // The ViewModel is scoped to viewModelStoreOwner, so any other code using the same owner
        // gets this same CategoryViewModel instance.
        categoryViewModel = ViewModelProvider(viewModelStoreOwner).get(CategoryViewModel::class.java)
        setOnItemClickListener(this)
        init()
    }

    private fun init() {
    }

    /**
     * Matches by categoryId, so a different instance with the same id is still removed. When
     * several entries match, the last match is removed.
     */
    fun removeSelected(entity: CategoryEntity, needNotify: Boolean = false) {
        var index = -1
        selectedList.forEachIndexed { i, categoryEntity ->
            if (entity.categoryId == categoryEntity.categoryId) {
                index = i
            }
        }
        if (index != -1) {
            selectedList.removeAt(index)
        }
        // With the default needNotify = false only the selection callback runs. With true, only
        // this adapter is redrawn.
        if (!needNotify) {
            onSelectionChanged.invoke()
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if ((data[position].categoryType != BillCategoryType.noChildrenType) && CalendarUtils.isPeriodEnabled()) {
            // A repeat click on the highlighted parent does nothing while that parent is already
            // in selectedList.
            if (position == selectedPosition) {
                if (selectedList.filter { it.categoryId == data[position].categoryId }.isNotEmpty()) {
                    return
                }
            }

            selectedEntity = data[position]
            addSelected(data[position])
            // Posts Int.MAX_VALUE as the event payload; toggleSelection posts the same value when
            // it removes a children row.
            EventBus.post(StringDecoder.decode(""), Int.MAX_VALUE)

            // Keeping only levelFirst items drops any existing children wrapper. selectedPosition
            // is then recomputed as an index in this shorter list, which is what setChildEntities
            // expects.
            val newList = data.filter { it.levelFirst }
            newList.forEachIndexed { index, categoryEntity ->
                if (categoryEntity.categoryId == selectedEntity!!.categoryId) {
                    selectedPosition = index
                    categoryEntity.selected = true
                } else {
                    categoryEntity.selected = false
                }
            }
            data.clear()
            data.addAll(newList)

            categoryViewModel.loadChildCategoryList(
                selectedEntity?.categoryId ?: -1,
                parentId
            )
            notifyDataSetChanged()
        } else {
            toggleSelection(position)
        }
    }

    /**
     * Precondition for a non-empty list: selectedEntity is non-null and selectedPosition indexes
     * data. An empty list only clears childEntities and leaves data untouched.
     */
    fun setChildEntities(list: List<CategoryEntity>) {
        childEntities.clear()
        childEntities.addAll(list)
        if (childEntities.isEmpty()) {
            return
        }
        // levelFirst = false is the marker that toggleSelection's indexOfFirst and onItemClick's
        // filter use to find the wrapper row.
        val childWrapperEntity = selectedEntity!!.copy(levelFirst = false)
        childWrapperEntity.selected = false
        // The children wrapper goes after the row of the selected parent, capped to the items of the same type
        var insertIndex: Int
        if (data.size >= spanCount) {
            // Start of the row after the selected parent, e.g. selectedPosition 5 gives (5 / 4 +
            // 1) * 4 = 8. With only six items of the selected parent's categoryType, the next
            // lines cap this to 6.
            insertIndex = (selectedPosition / spanCount + 1) * spanCount
            val selectedValue = data[selectedPosition].categoryType
            if (insertIndex > data.filter { it.categoryType == selectedValue }.size) {
                val selectedValue = data[selectedPosition].categoryType
                insertIndex = data.filter { it.categoryType == selectedValue }.size
            }
            // Keeps the index valid for data.add, which throws beyond data.size.
            if (insertIndex > data.size) {
                insertIndex = data.size
            }
            data.add(insertIndex, childWrapperEntity)
        } else {
            // With fewer than four items everything fits in one row, so the wrapper is appended,
            // subject to the same same-type cap.
            insertIndex = data.size
            val selectedValue = data[selectedPosition].categoryType
            if (insertIndex > data.filter { it.categoryType == selectedValue }.size) {
                val selectedValue = data[selectedPosition].categoryType
                insertIndex = data.filter { it.categoryType == selectedValue }.size
            }
            data.add(insertIndex, childWrapperEntity)
        }

        // Posts the wrapper's final index.
        EventBus.post(StringDecoder.decode(""), insertIndex)

        // Marks a child as selected only when its categoryId equals selectedEntity's. When several
        // children match, the last index wins.
        childEntities.forEachIndexed { index, categoryEntity ->
            if (selectedEntity != null && categoryEntity.categoryId == selectedEntity!!.categoryId) {
                childEntities[index].selected = true
                selectedChildPosition = index
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Restores the highlight after data changes. A cell matches if its id equals selectedEntity's
     * id or its parent id, and the last matching cell wins. With no match, the first cell becomes
     * selected, and children are then loaded for the selected parent. Only notifyDataSetChanged
     * runs when selectedEntity is null.
     */
    fun refreshSelection() {
        if (data.isNotEmpty()) {
            var tempSelectedEntity = data[0]
            if (selectedEntity != null) {
                var hasSelected = false
                var index = 0
                data.forEach { entity ->
                    if (entity.categoryId == selectedEntity?.categoryId) {
                        entity.selected = true
                        selectedPosition = index
                        tempSelectedEntity = entity
                        hasSelected = true
                    } else {
                        if (entity.categoryId == selectedEntity?.categoryParentId) {
                            entity.selected = true
                            selectedPosition = index
                            tempSelectedEntity = entity
                            hasSelected = true
                        } else {
                            entity.selected = false
                        }
                    }
                    index++
                }
                if (!hasSelected) {
                    selectedPosition = 0
                    selectedEntity = tempSelectedEntity
                    tempSelectedEntity.selected = true
                }
                selectedEntity?.apply {
                    // A first-level entity loads its own children, while a child loads its
                    // parent's children so the same row can be shown again.
                    if (levelFirst) {
                        categoryViewModel.loadChildCategoryList(categoryId)
                    } else {
                        if (categoryParentId != null) {
                            categoryViewModel.loadChildCategoryList(categoryParentId!!)
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Handles clicks that do not open a children row. Clicking the highlighted cell again
     * deselects it and removes it from selectedList. Clicking another cell moves the highlight and
     * adds the new cell.
     */
    private fun toggleSelection(position: Int) {
        var oldSelectedPosition = -1

        if (position == selectedPosition) {
            removeSelected(data[position])
            data[position].selected = false
            selectedPosition = -1
            selectedEntity = null
        } else {
            data[position].selected = true
            addSelected(data[position])
            if (selectedPosition != -1) {
                data[selectedPosition].selected = false
                oldSelectedPosition = selectedPosition
            }
            selectedPosition = position
            selectedEntity = data[position]
        }

        // Leaving a withChildrenType parent that has children removes the wrapper row. If the
        // wrapper sat before the new position, that position shifts down by one: wrapper at 4, new
        // position 6 becomes 5.
        if (oldSelectedPosition != -1) {
            if (data[oldSelectedPosition].categoryType == BillCategoryType.withChildrenType) {
                if (data[oldSelectedPosition].childCount > 0) {
                    // the children wrapper, wherever setChildEntities put it
                    val endPosition = data.indexOfFirst { !it.levelFirst }
                    if (endPosition != -1) {
                        data.removeAt(endPosition)
                        if (selectedPosition > endPosition) {
                            selectedPosition--
                        }
                    }
                }
                EventBus.post(StringDecoder.decode(""), Int.MAX_VALUE)
            }
        }
        notifyDataSetChanged()
    }

    private fun addSelected(entity: CategoryEntity) {
        // Once selectedList holds maxSelectCount entries, only entities already in it get past
        // this check. Any new one shows a toast and is not added.
        if (selectedList.size >= maxSelectCount) {
            if (selectedList.filter { it.categoryId == entity.categoryId }.isEmpty()) {
                showToast(StringDecoder.decode(""))
                return
            }
        }
        // Adds each categoryId at most once. The callback runs even when the entity was already
        // present.
        if (selectedList.filter { it.categoryId == entity.categoryId }.isEmpty()) {
            selectedList.add(entity)
        }
        onSelectionChanged.invoke()
    }

    /**
     * Refreshes only the nested adapter, so parent cells keep their current drawing until the
     * outer adapter is redrawn.
     */
    private fun onChildClicked(i: Int, adapter: RecyclerView.Adapter<*>) {
        val childEntity = childEntities[i]
        if (i == selectedChildPosition) {
            if (selectedList.filter { it.categoryId == childEntities[i].categoryId }.isNotEmpty()) {
                return
            }
        }
        selectedChildPosition = i
        addSelected(childEntity)
        adapter.notifyDataSetChanged()
    }

    private fun containsSelected(entity: CategoryEntity): Boolean {
        selectedList.forEach {
            if (it.categoryId == entity.categoryId) {
                return true
            }
        }
        return false
    }

    override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: CategoryEntity) {
        // The icon follows the highlight flag, while the name's selected state reflects membership
        // in selectedList. A cell can therefore be in the list without being highlighted.
        if (holder.itemViewType == 1) {
            holder.setText(R.id.tv_name, item.name)
            holder.setVisible(R.id.iv_icon, item.selected)
            val tvNameView: View = holder.getView(R.id.tv_name)
            tvNameView.isSelected = containsSelected(item)
        } else {
            val position = holder.bindingAdapterPosition
            val recyclerView: RecyclerView = holder.getView(R.id.rv_children)
            // Removing every decoration before adding one stops spacing from stacking when a
            // recycled wrapper is bound again. Removing from the last index down keeps the
            // remaining indices valid.
            val itemCount = recyclerView.itemDecorationCount
            for (i in itemCount downTo 1) {
                recyclerView.removeItemDecorationAt(i - 1)
            }
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.addItemDecoration(
                GridSpaceDecoration(
                    4,
                    DensityUtils3.dpToPx(12f),
                    DensityUtils3.dpToPx(12f),
                    DensityUtils3.dpToPx(12f)
                )
            )
            // A fresh child adapter is built on each bind, backed by the shared childEntities
            // list. Its clicks go to onChildClicked and its cells use the same drawing rules as
            // parent cells.
            val adapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_dialog_category_multi_select_children, childEntities), OnItemClickListener {
                init {
                    setOnItemClickListener(this)
                }

                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    onChildClicked(i, adapter)
                }

                override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
                    holder.setText(R.id.tv_name, item.name)
                    holder.setVisible(R.id.iv_icon, item.selected)
                    val tvNameView: View = holder.getView(R.id.tv_name)
                    tvNameView.isSelected = containsSelected(item)
                }
            }
            recyclerView.adapter = adapter
        }
    }
}
