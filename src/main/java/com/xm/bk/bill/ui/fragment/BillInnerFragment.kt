/*
 * Shows a vertical list of bill items for one bill type, with a chosen empty-state layout.
 * `newInstance` stores the bill type and empty layout id in the arguments, `onCreate` reads them
 * back, and `initView` wires the adapter, the empty view and item clicks. Callers replace the list
 * through `setItems`. The feed ad is created in `initView`, bound to the tab title and adapter on
 * each resume, and has its ready state reset on pause.
 */
package com.xm.bk.bill.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.navigate
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillInnerBinding
import com.xm.bk.bill.ui.widgets.BillCustomFeedAd
import com.xm.bk.common.ui.adapter.BillDetailAdapter
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.LogUtils2

import java.math.BigDecimal
import java.util.HashMap

import unnamed.BillItem
import unnamed.BillCategoryType
import unnamed.AnalyticsReporter

class BillInnerFragment : AbstractFragment<FragmentBillInnerBinding>() {

    init {
        // Built during construction without being kept
        BigDecimal(0)
        HashMap<Any, Any>()
    }

    /**
     * One adapter is shared by the RecyclerView, the empty view, the click listener and the feed
     * ad.
     */
    private val adapter = BillDetailAdapter()

    /**
     * Holds the default only until `onCreate` reads the arguments; it picks the `tabTitle` branch.
     */
    private var billType = BillCategoryType.primaryType()

    private var emptyLayoutId = R.layout.bill_layout_empty_import

    // Evaluated on each call, from the bill type the arguments set
    private fun tabTitle() = when (billType) {
        BillCategoryType.primaryType() -> StringDecoder.decode("")
        BillCategoryType.secondaryType() -> StringDecoder.decode("")
        else -> StringDecoder.decode("")
    }

    /**
     * Stays null until `initView` runs, which is why `onPause` and `onResume` use `?.` calls.
     */
    private var feedAd: BillCustomFeedAd? = null


    companion object {

        fun newInstance(billType: Int, emptyLayoutId: Int = R.layout.bill_layout_empty_import): BillInnerFragment {
            val fragment = BillInnerFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode(""), billType)
            args.putInt(StringDecoder.decode(""), emptyLayoutId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay; a missing key makes `Bundle.getInt` return 0
        // instead.
        arguments?.let {
            billType = it.getInt(StringDecoder.decode(""))
            emptyLayoutId = it.getInt(StringDecoder.decode(""))
        }
    }

    override fun initData() {
    }

    override fun initView() {
        adapter.headerWithEmptyEnable = true
        binding.listRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@BillInnerFragment.adapter
        }

        // 添加空视图
        val emptyView = LayoutInflater.from(requireActivity())
            .inflate(emptyLayoutId, binding.listRecyclerView, false)
        // `findViewById` gives null when the inflated empty layout lacks this view, so the click
        // is simply not bound.
        emptyView.findViewById<TextView>(R.id.tv_booking)?.let {
            it.onClick {
                navigate(StringDecoder.decode(""))
            }
        }

        emptyView.findViewById<TextView>(R.id.tv_import)?.let {
            it.onClick {
                AnalyticsReporter.setEventPrefix(StringDecoder.decode(""))
                navigate(StringDecoder.decode(""))
            }
        }
        adapter.setEmptyView(emptyView)

        // The lambda's `adapter` parameter shadows the field, so the body reads `this.adapter`;
        // `position` indexes its current data.
        adapter.setOnItemClickListener { adapter, _, position ->
            // 跳转到账单详情
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            val billDetail = this.adapter.data[position].detail()
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withSerializable(StringDecoder.decode(""), billDetail)
                .navigation()
        }

        feedAd = BillCustomFeedAd(requireContext())
    }

    /**
     * Replaces the whole list; an empty list brings up the empty view.
     */
    fun setItems(it: List<BillItem>) {
        adapter.setList(it)
    }

    fun getTabTitle(): String = tabTitle()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBillInnerBinding {
        return FragmentBillInnerBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        feedAd?.resetDataReady()
    }

    override fun onResume() {
        super.onResume()
        // The feed ad is bound only once the fragment has a view, with the tab title recomputed
        // each time.
        if (view != null) {
            LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode("") + this)
            feedAd?.bindScene(getTabTitle(), adapter)
        }
    }
}
