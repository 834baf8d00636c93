/*
 * createLoader picks a loader only from the position's ad type and passes every argument through
 * unchanged. adSource is handed on but never checked here.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * OPPO 广告加载器工厂：按广告类型创建 OPPO 的加载器（类型编号与 vivo 工厂相同：1 原生信息流、2 激励视频、
 * 3 横幅、8 插屏、12 原生插屏，14 全屏视频），其余类型返回 null
 */
public class OppoAdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                        IAdListener adListener, AdWorkerParams params, String tag) {
        // A null item becomes -1, which matches no case, so it returns null like an unknown type.
        int adType = item != null ? item.getAdType() : -1;
        // Types 4 to 7, 9 to 11 and 13 fall to default, so adType 4 gives null and the caller gets
        // no loader.
        switch (adType) {
            case 1:
                return new NativeFeedAdWorker(context, adSource, item, adListener, params, tag);
            case 2:
                return new RewardVideoAdWorker3(context, adSource, item, adListener, params, tag);
            case 3:
                return new BannerAdWorker(context, adSource, item, adListener, params, tag);
            case 8:
                return new InterstitialAdWorker(context, adSource, item, adListener, params, tag);
            case 12:
                return new InteractionAd(context, adSource, item, adListener, params, tag);
            case 14:
                return new FullVideoAdSource2(context, adSource, item, adListener, params, tag);
            default:
                return null;
        }
    }
}
