/*
 * Shows a centered confirmation dialog with a caller-supplied message. The right button runs the
 * onConfirm callback and then closes the dialog, while the left button only closes it. The message
 * has to be set through showWithMessage before the view is built, because initView reads it only
 * once.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.books.databinding.BooksDialogDeleteBinding
import unnamed.ResultSupplier

class BookDeleteConfirmDialog(
    private val fragmentManager: FragmentManager,
    private val onConfirm: ResultSupplier<Unit>
) :
    BaseFragmentDialog<BooksDialogDeleteBinding>() {

    private var message: String = StringDecoder.decode("")

    /**
     * The message is stored before show is called so that initView, which runs later when the
     * dialog's view is created, can put it in the title.
     */
    fun showWithMessage(message: String) {
        this.message = StringDecoder.decode("") + message + ""
        show(fragmentManager, StringDecoder.decode(""))
    }

    override fun initView(bundle: Bundle?) {
        binding.titleText.text = message
        binding.rightText.setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            onConfirm.invoke()
            dismiss()
        }
        binding.leftText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returning false tells the base dialog not to treat it as cancelable by the user.
     */
    override fun isCancelableByUser(): Boolean {
        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BooksDialogDeleteBinding {
        return BooksDialogDeleteBinding.inflate(inflater, container, false)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData() {
    }
}
