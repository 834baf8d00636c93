/*
 * Shows one asset's details and its bills in tabbed pages, opened through the ARouter path on the
 * class. The asset arrives as an injected extra. initView builds the header, the edit and action
 * buttons and one AssetDetailFragment per tab. initData connects the view model's LiveData to the
 * header amounts and to each fragment's bill list, then requests the bills for the asset's id.
 * WidgetSizes.large assets get two pages (all, transferIn) and every other type gets three (all,
 * expense, income), and the bill observers fill fragments by those same indexes.
 */
package com.xm.bk.budget.ui.activity

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.ActivityAssetsDetailBinding
import com.xm.bk.budget.ui.dialog.EditAssetDialog
import com.xm.bk.budget.ui.fragment.AssetDetailFragment
import com.xm.bk.budget.ui.viewmodel.AssetDetailViewModel
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bk.model.db.AccountSession
import com.obraren.tool.core.bus.EventBus
import java.math.BigDecimal
import java.text.DecimalFormat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DensityUtils3
import unnamed.DialogLauncher
import unnamed.WidgetSizes

@Route(path = "/assets/myAssetsDetail")
class AssetsDetailActivity : BKBaseActivity<ActivityAssetsDetailBinding>() {
    /**
     * Filled from the route's extras by ARouter's Autowired injection; when null, initView
     * finishes the screen and initData does nothing.
     */
    @Autowired
    @JvmField
    var assetEntity: AssetEntity? = null
    private val decimalFormat = DecimalFormat(StringDecoder.decode(""))
    private val viewModel: AssetDetailViewModel by viewModels()
    /**
     * Pages in tab order; the bill observers and the pager adapter rely on these index positions,
     * and the adapter may replace entries with restored instances.
     */
    val fragments = ArrayList<AssetDetailFragment>()

    override fun initData() {
        // With no asset there is no id to query, so no observers are registered.
        if (assetEntity == null) {
            return
        }
        //资产信息更新
        EventBus.observe<Int>(StringDecoder.decode(""), this) {
            // The posted Int is ignored; any event re-queries the current asset by its id, and the
            // answer comes back through viewModel.assetEntity below.
            assetEntity?.assetId?.let {
                viewModel.queryAsset(assetId = it.toLong())
            }
        }
        // Replaces the held asset with the fresh copy, so later edits, deletes, navigation and
        // header redraws use the updated values.
        viewModel.assetEntity.observe(this) { entity ->
            assetEntity = entity
            refreshAssetViews()
        }
        // Result of the edit dialog's option 1; on success the header is redrawn from the current
        // assetEntity.
        viewModel.addResult.observe(this) {
            if (it) {
                showToast(StringDecoder.decode(""))
                refreshAssetViews()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
        // Result of option 2; a successful delete closes the screen.
        viewModel.deleteResult.observe(this) {
            if (it) {
                showToast(StringDecoder.decode(""))
                finish()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }

        viewModel.expense.observe(this) {
            // The expense total is not written for WidgetSizes.large assets.
            if (assetEntity!!.assetType != WidgetSizes.large) {
                binding.fundsTop.tvOutcomeNum.setAmountText(decimalFormat.format(it))
            }
        }
        viewModel.income.observe(this) {
            binding.fundsTop.tvIncomeNum.setAmountText(decimalFormat.format(it))
        }
        viewModel.balance.observe(this) {
            binding.fundsTop.tvSurplusNum.setAmountText(decimalFormat.format(it))
        }
        // Index 0 is the all page for every asset type.
        viewModel.billList.observe(this) {
            fragments[0].setBills(it)
        }
        // Index 1 means transferIn for large and expense otherwise, matching the order initView
        // adds the pages in; fragments must already hold these pages when bills are delivered.
        if (assetEntity!!.assetType == WidgetSizes.large) {
            viewModel.transferInBills.observe(this) {
                fragments[1].setBills(it)
            }
        } else {
            viewModel.expenseBills.observe(this) {
                fragments[1].setBills(it)
            }
            viewModel.incomeBills.observe(this) {
                fragments[2].setBills(it)
            }
        }
        // Starts the load that feeds billList and the per-type lists observed above; assetId must
        // be non-null here.
        viewModel.queryBillByAssetId(assetEntity!!.assetId!!)
    }

    override fun initView() {
        // Nothing on this screen can be built without an asset, so it closes at once.
        if (assetEntity == null) {
            finish()
            return
        }
        binding.titleLayout.back.setOnClickListener {
            finish()
        }
        binding.titleLayout.end.setImageResource(R.drawable.icon_asset_edit)
        binding.titleLayout.end.visibility = View.VISIBLE
        binding.titleLayout.title.text = assetEntity!!.name
        // Fills the header from the injected asset before any query result arrives.
        refreshAssetViews()
        //弹窗目前仅实现 修改/删除
        binding.titleLayout.end.setOnClickListener {
            //未登录时提示并弹窗
            if (AccountSession.getToken().isEmpty()) {
                showToast(StringDecoder.decode(""))
                DialogLauncher.showDialog(supportFragmentManager)
                return@setOnClickListener
            }
            // The dialog reports the chosen action as an Int: 1 goes to addNewAssetAccount and 2
            // to deleteAsset, and any other value is ignored. Results come back through addResult
            // and deleteResult.
            val dialog = EditAssetDialog(this, assetEntity!!) {
                when (it) {
                    1 -> {
                        viewModel.addNewAssetAccount(assetEntity!!)
                    }

                    2 -> {
                        viewModel.deleteAsset(assetEntity!!)
                    }
                }
            }
            dialog.show()
        }
        // Only large assets get a different label on this button; other types keep the layout's
        // text.
        if (assetEntity!!.assetType == WidgetSizes.large) {
            binding.takeAsset.text = StringDecoder.decode("")
        }
        binding.takeAsset.setOnClickListener {
            // Counts the click for the session, then reports a click event whose name depends on
            // whether the asset is large.
            AnalyticsReporter.incrementSessionCounter()
            AnalyticsReporter.reportClickEvent(
                if (assetEntity?.assetType == WidgetSizes.large)
                    StringDecoder.decode("")
                else
                    StringDecoder.decode(""),
                null,
                StringDecoder.decode("")
            )
            // Opens the target route with the asset attached as a Serializable extra, together
            // with type-dependent string extras. The Int extra is 2 for WidgetSizes.large and -1
            // for every other type.
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(
                    StringDecoder.decode(""),
                    if (assetEntity?.assetType == WidgetSizes.large)
                        StringDecoder.decode("")
                    else
                        StringDecoder.decode(""))
                .withString(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
                .withInt(
                    StringDecoder.decode(""),
                    if (assetEntity?.assetType == WidgetSizes.large)
                        2
                    else
                        -1)
                .withSerializable(
                    StringDecoder.decode(""),
                    assetEntity)
                .navigation()
        }
        // This page order is the index contract. Large gives [all, transferIn] and anything else
        // gives [all, expense, income]; setupTabs builds the same number of titles.
        if (assetEntity!!.assetType == WidgetSizes.large) {
            fragments.add(AssetDetailFragment.newInstance(BillCategoryType.all, assetEntity!!.assetId!!))
            fragments.add(AssetDetailFragment.newInstance(BillCategoryType.transferIn, assetEntity!!.assetId!!))
        } else {
            fragments.add(AssetDetailFragment.newInstance(BillCategoryType.all, assetEntity!!.assetId!!))
            fragments.add(AssetDetailFragment.newInstance(BillCategoryType.expense, assetEntity!!.assetId!!))
            fragments.add(AssetDetailFragment.newInstance(BillCategoryType.income, assetEntity!!.assetId!!))
        }
        // The pager gets its adapter first, so the indicator is bound to a pager that already has
        // its pages.
        setupPager()
        setupTabs()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAssetsDetailBinding {
        return ActivityAssetsDetailBinding.inflate(inflater)
    }

    private fun refreshAssetViews() {
        // Picks the panel by type. Middle and small show the funds panel with the amount, large
        // shows the debt panel with the remaining limit, and any other type leaves the views
        // untouched.
        when (assetEntity!!.assetType) {
            WidgetSizes.middle, WidgetSizes.small -> {
                findViewById<View>(R.id.ll_funds).visibility = View.VISIBLE
                findViewById<View>(R.id.ll_debt).visibility = View.GONE
                val decimalFormat = DecimalFormat(StringDecoder.decode(""))
                binding.assetsNum.text = decimalFormat.format(assetEntity!!.amount)
            }

            WidgetSizes.large -> {
                findViewById<View>(R.id.ll_funds).visibility = View.GONE
                findViewById<View>(R.id.ll_debt).visibility = View.VISIBLE
                var canUsedNum = BigDecimal(0.0)
                if (assetEntity != null) {
                    // The available amount is limit minus amount: a cardLimit of 5000 and an
                    // amount of 1200 show 3800. cardLimit must be non-null for large assets.
                    canUsedNum = assetEntity!!.cardLimit!!.subtract(assetEntity!!.amount)
                }
                binding.assetsNum.text = DecimalFormat(StringDecoder.decode("")).format(canUsedNum)
                binding.debtTop.cardLimit.setAmountText(decimalFormat.format(assetEntity!!.cardLimit))
                binding.debtTop.amount.setAmountText(decimalFormat.format(assetEntity!!.amount))
                binding.detail.setText(StringDecoder.decode(""))
            }

            else -> {
            }
        }
    }

    private fun setupPager() {
        // Pages come straight from fragments, so the count and order of that list define the
        // pager.
        binding.pager.setAdapter(object : FragmentStatePagerAdapter(this.supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // After a recreate the pager shows the pages it restored: keep those in fragments, with their bills
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as AssetDetailFragment
                // The check compares identity only, so a restored instance takes over the bills
                // already loaded into the list's instance at that position.
                if (fragment !== fragments[position]) {
                    fragment.setBills(fragments[position].getBills())
                    fragments[position] = fragment
                }
                return fragment
            }
        })
        // Keeps every page alive next to the current one. Pages are then not torn down and rebuilt
        // while swiping, and the bills set on them stay shown.
        binding.pager.setOffscreenPageLimit(fragments.size)
    }

    private fun setupTabs() {
        val tabLayoutNavigator = CommonNavigator(this)
        val tabLayoutAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // The titles count follows the same type check as the pages, so index i here names
            // fragments[i].
            private val titles = if (assetEntity!!.assetType == WidgetSizes.large) {
                arrayListOf<String>(StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                arrayListOf<String>(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }
            override fun getCount(): Int {
                return titles.size
            }
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = CustomLinePagerIndicator(context)
                // The underline is 28dp wide and sits with no vertical offset.
                indicator.setLineWidth(DensityUtils3.dipToPx(this@AssetsDetailActivity, 28.0).toFloat())
                indicator.setYOffset(DensityUtils3.dipToPx(this@AssetsDetailActivity, 0.0).toFloat())
                return indicator
            }
            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val pagerTitleView = ColorTransitionPagerTitleView(context)
                pagerTitleView.setText(titles[i])
                pagerTitleView.setNormalColor(getResources().getColor(R.color.second))
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.first))
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                // Each title gets 9dp of padding on both sides.
                val pointPadding: Int = DensityUtils3.dipToPx(context, 9.0)
                pagerTitleView.setPadding(pointPadding, 0, pointPadding, 0)
                // Tapping a title selects page i.
                pagerTitleView.setOnClickListener { binding.pager.setCurrentItem(i) }
                return pagerTitleView
            }
        }

        tabLayoutNavigator.setAdapter(tabLayoutAdapter)
        binding.indicator.setNavigator(tabLayoutNavigator)
        // Makes the indicator follow the pager's scrolling and page changes; the title clicks
        // above handle the other direction.
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }
}
