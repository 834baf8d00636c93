/*
 * Runs the app's four-tab main screen: a ViewPager of fragments built by MainViewModel, a bottom
 * bar of tab buttons, a floating chart-report shortcut and a left drawer whose fragment comes from
 * an ARouter route. initView resolves the drawer provider, registers the page-change listener and
 * the click handlers, and initData subscribes to EventBus keys that switch tabs, open or close the
 * drawer, toggle red dots and show the membership guide, then fills the pager. The current tab
 * lives in tabIndex, which the page listener rewrites on each page change and onNewIntent
 * refreshes from the incoming intent through ARouter injection. selectTab keeps the pager, the tab
 * icons and the float tip in step. A login result either reroutes at once or sets pendingRefresh
 * for the next home-tab click.
 */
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
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.exit.ExitDialog
import com.quavafen.template.module.guide.NewUserGuideHelper
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter
import com.blankj.utilcode.util.Utils
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.common.services.FragmentProvider
import com.xm.bk.model.MemberManager
import com.xm.bk.chart.util.FloatTipUtils
import com.xm.bk.user.ui.dialog.ForeverMemberGuideDialog
import com.xm.bk.user.util.NoAdHelper
import com.xm.bk.user.vm.RemindViewModel

import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.BillTypes
import unnamed.RouteNavigator
import unnamed.SdkInitializer
import unnamed.UsageTimer
import xm.bk.apppush.AppPushManager

@Route(path = "/main/MainPage")
class MainActivity : BKBaseActivity<ActivityMainBinding>() {
    /**
     * Current pager position, starting at 0. ARouter injection in onNewIntent and onPageSelected
     * overwrite it, and bottomTips and updateDrawerLock read it.
     */
    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex = 0

    /**
     * Passed with the ARouter navigation from centerImage so that onActivityResult can recognise
     * the returning result.
     */
    private val loginRequestCode = 999

    /**
     * Set when that result arrives while another tab is showing; the next home-tab click clears it
     * and performs the deferred navigation.
     */
    private var pendingRefresh = false
    /**
     * Null before setup; setupPagerAndDrawer assigns an empty list and setupViewPager replaces it
     * with the router-built fragments.
     */
    private var fragments: List<AbstractFragment<*>>? = null
    /**
     * Stays null when the drawer route does not yield a FragmentProvider; then no drawer fragment
     * is added and bindActivity is skipped.
     */
    private var drawerFragment: FragmentProvider? = null
    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null

    private val mainViewModel: MainViewModel by viewModels()
    private val remindViewModel: RemindViewModel by viewModels()

    /**
     * Limits the event-forced guide to once per activity instance; the unforced call from initView
     * neither reads nor sets it.
     */
    private var foreverGuideShown = false

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mainViewModel.loadCommonConfig()

        EventBus.observeString(StringDecoder.decode(""), this) { _ ->
            binding.bottomTips.updateState(tabIndex)
        }
        // selectTab moves the pager to page 0 first, so the tips are refreshed after the tab
        // switch has been requested.
        EventBus.observeString(StringDecoder.decode(""), this) { _ ->
            selectTab(0)
            binding.bottomTips.updateState(tabIndex)
        }
        EventBus.observeString(StringDecoder.decode(""), this) { _ ->
            selectTab(2)
        }
        EventBus.observeString(StringDecoder.decode(""), this) { _ ->
            val application = Utils.getApp()
            // The flag passed to the SDK is true only when MemberManager reports no membership of
            // any kind.
            SdkInitializer.initialize(application, !MemberManager.hasAnyMembership())
            NoAdHelper.showNoAdDialog(this) { isAd ->
                if (!isAd) {
                    // Rebinds the drawer only when the NoAdHelper callback reports false.
                    drawerFragment?.bindActivity(this)
                }
            }
        }

        // offscreenPageLimit is set to the fragment count inside, so every page stays alive once
        // created.
        setupViewPager()

        remindViewModel.autoAddRemind()

        // A state of 0 closes the left drawer; any other value opens it and reports an analytics
        // event.
        EventBus.observeInt(StringDecoder.decode(""), this) { state ->
            if (state == 0) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
            } else {
                binding.drawerLayout.openDrawer(Gravity.LEFT)
                AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
            }
        }

        // Only tag 1 reacts, and the forced guide skips the daily and membership checks of
        // showForeverMemberGuide.
        EventBus.observeInt(StringDecoder.decode(""), this) { tag ->
            if (tag == 1) {
                if (foreverGuideShown) {
                    return@observeInt
                }
                foreverGuideShown = true
                showForeverMemberGuide(true)
            }
        }

        // 红点管理
        EventBus.observeInt(StringDecoder.decode(""), this) { tag ->
            if (tag == null || tag != 1) {
                // Null or any value other than 1 hides the dot; only 1 shows it and reports an
                // exposure event.
                binding.redPoint.visibility = View.GONE
            } else {
                binding.redPoint.visibility = View.VISIBLE

                AnalyticsReporter.trackEvent(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    listOf(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                )
            }
        }

        EventBus.observeInt(StringDecoder.decode(""), this) { tag ->
            if (tag == null || tag != 1) {
                // Same rule as the red dot above, but without analytics.
                binding.redPointIntegral.visibility = View.GONE
            } else {
                binding.redPointIntegral.visibility = View.VISIBLE
            }
        }

        // First evaluation of the float chart tip; selectTab and the tip's own click handler
        // evaluate it again later.
        updateFloatChartTips()
    }

    override fun initView() {
        // 侧边栏
        val fragment = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        // A safe cast, so a route that returns something other than a FragmentProvider leaves
        // drawerFragment null instead of throwing.
        drawerFragment = fragment as? FragmentProvider
        // Relies on drawerFragment assigned just above, because the drawer fragment is added
        // inside this call.
        setupPagerAndDrawer()
        bindClickListeners()
        initializeUserFeatures()

        binding.bottomTips.updateState(tabIndex)

        AppPushManager.resetAndScheduleTimer()

        // Unforced call, so the time-window and membership checks apply.
        showForeverMemberGuide()
    }

    fun onAfterLayout() {
    }

    override fun onBackPressed() {
        // Each AbstractFragment is offered the back press in fragment-manager order, and the first
        // one that returns true consumes it. After that the exit dialog gets a chance, and only
        // then is the default back handling used.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is AbstractFragment<*>) {
                if (fragment.onBackPressed()) {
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
        // An absent key counts as false, in which case nothing is reported or opened.
        if (SpUtils.getBoolean(StringDecoder.decode(""), false)) {
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                null
            )
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                .withString(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                .navigation()
        }
    }

    private fun bindClickListeners() {
        binding.homeLayout.setOnClickListener { v: View? ->
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            selectTab(0)
            // Consumes the flag that onActivityResult set when the login returned while another
            // tab was showing.
            if (this.pendingRefresh) {
                pendingRefresh = false
                RouteNavigator.navigate(
                    StringDecoder.decode(""),
                    this@MainActivity
                )
            }
        }
        binding.statisticLayout.setOnClickListener { v: View? ->
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            selectTab(1)
            RouteNavigator.navigate(StringDecoder.decode(""),
                this@MainActivity
            )
            // Clicking the statistic tab also triggers a visible float chart, whose handler marks
            // that tip as shown and opens its report.
            if (binding.floatChartImage.visibility == View.VISIBLE) {
                binding.floatChartImage.performClick()
            }
        }
        binding.budgetLayout.setOnClickListener { v: View? ->
            AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            selectTab(2)
        }
        binding.mineLayout.setOnClickListener { v: View? ->
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            selectTab(3)
            // Looks the dot up by id rather than through binding, and reports only when the dot is
            // visible at click time.
            if (this.findViewById<View>(R.id.red_point)?.visibility == View.VISIBLE) {
                AnalyticsReporter.trackEvent(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    listOf(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                )
            }
            RouteNavigator.navigate(
                StringDecoder.decode(""),
                this@MainActivity
            )
        }
        binding.centerImage.setOnClickListener { v: View? ->
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                null
            )
            // Started for a result, so onActivityResult receives loginRequestCode when the target
            // finishes.
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .navigation(this, loginRequestCode)
        }
        binding.centerImage.setOnLongClickListener { v: View? ->
            AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
            binding.drawerLayout.openDrawer(Gravity.LEFT)
            AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
            // Returning true consumes the long press, so the click handler does not also fire.
            true
        }
    }

    /**
     * Resets all four icons to normal, moves the pager, then marks one icon selected. For example,
     * selectTab(2) shows page 2 with the budget icon selected. A value outside 0..3 leaves every
     * icon normal.
     */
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
        // Replaces the placeholder list set by setupPagerAndDrawer.
        fragments = mainViewModel.createRouterFragments()
        sectionsPagerAdapter = MainSectionsPagerAdapter(supportFragmentManager).apply {
            setFragments(fragments)
        }
        binding.viewPager.adapter = sectionsPagerAdapter
        // The !! throws if createRouterFragments returned null.
        binding.viewPager.offscreenPageLimit = fragments!!.size
        sectionsPagerAdapter?.notifyDataSetChanged()
    }

    private fun setupPagerAndDrawer() {
        // Placeholder so that getFragmentAt finds an empty list rather than null until
        // setupViewPager runs.
        fragments = ArrayList()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // When tab_view cannot be found, the whole callback is skipped, including the
                // tabIndex update.
                if (this@MainActivity.findViewById<RelativeLayout?>(R.id.tab_view) == null) return
                // Positions 1 to 3 each report their own event; position 0 and any other value
                // fall to else.
                when (position) {
                    1 -> {
                        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
                    }

                    2 -> {
                        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
                    }

                    3 -> {
                        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
                    }

                    else -> {
                        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
                    }
                }
                // tabIndex must be updated before updateDrawerLock, because the lock mode is read
                // from it.
                tabIndex = position
                updateDrawerLock()
                this@MainActivity.binding.bottomTips.updateState(tabIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }
        })

        NewUserGuideHelper.showNewUserGuide(this)

        // Removes any fragment already tagged as the drawer before adding the new one, so a single
        // drawer fragment is kept. commitNowAllowingStateLoss runs the transaction synchronously
        // even after state has been saved.
        drawerFragment?.let { drawer ->
            val drawerView = drawer.createFragment()
            val existedDrawer = supportFragmentManager.findFragmentByTag(StringDecoder.decode(""))
            var transaction = supportFragmentManager
                .beginTransaction()
            if (existedDrawer != null) {
                transaction = transaction.remove(existedDrawer)
            }
            transaction.add(R.id.left_drawer, drawerView, StringDecoder.decode(""))
                .commitNowAllowingStateLoss()
        }
        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
        // Starts on the first page; onPageSelected only fires if the pager was elsewhere.
        binding.viewPager.setCurrentItem(0)
    }

    /**
     * Without forceShow, the dialog appears only when the user is not a permanent member, has not
     * opted out, and the last UsageTimer time is not on the same day as now. For example, a last
     * time of earlier today blocks it.
     */
    private fun showForeverMemberGuide(forceShow: Boolean = false) {
        if (forceShow) {
            // 强制展示场景无需判定时间窗口
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
            ForeverMemberGuideDialog.show(supportFragmentManager) {}
            return
        }
        val shownToday = DateUtils.isSameDay(UsageTimer.getLastTime(), System.currentTimeMillis())
        val hasVipLevel = MemberManager.isPermanentMemberStored()
        if (hasVipLevel || shownToday || UsageTimer.isOptedOut) {
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
            return
        }
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        ForeverMemberGuideDialog.show(supportFragmentManager) {}
    }

    private fun getCurrentFragment(): AbstractFragment<*>? = getFragmentAt(tabIndex)

    /**
     * Returns null for a null or empty list and for any out-of-range index, such as -1 or size.
     */
    private fun getFragmentAt(index: Int): AbstractFragment<*>? {
        val list = fragments ?: return null
        if (list.isEmpty() || index < 0 || index > list.size - 1) return null
        return list[index]
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the bottom tips each time the screen returns to the foreground.
        binding.bottomTips.updateState(tabIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any resultCode counts. On page 0 the refresh route opens at once; otherwise it waits for
        // the next home-tab click.
        if (requestCode == loginRequestCode) {
            if (binding.viewPager.getCurrentItem() == 0) {
                this.pendingRefresh = false
                RouteNavigator.navigate(
                    StringDecoder.decode(""),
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
        // setIntent must come first so that ARouter injection reads the new extras into tabIndex.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        selectTabSmooth(tabIndex)
    }

    private fun selectTabSmooth(tab: Int) {
        // Does nothing until setupViewPager has created the adapter.
        val adapter = sectionsPagerAdapter ?: return
        binding.viewPager.setCurrentItem(tab, true)
        // The pager is already on tab, so selectTab's own setCurrentItem is a no-op and this call
        // mainly refreshes the icons and float tip.
        selectTab(tab)
    }

    private fun updateFloatChartTips() {
        // Tip type 1 shows the monthly image, type 2 the weekly image, and anything else hides the
        // shortcut. The click listener is attached in every case.
        FloatTipUtils.showTips { tipType, start, end ->
            when (tipType) {
                1 -> {
                    binding.floatChartImage.show()
                    binding.floatChartImage.setImageResource(R.drawable.ic_float_chart_report_monthly)
                    AnalyticsReporter.trackEvent(
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        listOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )
                }

                2 -> {
                    binding.floatChartImage.show()
                    binding.floatChartImage.setImageResource(R.drawable.ic_float_chart_report_weekly)
                    AnalyticsReporter.trackEvent(
                        StringDecoder.decode(""),
                        null,
                        StringDecoder.decode(""),
                        listOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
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
                        FloatTipUtils.setMonthTipShown(
                            true
                        )
                        BillTypes.SECOND
                    }

                    2 -> {
                        FloatTipUtils.setWeekTipShown(
                            true
                        )
                        BillTypes.FIRST
                    }

                    else -> 0
                }
                AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
                // start and end are passed as epoch milliseconds from the Date values supplied by
                // the callback.
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withLong(StringDecoder.decode(""), start.time)
                    .withLong(StringDecoder.decode(""), end.time)
                    .withInt(StringDecoder.decode(""), tipKey)
                    .navigation()
                AnalyticsReporter.trackEvent(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    listOf(
                        StringDecoder.decode(""),
                        StringDecoder.decode(if (tipKey == BillTypes.SECOND) "" else "")
                    )
                )
                // Re-evaluates after marking a tip as shown, so the shortcut may switch image or
                // hide.
                updateFloatChartTips()
            }
        }
    }

    /**
     * Drawer swipe gestures are allowed only on the home tab; every other tab locks the drawer
     * closed.
     */
    private fun updateDrawerLock() {
        if (tabIndex == 0) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }
}
