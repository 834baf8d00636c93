/*
 * Fills BaseInteractionRender's view hooks for an interstitial ad that uses the
 * adstyle_interstitial2 layout. Each getter looks up its view by id inside mAdContainer. The
 * banner image and countdown hooks return null, and initBannerRender installs an
 * AdvancedBannerRender for the banner area.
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

class InterstitialInteractionRender(mContext: Context?, viewGroup: ViewGroup) :
    BaseInteractionRender(mContext, viewGroup) {

    override fun getAdContainerLayout(): Int {
        return R.layout.adstyle_interstitial2
    }

    /**
     * The nullable getters pass a missing view on as null. Getters declared non-null throw if
     * findViewById finds no view with that id.
     */
    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.ivAdtag)
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById(R.id.ivAdClose)
    }

    override fun getAdTitleTV(): TextView {
        return mAdContainer.findViewById(R.id.tvTitle)
    }

    override fun getDesTV(): TextView {
        return mAdContainer.findViewById(R.id.tvDesc)
    }

    override fun getIconIV(): ImageView {
        return mAdContainer.findViewById(R.id.iv_ad_icon)
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getBtnTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_click_ad_btn)
    }

    override fun getCountdownTV(): TextView? {
        return null
    }

    override fun getClickView(): View {
        return mAdContainer.findViewById(R.id.card_view)
    }

    override fun getBannerContainer(): ViewGroup {
        return mAdContainer.findViewById(R.id.advanced_view_container)
    }

    /**
     * Builds the banner renderer over bannerContainer, sets image style 1 and video mode 0, then
     * passes it to setBannerRender.
     */
    override fun initBannerRender(){
        val vbr = AdvancedBannerRender(bannerContainer)
        vbr.setImageStyle(1);
        vbr.setVideoMode(0);
        setBannerRender(vbr)
    }
}
