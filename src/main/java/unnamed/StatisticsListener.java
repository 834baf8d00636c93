/*
 * Callback told when an ad has loaded, receiving the statistics bean together with the loader that
 * produced the ad.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public interface StatisticsListener {
    void onAdLoaded(StatisticsAdBean bean,AdLoader adLoader);
}
