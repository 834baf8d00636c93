/*
 * Picks a loader for an ad source by asking a fixed, ordered list of generators in turn. The first
 * generator that returns a loader wins, and null comes back when none of them builds one.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.oppocore.OPPOAdLoaderGenerator;

/**
 * 应用内带的广告网络组件：依次交给各组件的加载器生成器（OPPO 的生成器，快手组件的加载器工厂），
 * 生成器只为自己网络的广告源与它认识的广告类型创建加载器，其余返回 null
 */
public class AdLoaderProvider {
    /**
     * Order is priority: when two entries could both build a loader for a source, the earlier one
     * is used. The second entry is a method reference, which Java only accepts because the
     * generator type has a single abstract method.
     */
    private static final IAdComponentLoaderGenerator[] GENERATORS = {
            new OPPOAdLoaderGenerator(),
            KuaishouAdLoaderFactory::create,
    };

    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                          IAdListener listener, AdWorkerParams params, String tag) {
        // Every generator gets the same six arguments unchanged, and a null result passes the turn
        // to the next one.
        for (IAdComponentLoaderGenerator generator : GENERATORS) {
            AdLoader loader = generator.createLoader(context, source, item, listener, params, tag);
            if (loader != null) {
                return loader;
            }
        }
        // Reached when every generator returned null, so callers get no loader rather than an
        // exception.
        return null;
    }
}
