/*
 * Supplies a BaseFeedRender with the views of a feed-ad layout, so the base class can fill them
 * with ad content and wire them up, and gives it a caller-owned container for the shake
 * interaction. Most accessors look up views by ID in mAdContainer. There is no separate banner
 * image; banner content goes through an AdvancedBannerRender placed on the banner container. After
 * native data is set, taps on a wider button row are forwarded to the inner button.
 */
package com.quavafen.template.module.exit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ddjz.bookkeeping.R
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender
import com.telmeno.core.adcore.ad.view.style.BaseFeedRender
import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.LogUtils2
import unnamed.BaseNativeAd

/**
 * 摇一摇广告
 * getAdContainerLayout() 广告容器的布局
 * getShakeContainer() 摇一摇容器
 */
class ShakeFeedRender(mContext: Context?, viewGroup: ViewGroup, shakeGroup: ViewGroup) : BaseFeedRender(mContext, viewGroup){

    /**
     * The shake container comes from the caller, not from the inflated layout, so it can sit
     * outside the ad view.
     */
    private val shakeContainer = shakeGroup

    override fun getAdContainerLayout(): Int = R.layout.main_custom_feed_ad

    override fun getShakeContainer(): ViewGroup = shakeContainer

    override fun getAdTagIV(): ImageView = mAdContainer.findViewById(R.id.iv_tag)

    override fun getAdTitleTV(): TextView = mAdContainer.findViewById(com.meishu.sdk.R.id.tv_title)

    /**
     * Null means there is no standalone banner image; banner content is drawn into the banner
     * container by the render set in initBannerRender.
     */
    override fun getBannerIV(): ImageView? = null

    override fun getBannerContainer(): ViewGroup = mAdContainer.findViewById(R.id.advanced_view_container)

    override fun getBtnTV(): TextView = mAdContainer.findViewById(R.id.tv_click_ad_btn)

    /**
     * The click view is the same view as the banner container, so a tap anywhere on the banner
     * area counts as an ad click.
     */
    override fun getClickView(): View = mAdContainer.findViewById(R.id.advanced_view_container)

    override fun getCloseBtn(): View = mAdContainer.findViewById(R.id.iv_close_ad)

    override fun getDesTV(): TextView = mAdContainer.findViewById(R.id.tv_message)

    override fun initBannerRender() {
        // The banner render is bound to the view from getBannerContainer, so the layout must
        // contain advanced_view_container.
        setBannerRender(AdvancedBannerRender(getBannerContainer()))
    }

    override fun setNativeDate(b: BaseNativeAd<*>?) {
        super.setNativeDate(b)
        // This runs after super, so the base class has handled the ad data first. Taps on the
        // outer button row are passed to the inner button with performClick, so the inner button's
        // own click handling covers both.
        mAdContainer.findViewById<View>(R.id.ll_click_ad_btn).setOnClickListener {
            mAdContainer.findViewById<View>(R.id.tv_click_ad_btn).performClick()
        }
    }

    override fun setShakeEnable(enable: Boolean) {
        super.setShakeEnable(enable)
        // The state is logged after the base class has applied it.
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + enable)
    }

}
