/*
 * Loads and shows a banner ad through UnifiedBannerView and forwards its callbacks to the shared
 * ad listener. loadAd needs an activity. Without one it hands off to the next source and records a
 * failure. With one it builds the view, as a bid request when a bid id is present, turns off
 * refresh and starts the load. When the ad arrives, its eCPM goes to the bidding logic and the
 * listener is told. The win and loss reports then notify the same view. doShow places the view in
 * the banner container once. destroy releases the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.controller.BannerViewHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public class BannerAd2 extends AbstractSdkAdLoader {
    /**
     * Created in loadAd and null before that, so the report, show and destroy methods check it
     * first; getAdvertisersInformation does not.
     */
    private UnifiedBannerView bannerView;
    /**
     * Makes the failure path in onNoAD run at most once for this instance; nothing shown resets
     * it, so a second no-ad callback is only logged.
     */
    private boolean noAdReported;

    public BannerAd2(Context context, AdSource loader, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, loader, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAd() {
        // The view's constructor needs an activity, so the load gives up here, falls through to
        // the next source before recording the failure, and returns without creating a view.
        if(activity == null){
            String lostMessage = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG,lostMessage);
            loadNext();
            loadFailStat(lostMessage);
            // The toast is shown only in debug mode and includes sceneAdId with the same message
            // that was logged.
            if(AdCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + lostMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener unifiedBannerADListener=new UnifiedBannerADListener(){

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode() );
                if(!noAdReported){
                    // Reports a bidding failure with no winner id and a price of 0, before handing
                    // over to the next source.
                    reportBiddingFail("",0,3);
                    loadNext();
                    loadFailStat(adError.getErrorCode()+StringDecoder.decode("")+adError.getErrorMsg());
                    noAdReported = true;
                }
            }

            @Override
            public void onADReceive() {
                // The eCPM and its level are read from the loaded view and reported before the
                // listener hears of the load, so the bidding logic has the price first.
                reportEcpm(bannerView.getECPM(), bannerView.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };
        // A null or empty bidId gives a plain request; otherwise the five-argument constructor
        // carries the bid id, with null in the fourth slot.
        if(TextUtils.isEmpty(bidId)){
            bannerView = new UnifiedBannerView(activity, positionId, unifiedBannerADListener);
        }else{
            bannerView = new UnifiedBannerView(activity, positionId, unifiedBannerADListener,null,bidId);
        }
        bannerView.setRefresh(0); // 不要轮播
        bannerView.loadAD();
    }

    @Override
    protected void reportLoss(String winnerAppId, int winnerPrice) {
        // With no view, nothing was loaded, so there is no one to notify and the loss is not
        // logged.
        if (bannerView != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+positionId+StringDecoder.decode("")+winnerAppId +StringDecoder.decode("")+winnerPrice);
            // Passes the winning price, a reason value of 1, and the winner's app id, in that
            // order.
            bannerView.sendLossNotification(winnerPrice,1,winnerAppId);
        }
    }

    @Override
    protected void reportWin() {
        if (bannerView != null) {
            // bidPrice comes from the base loader and is sent unchanged.
            bannerView.sendWinNotification(bidPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The getParent check stops the view being added a second time; Android's ViewGroup throws
        // IllegalStateException for a child that already has a parent.
        if(bannerView != null && params != null && params.getBannerContainer() != null && bannerView.getParent() == null){
            params.getBannerContainer().addView(bannerView);
            // The helper receives this::destroy as the callback tied to the container, so the
            // helper can release the ad.
            BannerViewHelper.attachToContainer(params.getBannerContainer(),bannerView,this::destroy);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks a chain of private fields, each read from the exact class or superclass given. A
        // null bannerView, or a null value at any step, throws NullPointerException, which leaves
        // through the declared Throwable.
        Object A = ReflectHelper.getFieldValue(bannerView,bannerView.getClass(),StringDecoder.decode(""));
        Object B = ReflectHelper.getFieldValue(A,A.getClass().getSuperclass().getSuperclass(),StringDecoder.decode(""));
        Object C = ReflectHelper.getFieldValue(B,B.getClass(),StringDecoder.decode(""));
        Object D = ReflectHelper.getFieldValue(C,C.getClass(),StringDecoder.decode(""));
        Object E = ReflectHelper.getFieldValue(D,D.getClass().getSuperclass(),StringDecoder.decode(""));
        Object F = ReflectHelper.getFieldValue(E,E.getClass(),StringDecoder.decode(""));
        Object G = ReflectHelper.getFieldValue(F,F.getClass(),StringDecoder.decode(""));
        Object H = ReflectHelper.getFieldValue(G,G.getClass(),StringDecoder.decode(""));
        Object I = ReflectHelper.getFieldValue(H,H.getClass().getSuperclass(),StringDecoder.decode(""));
        JSONObject obj = (JSONObject)ReflectHelper.getFieldValue(I,I.getClass().getSuperclass(),StringDecoder.decode(""));
        return obj;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // True because onADReceive reports an eCPM taken from the SDK view.
        return true;
    }

    @Override
    public void destroy() {
        // The base cleanup runs before the SDK view is destroyed; the field is not cleared, so
        // later calls still see the destroyed view.
        super.destroy();
        LogUtils.logi(null, StringDecoder.decode(""));
        if(bannerView != null){
            bannerView.destroy();
        }
    }

}
