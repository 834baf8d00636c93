/*
 * Offers edit and clear actions for one budget identified by budgetKey. On creation it writes that
 * key into the activity-scoped AddBudgetViewModel; edit only dismisses and reports editType, while
 * clear records an analytics event, dismisses, calls clearBudget and then reports clearType.
 */
package com.xm.bk.budget.ui.dialog

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.quavafen.template.StringDecoder
import com.xm.bk.budget.R
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel

import unnamed.AnalyticsReporter
import unnamed.FileTypeConstants
import unnamed.UnaryFunction

class BudgetOperationDialog(
    private val activity: AppCompatActivity,
    private val budgetKey: String,
    private val onActionSelected: UnaryFunction<Int, Unit>,
) : BaseDialog(activity) {

    init {
        setContentView(R.layout.layout_budget_operation_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, before any button can call clearBudget, so the shared view model
        // holds this dialog's key.
        getViewModel().mainBudgetName = budgetKey

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_edit).setOnClickListener {
            dismiss()
            onActionSelected.invoke(FileTypeConstants.editType())
        }
        findViewById<View>(R.id.tv_clear).setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            dismiss()
            // The callback runs only after clearBudget returns.
            getViewModel().clearBudget()
            onActionSelected.invoke(FileTypeConstants.clearType())
        }
    }

    /**
     * Scoped to the activity, so this returns the same instance the activity and other dialogs
     * obtain.
     */
    private fun getViewModel(): AddBudgetViewModel {
        return ViewModelProvider(activity).get(AddBudgetViewModel::class.java)
    }

}
