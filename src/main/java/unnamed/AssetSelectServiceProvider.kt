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
        assets: List<AssetEntity>?,
        isCancelable: Boolean,
        dismissCallback: ResultSupplier<Unit>?,
        function: UnaryFunction<List<AssetEntity>, Unit>
    ) {
        MultiSelectAccountDialog(
            activity, assets, isCancelable, dismissCallback, function
        ).show()
    }

    override fun showSingleAssetPicker(
        activity: AppCompatActivity,
        isCancelable: Boolean,
        dismissCallback: ResultSupplier<Unit>?,
        function: UnaryFunction<AssetEntity, Unit>
    ) {
        SelectAccountDialog(
            activity, isCancelable, dismissCallback, function
        ).show()
    }
}
