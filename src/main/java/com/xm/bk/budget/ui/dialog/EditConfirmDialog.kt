/*
 * Shows a centered, full-width confirmation dialog with close, delete and edit actions, and
 * reports the chosen action to the caller as an integer through the constructor's callback. The
 * content view is set at construction, window sizing is applied on attach, and click handlers are
 * wired in onCreate.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.xm.bk.budget.R
import unnamed.UnaryFunction

class EditConfirmDialog(context: Context, private val choiceCallback: UnaryFunction<in Int, Unit>) :
    BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_confirm_edit_layout)
    }

    /**
     * Returns without changing the layout when there is no window. Assigning the attributes back
     * to the window is what applies the new size, gravity and animation settings.
     */
    override fun onAttachedToWindow() {
        val window: Window = getWindow() ?: return
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setWindowAnimations(R.style.bk_common_animation_dialog)
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_close).setOnClickListener { v -> onCancelClick(v) }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener { v -> onDeleteClick(v) }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v -> onEditClick(v) }

    }

    private fun onEditClick(view: View) {
        choiceCallback.invoke(0)
        dismiss()
    }

    /**
     * The callback runs before dismiss, so the caller gets the choice while the dialog is still
     * showing.
     */
    private fun onDeleteClick(view: View) {
        choiceCallback.invoke(2)
        dismiss()
    }

    /**
     * Dismisses without calling the callback, so the caller receives no value for this outcome.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }
}
