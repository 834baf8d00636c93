/*
 * Shows one asset's bills as a vertical list, with the bills handed in from outside through
 * setBills and read back through getBills. The asset type and id travel in the fragment arguments
 * written by newInstance and are reread on each property access. Tapping a row sends an analytics
 * event, then uses ARouter to navigate with that row's bill attached as a serializable extra.
 */
package com.xm.bk.budget.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavafen.template.StringDecoder
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.FragmentAssetDetailBinding
import com.xm.bk.common.ui.adapter.BillDetailAdapter
import com.obraren.tool.base.fragment.AbstractFragment
import java.math.BigDecimal
import java.util.HashMap
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.BillItem

class AssetDetailFragment : AbstractFragment<FragmentAssetDetailBinding>() {

    /**
     * Built on first use, so assetId is read from the arguments at that moment and fixed for this
     * adapter's lifetime.
     */
    private val adapter by lazy { BillDetailAdapter(isAsset = true, transferAssetId = assetId) }

    /**
     * Falls back to 0 when no arguments are set.
     */
    private val assetType: Int
        get() = arguments?.getInt(KEY_ASSET_TYPE) ?: 0
    /**
     * Falls back to 1 when the arguments or the key are missing.
     */
    private val assetId: Long
        get() = arguments?.getLong(KEY_ASSET_ID, 1) ?: 1

    init {
        // Created at construction; the results are not kept.
        BigDecimal(0)
        BillCategoryType.getDefault()
        HashMap<Any, Any>()
    }

    companion object {
        private const val KEY_ASSET_TYPE = "assetType"
        private const val KEY_ASSET_ID = "assetId"

        /**
         * Use this instead of the bare constructor so both keys are present in the arguments.
         */
        fun newInstance(assetType: Int, assetId: Long): AssetDetailFragment {
            val fragment = AssetDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_ASSET_TYPE, assetType)
                putLong(KEY_ASSET_ID, assetId)
            }
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAssetDetailBinding {
        return FragmentAssetDetailBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.list.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@AssetDetailFragment.adapter
        }
        adapter.setEmptyView(R.layout.bill_layout_empty)
        // The index i points into adapter.data, and the cast expects every item there to be a
        // BillItem.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""),
                    StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withSerializable(StringDecoder.decode(""), (adapter.data[i] as BillItem).getBill())
                    .navigation()
        }
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    fun setBills(dataList: List<BillItem>) {
        adapter.setList(dataList)
    }

    fun getBills(): List<BillItem> = adapter.data
}
