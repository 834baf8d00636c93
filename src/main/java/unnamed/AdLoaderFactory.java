/*
 * Picks an ad loader for one ad source and position config. The source's type is checked first,
 * then the position's ad type chooses one of six loader classes, and every one of them gets the
 * same six arguments. Any source type that does not match, or any ad type with no case, makes the
 * factory return null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.quavafen.template.StringDecoder;

/**
 * 广告加载器工厂类
 */
public class AdLoaderFactory {

	public static AdLoader createLoader(Context context, AdSource adSource,
										PositionConfigBean.PositionConfigItem positionConfigItem, 
										IAdListener adListener, AdWorkerParams adWorkerParams, String recommendId) {
		// 获取适配器类型和广告类型
		String adapterType = adSource != null ? adSource.getSourceType() : "";
		// A null position config gives -1, which matches no case below, so the result is null.
		int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

		// Only when the source type equals the decoded constant is the ad type consulted; a null
		// source becomes the empty string before this comparison.
		if (adapterType.equals(StringDecoder.decode(""))) {
				// Ad types 1, 2, 3, 4, 8 and 12 each map to one loader; any other value, for
				// example 5, leaves the switch and reaches the final null.
				switch (adType) {
					case 1:
						return new VivoNativeAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, recommendId);
					case 2:
						return new VivoRewardVideoAdapter(context, adSource, positionConfigItem, adListener, adWorkerParams, recommendId);
					case 3:
						return new VivoBannerSource(context, adSource, positionConfigItem, adListener, adWorkerParams, recommendId);
					case 4:
						return new VivoSplashAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, recommendId);
					case 8:
						return new VivoInterstitialAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, recommendId);
					case 12:
						return new InteractionAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, recommendId);
				}
		}
		return null;
	}
}
