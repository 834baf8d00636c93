/*
 * Declares an ARouter service for choosing categories and labels. It offers an embeddable category
 * Fragment, a multi-select category picker, and single-choice category and label dialogs, all
 * shown through a FragmentManager.
 */
package com.xm.bk.common.services

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity

/**
 * Results come back only through the lambdas. The multi-select picker has its own cancel callback.
 * The fragment and the dialogs use one listener that receives a nullable entity.
 */
interface CategoryProvider : IProvider {
    /**
     * 创建类别Fragment
     */
    fun newCategoryFragment(
        bookId: Long,
        type: Int,
        targetId: Long,
        listener: (CategoryEntity?) -> Unit
    ): Fragment

    /**
     * 显示类别Picker
     */
    fun showCategoryPicker(
        fragmentManager: FragmentManager,
        bookId: Long,
        type: Int,
        checked: MutableList<CategoryEntity?>?,
        cancelListener: () -> Unit,
        listener: (MutableList<CategoryEntity?>?) -> Unit
    )

    /**
     * 显示类别Dialog
     */
    fun showCategoryDialog(
        fragmentManager: FragmentManager,
        type: Long,
        targetId: Long = -1,
        listener: (CategoryEntity?) -> Unit
    )

    /**
     * 显示标签Dialog
     */
    fun showLabelDialog(
        fragmentManager: FragmentManager,
        bookId: Int,
        type: Long,
        listener: (LabelEntity?) -> Unit
    )
}
