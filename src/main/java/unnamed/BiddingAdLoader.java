/*
 * Runs a server-to-server bidding round for a TTAdSdk ad position, then builds the SDK request
 * from the markup it gets back. In bidding mode, loadAfterInit sends the subclass's token with the
 * scene and position ids; the reply is handled on the UI thread and either passes adm and price to
 * onS2sPriceReceived or fails the bid and moves to the next loader. onBiddingWon reads a JSON list
 * of notice URLs from bidCurrency, while onBiddingLost and biddingS2sHadLoadGetNoAD read theirs
 * from bidExtra, and each URL is fired as a GET whose outcome is only logged. buildAdSlot turns
 * the stored adm and position settings into an AdSlot, and setAdvertisersEvent copies advertiser
 * details into statistics. The isTimeOut flag makes late replies and failures do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.BiddingS2sAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.GETNetRequest;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;
import com.quavafen.template.StringDecoder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdLoader extends BiddingS2sAdLoader {
    /**
     * Bid markup from the S2S reply. It is stored even when empty, rewritten with a price in
     * startBiddingFlow, and given to withBid in buildAdSlot only when non-empty.
     */
    protected String adm;
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it.
     */
    protected boolean supportRenderControl;

    protected BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWrapperListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, adWrapperListener, adWorkerParams, str);
    }


    private void logBidRequestError(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
    }

    /**
     * Failure handling is posted to the UI thread so it runs on the same thread as the success
     * path in handleS2sResponse.
     */
    private void failInUiThread(String code, String message) {
        ThreadUtils.runInUIThread(() -> failBidAndLoadNext(code, message));
    }

    private void logBidUrlError(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Once isTimeOut is set, a late failure is ignored. Otherwise it moves to the next loader,
     * records the failure as the code joined to the message, and sends loss notices through
     * onBiddingLost.
     */
    private void failBidAndLoadNext(String code, String message) {
        if (this.isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(code + StringDecoder.decode("") + message);
        onBiddingLost();
    }


    private void logNoticeError(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logLoadUrlResponse(String response) {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
    }

    private void logNoticeResponse(String response) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logBidUrlResponse(String response) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Supplied by each subclass; a null or empty token makes loadAfterInit fail with code 504
     * before any network request.
     */
    protected abstract String getBidRequestToken();

    /**
     * After the superclass handling, every URL in the JSON list held in bidExtra gets one fixed
     * substitution and is requested; responses and errors only reach the log.
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> noticeUrls = JSON.parseArray(this.bidExtra, String.class);
        if (noticeUrls != null) {
            for (String str : noticeUrls) {
                String url = str.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + url);
                ((GETNetRequest) GETNetRequest.requestBuilder(AdCore.getApplication()).Url(url).Success((response) -> {
                        logNoticeResponse((String) response);
                    }).Fail((error) -> {
                        logNoticeError((VolleyError) error);
                    }).build()).request();
            }
        }
    }

    @Override
    protected void loadAfterInit() {
        // Outside bidding mode the price comes from requestS2sPrice instead and no token is
        // needed.
        if (!isBiddingMode()) {
            requestS2sPrice();
            return;
        }
        String bidRequestToken = getBidRequestToken();
        if (TextUtils.isEmpty(bidRequestToken)) {
            failInUiThread(String.valueOf(504), StringDecoder.decode(""));
        } else {
            S2SNetController.getInstance().requestS2S(bidRequestToken, sceneAdId, positionId, new ICommonRequestListener<S2SResultResponse>() {
                // Runs on the UI thread. adm is assigned before the emptiness check, so an empty
                // reply still overwrites the field. A null or non-numeric price makes parseDouble
                // throw, and the catch lets control fall through to the failure call with the
                // reply's statusCode and desc.
                private void handleS2sResponse(S2SResultResponse response) {
                    if (BiddingAdLoader.this.isTimeOut) {
                        return;
                    }
                    boolean hasAdm = true;
                    if (TextUtils.isEmpty(BiddingAdLoader.this.adm = response.adm)) {
                        hasAdm = false;
                    }
                    if (hasAdm) {
                        try {
                            double price = Double.parseDouble(response.price);
                            List<String> winNoticeUrls = response.winNoticeUrl;
                            List<String> lossNoticeUrls = response.lossNoticeUrl;
                            BiddingAdLoader biddingAdLoader = BiddingAdLoader.this;
                            // Returning here is what keeps a successful price from also reaching
                            // the failure call below.
                            biddingAdLoader.onS2sPriceReceived(biddingAdLoader.adm, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            return;
                        } catch (Exception ignored) {
                        }
                    }
                    String statusCode = response.statusCode;
                    String desc = response.desc;
                    // An empty desc is replaced by a fixed message so the failure record always
                    // carries text.
                    BiddingAdLoader.this.failInUiThread(statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
                }

                @Override // com.telmeno.core.base.net.ICommonRequestListener
                public void onFail(String str) {
                    // A transport failure is reported with the same 504 code as a missing token,
                    // carrying the listener's message.
                    BiddingAdLoader.this.failInUiThread(String.valueOf(504), str);
                }

                @Override // com.telmeno.core.base.net.ICommonRequestListener
                public void onSuccess(final S2SResultResponse response) {
                    // The reply is handed to the UI thread so the adm write and the price callback
                    // happen there.
                    ThreadUtils.runInUIThread(new Runnable() {
                        public void run() {
                            handleS2sResponse(response);
                        }
                    });
                }
            });
        }
    }

    /**
     * Only in bidding mode and with a non-null bidCurrency; each URL from the parsed list is
     * requested exactly as stored, with no substitution, unlike the loss path.
     */
    @Override
    protected void onBiddingWon() {
        List<String> urls;
        String urlsJson = this.bidCurrency;
        if (urlsJson != null && isBiddingMode() && (urls = JSON.parseArray(urlsJson, String.class)) != null) {
            for (String url : urls) {
                ((GETNetRequest) GETNetRequest.requestBuilder(AdCore.getApplication()).Url(url).Success((response) -> {
                    logLoadUrlResponse((String) response);
                }).Fail((error) -> {
                    logBidRequestError((VolleyError) error);
                }).build()).request();
            }
        }
    }

    @Override
    protected void startBiddingFlow() {
        // Divides by 1000 and then by 100, so a fallbackEcpmCents of 250000 gives 250 and then
        // 2.5.
        double d = this.fallbackEcpmCents / 1000.0d / 100.0d;
        // The replacement must happen before super.startBiddingFlow so the later flow sees the
        // priced markup; when the config disables it, adm is left untouched and only a log line is
        // written.
        if (!AdLoaderConfig.getInstance().isBidPriceReplaceDisabled()) {
            this.adm = this.adm.replace(StringDecoder.decode(""), String.valueOf(d));
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode("") + d + StringDecoder.decode(""));
        } else {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode(""));
        }
        super.startBiddingFlow();
    }

    /**
     * Each call asks the SDK manager for a new TTAdNative bound to this loader's context.
     */
    protected TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }

    /**
     * Requests one ad with deep links, orientation 1, the full app screen as image size, and the
     * reward callback user id and extra data. Prime-rit settings and the bid markup are added
     * before the splash-only size override.
     */
    protected AdSlot buildAdSlot() {
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight).setUserID(makeRewardCallbackUserid()).setMediaExtra(makeRewardCallbackExtraData()).setOrientation(1);
        applyPrimeRitConfig(builder);
        if (this.supportRenderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Splash positions use the banner container's size when it has been laid out, so the image
        // fits the view it will fill.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdWorkerParams adWorkerParams = this.params;
            if (adWorkerParams != null) {
                ViewGroup bannerContainer = adWorkerParams.getBannerContainer();
                if (bannerContainer != null) {
                    int width = bannerContainer.getWidth();
                    int height = bannerContainer.getHeight();
                    // A container not yet laid out reports 0, e.g. 0 by 0, and then the screen
                    // size is set again instead.
                    if (width <= 0 || height <= 0) {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    } else {
                        builder.setImageAcceptedSize(width, height);
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * When enabled in config, the prime rit and load sequence come from inherited fields;
     * otherwise the builder is left as is and only the position id is logged.
     */
    protected void applyPrimeRitConfig(AdSlot.Builder builder) {
        if (AdLoaderConfig.getInstance().isPrimeRitEnabled()) {
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + this.targetCSJPrimeId + StringDecoder.decode("") + this.randomCsjSeqId);
            builder.setPrimeRit(this.targetCSJPrimeId).setAdloadSeq(this.randomCsjSeqId);
            return;
        }
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + this.positionId + StringDecoder.decode(""));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * Returns null here; an override returning an object makes setAdvertisersEvent record that
     * object's class name when reading advertiser information fails.
     */
    protected Object getReflectionTarget() {
        return null;
    }

    /**
     * getAdvertisersInformation must return a JSONObject; any other type throws on the cast and
     * lands in the catch. When the object has one key, its value is parsed as a nested JSON object
     * and two more top-level values are copied into it.
     */
    @Override
    protected void setAdvertisersEvent() {
        JSONObject appInfo = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(StringDecoder.decode(""))) {
                appInfo = new JSONObject(advertisersInformation.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                appInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                appInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable th) {
            // the advertiser information could not be read from the ad object
            LogUtils.loge((String) null, StringDecoder.decode(""));
            // Called twice, so an override should return the same object each time.
            if (getReflectionTarget() != null) {
                this.mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectionTarget().getClass().getName());
            }
        } finally {
            // The finally block runs on both paths; if a put threw after appInfo was built, the
            // fields already present are still copied.
            if (appInfo != null) {
                this.mStatisticsAdBean.setAdAppName(appInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdAppDeveloperName(appInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdAppPackageName(appInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdDesc(appInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdTitle(appInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    /**
     * One value is read from the map and, only if it is a String, stored as both the CSJ request
     * id and the placement request id; a null map or a non-string value changes nothing.
     */
    protected void applyRequestIds(Map<String, Object> map) {
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(""));
            if (obj instanceof String) {
                this.mStatisticsAdBean.setCsjRequestId((String) obj);
                this.mStatisticsAdBean.setPlacementRequestId((String) obj);
            }
        }
    }

    /**
     * Only in bidding mode with a non-null bidExtra. The loss loader's source type is mapped to a
     * name, and each loss URL gets three substitutions: a fixed token, this loader's ecpmCents and
     * that name.
     */
    @Override
    protected void onBiddingLost() {
        String sourceName;
        String lossUrlsJson = this.bidExtra;
        if (lossUrlsJson != null && isBiddingMode()) {
            AdLoader adLoader = this.lossLoader;
            if (adLoader != null) {
                String sourceType = adLoader.getSource().getSourceType();
                // 65535 marks no match; it fails every branch below, including c != 5, so an
                // unknown type yields an empty name.
                char c = 65535;
                // The hash narrows the candidates and equals confirms them, so a different string
                // with a colliding hash leaves c at 65535.
                switch (sourceType.hashCode()) {
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 3;
                            break;
                        }
                        break;
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 5;
                            break;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 4;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    sourceName = StringDecoder.decode("");
                } else if (c == 1) {
                    sourceName = StringDecoder.decode("");
                } else if (c == 2) {
                    sourceName = StringDecoder.decode("");
                } else if (c == 3) {
                    sourceName = StringDecoder.decode("");
                } else if (c == 4) {
                    sourceName = StringDecoder.decode("");
                } else if (c != 5) {
                    sourceName = "";
                } else {
                    sourceName = StringDecoder.decode("");
                }
            } else {
                // With no loss loader the name is empty, yet the notices are still sent.
                sourceName = "";
            }
            List<String> lossUrls = JSON.parseArray(lossUrlsJson, String.class);
            if (lossUrls != null) {
                for (String lossUrl : lossUrls) {
                    // The ecpmCents value is inserted as written, e.g. 1500 stays 1500, with no
                    // unit conversion as in startBiddingFlow.
                    String url = lossUrl.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), String.valueOf(this.ecpmCents)).replace(StringDecoder.decode(""), sourceName);
                    LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(this.ecpmCents) + StringDecoder.decode("") + sourceName);
                    ((GETNetRequest) GETNetRequest.requestBuilder(AdCore.getApplication()).Url(url).Success((response) -> {
                        logBidUrlResponse((String) response);
                    }).Fail((error) -> {
                        logBidUrlError((VolleyError) error);
                    }).build()).request();
                }
            }
        }
    }
}
