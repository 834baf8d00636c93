/*
 * Supplies a new UploadEventFilter, built with null, as the statistics filter.
 */
package unnamed;

import com.telmeno.core.statistics.support.JsonEventFilter;

public class StatisticsProvider {
    public JsonEventFilter createStatistics() {
        return new UploadEventFilter(null);
    }
}
