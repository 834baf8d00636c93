/*
 * Loads ads from KsAdSDK for a position and takes part in server-to-server bidding. In bidding
 * mode, loadAfterInit gets a bid token from the SDK's load manager and sends it through
 * BidRequestManager. It then hands the first bid's price to onS2sPriceReceived and keeps the bid
 * data, which buildScene attaches later. Outside bidding mode, the base class's requestS2sPrice
 * runs instead. Every bid failure passes through failOnUiThread to handleBidFail.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.BiddingS2sAdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.GETNetRequest;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public abstract class KuaishouAdLoader extends BiddingS2sAdLoader {

    /**
     * Set only when a bid is accepted. Scenes built before that, including the one used for the
     * token, carry no bid response.
     */
    protected String bidResponseJson;

    public KuaishouAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adType) {
        super(ctx, adSource, positionConfigItem, listener, params, adType);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The eCPM comes from the bid price, so it is calculated only in bidding mode.
        return isBiddingMode();
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            String token = requestBidToken();
            if (TextUtils.isEmpty(token)) {
                // An empty token fails the bid with code 504. This includes the null returned when
                // the load manager is missing.
                failOnUiThread(String.valueOf(504), StringDecoder.decode(""));
            } else {
                BidRequestManager.getInstance().requestBid(token, positionId, new ICommonRequestListener<BidResponse2>() {
                    @Override
                    public void onSuccess(BidResponse2 bidResponse2) {

                        BidResponse2.Data dataContainer = bidResponse2.data;
                        // A missing data block or an empty bid list fails with the same code. Only
                        // the first bid is used after that.
                        if (dataContainer == null || dataContainer.bids == null || dataContainer.bids.isEmpty()) {
                            failOnUiThread(String.valueOf(504), StringDecoder.decode(""));
                        } else {
                            BidResponse2.Data.Bid bid = dataContainer.bids.get(0);
                            if (!TextUtils.isEmpty(bid.currency)) {
                                try {
                                    // From here on, currency holds the price string, so the
                                    // decoded marker in extra is replaced by the price. A bid with
                                    // an empty currency never reaches this point and fails below.
                                    bid.currency = bid.price;
                                    if (bid.extra != null) {
                                        bid.extra = bid.extra.replace(StringDecoder.decode(""), bid.currency);
                                    }
                                    // The price is divided by 100; for example, "350" gives an
                                    // eCPM of 3.5. A non-numeric price throws, is caught, and
                                    // falls through to the failure call below.
                                    Double ecpm = Double.parseDouble(bid.price) / 100;
                                    // Serialized after the rewrites, so the stored JSON carries
                                    // the updated currency and extra.
                                    bidResponseJson = JSON.toJSONString(dataContainer);
                                    onS2sPriceReceived(bidResponseJson, ecpm, bid.extra, null);
                                    // Returning skips the failure call after the catch, which
                                    // every other path reaches.
                                    return;
                                } catch (Exception e) {

                                }
                            }
                            failOnUiThread(String.valueOf(504), StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        failOnUiThread(String.valueOf(504), msg);
                    }
                });
            }
        } else {
            requestS2sPrice();
        }
    }

    private String requestBidToken() {

        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        KsScene.Builder sceneBuilder = buildScene();
        return KsAdSDK.getLoadManager().getBidRequestToken(sceneBuilder.build());
    }

    @Override
    protected void onBiddingWon() {
        // report the win with the current ecpm filled in
        if (bidCurrency != null) {
            // Replaces the decoded marker in bidCurrency with the current eCPM to form the win
            // URL. When bidCurrency is null, no request is sent.
            String winUrl = bidCurrency.replace(StringDecoder.decode(""), String.valueOf(getEcpmByProperty()));
            LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + winUrl);
            GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdCore.getApplication())
                    .Url(winUrl)
                    .Success((body) -> {
                        logResponse(body);
                    })
                    .Fail((error) -> {
                        logRequestError(error);
                    }).build();
            request.request();

        }
    }

    @Override
    protected void onBiddingLost() {
    }


    private void failOnUiThread(String errCode, String errMsg) {
        // Token, network and empty-answer failures all come through here. As a result,
        // handleBidFail, loadNext and the failure stat always run on the UI thread.
        ThreadUtils.runInUIThread(() -> {
            handleBidFail(errCode, errMsg);
        });
    }


    protected void runIfLoadManagerReady(Runnable apiFunc) {
        // A missing load manager skips apiFunc, moves to the next source and records a load
        // failure.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }
        apiFunc.run();
    }

    private void logResponse(String body) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logRequestError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }


    protected KsScene.Builder buildScene() {

        // positionId must be a decimal number; otherwise parseLong throws out of buildScene and
        // requestBidToken.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));

        Map<String, String> extraData = new HashMap<>();
        String userId = makeRewardCallbackUserid();
        extraData.put(StringDecoder.decode(""), userId);
        String extra = makeRewardCallbackExtraData();
        extraData.put(StringDecoder.decode(""), extra);
        // The user id and the extra data travel with the scene and are attached to the reward
        // callback.
        sceneBuilder.rewardCallbackExtraData(extraData);

        if (!TextUtils.isEmpty(bidResponseJson)) {
            sceneBuilder.setBidResponse(bidResponseJson);
        }

        return sceneBuilder;
    }

    private void handleBidFail(String errCode, String errMsg) {
        //打开超时过滤
        if (isTimeOut) {
            // A failure that arrives after the timeout is dropped, without moving to the next
            // source or recording a stat.
            return;
        }
        loadNext();
        loadFailStat(errCode + StringDecoder.decode("") + errMsg);
        // The next source starts first. The failure is then recorded with its code and message
        // joined, and the loss hook runs last.
        onBiddingLost();
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // The cast sits inside the try, so an object that is not an AdInfo ends in the catch,
            // which logs and records nothing.
            adInfo = (AdInfo) getAdvertisersInformation();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }
        if (adInfo.adBaseInfo != null) {
            // When an app name is present, the developer and package name are recorded too.
            // Otherwise the product name stands in as the app name.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }
}
