/*
 * Drives a bill screen built around one selected accounting period. It shows a top pager with two
 * pages (overview and calendar) and dot indicators, and a lower pager with three bill lists (all,
 * expense, income) under tabs, plus a push banner. initView creates the child fragments and
 * pagers, then initData observes an activity-scoped BillViewModel and calls loadBills. loadBills
 * queries that view model for the start and end millis of selectedDate's period, and the LiveData
 * results are pushed into the three list fragments by index. Date picks, page changes and EventBus
 * events all go back through updateDateText and loadBills.
 */
package com.xm.bk.bill.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.setGone
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillBinding
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.bill.ui.viewmodel.PeriodBillViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.services.AppPushProvider
import com.xm.bk.common.ui.widgets.PickerDialogHelper
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.model.net.bean.AppPushBean
import com.obraren.tool.base.ext.duSingleClick
import com.obraren.tool.base.ext.setBackgroundShape
import com.obraren.tool.base.ext.singleClick
import com.obraren.tool.base.ext.visible
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.CalendarUtils
import unnamed.DateUtils2
import unnamed.DensityUtils3
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import java.util.Calendar
import java.util.Date

@Route(path = "/bill/billFragment")
class BillFragment : AbstractFragment<FragmentBillBinding>() {

    /**
     * Starts at the first day of the current period. updateDateText re-normalizes it to the period
     * start after every change.
     */
    private var selectedDate = CalendarUtils.getPeriodStartDate(Date())
    /**
     * Reused as a scratch Calendar by updateDateText to turn period-start millis back into a Date.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Scoped to this fragment, unlike the BillViewModel from getViewModel, which is scoped to the
     * hosting activity.
     */
    private val periodViewModelLazy by viewModels<PeriodBillViewModel>()

    /**
     * The order is a contract: index 0 gets the all-bills list, 1 the expense list and 2 the
     * income list in initData. The tab titles in initTabs follow the same order.
     */
    val innerFragments = arrayListOf<BillInnerFragment>()
    /**
     * Index 1 is read as the calendar page in several places. Each read uses an as? cast, so any
     * other type there is just skipped.
     */
    val pageFragments = arrayListOf<AbstractFragment<*>>()

    private var floatService: AppPushProvider? = null
    /**
     * Set only when fetchPush delivers a non-null bean. The close and image handlers read it with
     * !!, so they rely on a bean having arrived before the banner is shown.
     */
    private var appPushBean: AppPushBean? = null

    /**
     * Shared by the date text and the triangle icon. The picker opens on selectedDate and cannot
     * go past the current period. On a pick, updateDateText runs before loadBills, so the label,
     * range and calendar page are updated before the new query starts.
     */
    private val onClickListener = View.OnClickListener {
        AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))

        PickerDialogHelper.showTimePicker(
            requireActivity(),
            selectedDate = Calendar.getInstance().apply { time = selectedDate },
            endDate = CalendarUtils.getCurrentPeriodCalendar()
        ) {
            selectedDate = it
            updateDateText()
            loadBills()
        }
    }

    private fun initPagers() {
        pageFragments.add(BillOverviewFragment())
        pageFragments.add(BillCalendarFragment())

        // getItem hands back the instances stored in pageFragments. Code that casts
        // pageFragments[1] therefore talks to the fragment the pager actually shows.
        binding.overviewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return pageFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return pageFragments[position]
            }
        }
        // The limit equals the page count (2 here), so both pages stay created while the user
        // swipes between them.
        binding.overviewPager.offscreenPageLimit = pageFragments.size
        binding.overviewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Widen and restyle the dot of the selected page
                val count = binding.indicatorLayout.childCount
                // Assumes one indicator child per page, with child i standing for page i.
                if (count > 0) {
                    var i = 0
                    while (i < count) {
                        val child = binding.indicatorLayout.getChildAt(i)
                        val ll = child.layoutParams as LinearLayout.LayoutParams
                        // For example, selecting page 1 of 2 makes child 0 4dp wide and child 1
                        // 8dp wide, each with its own shape style.
                        if (i == position) {
                            child.setBackgroundShape(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            ll.width = DensityUtils3.dpToPxInt(requireContext(), 8.0)
                        } else {
                            child.setBackgroundShape(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            ll.width = DensityUtils3.dpToPxInt(requireContext(), 4.0)
                        }
                        // Setting the layoutParams again is what makes the new width take effect.
                        child.layoutParams = ll
                        i++
                    }
                }
                // Returning to the overview page re-queries the period. Selecting the calendar
                // page reloads its selected day instead.
                when (position) {
                    0 -> {
                        loadBills()
                    }
                    1 -> {
                        (pageFragments[1] as? BillCalendarFragment)?.reloadSelectedDay()
                        AnalyticsReporter.trackEventParams(StringDecoder.decode(""), action = StringDecoder.decode(""))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // While a drag or settle is in progress on the calendar page, the calendar is
                // refreshed, so it is already current when the swipe ends.
                if (state != ViewPager.SCROLL_STATE_IDLE && binding.overviewPager.currentItem == 1) {
                    (pageFragments[1] as? BillCalendarFragment)?.refreshCalendar()
                }
            }
        })
    }

    private fun initViewPager() {
        binding.billPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount(): Int {
                return innerFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return innerFragments[position]
            }
        }
        // Keeping all three list pages alive lets initData's observers call setItems on every
        // list, not just the visible one.
        binding.billPager.offscreenPageLimit = innerFragments.size
        binding.billPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Maps the page index to a category label for the analytics call. Any index past 1
                // uses the third label.
                val category = when (position) {
                    0 -> StringDecoder.decode("")
                    1 -> StringDecoder.decode("")
                    else -> StringDecoder.decode("")
                }
                AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), category)
            }
        })
    }

    private fun initTabs() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Three titles, matching the three innerFragments, so tab index and page index line
            // up.
            private val titles = arrayListOf(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            )

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return CustomLinePagerIndicator(context).apply {
                    // The underline under the selected tab is 28dp wide, with no vertical offset.
                    lineWidth = DensityUtils3.dpToPxInt(requireContext(), 28.0).toFloat()
                    yOffset = DensityUtils3.dpToPxInt(requireContext(), 0.0).toFloat()
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = requireContext().resources.getColor(R.color.second)
                    selectedColor = requireContext().resources.getColor(R.color.first)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    val paddingX = DensityUtils3.dpToPxInt(context, 9.0)
                    setPadding(paddingX, 0, paddingX, 0)
                    // A tab tap moves the pager. ViewPagerHelper.bind below feeds pager scrolls
                    // back into the indicator, so both stay in sync.
                    this.setOnClickListener {
                        binding.billPager.currentItem = index
                    }
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.billPager)
    }

    /**
     * initPagers must run before updateDateText, because updateDateText reads pageFragments[1].
     * innerFragments must be filled before initViewPager, which sets the offscreen limit from its
     * current size.
     */
    override fun initView() {
        binding.walletImage.setOnClickListener {
            AnalyticsReporter.trackClick(StringDecoder.decode(""))
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }

        initPagers()
        updateDateText()
        binding.triangleImage.setOnClickListener(onClickListener)
        binding.dateText.setOnClickListener(onClickListener)

        // The add order sets the index contract that initData depends on.
        innerFragments.add(BillInnerFragment.newInstance(BillCategoryType.allType()))
        innerFragments.add(BillInnerFragment.newInstance(BillCategoryType.expenseType()))
        innerFragments.add(BillInnerFragment.newInstance(BillCategoryType.incomeType()))
        initViewPager()
        initTabs()
        updateVipEntrance()
        binding.bookNameText.setOnClickListener {
            AnalyticsReporter.trackEvent(StringDecoder.decode(""))
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }

        binding.searchLayout.duSingleClick {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
        initFloatView()
    }

    /**
     * Logs the banner click with the push name, then hands the current bean to the push service.
     */
    private fun onPushImageClick() {
        val list = listOf(appPushBean!!.name, StringDecoder.decode(""))
        AnalyticsReporter.trackEventParams(StringDecoder.decode(""), action = StringDecoder.decode(""), params = list)
        floatService?.handlePush(appPushBean)
    }

    /**
     * Hides the VIP entrance for stored members and shows it otherwise. setOnClickListener
     * replaces any earlier listener, so repeated calls from onPeriodRefresh do not stack handlers.
     */
    private fun updateVipEntrance() {
        if (MemberManager.isMemberStored()) {
            binding.vipEntranceImage.setGone()
            return
        }
        binding.vipEntranceImage.visible()
        binding.vipEntranceImage.setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            SceneNavigator.launchSceneInternal(requireContext(), 0, AppConfigBean.memberOnlyType, StringDecoder.decode(""), 1)
        }
    }

    private fun initFloatView() {
        // If the route does not resolve to an AppPushProvider, the as? cast leaves floatService
        // null. Every later push call is then skipped by ?.
        floatService = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AppPushProvider
        EventBus.observeInt(StringDecoder.decode(""), this) {
            // Each int event asks the service for a push. A null bean leaves the banner as it is.
            floatService?.fetchPush(it) { bean ->
                bean ?: return@fetchPush
                val list = listOf(bean.name, StringDecoder.decode(""))
                AnalyticsReporter.trackEventParams(StringDecoder.decode(""), action = StringDecoder.decode(""), params = list)
                appPushBean = bean
                binding.moduleMoneyLayout.visible()
                // The URL prefix chooses the display: a matching URL plays as a Lottie animation,
                // anything else loads as a static image through Glide.
                if (bean.imageUrl.startsWith(StringDecoder.decode(""))) {
                    binding.lottieImage.setAnimationFromUrl(bean.imageUrl)
                    binding.lottieImage.playAnimation()
                    binding.lottieImage.visible()
                } else {
                    Glide.with(this).load(bean.imageUrl).into(binding.staticImage)
                    binding.staticImage.visible()
                }
            }
        }
        // Closing hides the banner and turns pushes off in the service, after logging which push
        // was dismissed.
        binding.closeButton.singleClick {
            val list = listOf(appPushBean!!.name, StringDecoder.decode(""))
            AnalyticsReporter.trackEventParams(StringDecoder.decode(""), action = StringDecoder.decode(""), params = list)
            binding.moduleMoneyLayout.setGone()
            floatService?.setPushEnabled(false)
        }
        binding.lottieImage.singleClick {
            onPushImageClick()
        }
        binding.staticImage.singleClick {
            onPushImageClick()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBillBinding {
        // Inflated without the container, so the binding's root is not attached to the parent
        // here.
        return FragmentBillBinding.inflate(inflater)
    }

    override fun initData() {
        // The observers use the fragment itself as lifecycle owner. Indices 0, 1 and 2 follow the
        // innerFragments order.
        getViewModel().getAllBillList().observe(this, Observer {
            innerFragments[0].setItems(it)
        })
        getViewModel().getExpenseList().observe(this, Observer {
            innerFragments[1].setItems(it)
        })
        getViewModel().getIncomeList().observe(this, Observer {
            innerFragments[2].setItems(it)
        })
        // A null book clears the book name text.
        getViewModel().getBook().observe(this, Observer {
            binding.bookNameText.text = it?.name
        })

        // Loads the current book so the getBook observer above can fill in the book name.
        getViewModel().queryBooks()

        // Bill-change events reload both the book and the period's bills.
        EventBus.observeInt(StringDecoder.decode(""), this) {
            onBillRefreshEvent(it)
        }

        EventBus.observeInt(StringDecoder.decode(""), this) {
            onCalendarChanged(it)
        }
        EventBus.observeInt(StringDecoder.decode(""), this) {
            onDateChangedRefresh(it)
        }

        // The first bill query runs after the observers are attached, so its results reach the
        // lists.
        loadBills()

        EventBus.observeString(StringDecoder.decode(""), this) {
            onPeriodRefresh(it)
        }

        EventBus.observeString(StringDecoder.decode(""), this) {
            onRefreshEvent(it)
        }
    }

    /**
     * The event's payload is ignored; any calendar change just re-queries the current period.
     */
    private fun onCalendarChanged(data: Int?) {
        loadBills()
    }

    /**
     * Both bounds come from selectedDate's period. For example, a date in the middle of a period
     * queries from that period's start millis to its end millis. The budget is re-queried
     * alongside.
     */
    private fun loadBills() {
        getViewModel().queryBillListByMonth(
            startTime = CalendarUtils.getPeriodStartMillis(selectedDate),
            endTime = CalendarUtils.getPeriodEndMillis(selectedDate)
        )
        getViewModel().queryBudget()
    }

    @SuppressLint("")
    private fun updateDateText() {
        // The start and end millis drive the period label, the start–end range text and the
        // normalized selectedDate.
        val startDateMillis = CalendarUtils.getPeriodStartMillis(selectedDate)
        val endDateMillis = CalendarUtils.getPeriodEndMillis(selectedDate)
        // Moving selectedDate to the period start keeps later picker calls and queries on period
        // boundaries.
        calendar.timeInMillis = startDateMillis
        selectedDate = calendar.time
        binding.dateText.text = DateUtils2.formatDate(selectedDate, StringDecoder.decode(""))
        binding.dateRangeText.text = DateUtils2.formatMillis(startDateMillis, StringDecoder.decode("")) + "-" +
                DateUtils2.formatMillis(endDateMillis, StringDecoder.decode(""))
        (pageFragments[1] as? BillCalendarFragment)?.setDate(selectedDate)
    }

    /**
     * Each call resolves against the activity, so it returns the same instance that other
     * fragments in that activity see.
     */
    private fun getViewModel(): BillViewModel {
        return ViewModelProvider(requireActivity()).get(BillViewModel::class.java)
    }

    private fun getPeriodViewModel(): PeriodBillViewModel {
        return periodViewModelLazy
    }

    /**
     * Payload ignored; refreshes the book, then the bills for the selected period.
     */
    private fun onBillRefreshEvent(data: Int?) {
        getViewModel().queryBooks()
        loadBills()
    }

    private fun onRefreshEvent(data: String?) {
        getViewModel().queryBooks()
    }

    /**
     * Reformats the header and re-queries, in that order, like a date pick from the picker.
     */
    private fun onDateChangedRefresh(data: Int?) {
        updateDateText()
        loadBills()
    }

    /**
     * Lets the period view model insert entries when needed, and rechecks membership so the VIP
     * entrance can appear or disappear.
     */
    private fun onPeriodRefresh(data: String?) {
        getPeriodViewModel().autoInsertIfNecessary()
        updateVipEntrance()
    }
}
