/*
 * Shows a tap-to-close guide dialog only once and runs a caller's callback either way. showOnce
 * reads a stored boolean flag that defaults to true. On that first call it clears the flag, shows
 * the dialog and reports an analytics event with the given page and model names. On later calls it
 * skips the dialog and invokes the callback at once. When the dialog is shown, showWithCallback
 * stores the callback and onDismiss fires it, so the caller's follow-up runs after the guide
 * closes.
 */
package com.xm.bk.bill.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.bill.databinding.DialogLabelGuideBinding
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.ResultSupplier

class LabelGuideDialog : BaseFragmentDialog<DialogLabelGuideBinding>() {

    /**
     * Set only by showWithCallback; if the dialog is opened with plain show, this stays null and
     * dismissing runs nothing.
     */
    private var dismissCallback: ResultSupplier<Unit>? = null
    override fun getDialogWidth(): Int = -1

    override fun isCancelableByUser(): Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLabelGuideBinding {
        return DialogLabelGuideBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A tap anywhere on the root layout closes the guide, and closing goes through onDismiss,
        // so the callback runs.
        binding.layout.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.layout.visibility = View.GONE
        dismissCallback?.invoke()
    }

    fun showWithCallback(manager: FragmentManager, tag: String, callback: ResultSupplier<Unit>) {
        super.show(manager, tag)
        dismissCallback = callback
    }

    companion object {
        fun showOnce(manager: FragmentManager, pageName: String, modelName: String, callback: ResultSupplier<Unit>) {
            // The guide is shown only once; afterwards the callback runs right away
            if (SpUtils.getBoolean(StringDecoder.decode(""), true)) {
                // The flag is cleared before the dialog appears, so a second call made while the
                // guide is still open takes the else branch and runs its callback immediately.
                SpUtils.putBoolean(StringDecoder.decode(""), false)
                LabelGuideDialog().showWithCallback(manager, StringDecoder.decode(""), callback)
                AnalyticsReporter.reportCategoryEvent(pageName, StringDecoder.decode(""), modelName)
            } else {
                callback.invoke()
            }
        }
    }


}
