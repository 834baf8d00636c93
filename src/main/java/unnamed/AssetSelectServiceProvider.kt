/*
 * Registers an ARouter-routed AssetPickerProvider that opens account dialogs for choosing assets.
 * A multi-select dialog and a single-select dialog are each built and shown at once, with the
 * chosen result handed back through the caller's function.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.bk.budget.ui.dialog.MultiSelectAccountDialog
import com.xm.bk.budget.ui.dialog.SelectAccountDialog
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bookkeeping.model.db.entity.AssetEntity

@Route(path = "/assets/provider")
class AssetSelectServiceProvider : AssetPickerProvider {
    override fun init(context: Context?) {
    }

    override fun showAssetPicker(
        activity: AppCompatActivity,
        assets: MutableList<AssetEntity?>?,
        isCancelable: Boolean,
        dismissCallback: (() -> Unit)?,
        function: (MutableList<AssetEntity?>?) -> Unit
    ) {
        // Null entries are dropped before the dialog sees the list, and the selection is copied
        // into a new mutable list before it reaches function.
        MultiSelectAccountDialog(
            activity, assets?.filterNotNull()?.toMutableList(), isCancelable, dismissCallback
        ) { function(it.toMutableList()) }.show()
    }

    override fun showSingleAssetPicker(
        activity: AppCompatActivity,
        isCancelable: Boolean,
        dismissCallback: (() -> Unit)?,
        function: (AssetEntity?) -> Unit
    ) {
        // A null dismissCallback stays null; otherwise it is wrapped in ResultSupplier, and
        // function is wrapped in UnaryFunction.
        SelectAccountDialog(
            activity, isCancelable, dismissCallback?.let { ResultSupplier(it) }, UnaryFunction(function)
        ).show()
    }
}
