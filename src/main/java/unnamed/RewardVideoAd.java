/*
 * Reward video worker that only supplies its ad source type; construction and loading come from
 * RewardVideoAdWorker.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 激励视频广告
 */
public class RewardVideoAd extends RewardVideoAdWorker {

    public RewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams adWorkerParams,String sceneAdId) {
        super(context, adSource, adPosition, adListener, adWorkerParams,sceneAdId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reporting REWARD_VIDEO makes the worker treat this ad as a reward video.
        return AdSourceType.REWARD_VIDEO;
    }
}
