/*
 * Confirmation dialog fragment with a title and two buttons. Chained setters store the texts and
 * actions in fields, and initView copies them into the binding, so the setters must be called
 * before the view is created. Each button runs its optional action and then dismisses with state
 * loss allowed.
 */
package com.xm.bk.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.common.databinding.DialogCommonConfirmBinding
import com.obraren.tool.base.ext.onClick

class CommonConfirmDialog: BaseFragmentDialog<DialogCommonConfirmBinding>() {
    private var title: String = ""
    private var primaryText: String = StringDecoder.decode("")
    private var primaryAction: (() -> Unit)? = null
    private var secondaryText: String = StringDecoder.decode("")
    private var secondaryAction: (() -> Unit)? = null
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommonConfirmBinding {
        return DialogCommonConfirmBinding.inflate(inflater, container, false)
    }

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.text = title
        binding.cancel.text = primaryText
        binding.confirm.text = secondaryText
        // The primary text and action drive the cancel view; the secondary pair drives the confirm
        // view.
        binding.cancel.onClick {
            primaryAction?.invoke()
            dismissAllowingStateLoss()
        }
        binding.confirm.onClick {
            secondaryAction?.invoke()
            dismissAllowingStateLoss()
        }
    }

    fun setPrimaryAction(text: String, action: (() -> Unit)): CommonConfirmDialog {
        primaryText = text
        primaryAction = action
        return this
    }

    fun setSecondaryAction(text: String, action: (() -> Unit)): CommonConfirmDialog {
        secondaryText = text
        secondaryAction = action
        return this
    }

    fun setTitle(title: String): CommonConfirmDialog {
        this.title = title
        return this
    }
}
