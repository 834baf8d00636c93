/*
 * Applies the window layout in onAttachedToWindow, once the window exists, so subclasses get it
 * without extra calls: MATCH_PARENT width, WRAP_CONTENT height, BOTTOM gravity and the shared
 * animation style.
 */
package com.xm.bk.budget.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.xm.bk.budget.R

/**
 * 预算、资产弹窗的基类：全宽、自底部弹出
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.BKDialog) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            setWindowAnimations(R.style.bk_common_animation_dialog)
            // Assigning attributes back is what makes the window apply the edited params.
            attributes = params
        }
    }
}
