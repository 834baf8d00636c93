/*
 * Shows the bills that match a time range, account, bill type and optional category. A caller
 * opens the screen through start, which packs each filter into Intent extras. initView reads them
 * back into fields, sets the title and attaches the list adapter. initData then observes the view
 * model's bills and asks it to load them. Each emitted list replaces the adapter's items and shows
 * or hides the empty layout, so updateBills relies on the adapter that initView creates.
 */
package com.xm.bk.chart.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.chart.databinding.ChartActivityClassifyBillDetailBinding
import com.xm.bk.chart.vm.BillDetailViewModel
import com.xm.bk.common.ui.adapter.BillDetailAdapter
import com.obraren.tool.utils.LogUtils2
import unnamed.BillItem
import unnamed.DateUtils2

@Route(path = "/chart/billDetail")
class ClassifyBillDetailActivity : BKBaseActivity<ChartActivityClassifyBillDetailBinding>() {

    private val viewModel by viewModels<BillDetailViewModel>()
    private lateinit var adapter: BillDetailAdapter

    var billTitle: String = ""
    /**
     * A -1 in the time, account or bill type fields is the getter default for a missing extra, and
     * it is passed to the view model unchanged.
     */
    var startTime: Long = -1
    var endTime: Long = -1
    var accountId: Long = -1
    var billType: Int = -1
    var includeChildren: Boolean = true
    var excludeTransfers: Boolean = false
    /**
     * Null means no category filter; initView turns the -1 default into null before the value
     * reaches the view model.
     */
    var categoryId: Long? = null

    override fun inflateBinding(inflater: LayoutInflater): ChartActivityClassifyBillDetailBinding {
        return ChartActivityClassifyBillDetailBinding.inflate(inflater)
    }

    override fun initView() {
        // With no intent, every filter keeps the default declared above.
        intent?.run {
            billTitle = getStringExtra(KEY_TITLE) ?: ""

            startTime = getLongExtra(KEY_START_TIME, -1)
            endTime = getLongExtra(KEY_END_TIME, -1)
            accountId = getLongExtra(KEY_ACCOUNT_ID, -1)
            billType = getIntExtra(KEY_BILL_TYPE, -1)
            includeChildren = getBooleanExtra(KEY_INCLUDE_CHILDREN, true)
            excludeTransfers = getBooleanExtra(KEY_EXCLUDE_TRANSFERS, false)
            categoryId = getLongExtra(KEY_CATEGORY_ID, -1)
            // -1 stands for "no category given"
            if (categoryId == -1L) {
                categoryId = null
            }
        }

        binding.tvTitle.setText(billTitle)

        adapter = BillDetailAdapter()
        binding.rlvBill.layoutManager = LinearLayoutManager(this)
        binding.rlvBill.adapter = adapter

        initListener()
    }

    override fun initData() {
        // The observer uses this activity as its lifecycle owner, so results arrive only while the
        // screen's lifecycle is active.
        viewModel.bills.observe(this) { t -> updateBills(t) }
        LogUtils2.log(
            StringDecoder.decode(""), StringDecoder.decode("") + accountId + StringDecoder.decode("") + billType + StringDecoder.decode("") +
                DateUtils2.formatMillis(startTime, StringDecoder.decode("")) + StringDecoder.decode("") +
                DateUtils2.formatMillis(endTime, StringDecoder.decode(""))
        )
        // The filters go out exactly as they were read, including any -1 defaults and a null
        // category.
        viewModel.getBillInMonth(startTime, endTime, accountId, billType, includeChildren, excludeTransfers, categoryId)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {  finish() }
    }

    private fun updateBills(t: List<BillItem>) {
        // toMutableList builds a new list, so the adapter does not hold the emitted list itself.
        adapter.setItems(t.toMutableList())
        // An empty result shows the empty layout; any items hide it again.
        if (t.isEmpty()) {
            binding.emptyLayout.container.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.container.visibility = View.GONE
        }
    }


    companion object Launcher{
        private val KEY_TITLE = StringDecoder.decode("")
        private val KEY_START_TIME = StringDecoder.decode("")
        private val KEY_END_TIME = StringDecoder.decode("")
        private val KEY_ACCOUNT_ID = StringDecoder.decode("")
        private val KEY_BILL_TYPE = StringDecoder.decode("")
        private val KEY_INCLUDE_CHILDREN = StringDecoder.decode("")
        private val KEY_EXCLUDE_TRANSFERS = StringDecoder.decode("")
        private val KEY_CATEGORY_ID = StringDecoder.decode("")

        /**
         * Each argument is stored under the key that initView later uses to read it.
         */
        fun start(context: Context, title: String, startTime: Long, endTime: Long, accountId: Long, billType: Int, includeChildren: Boolean, excludeTransfers: Boolean, categoryId: Long?){
            val intent = Intent(context,ClassifyBillDetailActivity::class.java)
            intent.putExtra(KEY_TITLE,title)
            intent.putExtra(KEY_START_TIME,startTime)
            intent.putExtra(KEY_END_TIME,endTime)
            intent.putExtra(KEY_ACCOUNT_ID,accountId)
            intent.putExtra(KEY_BILL_TYPE,billType)
            intent.putExtra(KEY_INCLUDE_CHILDREN,includeChildren)
            intent.putExtra(KEY_EXCLUDE_TRANSFERS,excludeTransfers)
            intent.putExtra(KEY_CATEGORY_ID,categoryId)
            context.startActivity(intent)
        }
    }
}
