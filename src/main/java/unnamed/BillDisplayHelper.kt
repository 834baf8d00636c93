/*
 * Turns a bill's category fields into its list display. The label joins the category name with its
 * parent's name. The icon's text is the first character of that same label, so an empty label
 * leaves the icon without text.
 */
package unnamed

import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BillDetailBean

/**
 * 账单列表项的分类显示：分类名称（子类-父类）与分类图标
 */
object BillDisplayHelper {

    fun categoryLabel(bean: BillDetailBean): String =
        CategoryTextHelper.joinLabels(bean.categoryName, bean.categoryParentName)

    fun bindIcon(bean: BillDetailBean, categoryView: CategoryView) {
        categoryView.setCategory(
            CategoryTextHelper.selectText(bean.categoryIcon, bean.categoryParentIcon),
            CategoryTextHelper.selectFallback(bean.categoryIconBg, bean.categoryParentIconBg),
            text = categoryLabel(bean).take(1)
        )
    }
}
