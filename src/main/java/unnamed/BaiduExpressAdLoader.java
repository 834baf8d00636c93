/*
 * Loads a Baidu express feed ad through BaiduNativeManager and adds its view to the banner
 * container from the worker params. loadAfterInit requests ads, keeps the first response, attaches
 * its interaction listener and calls render. Render success reports the ad as loaded, while render
 * or load failure records stats and moves on with loadNext. The held expressResponse is shared
 * state that doShow, the bidding-loss hook and the exposure callback check for null before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class BaiduExpressAdLoader extends AbstractAdLoader {

    /**
     * Built once in the constructor from the context and the inherited positionId, and used for
     * every load.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load returns at least one ad; set in the load callback and read by doShow and
     * both bidding paths.
     */
    private ExpressResponse expressResponse;


    public BaiduExpressAdLoader(Context context,
                                AdSource source,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener,
                                AdWorkerParams adWorkerParams,
                                String abstractAd) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, abstractAd);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // Base loss handling runs first, and Baidu hears of the loss, with the reason from
        // getBiddingFailReason, only when an ad was loaded.
        super.biddingECPMLoss(winner);
        if (expressResponse != null) {
            String reason = getBiddingFailReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + this.getSource().getSourceType() + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + reason);
            expressResponse.biddingFail(reason);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Fails the show with code -100 when nothing was loaded or the SDK says the ad is no
        // longer available, before any view is requested.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            showFailed(-100, StringDecoder.decode(""));
            return;
        }
        View expressAdView = expressResponse.getExpressAdView();
        if (params.getBannerContainer() == null || expressAdView == null) {
            showFailed(-100, StringDecoder.decode(""));
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        // Style type 41 gets a fixed width of three quarters of the screen, e.g. a 1080 px screen
        // gives 1080 * 3 / 4 = 810 px; every other style fills the parent width, and height always
        // wraps content.
        if (expressResponse.getStyleType() == 41) {
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The show-time activity is bound to the response before the view is added to the
        // container.
        expressResponse.bindInteractionActivity(activity);
        params.getBannerContainer().addView(expressAdView, layoutParams);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        final RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // A null or empty list counts as a load failure: the stat is recorded and loadNext
                // hands over to the next source.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // Only the first returned ad is kept; any others in the list are dropped.
                expressResponse = list.get(0);

                // In ECPM bidding mode the SDK's ECPM level is converted to a price and stored as
                // this source's bid before rendering starts.
                if (isEcpmBidding()) {
                    double price = convertEcpmToPrice(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The listener has to be set before render() is called, because the render outcome
                // comes back through it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                        // Exposure goes to the listener as onAdShowed, and the current ECPM level
                        // is then sent to Baidu as the winning price through biddingSuccess.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        if (expressResponse != null) {
                            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId
                                    + StringDecoder.decode("") + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + v + StringDecoder.decode("") + v1);
                        // onAdLoaded is sent only here, once rendering succeeds, not when the ad
                        // list arrives; the width and height values are only logged.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        // Failure detail is the numeric code followed by the SDK message; a render
                        // failure is handled like a load failure, so the chain moves to the next
                        // source.
                        String failDetail = String.valueOf(i) + StringDecoder.decode("") + s;
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + failDetail);
                        loadFailStat(failDetail);
                        loadNext();
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                    }
                });
                expressResponse.render();
            }

            @Override
            public void onNativeFail(int i, String s) {
                // Load errors and no-fill share this path: record the code and message, then call
                // loadNext.
                String failDetail = String.valueOf(i) + StringDecoder.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + failDetail);
                loadFailStat(failDetail);
                loadNext();
            }

            @Override
            public void onNoAd(int i, String s) {
                String failDetail = String.valueOf(i) + StringDecoder.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + failDetail);
                loadFailStat(failDetail);
                loadNext();
            }

            // The video and landing-page callbacks only log and change no state.
            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }
}
