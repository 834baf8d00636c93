/*
 * Loads one Baidu native feed ad sized to the screen width and shows it in the banner container
 * through a video ad data wrapper. loadAfterInit requests the ad, and its listener keeps the first
 * response, records its eCPM in bidding mode, wraps it in nativeAdData, starts the video preload
 * and reports the load; on any failure it records a stat and moves to the next loader. doShow
 * relies on that stored data: it attaches a show listener that reports a bidding win, then
 * renders. biddingECPMLoss reports a lost bid against the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class BaiduFeedAd extends AbstractAdLoader {
    /**
     * Built once in the constructor with positionId, so the super constructor must already have
     * set positionId.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad, so it stays null until a load succeeds and both bidding reports
     * are skipped before that.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context ctx,
                       AdSource source,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener,
                       AdWorkerParams adWorkerParams,
                       String adViewId) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, adViewId);
        nativeManager = new BaiduNativeManager(ctx, positionId, true);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // The base class handles the loss first, then the SDK is told about the loss with the same
        // info string that is logged.
        super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            String bidInfo = getBiddingLossInfo();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + bidInfo);
            nativeResponse.biddingFail(bidInfo);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a container there is nowhere to render, so this counts as a load failure and
        // control passes to the next loader.
        if (params == null || params.getBannerContainer() == null) {
            String reason = StringDecoder.decode("");
            LogUtils.loge(AD_LOG_TAG, reason);
            loadFailStat(reason);
            loadNext();
            return;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdInteractionListener(new AdInteractionListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // A bidding win is reported only when the ad is actually shown, and only in
                    // bidding mode, using the response's own eCPM level as the winning price.
                    if (isBiddingMode()) {
                        if (nativeResponse != null) {
                            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType()  + StringDecoder.decode("") + positionId + StringDecoder.decode("") + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }

                    }
                }
            });
        }

        // Rendering comes after the listener is attached, so the show callback is in place before
        // the view appears.
        renderNativeView();
    }

    @Override
    protected void loadAfterInit() {
        int width = ScreenUtils.getAppScreenWidth();
        // Gives a 16:9 box, truncated to an int: a width of 1080 gives 1080 / 1.7777778 ≈ 607.5,
        // stored as 607.
        int height = (int) (width / 1.7777778f);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setWidth(width)
                .setHeight(height)
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (list != null && list.size() != 0) {
                    // Only the first response is used; any others in the list are ignored.
                    nativeResponse = list.get(0);
                    if (isBiddingMode()) {
                        // The eCPM level comes back as a string and is turned into a double price
                        // for the bidding comparison.
                        double cpm = parseEcpmPrice(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(cpm);
                    }
                    nativeAdData = new NativeVideoAdData(context, nativeResponse, adListener);
                    // 加载物料
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An empty or null list is treated as a failed load.
                    String reason = StringDecoder.decode("");
                    loadFailStat(reason);
                    loadNext();
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                // Code and message are joined into one reason string, used for both the log and
                // the failure stat.
                String exception = code + StringDecoder.decode("") + msg;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") +exception);
                loadFailStat(exception);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNoAd(int code, String msg) {
                // A no-fill is handled exactly like onNativeFail.
                String exception = code + StringDecoder.decode("") + msg;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + exception);
                loadFailStat(exception);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is only logged; it does not undo the load already
                // reported to adListener.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }
}
