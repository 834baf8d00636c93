package com.elvanix.template.module.main

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvanix.template.R
import com.elvanix.template.databinding.ActivityMainBinding
import com.elvanix.template.module.exit.ExitDialog
import com.elvanix.template.module.guide.NewUserGuideHelper
import com.elvanix.template.module.main.adapter.MainSectionsPagerAdapter
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show
import com.telravik.tool.base.fragment.AbstractFragment
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.chart.util.FloatTipUtils
import com.xm.bk.user.ui.dialog.ForeverMemberGuideDialog
import com.xm.bk.user.util.NoAdHelper
import com.xm.bk.user.vm.RemindViewModel

import unnamed.Analytics
import unnamed.AppInitializer
import unnamed.DateUtils
import unnamed.DrawerFragment
import unnamed.FeatureGate2
import unnamed.FloatTipConfig
import unnamed.ListScroller
import unnamed.Logger2
import unnamed.PageNavigator
import unnamed.SdkInitializer
import unnamed.UserConfig
import unnamed.UserSession
import unnamed.qf

@Route(path = "/main/MainPage")
class MainActivity : BKBaseActivity<ActivityMainBinding>() {
    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex = 0

    private val loginRequestCode = 999

    private var pendingRefresh = false
    private var fragments: List<AbstractFragment<*>>? = null
    private var drawerFragment: DrawerFragment? = null
    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null

    private val mainViewModel: MainViewModel by viewModels()
    private val remindViewModel: RemindViewModel by viewModels()

    private var foreverGuideShown = false

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mainViewModel.loadData()

        ListScroller.observeString(qf.ooO0o0oO(""), this) { _ ->
            binding.bottomTips.updateTab(tabIndex)
        }
        ListScroller.observeString(qf.ooO0o0oO(""), this) { _ ->
            selectTab(0)
            binding.bottomTips.updateTab(tabIndex)
        }
        ListScroller.observeString(qf.ooO0o0oO(""), this) { _ ->
            selectTab(2)
        }
        ListScroller.observeString(qf.ooO0o0oO(""), this) { _ ->
            val application = Utils.getApp()
            SdkInitializer.initialize(application, !UserSession.isVip())
            NoAdHelper.checkNoAd(this) { isAd ->
                if (!isAd) {
                    drawerFragment?.refresh(this)
                }
            }
        }

        setupViewPager()

        remindViewModel.checkRemind()

        ListScroller.observeInt(qf.ooO0o0oO(""), this) { state ->
            if (state == 0) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
            } else {
                binding.drawerLayout.openDrawer(Gravity.LEFT)
                Analytics.trackPage(qf.ooO0o0oO(""))
            }
        }

        ListScroller.observeInt(qf.ooO0o0oO(""), this) { tag ->
            if (tag == 1) {
                if (foreverGuideShown) {
                    return@observeInt
                }
                foreverGuideShown = true
                showForeverMemberGuide(true)
            }
        }

        // 红点管理
        ListScroller.observeInt(qf.ooO0o0oO(""), this) { tag ->
            if (tag == null || tag != 1) {
                binding.redPoint.visibility = View.GONE
            } else {
                binding.redPoint.visibility = View.VISIBLE

                Analytics.trackEvent(
                    qf.ooO0o0oO(""),
                    null,
                    qf.ooO0o0oO(""),
                    listOf(
                        qf.ooO0o0oO(""),
                        qf.ooO0o0oO("")
                    )
                )
            }
        }

        ListScroller.observeInt(qf.ooO0o0oO(""), this) { tag ->
            if (tag == null || tag != 1) {
                binding.redPointIntegral.visibility = View.GONE
            } else {
                binding.redPointIntegral.visibility = View.VISIBLE
            }
        }

        updateFloatChartTips()
    }

    override fun setupViews() {
        // 侧边栏
        val fragment = ARouter.getInstance().build(qf.ooO0o0oO("")).navigation()
        drawerFragment = fragment as? DrawerFragment
        setupPagerAndDrawer()
        bindClickListeners()
        initializeUserFeatures()

        binding.bottomTips.updateTab(tabIndex)

        AppInitializer.start()

        showForeverMemberGuide()
    }

    override fun onAfterLayout() {
    }

    override fun onBackPressed() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is AbstractFragment<*>) {
                val abstractFragment = fragment as AbstractFragment<*>
                if (abstractFragment.handleBackPressed()) {
                    return
                }
            }
        }
        if (ExitDialog.showIfNeeded(supportFragmentManager)) {
            return
        }
        super.onBackPressed()
    }

    private fun initializeUserFeatures() {
        if (FeatureGate2.isEnabled(qf.ooO0o0oO(""))) {
            Analytics.prepareEntry()
            Analytics.trackEntry(
                qf.ooO0o0oO(""),
                null,
                qf.ooO0o0oO("")
            )
            ARouter.getInstance().build(qf.ooO0o0oO(""))
                .withString(
                    qf.ooO0o0oO(""),
                    qf.ooO0o0oO("")
                )
                .withString(
                    qf.ooO0o0oO(""),
                    qf.ooO0o0oO("")
                )
                .navigation()
        }
    }

    private fun bindClickListeners() {
        binding.homeLayout.setOnClickListener { v: View? ->
            Analytics.trackTab(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
            selectTab(0)
            if (this.pendingRefresh) {
                pendingRefresh = false
                PageNavigator.open(
                    qf.ooO0o0oO(""),
                    this@MainActivity
                )
            }
        }
        binding.statisticLayout.setOnClickListener { v: View? ->
            Analytics.trackTab(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
            selectTab(1)
            PageNavigator.open(qf.ooO0o0oO(""),
                this@MainActivity
            )
            if (binding.floatChartImage.visibility == View.VISIBLE) {
                binding.floatChartImage.performClick()
            }
        }
        binding.budgetLayout.setOnClickListener { v: View? ->
            Analytics.trackClick(qf.ooO0o0oO(""))
            Analytics.trackTab(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
            selectTab(2)
        }
        binding.mineLayout.setOnClickListener { v: View? ->
            Analytics.trackTab(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
            selectTab(3)
            if (this.findViewById<View>(R.id.red_point).visibility == View.VISIBLE) {
                Analytics.trackEvent(
                    qf.ooO0o0oO(""),
                    null,
                    qf.ooO0o0oO(""),
                    listOf(
                        qf.ooO0o0oO(""),
                        qf.ooO0o0oO("")
                    )
                )
            }
            PageNavigator.open(
                qf.ooO0o0oO(""),
                this@MainActivity
            )
        }
        binding.centerImage.setOnClickListener { v: View? ->
            Analytics.prepareEntry()
            Analytics.trackEntry(
                qf.ooO0o0oO(""),
                null,
                qf.ooO0o0oO("")
            )
            ARouter.getInstance().build(qf.ooO0o0oO(""))
                .withString(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
                .withString(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
                .navigation(this, loginRequestCode)
        }
        binding.centerImage.setOnLongClickListener { v: View? ->
            Analytics.trackAction(qf.ooO0o0oO(""))
            binding.drawerLayout.openDrawer(Gravity.LEFT)
            Analytics.trackPage(qf.ooO0o0oO(""))
            true
        }
    }

    private fun selectTab(tab: Int) {
        binding.homeImage.setImageResource(R.mipmap.icon_home_nor)
        binding.budgetImage.setImageResource(R.mipmap.icon_budget_nor)
        binding.statisticImage.setImageResource(R.mipmap.icon_statistics_nor)
        binding.mineImage.setImageResource(R.mipmap.icon_mine_nor)
        binding.viewPager.setCurrentItem(tab)
        when (tab) {
            0 -> binding.homeImage.setImageResource(R.mipmap.icon_home_sel)
            1 -> binding.statisticImage.setImageResource(R.mipmap.icon_statistics_sel)
            2 -> binding.budgetImage.setImageResource(R.mipmap.icon_budget_sel)
            3 -> binding.mineImage.setImageResource(R.mipmap.icon_mine_sel)
        }
        updateFloatChartTips()
    }

    private fun setupViewPager() {
        fragments = mainViewModel.createRouterFragments()
        sectionsPagerAdapter = MainSectionsPagerAdapter(supportFragmentManager).apply {
            setFragments(fragments)
        }
        binding.viewPager.adapter = sectionsPagerAdapter
        binding.viewPager.offscreenPageLimit = fragments!!.size
        sectionsPagerAdapter?.notifyDataSetChanged()
    }

    private fun setupPagerAndDrawer() {
        fragments = ArrayList()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (this@MainActivity.findViewById<RelativeLayout?>(R.id.tab_view) == null) return
                when (position) {
                    1 -> {
                        Analytics.trackPage(qf.ooO0o0oO(""))
                    }

                    2 -> {
                        Analytics.trackPage(qf.ooO0o0oO(""))
                    }

                    3 -> {
                        Analytics.trackPage(qf.ooO0o0oO(""))
                    }

                    else -> {
                        Analytics.trackPage(qf.ooO0o0oO(""))
                    }
                }
                tabIndex = position
                updateDrawerLock()
                this@MainActivity.binding.bottomTips.updateTab(tabIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }
        })

        NewUserGuideHelper.showNewUserGuide(this)

        drawerFragment?.let { drawer ->
            val drawerView = drawer.getFragment()
            val existedDrawer = supportFragmentManager.findFragmentByTag(qf.ooO0o0oO(""))
            var transaction = supportFragmentManager
                .beginTransaction()
            if (existedDrawer != null) {
                transaction = transaction.remove(existedDrawer)
            }
            transaction.add(R.id.left_drawer, drawerView, qf.ooO0o0oO(""))
                .commitNowAllowingStateLoss()
        }
        Analytics.trackPage(qf.ooO0o0oO(""))
        binding.viewPager.setCurrentItem(0)
    }

    private fun showForeverMemberGuide(forceShow: Boolean = false) {
        if (forceShow) {
            // 强制展示场景无需判定时间窗口
            Logger2.log(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
            ForeverMemberGuideDialog.show(supportFragmentManager) {}
            return
        }
        val shownToday = DateUtils.isSameDay(UserConfig.getLastGuideTime(), System.currentTimeMillis())
        val hasVipLevel = UserConfig.isForeverMember()
        if (hasVipLevel || shownToday || UserConfig.isGuideClosed()) {
            Logger2.log(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
            return
        }
        Logger2.log(qf.ooO0o0oO(""), qf.ooO0o0oO(""))
        ForeverMemberGuideDialog.show(supportFragmentManager) {}
    }

    private fun getCurrentFragment(): AbstractFragment<*>? = getFragmentAt(tabIndex)

    private fun getFragmentAt(index: Int): AbstractFragment<*>? {
        val list = fragments ?: return null
        if (list.isEmpty() || index < 0 || index > list.size - 1) return null
        return list[index]
    }

    override fun onResume() {
        super.onResume()
        binding.bottomTips.updateTab(tabIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode) {
            if (binding.viewPager.getCurrentItem() == 0) {
                this.pendingRefresh = false
                PageNavigator.open(
                    qf.ooO0o0oO(""),
                    this@MainActivity
                )
            } else {
                // 设置一个变量，标记需要刷新
                this.pendingRefresh = true
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().inject(this)
        selectTabSmooth(tabIndex)
    }

    private fun selectTabSmooth(tab: Int) {
        val adapter = sectionsPagerAdapter ?: return
        binding.viewPager.setCurrentItem(tab, true)
        selectTab(tab)
    }

    private fun updateFloatChartTips() {
        FloatTipUtils.checkReportTips { tipType, start, end ->
            when (tipType) {
                1 -> {
                    binding.floatChartImage.show()
                    binding.floatChartImage.setImageResource(R.drawable.ic_float_chart_report_monthly)
                    Analytics.trackEvent(
                        qf.ooO0o0oO(""),
                        null,
                        qf.ooO0o0oO(""),
                        listOf(
                            qf.ooO0o0oO(""),
                            qf.ooO0o0oO("")
                        )
                    )
                }

                2 -> {
                    binding.floatChartImage.show()
                    binding.floatChartImage.setImageResource(R.drawable.ic_float_chart_report_weekly)
                    Analytics.trackEvent(
                        qf.ooO0o0oO(""),
                        null,
                        qf.ooO0o0oO(""),
                        listOf(
                            qf.ooO0o0oO(""),
                            qf.ooO0o0oO("")
                        )
                    )
                }

                else -> {
                    binding.floatChartImage.hide()
                }
            }

            binding.floatChartImage.setOnClickListener { v: View? ->
                val tipKey = when (tipType) {
                    1 -> {
                        FloatTipUtils.setMonthlyTipClicked(
                            true
                        )
                        FloatTipConfig.ReportType.monthly()
                    }

                    2 -> {
                        FloatTipUtils.setWeeklyTipClicked(
                            true
                        )
                        FloatTipConfig.ReportType.weekly()
                    }

                    else -> 0
                }
                Analytics.trackElement(qf.ooO0o0oO(""))
                ARouter.getInstance().build(qf.ooO0o0oO(""))
                    .withLong(qf.ooO0o0oO(""), start.time)
                    .withLong(qf.ooO0o0oO(""), end.time)
                    .withInt(qf.ooO0o0oO(""), tipKey)
                    .navigation()
                Analytics.trackEvent(
                    qf.ooO0o0oO(""),
                    null,
                    qf.ooO0o0oO(""),
                    listOf(
                        qf.ooO0o0oO(""),
                        qf.ooO0o0oO(if (tipKey == FloatTipConfig.ReportType.monthly()) "" else "")
                    )
                )
                updateFloatChartTips()
            }
        }
    }

    private fun updateDrawerLock() {
        if (tabIndex == 0) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }
}
