/*
 * A FrameLayout that rotates feed ads inside a horizontal scroll container and inserts itself as
 * the header view of a list adapter. bindScene supplies the scene code and adapter, then starts
 * loadAd unless the view was closed, the user has a membership, or the stored daily count has
 * reached 3. Each loadAd appends a new frame and AdWorker. The first ad that loads is shown at
 * once and schedules refreshRunnable, while later ads run startScrollAnimation, which slides to
 * the newest frame, shows it, drops the oldest frame and worker, and reschedules. The flags
 * adLoaded, adDismissed, dataReady, pendingLoad and adReady are shared by these callbacks and
 * decide whether a refresh loads now or waits for the next bindScene.
 */
package com.xm.bk.bill.ui.widgets

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender
import com.telmeno.core.adcore.ad.view.style.BaseFeedRender
import com.telmeno.core.adcore.ad.view.style.INativeAdRender
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecoder
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.BillCustomFeedAdBinding
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils

import java.util.Date

import unnamed.BaseNativeAd
import unnamed.DateUtils2
import unnamed.EmptyAdListener

/**
 * 广告组件
 */
class BillCustomFeedAd : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private val logTag = StringDecoder.decode("")
    private lateinit var binding: BillCustomFeedAdBinding
    private val lastShowTimeKey = StringDecoder.decode("")
    /**
     * Set true once an ad loads, and back to false when showing fails with ErrorInfo, so a later
     * bindScene retries the load.
     */
    private var adLoaded = false
    /**
     * Set by the close button or onAdClosed; after that, loads return early and no refresh is
     * rescheduled.
     */
    private var adDismissed = false
    /**
     * True after bindScene and false after resetDataReady; while false, refreshes are deferred
     * through pendingLoad.
     */
    private var dataReady = false
    private var pendingLoad = false
    /**
     * Makes sure the adapter receives this view as a header only once, even across several loads.
     */
    private var adReady = false

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

    private val showCountKey = StringDecoder.decode("")

    init {

        // The context is cast to AppCompatActivity, so creating this view with any other context
        // throws ClassCastException. The message content is ignored; the handler only hides the
        // view when a membership exists.
        EventBus.observe<String>(StringDecoder.decode(""), context as AppCompatActivity) {
            hideOnBusEvent(it)
        }

        // Inflation runs in init, so the lateinit binding is set before any method that reads it
        // can be called.
        binding = BillCustomFeedAdBinding.inflate(
            LayoutInflater.from(context),
            this, // 当前场景封装的自定义 View 作为父布局
            true // attachToRoot = true,关键点！
        )

        binding.adFreeText.setOnClickListener { view: View -> onCloseClicked(view) }
        // The date text is set only once, at construction, and is not updated later.
        binding.dateText.text = DateUtils2.formatDateWithWeekday(Date())
    }

    private var sceneCode = StringDecoder.decode("")
    private var adapter: BaseQuickAdapter<*, *>? = null
    private var workers = mutableListOf<AdWorker>()
    /**
     * Delay between ad rotations: 10 * 1000 ms, which is 10 seconds.
     */
    private val refreshDelay: Long = 10 * 1000


    /**
     * dataReady is set before the early returns, so a pending refresh is allowed even when this
     * call loads nothing. It can be called repeatedly, for example each time list data arrives.
     */
    fun bindScene(sceneCode: String, adapter: BaseQuickAdapter<*, *>) {
        dataReady = true
        this.sceneCode = sceneCode
        this.adapter = adapter

        if (adDismissed) return
        if (MemberManager.hasAnyMembership()) return

        //每日仅展示3次
        val lastDay = SpUtils.getLong(lastShowTimeKey)
        val isSameDay: Boolean = DateUtils.isSameDay(lastDay, System.currentTimeMillis())
        var showCount = SpUtils.getIntOrDefault(showCountKey, 0)
        // If the stored time falls on an earlier day, the count is reset to 0. On the same day, a
        // count of 3 stops loading. The count rises only through recordImpression, which runs when
        // the ad is closed.
        if (!isSameDay) {
            //重置
            SpUtils.putInt(showCountKey, 0)
            showCount = 0
        }
        if (showCount >= 3) {
            LogUtils2.log(logTag, StringDecoder.decode(""))
            return
        }

        if (!adLoaded) {
            loadAd()
        }
        // A refresh deferred earlier loads now, but only if fewer than 2 frames exist, which means
        // no slide is waiting to finish.
        if (pendingLoad) {
            if (binding.adContainer.childCount < 2) loadAd()
        }
    }

    private var refreshRunnable = Runnable {
        refreshIfNeeded()
    }

    /**
     * childCount below 2 means only the current ad is present. For example, once the animation has
     * removed the old frame the count is 1, so a new ad loads. Otherwise, or when dataReady is
     * false, pendingLoad is left set for the next bindScene.
     */
    private fun refreshIfNeeded() {
        if (MemberManager.hasAnyMembership()) return
        if (dataReady) {
            if (binding.adContainer.childCount < 2) {
                pendingLoad = false
                loadAd()
                return
            }
        }
        pendingLoad = true
    }


    private fun loadAd() {
        val frameLayout = FrameLayout(context)

        // Each load appends a new child at match-parent width and wrap-content height, and this
        // child becomes the ad's banner container.
        binding.adContainer.addView(frameLayout, LinearLayout.LayoutParams(-1, -2))

        var workerParams = AdWorkerParams()
        workerParams.bannerContainer = frameLayout
        workerParams.setCusStyleRenderFactory { renderType, context, container, adState ->
            return@setCusStyleRenderFactory createRender(renderType, context, container, adState)

        }

        val adWorker = AdWorker(context, SceneAdRequest(sceneCode), workerParams)
        // workers and adContainer's children are appended together here and removed together at
        // index 0, so their indices stay paired.
        workers.add(adWorker)
        adWorker.setAdListener(object : EmptyAdListener() {
            override fun onAdLoaded() {
                LogUtils2.log(logTag, "$sceneCode" + StringDecoder.decode(""))

                // Checked again on load because a close or a membership change may happen while
                // the request is pending.
                if (adDismissed) return
                if (MemberManager.hasAnyMembership()) return

                visibility = VISIBLE
                adLoaded = true

                // More than one frame means an ad is already on screen, so the new one slides in
                // instead of being shown directly.
                if (binding.adContainer.childCount > 1) {
                    startScrollAnimation()
                } else {
                    if (!adReady) {
                        adapter?.addHeaderView(this@BillCustomFeedAd)
                        adReady = true
                        adapter?.apply {
                            LogUtils2.log(logTag, StringDecoder.decode("") + this.data.size)

                            // When the adapter has no data, the list is scrolled to position 0.
                            if (this.data.size < 1) {
                                recyclerView.smoothScrollToPosition(0)
                            }
                        }
                    }
                    //首次展示
                    adWorker.show(context as Activity)
                    // The first ad starts the rotation cycle. Each later cycle is rescheduled when
                    // its scroll animation ends.
                    AsyncRunner.postDelayed(refreshRunnable, refreshDelay)
                }

            }

            override fun onAdClicked() {
                super.onAdClicked()
                LogUtils2.log(logTag, "$sceneCode" + StringDecoder.decode(""))
            }

            override fun onAdShowFailed() {
                LogUtils2.log(logTag, "$sceneCode" + StringDecoder.decode(""))
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                adLoaded = false
                LogUtils2.log(logTag, "$sceneCode" + StringDecoder.decode("") + errorInfo?.message)

            }

            override fun onAdFailed(errorInfo: String?) {
                LogUtils2.log(logTag, "$sceneCode" + StringDecoder.decode("") + errorInfo)

            }

            // Closing hides the view, counts one daily impression, and blocks further loads and
            // refreshes.
            override fun onAdClosed() {
                LogUtils2.log(logTag, "$sceneCode" + StringDecoder.decode(""))
                visibility = GONE

                //展示记录
                recordImpression()

                adDismissed = true
            }

            override fun onAdShowed() {
                LogUtils2.log(logTag, "$sceneCode" + StringDecoder.decode(""))

            }
        })
        adWorker.load()
    }

    /**
     * Increments the daily counter and stamps the time that bindScene's same-day check compares
     * against.
     */
    private fun recordImpression() {
        SpUtils.putInt(showCountKey, SpUtils.getInt(showCountKey) + 1)
        SpUtils.putLong(lastShowTimeKey, System.currentTimeMillis())
    }

    /**
     * Once cleared, refreshIfNeeded defers loading until bindScene is called again.
     */
    fun resetDataReady() {
        dataReady = false
    }

    private fun hideOnBusEvent(msg: String) {
        if (MemberManager.hasAnyMembership()) {
            visibility = GONE
        }
    }

    /**
     * Only renderType 51 gets CustomFeedRender; every other type gets null.
     */
    private fun createRender(renderType: Int, context: Context, container: ViewGroup, adState: BaseNativeAd<*>?): INativeAdRender? {
        return when (renderType) {
            // 仅该渲染类型使用自定义布局
            51 -> {
                return CustomFeedRender(context, container)
            }

            else -> null
        }
    }

    /**
     * Maps the views of bill_custom_feed_ad_container_2 onto BaseFeedRender's slots. The icon and
     * banner image slots return null, and tv_go serves as both the button and the click target.
     */
    private class CustomFeedRender(context: Context, rootView: ViewGroup) : BaseFeedRender(context, rootView) {
        override fun getAdTagIV(): ImageView {
            return mAdContainer.findViewById(R.id.iv_ad_tag)
        }

        override fun getAdTitleTV(): TextView {
            return mAdContainer.findViewById(R.id.tv_title)
        }

        override fun getDesTV(): TextView {
            return mAdContainer.findViewById(R.id.tv_message)
        }

        override fun getIconIV(): ImageView? = null

        override fun getBannerContainer(): ViewGroup {
            return mAdContainer.findViewById(R.id.advanced_view_container)
        }

        override fun initBannerRender() {
            val bannerRender = AdvancedBannerRender(getBannerContainer())
            bannerRender.setImageStyle(1)
            bannerRender.setVideoMode(0)
            setBannerRender(bannerRender)
        }

        override fun getBannerIV(): ImageView? = null

        override fun getAdContainerLayout(): Int {
            return R.layout.bill_custom_feed_ad_container_2
        }

        override fun getCloseBtn(): View {
            return mAdContainer.findViewById(R.id.iv_close)
        }

        override fun getBtnTV(): TextView {
            return mAdContainer.findViewById(R.id.tv_go)
        }

        override fun getClickView(): View {
            return mAdContainer.findViewById(R.id.tv_go)
        }

        /**
         * After the base class fills the ad data, the button pulses between scale 1.0 and 1.05
         * about its centre, 300 ms each way, reversing without end.
         */
        override fun setNativeDate(baseNativeAd: BaseNativeAd<*>?) {
            super.setNativeDate(baseNativeAd)

            val scaleAnimation = ScaleAnimation(
                1f, 1.05f,  // X轴初始值和结束值
                1f, 1.05f, // Y轴初始值和结束值
                Animation.RELATIVE_TO_SELF, 0.5f,  // X轴的伸缩中心
                Animation.RELATIVE_TO_SELF, 0.5f
            ) // Y轴的伸缩中心

            // 设置动画时间
            scaleAnimation.duration = 300
            // 设置动画的重复模式：反转
            scaleAnimation.repeatMode = Animation.REVERSE
            // 设置动画播放次数
            scaleAnimation.repeatCount = Animation.INFINITE
            // 设置插值器
            scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
            // 给容器设置动画
            getBtnTV().startAnimation(scaleAnimation)
        }
    }

    /**
     * 滚动过渡
     */
    private fun startScrollAnimation() {
        // The fraction runs from 0 to 1 over 2000 ms, and the scroll offset is that fraction times
        // the container width read at the start. For example, with a width of 1080, fraction 0.5
        // scrolls to 540 and the end scrolls to 1080.
        val scrollAnimation = ValueAnimator.ofFloat(0f, 1f)
        // 设置动画时长
        scrollAnimation.setDuration(2000)

        var w = binding.adContainer.width
        var firstScroll = true
        scrollAnimation.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedFraction * w

            // The offset is never negative, so the newest worker is shown on the first update;
            // firstScroll keeps that show to a single call.
            if (animatedValue >= 0) {
                if (firstScroll) {
                    firstScroll = false
                    val adWorker = workers[workers.size - 1] //曝光最新的广告
                    adWorker.show(context as Activity)
                }

            }

            binding.scrollView.scrollTo(animatedValue.toInt(), 0)

            // When the slide ends, the oldest frame and its worker are removed together, and the
            // next rotation is scheduled unless the ad was dismissed.
            if (animation.getAnimatedFraction() >= 1) {
                //清空
                workers.removeAt(0)
                binding.adContainer.removeViewAt(0)

                if (!adDismissed) {
                    AsyncRunner.postDelayed(refreshRunnable, refreshDelay)
                }
            }
        }
        scrollAnimation.start()

    }

    /**
     * 关闭
     */
    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        // Tapping the ad-free text opens the scene with AppConfigBean.memberOnlyType before the
        // banner hides itself.
        SceneNavigator.launchSceneInternal(context, 1, AppConfigBean.memberOnlyType, "", 1)

        adDismissed = true
        visibility = GONE

        //仅主动关闭计入
        recordImpression()

        // Reports the click to the analytics helper after the close has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
