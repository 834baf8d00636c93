/*
 * Provides book picking as a routed ItemPickerProvider service. It opens a book list dialog and
 * passes the dialog's result to the caller, and that result may be null.
 */
package com.xm.bk.books.serviceimpl

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.bk.books.ui.dialog.BookListDialog
import com.xm.bk.common.services.ItemPickerProvider
import com.xm.bookkeeping.model.db.entity.BookEntity
import unnamed.UnaryFunction

@Route(path = "/book/provider")
class BookServiceImpl : ItemPickerProvider{

    /**
     * No setup is needed, so the context is ignored.
     */
    override fun init(context: Context?) {
    }

    override fun showTransferPicker(manager: FragmentManager, selectBookId: Long?, dismissListener: (BookEntity?) -> Unit) {
        // The currently selected book id is passed through so the dialog can mark it.
        BookListDialog(fragmentManager = manager, selectBookId) { dismissListener.invoke(it) }.showDialog()
    }
}
