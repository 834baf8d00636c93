/*
 * Fragment dialog that shows a loading layout with a title; constructor arguments set the title
 * and whether the user can cancel it, which defaults to no.
 */
package com.xm.bk.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.common.databinding.DialogLoadingBinding

class LoadingDialog (
    private val title: String = "",
    private val cancelable: Boolean = false) :
    BaseFragmentDialog<DialogLoadingBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLoadingBinding {
        // Inflated without a parent container, unlike CommonConfirmDialog.
        return DialogLoadingBinding.inflate(inflater)
    }

    override fun isCancelableByUser(): Boolean {
        return cancelable
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.text = title
    }
}
