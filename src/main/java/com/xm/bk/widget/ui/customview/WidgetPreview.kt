/*
 * A contract shared by the preview views, so a caller can style any preview and give it a title,
 * categories and an asset.
 */
package com.xm.bk.widget.ui.customview

import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity

interface WidgetPreview {

    fun setThemeColor(themeColor: String, opacity: Int, isWhiteFont: Boolean)

    fun setTitle(title: String)

    fun setCategories(categories: List<CategoryEntity>)

    fun setAsset(assetEntity: AssetEntity)
}
