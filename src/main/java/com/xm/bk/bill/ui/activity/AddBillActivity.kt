/*
 * Hosts the add-bill screen as a three-page ViewPager with a title indicator bound to it, plus an
 * optional takeout entrance. Fields are filled from the launch intent by the generated Autowired
 * injector, and initView then re-reads some extras. initView builds the pager before the indicator
 * and wires the toolbar buttons. initData subscribes to takeout data and a date-change event. Both
 * the pager and the indicator pick the starting tab from billDetail, then template, then
 * initialTab, with each later source overriding the earlier one.
 */
package com.xm.bk.bill.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityAddBillBinding
import com.xm.bk.bill.ui.dialog.TakeoutDialog
import com.xm.bk.bill.ui.fragment.AddBillFragment
import com.xm.bk.bill.ui.fragment.AddTransferFragment
import com.xm.bk.bill.ui.viewmodel.TakeoutViewModel
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bk.model.net.bean.TakeoutBean
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.LogUtils2
import unnamed.StatusBarUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DensityUtils3
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 添加账单主Activity
 **/
@Route(path = "/bill/add")
class AddBillActivity : BKBaseActivity<ActivityAddBillBinding>() {

    /**
     * When set, this is handed only to the page whose category matches and selects that page's
     * tab. It also suppresses the date subscription and the new-bill analytics events.
     */
    @Autowired
    @JvmField
    var billDetail: BillDetailBean? = null
    /**
     * Passed unchanged to the fragment of every page.
     */
    @Autowired
    @JvmField
    var asset: AssetEntity? = null

    /**是否在Finish的时候再发起一个页面**/
    @Autowired
    @JvmField
    var launchOnFinish: Boolean = false

    /**
     * Passed only to AddBillFragment pages, never to the transfer page. Its category selects the
     * starting tab unless initialTab overrides it.
     */
    @Autowired
    @JvmField
    var template: TemplateDetailBean? = null

    /**
     * Forwarded to every fragment and used as the first argument of each reportCategoryEvent call
     * here.
     */
    @JvmField
    @Autowired
    var sourcePage: String = ""

    /**
     * If this is still empty after injection, initView fills it from the intent.
     */
    @Autowired
    @JvmField
    var referrer: String = ""

    /**
     * Only values above zero are applied, so the default -1 and 0 both leave the tab chosen by
     * billDetail or template. For example, 2 opens the transfer page even when billDetail is a
     * default-category bill.
     */
    @Autowired
    @JvmField
    var initialTab: Int = -1

    /**
     * This is evaluated once at construction and replaced by initView's intent read.
     */
    @Autowired
    @JvmField
    var billTime: Long = AccountSession.getSyncTime()
    private val takeoutViewModel: TakeoutViewModel by viewModels()

    private fun initViewPager() {
        val viewPager = binding.viewPager
        // The page count is fixed at 3 and must match the indicator's three titles and
        // tabIndexOf's range.
        val adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return 3
            }

            override fun getItem(position: Int): Fragment {
                // Position 1 maps to the alternate type and position 2 to transfer. Position 0 and
                // any other value map to the default type.
                val type: Int = when (position) {
                    1 -> BillCategoryType.getAlternateType()
                    2 -> BillCategoryType.getTransferType()
                    else -> {
                        BillCategoryType.getDefaultType()
                    }
                }
                var billDetailBean: BillDetailBean? = null
                // A transfer bill reaches only page 2, so pages 0 and 1 get null and start empty.
                if (billDetail != null && billDetail!!.categoryType == type) {
                    //账单类别与当前页类别一致时才传入详情
                    //否则为null
                    billDetailBean = billDetail
                }
                // Transfer pages use a different fragment that takes no template.
                if (type == BillCategoryType.getTransferType()) {
                    return AddTransferFragment.newInstance(
                        type, billDetailBean, asset, sourcePage, referrer, billTime
                    )
                }
                return AddBillFragment.newInstance(
                    type, billDetailBean, asset, template, sourcePage, referrer, billTime
                )
            }
        }
        viewPager.setAdapter(adapter)
        // The pager applies the selection calls in order, so the last applicable one wins.
        if (billDetail != null) {
            viewPager.setCurrentItem(tabIndexOf(billDetail!!.categoryType))
        }
        if (template != null) {
            viewPager.setCurrentItem(tabIndexOf(template!!.categoryType))
        }
        if (initialTab > 0) {
            viewPager.setCurrentItem(initialTab)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                //页面选择
                var item = ""
                when (position) {
                    0 -> item = StringDecoder.decode("")
                    1 -> item = StringDecoder.decode("")
                    else -> item = StringDecoder.decode("")
                }
                AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), item)
            }

            override fun onPageScrollStateChanged(state: Int) {
                //滑动状态变化
            }
        })
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate their input.
        viewPager.setOffscreenPageLimit(3)
    }

    /**
     * 每种账单的类别对应 tabs 中的位置
     *
     * @param billCategoryType 账单的类别，取值见 [BillCategoryType]
     * @return Tabs 中的 Index
     */
    private fun tabIndexOf(billCategoryType: Int): Int {
        // This is the inverse of getItem's mapping. Unrecognised categories fall back to 0, just
        // as getItem's else branch does.
        return if (billCategoryType == BillCategoryType.getAlternateType()) 1 else if (billCategoryType == BillCategoryType.getTransferType()) 2 else 0
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        val adapter = object : CommonNavigatorAdapter() {
            // The count comes from this list, which the init block fills with three labels in page
            // order.
            private val titles: MutableList<String> = ArrayList()
            // Moving the pager also moves the indicator, through the ViewPagerHelper binding set
            // up at the end of initMagicIndicator.
            private fun onTitleClicked(position: Int, v: View) {
                binding.viewPager.setCurrentItem(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = CustomLinePagerIndicator(context)
                indicator.setYOffset(DensityUtils3.dpToPx(this@AddBillActivity, 10.0).toFloat())
                return indicator
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
                val pagerTitleView = ColorTransitionPagerTitleView(context)
                pagerTitleView.setText(titles[position])
                pagerTitleView.setNormalColor(getApplicationContext().getResources().getColor(R.color.second))
                pagerTitleView.setSelectedColor(
                    getApplicationContext().getResources().getColor(R.color.first)
                )
                pagerTitleView.setTextSize(18f)
                val padding: Int = DensityUtils3.dpToPx(context, 17.0)
                pagerTitleView.setPadding(padding, 0, padding, 0)
                pagerTitleView.setOnClickListener(View.OnClickListener { v ->
                    onTitleClicked(
                        position, v
                    )
                })
                return pagerTitleView
            }

            // This runs after titles is initialised because it is declared later in the object
            // body.
            init {
                titles.add(StringDecoder.decode(""))
                titles.add(StringDecoder.decode(""))
                titles.add(StringDecoder.decode(""))
            }
        }
        commonNavigator.setAdapter(adapter)

        binding.indicator.setNavigator(commonNavigator)
        // The pager's selection calls ran before the indicator was bound, so the indicator is told
        // the same start tab directly, in the same order of precedence.
        if (billDetail != null) {
            binding.indicator.onPageSelected(tabIndexOf(billDetail!!.categoryType))
        }
        if (template != null) {
            binding.indicator.onPageSelected(tabIndexOf(template!!.categoryType))
        }
        if (initialTab > 0) {
            binding.indicator.onPageSelected(initialTab)
        }
        // Binding last means later page changes are forwarded to the indicator.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    private val takeoutObserver =
        Observer<TakeoutBean> { takeoutBean ->
            val deepLink = takeoutBean.deepLink
            // The entrance appears only when isEntrance is true and the deep link has a non-empty
            // meituan or eleme value. Nothing in this observer hides it again.
            if (takeoutBean.isEntrance && deepLink != null) {
                if (deepLink.meituan.isNullOrEmpty() && deepLink.eleme.isNullOrEmpty()) {
                    return@Observer
                }
                if (takeoutBean.isEntrance) {
                    // Glide.with(this) ties the image load to this activity's lifecycle.
                    Glide.with(this).load(takeoutBean.entranceUrl).into(binding.ivTakeOut)
                    binding.clTakeout.visibility = View.VISIBLE
                    // Reserves 16dp on the indicator's right side once the entrance is visible.
                    binding.indicator.setPadding(0, 0, DensityUtils3.dpToPx(16f), 0)
                }
            }
        }

    override fun finish() {
        super.finish()
        // The follow-up activity is started after super.finish(). Its action and category are
        // built from decoded strings.
        if (launchOnFinish) {
            val intent = Intent(StringDecoder.decode(""))
            intent.addCategory(StringDecoder.decode(""))
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, and the analytics calls follow it.
        super.onBackPressed()
        //点击后退
        AnalyticsReporter.reportCategoryEvent(
            sourcePage,
            StringDecoder.decode(""), referrer
        )
        AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun initData() {
        if (billDetail == null) {
            // Only a new bill (billDetail null) subscribes. Each received string is reported as a
            // category event through onDateChanged.
            EventBus.observe<String>(
                StringDecoder.decode(""), this
            ) { s -> onDateChanged(s) }
        }
        // The observer is registered with this activity as owner, so results arrive only while the
        // activity is active. loadTakeout then starts the request.
        takeoutViewModel.takeout.observe(this, takeoutObserver)
        takeoutViewModel.loadTakeout()
    }

    private fun onDateChanged(event: String) {
        AnalyticsReporter.reportCategoryEvent(
            sourcePage,
            event, referrer
        )
    }

    override fun initView() {
        if (intent != null) {
            // These direct reads replace the injected values. A missing extra resets billTime to
            // the current sync time and launchOnFinish to false.
            billTime = intent.getLongExtra(
                StringDecoder.decode(""), AccountSession.getSyncTime()
            )
            launchOnFinish = intent.getBooleanExtra(
                StringDecoder.decode(""), false
            )
            if (referrer.isEmpty()) {
                // A null extra becomes an empty string, so referrer is never null.
                referrer = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            }
        }
        LogUtils2.log(
            StringDecoder.decode(""),
            StringDecoder.decode("") + billTime
        )
        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
        binding.ivBack.setOnClickListener({
            //点击后退按钮
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        binding.ivSetting.setOnClickListener({
            AnalyticsReporter.trackEvent(StringDecoder.decode(""))
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            // The settings category event is reported only for a new bill.
            if (billDetail == null) {
                AnalyticsReporter.reportCategoryEvent(
                    sourcePage,
                    StringDecoder.decode(""), referrer
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        binding.ivTakeOut.onClick {
            AnalyticsReporter.trackClickEvent(event = StringDecoder.decode(""))
            val takeoutBean = takeoutViewModel.takeout.value
            // A tap before the takeout data has loaded does nothing.
            if (takeoutBean != null) {
                val takeoutDialog = TakeoutDialog(takeoutBean)
                takeoutDialog.show(supportFragmentManager, "")
            }
        }
        // The pager must be built first, because initMagicIndicator binds to binding.viewPager and
        // reads its selection.
        initViewPager()
        initMagicIndicator()
        if (billDetail == null) {
            AnalyticsReporter.reportCategoryEvent(
                sourcePage,
                StringDecoder.decode(""), referrer
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddBillBinding =
        ActivityAddBillBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // The status bar tint is reapplied every time a content view is set.
        StatusBarUtils.setStatusBarTint(this, false)
    }
}
