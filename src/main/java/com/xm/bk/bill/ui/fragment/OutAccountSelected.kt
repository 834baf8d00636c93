/*
 * Applies a chosen transfer-out account to the fragment, and a null choice changes nothing.
 */
package com.xm.bk.bill.ui.fragment

import androidx.core.content.ContextCompat
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bookkeeping.model.db.entity.AssetEntity
import unnamed.IconResolver

internal class OutAccountSelected(private val fragment: AddTransferFragment) :
    (AssetEntity?) -> Unit {
    override fun invoke(it: AssetEntity?) {
        if (it != null) {
            // Choosing the account already set as transfer-in shows a toast and returns before
            // anything is stored. With no in account the safe call yields null, so the check
            // passes unless assetId is itself null.
            if (it.assetId == fragment.getTransferInAsset()?.assetId) {
                showToast(
                    StringDecoder.decode("")
                )
                return
            }
            // Only after the check is the account stored; the label then shows its name in the
            // first color and the icon comes from the account's icon field.
            fragment.setTransferOutAsset(it)
            fragment.getFragmentBinding().outText.text = it.name
            fragment.getFragmentBinding().outText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.first
                )
            )
            fragment.getFragmentBinding().outIcon.setImageResource(
                IconResolver.getDrawableId(it.icon)
            )
        }
    }
}
