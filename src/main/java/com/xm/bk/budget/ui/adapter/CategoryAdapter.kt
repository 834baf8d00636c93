/*
 * Binds each CategoryEntity to an item_category row, showing its name and a CategoryView lettered
 * with its first character. The view is flagged as selected when the row's position equals
 * selectedPosition.
 */
package com.xm.bk.budget.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xm.bk.budget.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.CategoryEntity

/**
 * 记账分类列表适配器
 */
class CategoryAdapter constructor(data:MutableList<CategoryEntity>): BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_category, data) {

    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    private var selectedPosition: Int = -1

    /**
     * 设置选中分类
     */
    fun setSelectedPosition(selectedPosition: Int) {
        // Only the index is stored and no rebind is requested, so rows already on screen show the
        // change when they are next bound.
        this.selectedPosition = selectedPosition
    }

    override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
        entity.name?.let { holder.setText(R.id.tv_name, it) }
        val mIvLogo = holder.getView<CategoryView>(R.id.iv_logo)
        mIvLogo.setCategory(
            entity.icon,
            entity.iconBg,
            holder.absoluteAdapterPosition == selectedPosition,
            text = entity.name!!.substring(0, 1)
        )

    }
}
