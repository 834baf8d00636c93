/*
 * Shows two label lists fed by LabelViewModel and lets the user open label creation from a footer
 * under each, gated by membership checks. initData observes labelList into selectedLabels and
 * typeTwoLabelList into allLabels, then starts loading. initView wires the title bar, a bill
 * button and both RecyclerViews. The observers touch the lateinit adapters that initView creates,
 * so initView must have run before the first list value is delivered.
 */
package com.xm.bk.category.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.databinding.ActivityLabelManageBinding
import com.xm.bk.category.ui.adapter.LabelAdapter
import com.xm.bk.category.ui.viewmodel.LabelViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.obraren.tool.core.bus.EventBus
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType

@Route(path = "/category/labelManage")
class LabelManageActivity : BKBaseActivity<ActivityLabelManageBinding>() {

    /**
     * The activity owns these lists, and the adapters hold references to them, so they are changed
     * in place and never reassigned.
     */
    private val allLabels = mutableListOf<LabelEntity>()
    private val selectedLabels = mutableListOf<LabelEntity>()

    private lateinit var allAdapter: LabelAdapter
    private lateinit var selectedAdapter: LabelAdapter

    /**
     * The generated ARouter injector sets this from the intent extras; with no extras it keeps
     * this default. It is passed to the analytics calls as the page source.
     */
    @Autowired
    @JvmField
    var sourcePage: String = ""

    private val viewModel: LabelViewModel by viewModels()

    override fun initData() {
        // Clear then addAll swaps the list contents without replacing the instance.
        // notifyDataSetChanged then redraws every row, since no diff is computed.
        viewModel.labelList.observe(this) {
            selectedLabels.clear()
            selectedLabels.addAll(it)
            selectedAdapter.notifyDataSetChanged()
        }
        viewModel.typeTwoLabelList.observe(this) {
            allLabels.clear()
            allLabels.addAll(it)
            allAdapter.notifyDataSetChanged()
        }
        // Results come back only through the two observers above, not as a return value.
        viewModel.loadLabelList()
    }

    override fun initView() {
        binding.rlTitle.title.text = StringDecoder.decode("")
        binding.rlTitle.back.setOnClickListener {
            onBackPressed()
        }
        binding.tvLabelBill.setOnClickListener {
            AnalyticsReporter.reportPageEvent(StringDecoder.decode(""), sourcePage, StringDecoder.decode(""))
            // When the label feature is usable, the scene is launched. Otherwise the user is
            // routed elsewhere with an int extra of 1, and an event is posted on the bus.
            if (MemberManager.canUseFeature(AppConfigBean.labelType)) {
                SceneNavigator.launchScene(this, 1,
                    AppConfigBean.labelType, StringDecoder.decode(""))
            } else {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), 1).navigation()
                EventBus.post(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
        // Reports the page view once during setup, tagged with sourcePage.
        AnalyticsReporter.reportPageEvent(StringDecoder.decode(""), sourcePage, StringDecoder.decode(""))
        initAllList()
        initSelectedList()
    }

    private fun initAllList() {
        allAdapter = LabelAdapter(allLabels, viewModel)
        val view = LayoutInflater.from(this).inflate(R.layout.item_label_add, null)
        // The !! throws if the inflated footer has no tv_name view.
        view.findViewById<View>(R.id.tv_name)!!.setOnClickListener {
            // The current count is passed in so MemberManager can judge it. Even when allowed, a
            // member whose count is at or above the label limit gets a toast and nothing opens:
            // with a limit of 10 and 10 labels, the click stops here.
            if (MemberManager.canUseFeature(AppConfigBean.labelType, allLabels.size)) {
                if (MemberManager.getMemberInfo().isMember && allLabels.size >= MemberManager.getMemberLimit().label) {
                    showToast(StringDecoder.decode(""))
                    return@setOnClickListener
                }
                SceneNavigator.launchScene(this, 1, AppConfigBean.labelType, StringDecoder.decode(""))
            } else {
                // Routes with the current category's allId, unlike the selected list, which sends
                // selectedId.
                ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), BillCategoryType.current.allId).navigation()
            }
        }
        // As a footer, the add row always sits after the last label.
        allAdapter.addFooterView(view)
        // The all-labels list is shown in rvIncome, as a vertical, non-reversed list.
        binding.rvIncome.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvIncome.adapter = allAdapter
    }

    /**
     * Works like initAllList but for selectedLabels in rvExpense. It also reports a click event
     * and routes with selectedId.
     */
    private fun initSelectedList() {
        selectedAdapter = LabelAdapter(selectedLabels, viewModel)
        val view = LayoutInflater.from(this).inflate(R.layout.item_label_add, null)
        view.findViewById<View>(R.id.tv_name)!!.setOnClickListener {
            AnalyticsReporter.reportPageEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))
            if (MemberManager.canUseFeature(AppConfigBean.labelType, selectedLabels.size)) {
                if (MemberManager.getMemberInfo().isMember && selectedLabels.size >= MemberManager.getMemberLimit().label) {
                    showToast(StringDecoder.decode(""))
                    return@setOnClickListener
                }
                SceneNavigator.launchScene(this, 1,
                    AppConfigBean.labelType, StringDecoder.decode(""))
            } else {
                ARouter.getInstance().build(StringDecoder.decode("")).withInt(
                    StringDecoder.decode(""), BillCategoryType.current.selectedId).navigation()
            }
        }
        selectedAdapter.addFooterView(view)
        binding.rvExpense.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvExpense.adapter = selectedAdapter
    }

    /**
     * Supplies the view binding that BKBaseActivity exposes as binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityLabelManageBinding {
        return ActivityLabelManageBinding.inflate(inflater)
    }
}
