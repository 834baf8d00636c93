/*
 * Loads a Baidu feed ad and reports bidding results back to the Baidu SDK. The constructor ties a
 * BaiduNativeManager to positionId. loadAfterInit sends the request, and its callbacks either
 * record a failure and call loadNext, or keep the first response, wrap it as video or plain feed
 * data and call adListener.onAdLoaded. doShow registers a listener that reports a bidding win when
 * the ad is shown, then renders the view. biddingECPMLoss reports a loss only after a response has
 * been stored, so it relies on a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class BaiduNativeAdWorker extends AbstractAdLoader {

    /**
     * Created once in the constructor and reused for every load of this worker.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * First response from the latest successful load; it stays null until onNativeLoad gets a
     * non-empty list, and it is read by the show and bidding-loss paths.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener listener, AdWorkerParams adWorkerParams, String loadType) {
        super(context, adSource, adPosition, listener, adWorkerParams,loadType);
        baiduNativeManager = new BaiduNativeManager(context, positionId);

    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);
        // Without a loaded response there is nothing to notify, so the loss report is skipped.
        if (nativeResponse != null) {
            String msg = getBiddingFailReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+ getSource().getSourceType()+ StringDecoder.decode("") + positionId+ StringDecoder.decode("")+msg);
            nativeResponse.biddingFail(msg);
        }
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The width stays 0 when params or the banner container is missing, or when the container
        // has not been laid out yet; in that case the builder keeps its default width.
        int width = 0;
        if (params != null) {
            ViewGroup parent = params.getBannerContainer();
            if (parent != null) {
                width = parent.getWidth();
            }
        }
        // For example, a container 1080 px wide sends setWidth(1080).
        if (width>0) {
            builder.setWidth(width);
        }
        baiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int i, String s) {
                // Failure is handled the same way as in onNoAd: record the stat, then hand over to
                // the next source through loadNext.
                String error = i + StringDecoder.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + error);
                loadFailStat(error);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG,  StringDecoder.decode(""));
                // A null or empty list counts as a failure and takes the same fallback path.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is used, and any others are ignored.
                nativeResponse = list.get(0);
                // The ECPM level string is turned into a price only in bidding mode, where the
                // price is compared across sources.
                if (isBiddingMode()) {
                    double ecpmPrice = parseEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // style 37 is the video feed style
                if (nativeResponse.getStyleType() == 37) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") );
                    nativeAdData = new NativeVideoAdData(context, nativeResponse, adListener);
                    // The cast relies on video-style responses being XAdNativeResponse instances;
                    // preloading starts the material download, and the onVideoDownload callbacks
                    // log its result.
                    XAdNativeResponse response = (XAdNativeResponse) nativeResponse;
                    response.preloadVideoMaterial();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    nativeAdData = new NativeFeedAdData(nativeResponse, adListener);
                }
                // Called only after nativeAdData is set, so a listener that shows right away finds
                // data ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String error = i + StringDecoder.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + error);
                loadFailStat(error);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }

    @Override
    protected void doShow(final Activity activity) {
        // If no ad was loaded, listener registration is skipped but renderNativeView is still
        // called.
        if (nativeAdData != null) {

            nativeAdData.registerInteractionListener(new AdInteractionListenerWrapper(adListener,null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // The win is reported at display time, not at load time, using the same ECPM
                    // level that was bid.
                    if(isBiddingMode() && nativeResponse != null) {
                        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId+ StringDecoder.decode("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                }
            });
        }
        renderNativeView();
    }
}
