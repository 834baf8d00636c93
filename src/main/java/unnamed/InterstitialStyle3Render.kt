/*
 * Binds the views of an interstitial ad layout for the base interaction render by looking each one
 * up by id in mAdContainer; the banner image and countdown are reported as absent. The banner area
 * is handed to an AdvancedBannerRender set to image style 1 and video mode 0. Once non-null ad
 * data arrives, the ticket view slides down into place by animating its top margin.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender
import com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
import com.xm.bk.common.R

class InterstitialStyle3Render(mContext: Context?, viewGroup: ViewGroup) :
    BaseInteractionRender(mContext, viewGroup) {
    override fun getAdContainerLayout(): Int = R.layout.adstyle_interstitial3

    /**
     * Getters declared non-null fail with an exception if their id is missing from the layout,
     * while the nullable getters pass null through.
     */
    override fun getBannerContainer(): ViewGroup {
        return mAdContainer.findViewById<ViewGroup>(R.id.advanced_view_container)
    }

    /**
     * Returning null tells the base that this style has no separate banner image view.
     */
    override fun getBannerIV(): ImageView? = null

    override fun getAdTitleTV(): TextView {
        return mAdContainer.findViewById<TextView>(R.id.tvTitle)
    }

    override fun getDesTV(): TextView {
        return mAdContainer.findViewById<TextView>(R.id.tvDesc)
    }

    override fun getClickView(): View {
        return mAdContainer.findViewById<View>(R.id.cl_layout)
    }

    override fun getBtnTV(): TextView? {
        return mAdContainer.findViewById<TextView>(R.id.tv_click_ad_btn)
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById<ImageView>(R.id.ivAdtag)
    }

    override fun getCountdownTV(): TextView? {
        return null
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById<View>(R.id.ivAdClose)
    }

    /**
     * Wraps the container from getBannerContainer and gives the render to the base through
     * setBannerRender.
     */
    override fun initBannerRender() {
        val advancedBannerRender = AdvancedBannerRender(bannerContainer)
        advancedBannerRender.setImageStyle(
            1
        )
        advancedBannerRender.setVideoMode(
            0
        )
        setBannerRender(advancedBannerRender)
    }

    override fun setNativeDate(b: BaseNativeAd<*>?) {
        // The base binds the data first; the slide-in runs only for non-null data and only if the
        // layout has ll_ticket_view.
        super.setNativeDate(b)
        if (b != null) {
            val tipsAdView = mAdContainer.findViewById<LinearLayout>(R.id.ll_ticket_view)
            if (tipsAdView != null) {
                // Slides the ticket view in from above by animating its top margin
                val animator = ValueAnimator.ofFloat(-300.0f, 0.0f)
                animator.setDuration(600)
                // Over 600 ms with ease-in-out, the margin is -150dp at the halfway point, since
                // the interpolator gives 0.5 at half time.
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener { animation: ValueAnimator ->
                    val topMargin = (animation.animatedValue as Float)
                    // The cast requires a LinearLayout parent; any other parent type throws
                    // ClassCastException.
                    val params = tipsAdView.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = DensityUtils3.dpToPx(topMargin)
                    // Assigning layoutParams again is what makes the view lay out anew on each
                    // frame.
                    tipsAdView.layoutParams = params
                }
                animator.start()
            }
        }
    }
}
