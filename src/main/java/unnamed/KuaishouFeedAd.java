/*
 * Loads one feed ad through the KsAdSDK load manager and, when shown, adds its view to the banner
 * container from the worker params. requestS2sPrice builds a scene and defers loadFeedAd until the
 * load manager is ready. The load callback stores the first ad in feedAd with an interaction
 * listener that forwards clicks, shows and dislikes to adListener. Errors or an empty result call
 * loadNext and record a failure instead. doShow depends on that stored state, so it adds nothing
 * before a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

    public class KuaishouFeedAd extends KuaishouAdLoader{

    /**
     * Null until a successful load sets it; doShow and getAdvertisersInformation read it.
     */
    private KsFeedAd feedAd;
    /**
     * Kept so doShow can reattach the same listener before adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KuaishouFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String unitId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, unitId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the SDK ad object by reflection. A missing field, or a null
        // feedAd, throws, and the throws clause passes that to the caller.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        return adInfo;
    }

    @Override
    protected void requestS2sPrice() {
        KsScene.Builder sceneBuilder = buildScene();
        // Exactly one ad is requested. The width is set only when a banner container exists and
        // reports a nonzero width; otherwise the SDK's default applies.
        sceneBuilder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            if (width != 0) {
                sceneBuilder.width(width);
            }
        }
        // The lambda captures the configured builder, so the count and width set here apply
        // whenever loading actually runs.
        runIfLoadManagerReady(()->loadFeedAd(sceneBuilder));
    }


    private void loadFeedAd(KsScene.Builder sceneBuilder) {

        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The error is logged first, then loadNext is called before the failure is
                // recorded with its code and message.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // Only the first ad is used; a null list, an empty list or a null first element
                // counts as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // The ad's video starts muted.
                    feedAd.setVideoSoundEnable(false);
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                // A dislike is reported to the listener as a close.
                                adListener.onAdClosed();
                            }
                        }
                        // Download tip dialog events are ignored.
                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                    };
                    feedAd.setAdInteractionListener(interactionListener);
                    // adListener learns of the load only after feedAd and its listener are set, so
                    // a show started from onAdLoaded finds them ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }

        });

    }


    @Override
    protected void doShow(Activity activity) {
        // The parent check skips a view that is already attached, because ViewGroup.addView throws
        // when the child already has a parent.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null){
            if (params != null && params.getBannerContainer() != null) {
                feedAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    /**
     * 支持ecpm价格判断
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
