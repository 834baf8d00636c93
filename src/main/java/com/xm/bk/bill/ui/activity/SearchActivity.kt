/*
 * A bill search screen. The user types a keyword and taps the search text, which calls the view
 * model's search. The observed results then switch the screen between a loading layout, an
 * empty-result layout and a list whose header shows a match count. Analytics reports are sent when
 * the view is set up, on the first text change, on each search tap and on each delivered result.
 * Tapping a row routes to another screen, carrying that row's detail.
 */
package com.xm.bk.bill.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.obraren.tool.base.ext.gone
import com.tools.base.utils.ext.showToast
import com.obraren.tool.base.ext.visible
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivitySearchBinding
import com.xm.bk.bill.ui.viewmodel.SearchViewModel
import com.xm.bk.common.ui.adapter.BillDetailAdapter
import com.obraren.tool.base.ext.clickListener
import unnamed.AnalyticsReporter
import unnamed.BillItem

/**
 * 搜索账单界面
 * 按关键字搜索账单并展示匹配结果
 */
@Route(path = "/bill/search")
class SearchActivity : BKBaseActivity<ActivitySearchBinding>() {

    /**
     * Set up in initAdapter and null before that, so the observer reaches it only through safe
     * calls.
     */
    private var headerView: View? = null
    private val viewModel by viewModels<SearchViewModel>()
    private val adapter = BillDetailAdapter()
    /**
     * The first text change clears this flag, so that change's analytics report is sent once per
     * activity instance.
     */
    private var firstSearch = true

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Every emission hides the loading layout. An empty list hides the header and shows the
        // no-data layout. A non-empty list shows the header with a count. The list is passed to
        // the adapter in both cases, so an empty result also clears the earlier rows.
        viewModel.searchResults.observe(this) { bills ->
            binding.loadingLayout.gone()
            binding.noDataLayout.gone()
            if (bills.isEmpty()) {
                headerView?.gone()
                binding.noDataLayout.visible()
                AnalyticsReporter.report(StringDecoder.decode(""), action = StringDecoder.decode(""), extras = listOf(binding.searchInput.text.toString().trim()))
            } else {
                headerView?.let { header ->
                    header.visible()
                    // Only items with a non-null bill are counted. For example, five items of
                    // which two have a null bill show 3.
                    header.findViewById<TextView>(R.id.tv_result).text =
                        "${StringDecoder.decode("")}${bills.filter { it.bill != null }.size}${StringDecoder.decode("")}"
                }
                AnalyticsReporter.report(StringDecoder.decode(""), action = StringDecoder.decode(""), extras = listOf(binding.searchInput.text.toString().trim()))
            }
            adapter.setList(bills)
        }
    }

    override fun initView() {
        KeyboardUtils.showSoftInput(binding.searchInput)
        binding.backButton.clickListener {
            onBackPressed()
        }

        initAdapter()
        setupListeners()
        AnalyticsReporter.report(StringDecoder.decode(""), action = StringDecoder.decode(""))
    }

    private fun initAdapter() {
        // Inflated without a parent, added as the adapter header and kept hidden until a non-empty
        // result arrives.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_bill_search_header,null)
        adapter.addHeaderView(headerView!!)
        headerView?.gone()

        binding.resultList.adapter = adapter
        binding.resultList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The clicked entry is cast to BillItem, and its detail() is sent as a serializable extra
        // to the routed screen.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build(StringDecoder.decode("")).withSerializable(StringDecoder.decode(""), (adapter.data[position] as BillItem).detail()).navigation()
        }

    }

    private fun setupListeners() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 仅在首次输入时上报
                if (firstSearch) {
                    firstSearch = false
                    AnalyticsReporter.report(StringDecoder.decode(""), action = StringDecoder.decode(""))
                }
            }

        })

        binding.searchText.clickListener {
            AnalyticsReporter.report(StringDecoder.decode(""), action = StringDecoder.decode(""))
            // The input is trimmed, so whitespace-only input counts as empty. It then shows a
            // toast and returns before the keyboard is hidden or loading is shown.
            val query = binding.searchInput.text.toString().trim()
            if(query.isEmpty()){
                showToast(StringDecoder.decode(""))
                return@clickListener
            }
            KeyboardUtils.hideSoftInput(binding.searchInput)
            // Stays visible until the observer receives the search results and hides it.
            binding.loadingLayout.visible()
            AnalyticsReporter.report(StringDecoder.decode(""), action = StringDecoder.decode(""))
            binding.noDataLayout.gone()
            viewModel.search(query)
        }
    }

}
