/*
 * Shows a dialog with three asset-type rows and a close icon; tapping a row dismisses the dialog
 * and then hands the integer from WidgetSizes.fundType, creditType or financeType to
 * onTypeSelected, while the close icon only dismisses.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.xm.bk.budget.R

import unnamed.UnaryFunction
import unnamed.WidgetSizes

class AssetsTypeDialog(
    context: Context,
    private val onTypeSelected: UnaryFunction<Int, Unit>
) : BaseDialog(context) {

    init {
        // The layout is set at construction, so the findViewById lookups in onCreate find these
        // views.
        setContentView(R.layout.layout_select_assets_type_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.ll_fund).setOnClickListener {
            // Each row dismisses before invoking the callback.
            dismiss()
            onTypeSelected.invoke(WidgetSizes.fundType())
        }
        findViewById<View>(R.id.ll_credit).setOnClickListener {
            dismiss()
            onTypeSelected.invoke(WidgetSizes.creditType())
        }
        findViewById<View>(R.id.ll_finance).setOnClickListener {
            dismiss()
            onTypeSelected.invoke(WidgetSizes.financeType())
        }
    }
}
