/*
 * Interstitial ad style that supplies a layout and its child views to the base interaction
 * renderer. Each getter finds its view by id inside mAdContainer, so those ids must exist in the
 * layout returned by getAdContainerLayout. Getters with non-null return types throw if their view
 * is missing, while the nullable ones return null. The banner image and countdown slots always
 * report null. initBannerRender builds an advanced banner render on the banner container and
 * registers it with the base class.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender
import com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
import com.xm.bk.common.R

class InterstitialRender(mContext: Context?, viewGroup: ViewGroup) :
    BaseInteractionRender(mContext, viewGroup) {
    override fun initBannerRender() {
        // Reads getBannerContainer, so mAdContainer must already hold the layout when this runs.
        val render = AdvancedBannerRender(bannerContainer)
        render.setImageStyle(2)
        render.setVideoMode(0)
        setBannerRender(render)
    }

    override fun getAdContainerLayout(): Int {
        return R.layout.adstyle_interstitial1
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.ivAdtag)
    }

    override fun getAdTitleTV(): TextView {
        return mAdContainer.findViewById<View>(R.id.tvTitle) as TextView
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getBannerContainer(): ViewGroup {
        return mAdContainer.findViewById<View>(R.id.advanced_view_container) as ViewGroup
    }

    override fun getBtnTV(): TextView? {
        // Casts to a nullable type, so a missing button yields null instead of throwing.
        return mAdContainer.findViewById<View>(R.id.tv_click_ad_btn) as TextView?
    }

    override fun getClickView(): View {
        return mAdContainer.findViewById(R.id.card_view)
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById(R.id.ivAdClose)
    }

    override fun getDesTV(): TextView {
        return mAdContainer.findViewById<View>(R.id.tvDesc) as TextView
    }

    override fun getCountdownTV(): TextView? {
        return null
    }
}
