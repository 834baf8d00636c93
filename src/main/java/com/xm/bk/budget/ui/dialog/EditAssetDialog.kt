/*
 * Edits an asset's name and amount, and its card limit when asset.assetType is WidgetSizes.large,
 * by writing the values straight into the passed AssetEntity. Saving reports 1 through onConfirm.
 * The delete button opens an EditConfirmDialog, which forwards its own int to onConfirm. Either
 * path then dismisses the dialog.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.AmountEditText
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal
import java.text.DecimalFormat
import unnamed.WidgetSizes

class EditAssetDialog(context: Context, private val asset: AssetEntity, private val onConfirm: (Int) -> Unit) : BaseDialog(context) {
    init {
        setContentView(R.layout.dialog_edit_asset_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        val etName = findViewById<EditText>(R.id.et_name)
        val etNum = findViewById<AmountEditText>(R.id.et_num)
        val etCardLimit = findViewById<AmountEditText>(R.id.et_num_all)
        etName.setText(asset.name)
        // Prefills the amount in the DecimalFormat form; the next line places the cursor after the
        // same formatted text, so both lines must use the same pattern.
        etNum.setText(DecimalFormat(StringDecoder.decode("")).format(asset.amount))
        etName.setSelection(asset.name.length)
        etNum.setSelection(DecimalFormat(StringDecoder.decode("")).format(asset.amount).length)
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // On confirm, passes the type from the nested dialog straight through to onConfirm and
            // closes this dialog too.
            EditConfirmDialog(context) { type ->
                onConfirm.invoke(type)
                dismiss()
            }.show()
        }
        findViewById<TextView>(R.id.tv_refresh).setOnClickListener {
            // Only the trimmed length is checked, so a name of only spaces is rejected.
            val name = etName.text.toString().trim().length
            if (name == 0) {
                showToast(StringDecoder.decode(""))
                return@setOnClickListener
            } else {
                // Fields are written one at a time as they pass their checks, so a later rejection
                // returns with earlier fields already changed on asset.
                asset.name = etName.text.toString().trim()
            }
            val num = etNum.text.toString().trim()
            if (num.isEmpty()) {
                showToast(StringDecoder.decode(""))
                return@setOnClickListener
            } else {
                // Parsed exactly from the trimmed text; for example "12.50" becomes a BigDecimal
                // with scale 2.
                asset.amount = BigDecimal(num)
            }

            if (etCardLimit.text.toString().isEmpty()) {
                // An empty limit is stored as zero rather than left unchanged.
                asset.cardLimit = BigDecimal(0.0)
            } else {
                asset.cardLimit = BigDecimal(etCardLimit.text.toString())
            }
            // The value 1 tells the caller that the edits were saved, as distinct from the delete
            // path.
            onConfirm.invoke(1)
            dismiss()
        }
        // Only this asset type has a card limit field
        when (asset.assetType) {
            // Small and middle assets hide the limit row and its label, so whatever etCardLimit
            // holds is saved as the limit.
            WidgetSizes.small, WidgetSizes.middle -> {
                findViewById<LinearLayout>(R.id.background_4).visibility = View.GONE
                findViewById<TextView>(R.id.tv_label_4).visibility = View.GONE
            }
            WidgetSizes.large -> {
                findViewById<LinearLayout>(R.id.background_4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_label_4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_label_3).text = StringDecoder.decode("")
                // Shows the stored limit in BigDecimal's own string form, not through the
                // DecimalFormat used for the amount.
                etCardLimit.setText(asset.cardLimit?.toString())
            }
        }
    }
}
