/*
 * Shows a guide screen with two pages, bill widget and board widget, in a ViewPager under a tab
 * strip. It stores the widget id taken from the intent in SpUtils and sends analytics events. The
 * add-guide button and the set-wallpaper button each open a web page through SceneNavigator and
 * track an event. After the wallpaper button has been tapped, every onResume also reports whether
 * a live wallpaper is active. initView wires the listeners first, then builds the pager, then
 * builds the indicator that binds to it.
 */
package com.xm.bk.widget.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.wallpaper.DynamicWallpaperManager
import com.xm.bk.widget.R
import com.xm.bk.widget.databinding.ActivityWidgetGuideBinding
import com.xm.bk.widget.ui.fragment.BillWidgetFragment
import com.xm.bk.widget.ui.fragment.BoardWidgetFragment
import com.obraren.tool.statistics.EventTracker
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.json.JSONObject
import unnamed.AnalyticsReporter
import unnamed.DensityUtils3

@Route(path = "")
class WidgetGuideActivity : BKBaseActivity<ActivityWidgetGuideBinding>() {

    /**
     * Stays 0 unless the intent carries an id; it is sent back as the result when the back button
     * is tapped.
     */
    private var widgetId = 0
    /**
     * Decoded once, when the activity is constructed, and used as the SpUtils key under which the
     * widget id is stored.
     */
    private val eventSource = StringDecoder.decode("")
    /**
     * Set to true only in trackGuideShown and never reset, so every resume after the first tap is
     * reported.
     */
    private var guideShown = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityWidgetGuideBinding =
        ActivityWidgetGuideBinding.inflate(inflater)

    override fun initView() {
        // The result intent is set before onBackPressed so that the caller receives widgetId.
        binding.titleLayout.back.setOnClickListener {
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""), widgetId)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }
        binding.titleLayout.title.text = StringDecoder.decode("")

        val extras = intent.extras
        // The key is checked first, so the stored SpUtils value is overwritten only when the
        // intent really carries an id; otherwise the earlier stored value stays.
        if (extras?.containsKey(StringDecoder.decode("")) == true) {
            widgetId = extras.getInt(StringDecoder.decode(""), 0)
            LogUtils2.log(StringDecoder.decode(""), "$widgetId")
            SpUtils.putInt(eventSource, widgetId)
        }
        initListener()
        AnalyticsReporter.reportEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))

        initViewPager()
        initIndicator()
    }

    /**
     * Setup is done in initView, so this method has nothing to do.
     */
    override fun initData() {}

    override fun onResume() {
        super.onResume()
        if (guideShown) {
            // Checked on each resume, so it reflects the state after the user comes back from the
            // wallpaper page.
            val isActivated = DynamicWallpaperManager.isLiveWallpaperActive(this)
            val wallpaperSetJson = JSONObject().apply {
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                // Only this field changes between calls: one of two strings, chosen by
                // isActivated.
                put(
                    StringDecoder.decode(""),
                    StringDecoder.decode(if (isActivated) "" else ""),
                )
            }
            EventTracker.trackEvent(StringDecoder.decode(""), wallpaperSetJson)
        }
    }

    private fun initListener() {
        // addGuide leads to trackGuideClick, and setWallpaper leads to trackGuideShown, which is
        // the path that arms the onResume report.
        binding.addGuide.setOnClickListener {
            trackGuideClick()
        }
        binding.setWallpaper.setOnClickListener {
            trackGuideShown()
        }
    }

    private fun trackGuideShown() {
        // The flag is set before navigating away, so the onResume after returning already reports.
        guideShown = true
        AnalyticsReporter.reportEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))
        SceneNavigator.openWebPageSecondary(this)
        val guideShownJson = JSONObject().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        EventTracker.trackEvent(StringDecoder.decode(""), guideShownJson)
    }

    private fun trackGuideClick() {
        AnalyticsReporter.reportEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))
        SceneNavigator.openWebPageTertiary(this)
        val guideClickJson = JSONObject().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        EventTracker.trackEvent(StringDecoder.decode(""), guideClickJson)
    }

    private fun initViewPager() {
        // The page count is fixed at 2: position 0 is the bill fragment and any other position is
        // the board fragment.
        binding.viewPager.setAdapter(object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> BillWidgetFragment()
                    else -> BoardWidgetFragment()
                }
            }
            override fun getCount(): Int {
                return 2
            }
        })
        // 确保ViewPager默认展示第一个页面
        binding.viewPager.currentItem = 0
        // The listener is added after currentItem is set, so the first page being shown sends no
        // page event; only later selections report.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    AnalyticsReporter.reportEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))
                } else {
                    AnalyticsReporter.reportEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With two pages, a limit of 2 keeps both fragments alive while the user switches between
        // them.
        binding.viewPager.offscreenPageLimit = 2
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The number of titles sets the tab count; it must stay equal to the adapter's count
            // of 2, or tabs and pages stop matching.
            private val titles = arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = applicationContext.resources.getColor(R.color.second)
                    selectedColor = applicationContext.resources.getColor(R.color.first)
                    textSize = 14f
                    // 17dp is converted to pixels and used as left and right padding only.
                    val padding = DensityUtils3.dpToPx(context, 17.0)
                    setPadding(padding, 0, padding, 0) // 设置内边距，这里只设置左右边距
                }
                title.setOnClickListener {
                    // A tab tap moves the pager; the indicator then follows through the binding
                    // made in initIndicator.
                    binding.viewPager.currentItem = index // 设置ViewPager的当前项
                }
                return title
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return CustomLinePagerIndicator(context).apply {
                    // The line sits 10dp from the bottom and is 56dp wide, both converted to
                    // pixels.
                    yOffset = DensityUtils3.dpToPx(this@WidgetGuideActivity, 10.0).toFloat()
                    lineWidth = DensityUtils3.dpToPx(context, 56.0).toFloat()
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection changes to the indicator, so the tab colours
        // and the line follow swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }
}
