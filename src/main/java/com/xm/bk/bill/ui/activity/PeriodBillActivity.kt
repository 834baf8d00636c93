/*
 * Shows the user's recurring bills as a list and lets them add new ones or switch each one on or
 * off. The adapter is built over periodList, and the view model's LiveData observer in initData
 * refills that same list. The observer touches the lateinit adapter, so initView must run before
 * the first emission. Toggling a row's switch rebuilds a RecurringBill from its PeriodDetailBean
 * and passes it to the view model. The list is queried again on an EventBus signal, or when the
 * screen opened with requestCode returns.
 */
package com.xm.bk.bill.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.BKRoundLayout
import com.tools.base.utils.ext.decimalFormat
import com.obraren.tool.base.ext.visible
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityPeriodBillBinding
import com.xm.bk.bill.ui.viewmodel.PeriodBillViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.bean.PeriodDetailBean
import com.xm.bookkeeping.model.db.entity.RecurringBill
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.core.bus.EventBus
import java.math.BigDecimal
import unnamed.BillCategoryType
import unnamed.CategoryTextHelper
import unnamed.DensityUtils3

@Route(path = "/bill/periodActivity")
class PeriodBillActivity : BKBaseActivity<ActivityPeriodBillBinding>() {
    /**
     * Passed with the navigation in the add button's else branch, and matched in onActivityResult
     * to trigger a requery.
     */
    private val requestCode = 0x6f
    private val viewModel by viewModels<PeriodBillViewModel>()
    /**
     * The adapter reads this list directly, and it also supplies the counts for the limit checks
     * and the bean for item clicks.
     */
    private val periodList = mutableListOf<PeriodDetailBean>()
    /**
     * Assigned only in initAdapter, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<PeriodDetailBean, BaseViewHolder>


    //region 初始化相关

    override fun initData() {
        // 监听列表变化
        viewModel.getPeriodList().observe(this) { list ->
            periodList.clear()
            periodList.addAll(list)
            // Each emission replaces the whole list, so the adapter does a full refresh instead of
            // per-item notifications.
            adapter.notifyDataSetChanged()
        }
        // 查询数据
        viewModel.queryPeriodList()

        // 数据更新 刷新
        EventBus.observe(StringDecoder.decode(""), this) { viewModel.queryPeriodList() }
    }

    override fun initView() {
        binding.commonTitle.title.text = StringDecoder.decode("")
        binding.commonTitle.back.setOnClickListener{
            onBackPressed()
        }

        binding.commonTitle.endText.visible()
        binding.commonTitle.endText.text = StringDecoder.decode("")
        binding.commonTitle.endText.setOnClickListener{
            // Counts every period, open or closed, against the cycle feature.
            val canUseFeature = MemberManager
                .canUseFeature(AppConfigBean.cycleType, periodList.size)
            // When true, members face a second cap: with a cycle limit of 5 and 5 periods they get
            // a toast and stop, while non-members go straight to the scene.
            if (canUseFeature) {
                // 可以使用
                if (MemberManager.getMemberInfo().isMember()) {
                    // 是会员
                    if (periodList.size >= MemberManager.getMemberLimit().cycle) {
                        // 会员超量
                        showToast(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                }

                SceneNavigator.launchSceneSimple(this, 1, AppConfigBean.cycleType)
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .navigation(this, requestCode);
            }
        }
        // Called last, so the adapter exists before any list emission reaches it.
        initAdapter()
    }

    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<PeriodDetailBean, BaseViewHolder>(
            R.layout.item_bill_period, periodList) {
            override fun convert(holder: BaseViewHolder, bean: PeriodDetailBean) {
                // Expense rows get one prefix and every other category type gets the other; the
                // prefix is prepended to the formatted amount.
                val prefix = StringDecoder.decode(if (bean.categoryType == BillCategoryType.typeExpenses) {
                    ""
                } else {
                    ""
                })
                // bind category image
                CategoryTextHelper.bindCategory(bean.categoryName,
                    bean.categoryParentName,
                    bean.categoryIcon,
                    bean.categoryParentIcon,
                    bean.categoryIconBg,
                    bean.categoryParentIconBg,
                    holder.getView<CategoryView>(R.id.iv_icon),
                    holder.getView<TextView>(R.id.tv_category))

                // Text is set first, then empty or null fields are hidden; a null amount leaves
                // the view hidden rather than showing only the prefix.
                holder.setText(R.id.tv_desc, bean.desc)
                    .setText(R.id.tv_assets_name, bean.assetName ?: "")
                    .setText(R.id.tv_amount, prefix + if (bean.amount != null) decimalFormat.format(bean.amount) else "")
                holder.setGone(R.id.tv_desc, bean.desc.isEmpty())
                holder.setGone(R.id.tv_assets_name, bean.assetName == null)
                holder.setGone(R.id.tv_amount, bean.amount == null)

                holder.setText(R.id.tv_total, StringDecoder.decode("") + bean.totalBill + "")
                    .setText(R.id.tv_next_time, StringDecoder.decode("") + bean.nextTime)
                // Rows are recycled, so both branches set the label's visibility and tv_desc's
                // left margin explicitly: 0 without a label, 8dp converted to px with one.
                if (bean.labelName == null) {
                    holder.setGone(R.id.tv_label, true)
                    (holder.getView<TextView>(R.id.tv_desc).layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                } else {
                    holder.setVisible(R.id.tv_label, true)
                    val tv = holder.getView<TextView>(R.id.tv_label)
                    tv.text = bean.labelName
                    // Color.parseColor throws IllegalArgumentException if the stored color string
                    // is not in a recognized format.
                    tv.setTextColor(Color.parseColor(bean.labelFontColor))
                    holder.getView<BKRoundLayout>(R.id.label_round).setBackgroundColor(Color.parseColor(bean.labelBgColor))
                    (holder.getView<TextView>(R.id.tv_desc).layoutParams as ViewGroup.MarginLayoutParams).leftMargin = DensityUtils3.dpToPx(8.0f)
                }

                // bind switch status
                val switchView = holder.getView<SwitchCompat>(R.id.switch_auto)
                // The state is set before the listener is attached, and programmatic isChecked
                // changes do not fire OnClickListener, so binding never saves anything.
                switchView.isChecked = bean.isOpen
                switchView.setOnClickListener {
                    // By the time onClick runs the switch has already flipped, so isChecked is the
                    // new state; turning on an incomplete bean is reverted with a toast.
                    if (switchView.isChecked && !viewModel.isBeanComplete(bean)) {
                        showToast(StringDecoder.decode(""))
                        switchView.isChecked = false
                        return@setOnClickListener
                    }

                    // Only switching on is checked, and the count here is the open periods only.
                    if (switchView.isChecked) {
                        // 开通了，判断上限
                        val canUseFeature = MemberManager
                            .canUseFeature(AppConfigBean.cycleType,
                                periodList.filter { it.isOpen }.size)
                        // When canUseFeature returns true, the scene is launched and the switch is
                        // reverted before the bean is touched; only a false result lets the toggle
                        // go through.
                        if (canUseFeature) {
                            // 可以使用
                            SceneNavigator.launchSceneSimple(this@PeriodBillActivity, 1, AppConfigBean.cycleType)
                            switchView.isChecked = false
                            return@setOnClickListener
                        }
                    }

                    // Mutates the shared bean so the list shows the new state without a requery.
                    bean.isOpen = switchView.isChecked
                    // The !! operators throw NullPointerException on a null categoryType,
                    // categoryId or assetId; a missing bookId becomes -1 and a missing amount
                    // becomes 0.
                    val recurringBill = RecurringBill(
                        bean.freq,
                        bean.freqNum,
                        bean.byDay,
                        bean.timeDesc,
                        bean.isOpen,
                        bean.isCustomPeriod,
                        bean.startDate,
                        bean.endDate,
                        bean.userId,
                        bean.bookId ?: -1,
                        bean.categoryType!!,
                        bean.categoryId!!,
                        bean.categoryParentId,
                        bean.assetId!!,
                        bean.amount ?: BigDecimal(0),
                        bean.desc,
                        bean.labelId,
                        lastBillTime = bean.lastBillTime
                    )
                    // Carries the bean's id so the update targets the existing record.
                    recurringBill.recurringId = bean.id
                    viewModel.updateDetailAsync(recurringBill)
                    if (switchView.isChecked) {
                        // Runs only when switching on, after the update has been queued.
                        viewModel.addPeriod(recurringBill)
                    }
                }
            }
        }

        binding.periodList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.periodList.adapter = adapter

        // Inflated without a parent, and shown by the adapter whenever periodList is empty.
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.layout_empty_bill_template, null, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = StringDecoder.decode("")
        adapter.setEmptyView(emptyView)

        // Sends the bean at the clicked position as a Serializable extra.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withSerializable(StringDecoder.decode(""), periodList[position])
                .navigation()
        }
    }

    //endregion

    override fun inflateBinding(inflater: LayoutInflater): ActivityPeriodBillBinding {
        return ActivityPeriodBillBinding.inflate(inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored; resultCode is not checked, so a cancelled
        // screen also triggers a requery.
        if (this.requestCode == requestCode) {
            viewModel.queryPeriodList()
        }
    }

}
