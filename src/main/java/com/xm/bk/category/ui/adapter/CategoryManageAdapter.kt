/*
 * Shows category entities in a draggable RecyclerView list with one registered item layout,
 * binding each row's name, icon and child-count badge. At construction it registers the layout for
 * item type 1, gets a CategoryManageViewModel scoped to the given fragment, and turns on dragging.
 * Dragging only logs positions while it runs; when a drag ends, the whole reordered data list goes
 * to the view model's updateSort.
 */
package com.xm.bk.category.ui.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.LogUtils2
import unnamed.CalendarUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule

class CategoryManageAdapter(categoryType: Int, list: MutableList<CategoryEntity>, viewModelStoreOwner: Fragment) :
    BaseMultiItemQuickAdapter<CategoryEntity, BaseViewHolder>(list), DraggableModule {
    private var viewModel: CategoryManageViewModel

    init {
        addItemType(1, R.layout.item_category_manage_parent)
        // The fragment is the ViewModelStoreOwner, so this adapter shares the view model instance
        // held in that fragment's store.
        viewModel = ViewModelProvider(viewModelStoreOwner).get(CategoryManageViewModel::class.java)
        setupListeners()
    }

    private fun setupListeners() {
        draggableModule.isDragEnabled = true

        // Only onItemDragEnd changes state; start and moving callbacks just log the positions.
        draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, i: Int) {
                LogUtils2.debug(StringDecoder.decode(""), StringDecoder.decode("") + i)
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
                LogUtils2.debug(StringDecoder.decode(""), StringDecoder.decode("") + from + StringDecoder.decode("") + to)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, i: Int) {
                LogUtils2.debug(StringDecoder.decode(""), StringDecoder.decode("") + i)
                // By now the library has moved the item within data, so the list's order is the
                // new sort order.
                viewModel.updateSort(data)
            }
        })
    }


    override fun convert(helper: BaseViewHolder, item: CategoryEntity) {
        helper.setText(R.id.tv_name, item.name)
        (helper.getView<View>(R.id.iv_icon) as CategoryView).setCategory(item.icon, item.iconBg, true,
            text = item.name.substring(0,1))

        helper.setText(R.id.view_subscript, item.childCount.toString())
        // The badge text is always set, but it is visible only when both checks pass; childCount 3
        // with isPeriodEnabled() false keeps "3" hidden.
        helper.setVisible(R.id.view_subscript, item.childCount > 0 && CalendarUtils.isPeriodEnabled())
    }
}
