/*
 * Bottom-anchored action sheet with edit and delete entries. Each tap passes a fixed code to
 * onActionSelected, 1 for edit and 2 for delete, and then dismisses the sheet. showDialog
 * delegates to showForBook, which shows the sheet under a decoded tag.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.books.databinding.BooksMoreDialogBinding
import com.xm.bookkeeping.model.db.entity.BookEntity

import unnamed.UnaryFunction

class BooksMoreDialog(
    private val fragmentManager: FragmentManager,
    val onActionSelected: UnaryFunction<Int, Unit>
) : BaseFragmentDialog<BooksMoreDialogBinding>() {

    init {
        // Return value is not used.
        StringDecoder.decode("")
    }

    /**
     * Nothing to load; the sheet needs only the two click listeners set in initView.
     */
    override fun initData() {}

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): BooksMoreDialogBinding {
        return BooksMoreDialogBinding.inflate(inflater, group, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvEdit.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still attached.
            onActionSelected.invoke(1)
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            onActionSelected.invoke(2)
            dismiss()
        }
    }

    fun showForBook(book: BookEntity?) {
        show(fragmentManager, StringDecoder.decode(""))
    }

    fun showDialog() {
        showForBook(null)
    }

    // Gravity.BOTTOM
    override fun getDialogGravity(): Int {
        return 80
    }

    fun isFullWidth(): Boolean {
        return true
    }
}
