/*
 * Declares an ARouter service for asset pickers. The multi-select picker can start from an
 * optional checked list and an optional "show all" flag. The single-select picker takes a checked
 * flag. Both return the choice through a listener and report a cancel through an optional
 * callback.
 */
package com.xm.bk.common.services

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.bookkeeping.model.db.entity.AssetEntity

interface AssetPickerProvider : IProvider {
    /**
     * 显示一个资产选择器
     */
    fun showAssetPicker(
        activity: AppCompatActivity,
        checked: MutableList<AssetEntity?>? = null,
        showAll: Boolean = true,
        whenCancel: (() -> Unit)? = null,
        listener: (MutableList<AssetEntity?>?) -> Unit
    )

    /**
     * 显示一个资产选择器
     */
    fun showSingleAssetPicker(
        activity: AppCompatActivity,
        checked: Boolean = true,
        whenCancel: (() -> Unit)? = null,
        listener: (AssetEntity?) -> Unit
    )
}
