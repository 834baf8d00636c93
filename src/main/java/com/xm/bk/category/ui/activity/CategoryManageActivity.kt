/*
 * Shows a category management screen with two swipeable pages, one fragment per bill category
 * type, and a tab strip bound to the pager. initView builds the pager first and the tab strip
 * second, and the back arrow closes the screen. It also shows a toast and reports analytics events
 * when the screen opens. Further events are reported on each page change and on a system back
 * press. Page order is fixed: position 0 is the primary type and position 1 the secondary type.
 * The titles list in setupIndicator must keep the same order and length as the pager's page count.
 */
package com.xm.bk.category.ui.activity

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.databinding.ActivityCategoryManageBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DensityUtils3
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/category/manageActivity")
class CategoryManageActivity : BKBaseActivity<ActivityCategoryManageBinding>() {
    /**
     * The pager needs its adapter before setupIndicator binds the tab strip to it.
     */
    override fun initView() {
        // This path calls finish() directly, so it does not report the event sent from
        // onBackPressed.
        binding.ivBack.setOnClickListener { finish() }
        initViewPager()
        setupIndicator()
        showToast(StringDecoder.decode(""))
        AnalyticsReporter.trackEvent(
            eventName = StringDecoder.decode("")
        )
        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
    }

    /**
     * Nothing is loaded here; each page fragment loads its own data.
     */
    override fun initData() {
    }

    private fun initViewPager() {
        // The state adapter may destroy off-screen pages and call getItem again. Each call
        // therefore builds a new fragment through ARouter.
        binding.viewpager.adapter =
            object : FragmentStatePagerAdapter(
                supportFragmentManager
            ) {
                // Fixed at two pages; must equal the size of titles in setupIndicator, or tabs and
                // pages fall out of step.
                override fun getCount(): Int {
                    return 2
                }

                override fun getItem(position: Int): Fragment {
                    // Any position other than 0 maps to the secondary type.
                    val type = if (position == 0)
                        BillCategoryType.primaryType()
                    else BillCategoryType.secondaryType()
                    // The category type reaches the fragment as an int route argument.
                    return ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), type)
                        .navigation() as Fragment
                }
            }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Reports which page became current, one value for page 0 and another for any other
            // page.
            override fun onPageSelected(position: Int) {
                AnalyticsReporter.trackKeyValue(
                    StringDecoder.decode(""),
                    StringDecoder.decode(if (position == 0) "" else "")
                )
            }
        })
    }

    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // Order must match the pager: index 0 titles the primary-type page.
            private val titles = arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = CustomLinePagerIndicator(context)
                // Converts 10 dp to pixels for the line's vertical offset, so it keeps the same
                // visual gap on any screen density.
                indicator.yOffset = DensityUtils3.dp2px(this@CategoryManageActivity, 10.0).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                // ColorTransitionPagerTitleView blends between these two colours as the pager
                // scrolls.
                simplePagerTitleView.normalColor =
                    applicationContext.resources.getColor(R.color.second)
                simplePagerTitleView.selectedColor =
                    applicationContext.resources.getColor(R.color.first)
                simplePagerTitleView.textSize = 18f
                // 17 dp of horizontal padding on both sides, with no vertical padding.
                val padding = DensityUtils3.dp2px(context, 17.0)
                simplePagerTitleView.setPadding(padding,0,padding,0)
                // A tap on a title moves the pager, and the binding below moves the indicator to
                // match.
                simplePagerTitleView.setOnClickListener {
                    binding.viewpager.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        binding.indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator; without this the tabs
        // would not follow swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewpager)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCategoryManageBinding {
        return ActivityCategoryManageBinding.inflate(inflater)
    }

    /**
     * super runs first and finishes the activity, and the event is reported afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsReporter.trackKeyValue(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }
}
