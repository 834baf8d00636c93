/*
 * Shows two ChartInnerFragment pages, one for each of the first and second bill category types, in
 * a ViewPager, with a tab strip above it and a link to the report screen. initView builds the page
 * list first and then sets up the pager adapter, which reads that list. It then sets up the
 * navigator: tapping a title sets the pager's current item, and ViewPagerHelper keeps the tabs in
 * step with swipes. Last it adds the click listener. Page selections and the report tap are both
 * sent to AnalyticsReporter as key-value events.
 */
package com.xm.bk.chart.ui.fragment

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.FragmentChartBinding
import com.xm.bk.chart.ui.activity.ChartReportFormActivity
import com.obraren.tool.base.fragment.AbstractFragment

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DensityUtils3
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/chart/chartFragment")
class ChartFragment : AbstractFragment<FragmentChartBinding>() {

    /**
     * Pages in pager order: index 0 is the first category type and index 1 the second, which the
     * position check in onPageSelected depends on.
     */
    val innerFragments: ArrayList<ChartInnerFragment> = ArrayList()

    override fun initView() {
        innerFragments.add(ChartInnerFragment.newInstance(BillCategoryType.getFirstType()))
        innerFragments.add(ChartInnerFragment.newInstance(BillCategoryType.getSecondType()))

        // The order matters: the page list must be filled before initViewPager, because
        // offscreenPageLimit is taken once from its size.
        initViewPager()
        initMagicIndicator()
        initListeners()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentChartBinding {
        return FragmentChartBinding.inflate(inflater)
    }

    override fun initData() {
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // The number of titles sets the number of tabs, and each tab index is used directly as
            // a pager index, so this list must match innerFragments in size and order.
            private val titles = arrayListOf(StringDecoder.decode(""),
                StringDecoder.decode(""))

            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.normalColor = requireContext().resources.getColor(R.color.second)//未选中的字体的颜色
                colorTransitionPagerTitleView.selectedColor = requireContext().resources.getColor(R.color.first)//选中的字体的颜色
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                // The same horizontal padding goes on both sides of each title, and there is no
                // vertical padding.
                val padding = DensityUtils3.dpToPx(context, 17.0)
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0)

                colorTransitionPagerTitleView.setOnClickListener {
                    // Only the pager is changed here; the indicator follows through the
                    // ViewPagerHelper binding below.
                    binding.billPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = CustomLinePagerIndicator(context)
                // The underline is a fixed 36dp wide, converted to pixels for the current screen
                // density.
                indicator.lineWidth = DensityUtils3.dpToPx(requireContext(), 36.0).toFloat()
                indicator.yOffset = DensityUtils3.dpToPx(requireContext(), 0.0).toFloat()
                return indicator
            }
        }
        binding.indicator.navigator = commonNavigator
        // This forwards the pager's scroll and selection events to the indicator, so swipes move
        // the highlight and the title colours.
        ViewPagerHelper.bind(binding.indicator, binding.billPager)
    }

    private fun initViewPager() {
        val billPager = binding.billPager
        // getItem returns the instances that were built in advance instead of creating new ones.
        // With this behaviour, only the visible page is moved to the resumed state.
        billPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = innerFragments.size

            override fun getItem(position: Int): Fragment = innerFragments[position]
        }
        // With two pages the limit is 2, so both pages stay attached and neither is destroyed when
        // the user swipes.
        billPager.offscreenPageLimit = innerFragments.size
        billPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 1 (the second category) sends one value, and any other position sends
                // the other.
                AnalyticsReporter.trackKeyValue(
                    StringDecoder.decode(""),
                    StringDecoder.decode(if (position == 1) "" else "")
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initListeners() {
        binding.reportFormText.setOnClickListener {
            // The tap is reported before the report activity is opened.
            AnalyticsReporter.trackKeyValue(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            ChartReportFormActivity.start(requireContext())
        }
    }
}
