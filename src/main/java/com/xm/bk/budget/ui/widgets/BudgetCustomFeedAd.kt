/*
 * Shows a native feed ad for users with no membership, with a limit of three dismissals a day. The
 * view must be inflated before use: onFinishInflate creates the binding and wires the ad-free
 * button, and loadAd later reads that binding. showIfAllowed, also called from onResume, checks
 * membership and the saved daily count. It then loads through AdWorker if nothing is loaded yet,
 * and subscribes to an EventBus event that hides the view for members. Closing the ad or tapping
 * ad-free hides the view and saves a higher count and a new timestamp through SpUtils.
 */
package com.xm.bk.budget.ui.widgets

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
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.quavafen.template.StringDecoder
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.BudgetCustomFeedAdBinding
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import unnamed.BaseNativeAd
import unnamed.EmptyAdListener

class BudgetCustomFeedAd : FrameLayout {

    /**
     * Tag passed to every LogUtils2 call in this view.
     */
    private val logTag:String = StringDecoder.decode("")

    constructor(context: Context):super(context)
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle:Int):super(context, attributeSet, defStyle)

    /**
     * Assigned only in onFinishInflate, so calling showIfAllowed before inflation fails when
     * loadAd reads binding.adContainer.
     */
    private lateinit var binding: BudgetCustomFeedAdBinding
    /**
     * Becomes true once the loaded ad is shown and false after a show failure that reports
     * ErrorInfo. While it is true, showIfAllowed skips loading again, and closing the ad does not
     * reset it.
     */
    private var adLoaded: Boolean = false

    /**
     * Maps each BaseFeedRender slot to a view in budget_custom_feed_ad_container. The banner image
     * and icon slots return null.
     */
    private class CustomFeedRender(context: Context, rootView: ViewGroup):BaseFeedRender(context, rootView){
        override fun getAdContainerLayout(): Int {
            return R.layout.budget_custom_feed_ad_container
        }

        override fun getBannerContainer(): ViewGroup {
            return mAdContainer.findViewById(R.id.advanced_view_container)
        }

        override fun getAdTagIV(): ImageView {
            return mAdContainer.findViewById(R.id.iv_ad_tag)
        }

        override fun getAdTitleTV(): TextView {
            return mAdContainer.findViewById(R.id.tv_title)
        }

        override fun getBannerIV(): ImageView? {
            return null
        }

        override fun getBtnTV(): TextView {
            return mAdContainer.findViewById(R.id.tv_go)
        }

        /**
         * The click target is the same tv_go view that holds the button text.
         */
        override fun getClickView(): View {
            return mAdContainer.findViewById(R.id.tv_go)
        }

        override fun getCloseBtn(): View {
            return mAdContainer.findViewById(R.id.iv_close)
        }

        override fun getDesTV(): TextView {
            return mAdContainer.findViewById(R.id.tv_message)
        }

        override fun getIconIV(): ImageView? {
            return null
        }

        /**
         * Puts an AdvancedBannerRender with image style 1 and video mode 0 into the banner
         * container.
         */
        override fun initBannerRender() {
            val bannerRender = AdvancedBannerRender(bannerContainer)
            bannerRender.setImageStyle(1)
            bannerRender.setVideoMode(0)
            setBannerRender(bannerRender)

        }

        /**
         * super runs first so the ad data is bound before the animation starts. Scaling runs from
         * 1.0 to 1.05 around the centre, 300 ms each way, so one full pulse takes 600 ms.
         */
        override fun setNativeDate(basenativeAd: BaseNativeAd<*>?) {
            super.setNativeDate(basenativeAd)
            // Pulse the action button endlessly
            val scaleAnimation = ScaleAnimation(1f, 1.05f,
                1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 300
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
            getBtnTV().startAnimation(scaleAnimation)
        }
    }

    private fun loadAd() {
        val adWorkerParams = AdWorkerParams()
        // Clearing the container keeps ad views from piling up when the ad is loaded again.
        binding.adContainer.removeAllViews()
        adWorkerParams.bannerContainer = binding.adContainer

        // Style 51 is drawn with the custom layout
        adWorkerParams.setCusStyleRenderFactory { styleId, context, rootView, _ ->
            if (styleId == 51) return@setCusStyleRenderFactory CustomFeedRender(
                context,
                rootView
            )
            // Every style id other than 51 gets null from this factory.
            null
        }

        val adWorker = AdWorker(
            context,
            SceneAdRequest(StringDecoder.decode("")),
            adWorkerParams
        )
        adWorker.setAdListener(object : EmptyAdListener(){
            override fun onAdLoaded() {
                LogUtils2.d(
                    logTag,
                    StringDecoder.decode("")
                )
                visibility = VISIBLE
                // The cast needs the view to sit in an Activity context, or it throws
                // ClassCastException.
                adWorker.show(context as Activity)
                adLoaded = true
            }

            override fun onAdFailed(msg: String?) {
                LogUtils2.d(logTag,StringDecoder.decode("")+msg)
            }

            override fun onAdShowed() {
                LogUtils2.d(logTag,StringDecoder.decode(""))
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                // Only this overload clears adLoaded, so the next showIfAllowed loads again. The
                // overload without arguments only logs.
                adLoaded = false
                LogUtils2.d(logTag, StringDecoder.decode("") + errorInfo?.message)
            }

            override fun onAdShowFailed() {
                LogUtils2.d(logTag,StringDecoder.decode(""))
            }

            override fun onAdClicked() {
                super.onAdClicked()
                LogUtils2.d(logTag ,StringDecoder.decode(""))
            }

            override fun onAdClosed() {
                LogUtils2.d(logTag, StringDecoder.decode(""))
                // A close hides the view and counts toward the daily limit.
                visibility = GONE
                onAdDismissed()
            }
        })
        adWorker.load()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BudgetCustomFeedAdBinding.inflate(LayoutInflater.from(context), this, true)
        // Opens the member-only scene, then hides the view and records a dismissal the same way a
        // close does.
        binding.adFree.setOnClickListener {

            SceneNavigator.launchSceneInternal(
                context, 1,
                AppConfigBean.memberOnlyType,
                "",
                1
            )
            visibility = GONE
            onAdDismissed()
        }
    }

    private val lastShowTimeKey = StringDecoder.decode("")
    private val showCountKey = StringDecoder.decode("")

    private fun onAdDismissed(){
        // Adds one to the saved count and stamps the current time, which showIfAllowed uses for
        // its same-day check.
        SpUtils.putInt(showCountKey, SpUtils.getInt(showCountKey) + 1)
        SpUtils.putLong(lastShowTimeKey, System.currentTimeMillis())
    }

    fun onResume() {
        showIfAllowed()
    }

    /**
     * Example: last dismissal yesterday with count 3 means a new day, so the count resets to 0 and
     * the ad loads. Same day with count 3 means it logs and returns.
     */
    fun showIfAllowed(){
        // Members return early and the visibility is left unchanged.
        if (MemberManager.hasAnyMembership()) return
        val lastShowTimeMillis = SpUtils.getLong(lastShowTimeKey)
        val sameDay = DateUtils.isSameDay(lastShowTimeMillis, System.currentTimeMillis())
        var count = SpUtils.getInt(showCountKey, 0)
        // The dismissal count starts over on a new day
        if (!sameDay) {
            count = 0
            SpUtils.putInt(showCountKey, count)
        }
        if (count >= 3) {
            LogUtils2.d(logTag, StringDecoder.decode(""))
            return
        }
        if (!adLoaded) {
            loadAd()
        }
        // Registers a new observer on each call that gets past the checks, which includes every
        // onResume. The context must be an AppCompatActivity.
        EventBus.observe<String>(
            StringDecoder.decode(""),
            context as AppCompatActivity) { hideIfMember() }
    }

    /**
     * Only ever hides the view and never makes it visible again.
     */
    private fun hideIfMember(){
        if (MemberManager.hasAnyMembership()) {
            visibility = GONE
        }
    }

}
