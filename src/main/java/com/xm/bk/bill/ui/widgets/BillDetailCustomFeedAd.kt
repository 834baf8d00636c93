/*
 * Shows a native feed ad inside a FrameLayout to users without a membership, capped by a daily
 * counter kept in shared preferences. showAd checks membership and the counter, then loadAd sets
 * up an AdWorker that renders into the bound container through createFeedRender and FeedRender.
 * When the ad loads, the view becomes visible and the worker shows it. Closing the ad or tapping
 * the ad-free text hides the view and calls recordImpression, which raises the counter and stamps
 * the time. The binding exists only after onFinishInflate, so showAd must be called after
 * inflation.
 */
package com.xm.bk.bill.ui.widgets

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
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender
import com.telmeno.core.adcore.ad.view.style.BaseFeedRender
import com.telmeno.core.adcore.ad.view.style.INativeAdRender
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.quavafen.template.StringDecoder
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.BillDetailCustomFeedAdBinding
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import unnamed.BaseNativeAd
import unnamed.EmptyAdListener

class BillDetailCustomFeedAd : FrameLayout {
    private lateinit var binding: BillDetailCustomFeedAdBinding
    private var adLoaded = false
    private val logTag = StringDecoder.decode("")
    private val lastShowTimeKey = StringDecoder.decode("")
    private val showCountKey = StringDecoder.decode("")

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    fun showAd() {
        if (MemberManager.hasAnyMembership()) return

        // The counter is reset on a new day; the ad is shown at most three times a day.
        val lastTime = SpUtils.getLong(lastShowTimeKey)
        val isSameDay = DateUtils.isSameDay(lastTime, System.currentTimeMillis())
        var showCount = SpUtils.getInt(showCountKey, 0)
        // Example: the last count was stored yesterday with value 3, so the count is reset to 0
        // and saved, and today's first call goes on to load.
        if (!isSameDay) {
            SpUtils.putInt(showCountKey, 0)
            showCount = 0
        }
        // Only closes and ad-free taps raise this count, so an ad that loads but is never closed
        // does not use up the quota.
        if (showCount >= 3) {
            LogUtils2.d(logTag, StringDecoder.decode(""))
            return
        }

        // adLoaded becomes true only after a load succeeds and becomes false again on a show
        // failure with error info, so a repeat call after a good load skips reloading.
        if (!adLoaded) {
            loadAd()
        }
        // The context must be an AppCompatActivity, or this cast throws. If the event arrives
        // after the user gains a membership, the view is hidden.
        EventBus.subscribe(StringDecoder.decode(""), context as AppCompatActivity) { _: String ->
            if (MemberManager.hasAnyMembership()) {
                visibility = View.GONE
            }
        }
    }

    private fun loadAd() {
        val params = AdWorkerParams()
        // Clearing the container first keeps a reload from stacking a second rendered ad on the
        // old one.
        binding.adContainer.removeAllViews()
        params.setBannerContainer(binding.adContainer)
        params.setCusStyleRenderFactory { i: Int, context: Context, viewGroup: ViewGroup?, baseNativeAd: BaseNativeAd<*>? ->
            this.createFeedRender(i, context, viewGroup, baseNativeAd)
        }
        val worker = AdWorker(context, SceneAdRequest(StringDecoder.decode("")), params)
        worker.setAdListener(object : EmptyAdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                LogUtils2.d(logTag, StringDecoder.decode(""))
            }

            override fun onAdClosed() {
                LogUtils2.d(logTag, StringDecoder.decode(""))
                // A close counts toward the daily cap in the same way as the ad-free tap does.
                visibility = View.GONE
                recordImpression()
            }

            override fun onAdLoaded() {
                LogUtils2.d(logTag, StringDecoder.decode(""))
                // The view is made visible before show, and adLoaded is set only after show has
                // been called.
                visibility =
                    View.VISIBLE
                worker.show(context as Activity)
                adLoaded = true
            }

            override fun onAdFailed(s: String?) {
                LogUtils2.d(logTag, StringDecoder.decode("") + s)
            }

            override fun onAdShowFailed() {
                LogUtils2.d(logTag, StringDecoder.decode(""))
            }

            override fun onAdShowed() {
                LogUtils2.d(logTag, StringDecoder.decode(""))
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                // Resetting the flag lets the next showAd call load again.
                adLoaded = false
                LogUtils2.d(
                    logTag,
                    StringDecoder.decode("") + errorInfo?.message
                )
            }
        })
        worker.load()
    }

    private fun createFeedRender(
        i: Int,
        context: Context,
        viewGroup: ViewGroup?,
        baseNativeAd: BaseNativeAd<*>?
    ): INativeAdRender? {
        // Only style 51 gets the custom FeedRender, and any other style returns null. The non-null
        // assertion throws if the container is null for that style.
        if (i == 51) {
            return FeedRender(
                context,
                viewGroup!!
            )
        }
        return null
    }

    /**
     * Maps the SDK's view slots to ids in bill_custom_feed_ad_container. The banner and icon image
     * slots return null.
     */
    private class FeedRender(
        context: Context,
        rootView: ViewGroup
    ) : BaseFeedRender(context, rootView) {

        override fun getBannerIV(): ImageView? {
            return null
        }

        override fun getIconIV(): ImageView? {
            return null
        }

        override fun getAdTagIV(): ImageView {
            return mAdContainer.findViewById<ImageView>(R.id.iv_ad_tag)
        }

        override fun getCloseBtn(): View {
            return mAdContainer.findViewById<View>(R.id.iv_close)
        }

        override fun getAdTitleTV(): TextView {
            return mAdContainer.findViewById<TextView>(R.id.tv_title)
        }

        override fun getDesTV(): TextView {
            return mAdContainer.findViewById<TextView>(R.id.tv_message)
        }

        override fun getBtnTV(): TextView {
            return mAdContainer.findViewById<TextView>(R.id.tv_go)
        }

        override fun getBannerContainer(): ViewGroup {
            return mAdContainer.findViewById<ViewGroup>(R.id.advanced_view_container)
        }

        override fun getAdContainerLayout(): Int {
            return R.layout.bill_custom_feed_ad_container
        }

        /**
         * The click target is the same view as the action button.
         */
        override fun getClickView(): View {
            return mAdContainer.findViewById<View>(R.id.tv_go)
        }

        /**
         * The banner render draws into the advanced_view_container found above, so that container
         * must exist in the layout.
         */
        override fun initBannerRender() {
            val render = AdvancedBannerRender(getBannerContainer())
            render.setImageStyle(1)
            render.setVideoMode(0)
            setBannerRender(render)
        }

        /**
         * After the base class binds the ad data, the action button pulses from 1.0 to 1.05 scale
         * around its centre, taking 300 ms each way and reversing forever.
         */
        override fun setNativeDate(baseNativeAd: BaseNativeAd<*>?) {
            super.setNativeDate(baseNativeAd)
            val scaleAnimation = ScaleAnimation(
                1.0f, 1.05f, 1.0f, 1.05f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 300
            scaleAnimation.repeatMode = ScaleAnimation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
            getBtnTV().startAnimation(scaleAnimation)
        }
    }

    /**
     * The counter is read, increased by one and written back. The timestamp set here is what the
     * same-day check in showAd compares against.
     */
    private fun recordImpression() {
        SpUtils.putInt(showCountKey,SpUtils.getInt(showCountKey) + 1)
        SpUtils.putLong(lastShowTimeKey,System.currentTimeMillis())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaching to this view adds the inflated layout as a child. Using binding before this
        // point throws because the property is lateinit.
        binding = BillDetailCustomFeedAdBinding.inflate(LayoutInflater.from(context), this, true)
        // The tap opens the membership scene, hides the ad and counts toward the daily cap just as
        // a close does.
        binding.adFreeText.setOnClickListener {
            SceneNavigator.launchSceneInternal(context, 1, AppConfigBean.memberOnlyType, "", 1)
            visibility = GONE
            recordImpression()
        }
    }
}
