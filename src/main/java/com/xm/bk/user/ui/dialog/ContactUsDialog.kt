/*
 * Shows a bottom-anchored contact sheet that the user can cancel. It fills the QQ and email rows
 * with spans from the user util helpers and wires their taps to copy or prompt actions. All setup
 * happens in initView, which reads the view binding created by inflateBinding.
 */
package com.xm.bk.user.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.user.databinding.DialogContactUsBinding
import com.xm.bk.user.util.buildSubtitleSpan
import com.xm.bk.user.util.buildTitleSpan
import com.xm.bk.user.util.copyQq
import com.xm.bk.user.util.showCopyQqDialog

/**
 * 联系我们弹窗
 */
class ContactUsDialog : BaseFragmentDialog<DialogContactUsBinding>() {

    companion object {
        /**
         * Creates a new instance on every call and shows it at once, so calling this twice stacks
         * two sheets. The instance is returned in case the caller wants to dismiss it later.
         */
        fun show(fragmentManager: FragmentManager): ContactUsDialog {
            val fragment = ContactUsDialog()
            fragment.show(fragmentManager, StringDecoder.decode(""))
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogContactUsBinding {
        // Passing false keeps the inflater from adding the root view to the container; the dialog
        // host places it.
        return DialogContactUsBinding.inflate(inflater, container, false)
    }

    override fun isCancelableByUser(): Boolean = true
    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutContact.qqText.text = buildTitleSpan()
        binding.layoutContact.emailText.text = buildSubtitleSpan()

        // The QQ label and its copy button share one action, so either tap runs copyQq.
        binding.layoutContact.qqText.setOnClickListener {
            copyQq()
        }
        binding.layoutContact.copyQqText.setOnClickListener {
            copyQq()
        }
        // Both email views open the prompt through childFragmentManager, so that prompt is a child
        // of this dialog.
        binding.layoutContact.copyEmailText.setOnClickListener {
            showCopyQqDialog(childFragmentManager)
        }
        binding.layoutContact.emailText.setOnClickListener {
            showCopyQqDialog(childFragmentManager)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }


    override fun initData() {

    }

}
