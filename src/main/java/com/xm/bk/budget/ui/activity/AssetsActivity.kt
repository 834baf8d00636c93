/*
 * Shows the user's assets page: net assets, debt and usable totals, plus three collapsible lists
 * of accounts in three groups, each with its own total. The view model publishes four LiveData
 * streams; initData observes them all and then asks for one load, and every emission rewrites the
 * matching text or list. Tapping a list row opens a detail route with that entity, and tapping a
 * group header flips that list's visibility. The add-account button checks the login token and
 * then MemberManager, using the item count kept from the last group update.
 */
package com.xm.bk.budget.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.formatTwoDecimals
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.databinding.ActivityAssetsBinding
import com.xm.bk.budget.ui.adapter.AssetsAdapter
import com.xm.bk.budget.ui.dialog.AssetsTypeDialog
import com.xm.bk.budget.ui.viewmodel.AssetViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bk.model.net.bean.AppConfigBean
import unnamed.AccountSummary
import unnamed.AnalyticsReporter
import unnamed.DialogLauncher
import unnamed.WidgetSizes
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 我的资产页面
 *
 */
@Route(path = "/assets/myAssets")
class AssetsActivity : BKBaseActivity<ActivityAssetsBinding>() {

    /**
     * Created lazily by the viewModels delegate on first use and scoped to this activity, so it is
     * kept across configuration changes.
     */
    private val viewModel: AssetViewModel by viewModels()

    /**
     * Sum of the entity counts in the three groups, set by updateSummary; it stays 0 until the
     * groups first arrive, and onAddAssetClick passes it to MemberManager.canUseFeature.
     */
    private var totalCount = 0

    // 为每个列表创建独立的Adapter
    private val firstAdapter = AssetsAdapter()
    /**
     * Only the second list's adapter is built with true; it is bound to the credit list.
     */
    private val secondAdapter = AssetsAdapter(true)
    private val thirdAdapter = AssetsAdapter()

    /**
     * The flags live in the companion object, not the instance, so their values carry over into
     * the next AssetsActivity opened in the same process.
     */
    companion object {
        private var isFirstSectionExpanded = false
        private var isSecondSectionExpanded = false
        private var isThirdSectionExpanded = false
    }

    /**
     * Called by BKBaseActivity to create the view binding used by every other method here.
     */
    override fun inflateBinding(inflater: LayoutInflater) = ActivityAssetsBinding.inflate(inflater)

    override fun initView() {
        // 上报页面事件
        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))

        binding.titleBinding.title.text = StringDecoder.decode("")
        binding.titleBinding.back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The add handler runs the login and permission checks before anything opens.
        binding.llAddAssetsAccount.setOnClickListener { onAddAssetClick(it) }

        // Sets up the lists and header state before the header listeners are attached.
        initRecyclerViews()
        setupListeners()
    }

    override fun initData() {
        // 监听数据变化
        viewModel.getBalance().observe(this) { balance ->
            updateNetAssets(balance)
        }

        // Each observer is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.getDebtTotal().observe(this) { debt ->
            updateLoanAmount(debt)
        }

        viewModel.getAssetTotal().observe(this) { asset ->
            updateSecondAmount(asset)
        }

        // Each groups emission refills all three adapters and recomputes totalCount.
        viewModel.getGroups().observe(this) { groups ->
            updateSummary(groups)
        }

        // 加载数据
        viewModel.getMyAssets()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerViews() {
        // 设置RecyclerView布局管理器
        binding.rvFunds.layoutManager = LinearLayoutManager(this)
        // Each list gets its own vertical LinearLayoutManager; a layout manager cannot be shared
        // between RecyclerViews.
        binding.rvCredit.layoutManager = LinearLayoutManager(this)
        binding.rvFinance.layoutManager = LinearLayoutManager(this)

        // 设置Adapter
        binding.rvFunds.adapter = firstAdapter
        binding.rvCredit.adapter = secondAdapter
        binding.rvFinance.adapter = thirdAdapter

        // 设置点击事件
        firstAdapter.setOnItemClickListener { adapter, _, position ->
            onFirstItemClick(adapter, position)
        }

        // All three row handlers go to openAssetDetail; they are kept apart per list.
        secondAdapter.setOnItemClickListener { adapter, _, position ->
            onSecondItemClick(adapter, position)
        }

        thirdAdapter.setOnItemClickListener { adapter, _, position ->
            onThirdItemClick(adapter, position)
        }

        // 初始化箭头状态
        toggleSection(binding.rvFunds, binding.fundsBinding.arrow, isFirstSectionExpanded)
        // toggleSection shows a list when passed false, so on a first launch in the process (all
        // flags false) all three lists open with the arrow at 90 degrees.
        toggleSection(binding.rvCredit, binding.creditBinding.arrow, isSecondSectionExpanded)
        toggleSection(binding.rvFinance, binding.financeBinding.arrow, isThirdSectionExpanded)

        // 由于toggleSection已经在初始化时被调用，我们需要更新状态变量
        isFirstSectionExpanded = !isFirstSectionExpanded
        isSecondSectionExpanded = !isSecondSectionExpanded
        isThirdSectionExpanded = !isThirdSectionExpanded
    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {
        // Each header row toggles only its own list and flag.
        binding.llFunds.setOnClickListener {
            onFirstSectionToggle(it)
        }

        binding.llCredit.setOnClickListener {
            onSecondSectionToggle(it)
        }

        binding.llFinance.setOnClickListener {
            onThirdSectionToggle(it)
        }
    }

    /**
     * 更新净资产显示
     */
    private fun updateNetAssets(balance: BigDecimal) {
        // The pattern string is decoded again on each emission and a new DecimalFormat is built,
        // so no formatter instance is shared.
        binding.tvAssets.setAmountText(DecimalFormat(StringDecoder.decode("")).format(balance))
    }

    /**
     * 更新贷款显示 - 仅显示金额
     */
    private fun updateLoanAmount(debt: BigDecimal) {
        binding.tvDebt.setAmountText(DecimalFormat(StringDecoder.decode("")).format(debt))
    }

    /**
     * 更新第二个金额显示
     */
    private fun updateSecondAmount(asset: BigDecimal) {
        binding.tvUsable.setAmountText(DecimalFormat(StringDecoder.decode("")).format(asset))
    }

    /**
     * 更新三个分类的显示
     */
    private fun updateSummary(groups: List<AccountSummary>) {
        // Expects at least three groups in a fixed order (funds, credit, finance); a shorter list
        // throws IndexOutOfBoundsException here.
        totalCount = groups[0].entities.size + groups[1].entities.size + groups[2].entities.size

        // 资金分类
        binding.fundsBinding.amountText.text = groups[0].groupTotal.formatTwoDecimals()

        // 借贷分类
        if (groups[1].groupTotal > 0) {
            // A positive credit total gets a decoded prefix before the two-decimal amount; zero or
            // negative totals show only a fixed decoded text.
            binding.creditBinding.amountText.text = "${StringDecoder.decode("")}${groups[1].groupTotal.formatTwoDecimals()}"
        } else {
            binding.creditBinding.amountText.text = StringDecoder.decode("")
        }

        // 理财分类
        binding.financeBinding.amountText.text = groups[2].groupTotal.formatTwoDecimals()

        // 更新列表数据
        firstAdapter.setList(groups[0].entities)
        // setList replaces each adapter's data, so rows from earlier emissions do not linger.
        secondAdapter.setList(groups[1].entities)
        thirdAdapter.setList(groups[2].entities)
    }

    private fun openAssetDetail(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Casts without a check, so every item in these adapters must be an AssetEntity or this
        // throws ClassCastException.
        val asset = adapter.data[position] as AssetEntity
        ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .withSerializable(StringDecoder.decode(""), asset)
            .navigation()
    }


    /**
     * 第一个列表项点击事件
     */
    private fun onFirstItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        openAssetDetail(adapter, position)
    }

    /**
     * 第二个列表项点击事件
     */
    private fun onSecondItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        openAssetDetail(adapter, position)
    }

    /**
     * 第三个列表项点击事件
     */
    private fun onThirdItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        openAssetDetail(adapter, position)
    }

    /**
     * 第一个标题点击事件
     */
    @SensorsDataInstrumented
    private fun onFirstSectionToggle(view: View) {
        // Passes the current flag, then flips it; for example, a visible list (flag true) is
        // hidden and the flag becomes false.
        toggleSection(binding.rvFunds, binding.fundsBinding.arrow, isFirstSectionExpanded)
        isFirstSectionExpanded = !isFirstSectionExpanded
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 第二个标题点击事件
     */
    @SensorsDataInstrumented
    private fun onSecondSectionToggle(view: View) {
        toggleSection(binding.rvCredit, binding.creditBinding.arrow, isSecondSectionExpanded)
        isSecondSectionExpanded = !isSecondSectionExpanded
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 第三个标题点击事件
     */
    @SensorsDataInstrumented
    private fun onThirdSectionToggle(view: View) {
        toggleSection(binding.rvFinance, binding.financeBinding.arrow, isThirdSectionExpanded)
        isThirdSectionExpanded = !isThirdSectionExpanded
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 切换展开/折叠状态
     */
    private fun toggleSection(recyclerView: RecyclerView, arrow: ImageView, isExpanded: Boolean) {
        // Rotation 90 with VISIBLE is the open state, and rotation 0 with GONE is the closed one;
        // GONE also frees the list's layout space.
        if (!isExpanded) {
            arrow.rotation = 90f
            recyclerView.visibility = View.VISIBLE
        } else {
            arrow.rotation = 0f
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * 添加资金账户点击事件
     */
    @SensorsDataInstrumented
    private fun onAddAssetClick(view: View) {
        // 记录事件
        AnalyticsReporter
            .trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))

        // 账户ID为空时提示并弹出对话框
        if (AccountSession.getToken().isEmpty()) {
            // An empty token means nobody is logged in, so the user gets a toast and the login
            // dialog instead of any add flow.
            showToast(StringDecoder.decode(""))
            AnalyticsReporter.setReferrer(StringDecoder.decode(""))
            DialogLauncher.showDialog(supportFragmentManager)
            // trackViewOnClick runs once on every return path, so each tap is reported exactly
            // once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // 检查权限
        val appConfig = AppConfigBean
        // The same assetType key goes to both the permission check and the scene launch.
        val permissionKey = appConfig.assetType
        // When canUseFeature returns false for this key and count, the asset-type picker opens.
        if (!MemberManager.canUseFeature(permissionKey, totalCount)) {
            AssetsTypeDialog(this) { type ->
                AnalyticsReporter.trackKeyValue(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + WidgetSizes.getLabel(type)
                )
                // Runs only after a type is picked and passes that type as an int extra to the add
                // route.
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), type)
                    .navigation()
            }.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // 可用时打开场景页面
        showToast(StringDecoder.decode(""))
        // Reached only when canUseFeature returned true; shows a toast and launches the scene page
        // with this key.
        SceneNavigator.launchSceneSimple(this, 1, permissionKey)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
