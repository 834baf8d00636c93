/*
 * Registers a category provider under an ARouter route so other modules can get a category
 * fragment and three pickers without depending on this module's UI classes. newCategoryFragment
 * resolves a CategoryFragment through ARouter with the category type, parent id and book id as
 * arguments, then forwards its item clicks to the caller. The three show methods each build a
 * dialog, show it at once and pass the caller's callback through. No state is kept between calls.
 */
package com.xm.bk.category.serviceimpl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.xm.bk.category.ui.dialog.CategoryDialog
import com.xm.bk.category.ui.dialog.CategoryMultiSelectDialog
import com.xm.bk.category.ui.dialog.LabelDialog
import com.xm.bk.category.ui.fragment.CategoryFragment
import com.xm.bk.common.services.CategoryProvider
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity

@Route(path = "/category/provider")
class CategoryServiceImpl : CategoryProvider {
    /**
     * Intentionally empty: nothing has to be set up before the other methods are called.
     */
    override fun init(context: Context?) {
    }

    /**
     * 获取CategoryFragment，支持监听分类点击事件
     * @param categorySelectedListener 点击监听
     */
    override fun newCategoryFragment(
        bookId: Long,
        categoryType: Int,
        parentId: Long,
        categorySelectedListener: (CategoryEntity?) -> Unit
    ): Fragment {
        // The cast assumes the route resolves to a CategoryFragment; any other result throws
        // ClassCastException.
        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .withInt(StringDecoder.decode(""), categoryType)
            .withLong(StringDecoder.decode(""), parentId)
            .withLong(StringDecoder.decode(""), bookId)
            .navigation() as CategoryFragment
        // The click hook is set before the fragment is returned, so the caller never gets an
        // unwired fragment.
        fragment.setOnItemClick {
            categorySelectedListener.invoke(it)
        }
        return fragment
    }

    /**
     * 展示多分类选择弹窗
     *
     * @param onSelected 点击回调
     */
    override fun showCategoryPicker(
        fragmentManager: FragmentManager,
        categoryId: Long,
        maxSelectCount: Int,
        selected: MutableList<CategoryEntity?>?,
        onClear: () -> Unit,
        onSelected: (MutableList<CategoryEntity?>?) -> Unit
    ) {
        // Null entries are dropped before the dialog sees the selection, so [a, null, b] becomes
        // [a, b]; a null list stays null. The dialog's result is turned back into the mutable,
        // nullable list type the interface requires.
        val dialog = CategoryMultiSelectDialog(
            fragmentManager,
            categoryId,
            maxSelectCount,
            selected?.filterNotNull(),
            onClear
        ) { onSelected(it.toMutableList<CategoryEntity?>()) }
        dialog.showDialog()
    }

    override fun showCategoryDialog(
        fragmentManager: FragmentManager,
        billId: Long,
        categoryId: Long,
        dismissListener: (CategoryEntity?) -> Unit
    ) {
        // The listener receives whatever entity the dialog hands back, which may be null.
        CategoryDialog(fragmentManager, billId, categoryId) {
            dismissListener.invoke(it)
        }.showDialog()
    }

    override fun showLabelDialog(
        fragmentManager: FragmentManager,
        categoryType: Int,
        labelId: Long,
        dismissListener: (LabelEntity?) -> Unit
    ) {
        // The listener receives the label the dialog hands back, which may be null.
        LabelDialog(fragmentManager, categoryType, labelId) {
            dismissListener.invoke(it)
        }.showDialog()
    }
}
