/*
 * Declares an ARouter service for a transfer picker shown through a FragmentManager. It can
 * exclude one id and returns the chosen BookEntity through the listener.
 */
package com.xm.bk.common.services

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.bookkeeping.model.db.entity.BookEntity

interface ItemPickerProvider : IProvider {
    /**
     * 显示转账
     */
    fun showTransferPicker(
        fragmentManager: FragmentManager,
        excludeId: Long? = null,
        listener: (BookEntity?) -> Unit
    )
}
