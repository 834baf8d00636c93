/*
 * Loads a single unified native ad through the imported ad SDK's NativeUnifiedAD and keeps the
 * returned NativeUnifiedADData. It exposes that ad to the base loader through a
 * NativeUnifiedAdWrapper stored in nativeAdData. loadAd must run first: its callback sets
 * unifiedAdData, reports the eCPM and flags success. Showing, win and loss notices, lifecycle
 * forwarding and app-info filling act only once that field is non-null, and an empty result or an
 * error moves on through loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public class BaseSplashAdWorker extends AbstractSdkAdLoader {

	/**
	 * Null until onADLoaded receives a non-empty list; the guarded methods below do nothing while
	 * it is null.
	 */
	private NativeUnifiedADData unifiedAdData;
	public BaseSplashAdWorker(Context ctx, AdSource adInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
		super(ctx, adInfo, positionConfigItem, adListener, adWorkerParams, positionId);
	}

	@Override
	protected void doShow(Activity activity) {

		// nativeAdData is set only by a successful load, so showing before that skips the show
		// listener but still calls renderNativeView.
		if(nativeAdData != null){
			nativeAdData.setShowListener(new AdShowListener(adListener, null){
				@Override
				public void onAdShowed() {
					super.onAdShowed();
				}
			});
		}
		renderNativeView();


	}

	@Override
	protected JSONObject getAdvertisersInformation() throws Throwable {

		// Walks three levels of private fields by reflection, reading the last one from the
		// superclass of the second object. If unifiedAdData or any intermediate value is null,
		// getClass throws and the exception propagates to the caller.
		Object nativeUnifiedADDataImpClass0 = ReflectHelper.getFieldValue(unifiedAdData, unifiedAdData.getClass(), StringDecoder.decode(""));
		Object nativeUnifiedADDataImpClass2 = ReflectHelper.getFieldValue(nativeUnifiedADDataImpClass0, nativeUnifiedADDataImpClass0.getClass(), StringDecoder.decode(""));
		return (JSONObject) ReflectHelper.getFieldValue(nativeUnifiedADDataImpClass2, nativeUnifiedADDataImpClass2.getClass().getSuperclass(), StringDecoder.decode(""));
	}

	@Override
	protected void sendWinNotify() {

		if(unifiedAdData!=null){
			// Reports the inherited winPrice; nothing is sent if no ad was loaded.
			unifiedAdData.sendWinNotification(winPrice);
		}
	}
	public void fillAppInfo(NativeAdStyle29 adView){
		// The four setters run only when the ad carries app info; otherwise the view keeps
		// whatever values it already had.
		if(unifiedAdData!=null&&unifiedAdData.getAppMiitInfo()!=null){
			adView.setAdAppVersionName(unifiedAdData.getAppMiitInfo().getVersionName());
			adView.setAdAppAuthorName(unifiedAdData.getAppMiitInfo().getAuthorName());
			adView.setAdAppPrivacyAgreement(unifiedAdData.getAppMiitInfo().getPrivacyAgreement());
			adView.setAdAppPermissions(unifiedAdData.getAppMiitInfo().getPermissionsUrl());
		}
	}

	@Override
	protected void onDestroy() {
		// Base cleanup runs first, then the SDK ad object is destroyed if one was loaded.
		super.onDestroy();

		if(unifiedAdData!=null){
			unifiedAdData.destroy();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(unifiedAdData!=null){
			unifiedAdData.resume();
		}
	}

	@Override
	public boolean isSupportCache() {
		return true;
	}

	@Override
	public boolean isSupportCalculateECPM() {
		return true;
	}

	@Override
	protected void loadAd() {
		NativeADUnifiedListener listener = new NativeADUnifiedListener() {
			@Override
			public void onADLoaded(List<NativeUnifiedADData> list) {
				// A null or empty list counts as no fill and moves on to the next source instead
				// of reporting success.
				if(list==null || list.isEmpty()){
					loadNext();
				}else {
					// Only the first entry is kept, matching the single ad requested by
					// loadData(1).
					unifiedAdData = list.get(0);
					reportEcpm(unifiedAdData.getECPM(), unifiedAdData.getECPMLevel());
					nativeAdData = new NativeUnifiedAdWrapper(unifiedAdData, sceneAdId, getSource().getSourceType(), positionId, adListener);
					// loadSucceed is set before the listener is told, so it is already true during
					// onAdLoaded.
					loadSucceed = true;
					if(adListener!=null){
						adListener.onAdLoaded();
					}
				}

			}

			@Override
			public void onNoAD(AdError adError) {
				// Records the no-fill with fixed arguments, logs the SDK code and message, moves
				// on to the next source, then records the failure text.
				reportNoAd("", 0, 3);
				LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
				loadNext();
				loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
			}

		};
		NativeUnifiedAD splashAD; //app 渠道 id
		// The four-argument constructor, which also passes appId, is used only when an app id is
		// configured.
		if(TextUtils.isEmpty(appId) ){
			splashAD = new NativeUnifiedAD(application, positionId, listener);
		}else {
			splashAD = new NativeUnifiedAD(application, positionId, listener, appId);
		}
		splashAD.loadData(1);
	}

	@Override
	protected void sendLossNotify(String lossReason, int win) {
		// Logs and forwards the loss only when an ad was loaded, passing win as the first argument
		// and 1 as the second.
		if(unifiedAdData!=null){
			LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId+ StringDecoder.decode("") + lossReason + StringDecoder.decode("") + win);
			unifiedAdData.sendLossNotification(win, 1, lossReason);
		}
	}

	@Override
	protected INativeAdRender wrapperRender(INativeAdRender inativeAdRender) {

		// Style 29 views also get the ad's app details before the base wrapping is applied.
		if(inativeAdRender instanceof NativeAdStyle29){
			fillAppInfo((NativeAdStyle29) inativeAdRender);
		}
		return super.wrapperRender(inativeAdRender);
	}

}
