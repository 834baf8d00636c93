/*
 * Gates and starts one ad load per call for an ad code. It asks AdDisplayGate whether the ad may
 * show, drops the call while an earlier load is pending, then builds an AdWorker bound to the
 * activity's content view and hands it an AdStateListener. The loading flag it sets is shared with
 * AdStateListener, which clears it when a load or show succeeds or fails.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
import com.telmeno.core.adcore.ad.view.style.INativeAdRender
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.LogUtils2

/**
 * 广告控制器，负责加载和展示广告。
 * <p>
 * 根据 AdDisplayGate 的判断结果加载对应广告，
 * 支持多种广告样式创建。
 */
object AdController {

    internal val TAG: String = ""

    /** 是否正在加载广告 */
    internal var loading: Boolean = false

    /**
     * 加载并展示广告。
     *
     *
     * @param adCode   广告位代码
     * @param activity 宿主 Activity
     */
    fun loadAd(adCode: String, activity: Activity) {
        // The gate is queried before the loading check, so it runs on every call, including calls
        // that are then dropped.
        val canShow: Pair<Boolean, String> = AdDisplayGate.canShowAd(adCode)
        // Prevents overlapping loads; the flag stays true until an AdStateListener callback other
        // than onAdClosed clears it.
        if (loading) {
            LogUtils2.d(TAG, StringDecoder.decode(""))
            return
        }
        if (canShow.first) {
            LogUtils2.d(TAG, adCode + StringDecoder.decode("") + canShow.second)
            val adWorkerParams: AdWorkerParams = AdWorkerParams()
            // The banner container is the activity's root content view.
            adWorkerParams.setBannerContainer(activity.findViewById<ViewGroup?>(android.R.id.content))
            // 最近一次创建的互动渲染器
            var interactionRender: BaseInteractionRender? = null
            val adWorker: AdWorker = AdWorker(activity, SceneAdRequest(adCode), adWorkerParams)
            // The factory returns null for any template other than 51, leaving rendering to the
            // worker.
            adWorkerParams.setCusStyleRenderFactory { templateId, renderContext, container, _ ->
                // 仅模板 51 使用自定义渲染器，样式由判断结果的第二项决定
                var render: INativeAdRender? = null
                if (templateId == 51) {
                    val style: String = canShow.second
                    val renderTemp: BaseInteractionRender
                    // The style text from the gate picks the renderer; any style that matches
                    // neither decoded value falls back to InterstitialRender.
                    if (style == StringDecoder.decode("")) {
                        renderTemp = InterstitialStyle3Render(renderContext, container)
                    } else if (style == StringDecoder.decode("")) {
                        renderTemp = InterstitialInteractionRender(renderContext, container)
                    } else {
                        renderTemp = InterstitialRender(renderContext, container)
                    }
                    interactionRender = renderTemp
                    render = renderTemp as INativeAdRender
                }
                render
            }
            // The listener is attached before load, so every load outcome reaches it.
            adWorker.setAdListener(AdStateListener(adCode, adWorker, activity))
            adWorker.load()
            loading = true
        }
    }
}
