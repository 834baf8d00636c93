/*
 * Offers check, edit and clear actions for a selected item. Check and edit record an analytics
 * event, dismiss, and pass checkType or editType to onActionSelected. Clear records an event, asks
 * the activity-scoped AddBudgetViewModel to clear the budget for selectedId, then passes
 * clearType. The entity parameter is not read here.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.quavafen.template.StringDecoder
import com.xm.bk.budget.R
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import com.xm.bookkeeping.model.db.entity.CategoryEntity

import unnamed.AnalyticsReporter
import unnamed.FileTypeConstants
import unnamed.UnaryFunction

class ShopOperationDialog(
    context: Context,
    private val activity: AppCompatActivity,
    private var selectedId: Long?,
    entity: CategoryEntity,
    private val onActionSelected: UnaryFunction<Int, Unit>,
) : BaseDialog(context) {

    init {
        setContentView(R.layout.layout_shop_operation_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Check and edit both track before dismissing.
        findViewById<View>(R.id.tv_check).setOnClickListener {
            AnalyticsReporter.trackKeyValue(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
            onActionSelected.invoke(FileTypeConstants.checkType())
        }
        findViewById<View>(R.id.tv_edit).setOnClickListener {
            AnalyticsReporter.trackKeyValue(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
            onActionSelected.invoke(FileTypeConstants.editType())
        }
        findViewById<View>(R.id.tv_clear).setOnClickListener {
            // Unlike check and edit, clear dismisses first and tracks afterwards.
            dismiss()
            AnalyticsReporter.trackKeyValue(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // The callback is invoked only after clearSelectedBudget returns.
            getViewModel().clearSelectedBudget(getSelectedId())
            onActionSelected.invoke(FileTypeConstants.clearType())
        }
    }

    /**
     * Scoped to the activity, so the view model state is shared with the activity.
     */
    private fun getViewModel(): AddBudgetViewModel {
        return ViewModelProvider(activity).get(AddBudgetViewModel::class.java)
    }

    /**
     * Returns the constructor's selectedId unchanged, or null if none was given.
     */
    fun getSelectedId(): Long? {
        return selectedId
    }
}
