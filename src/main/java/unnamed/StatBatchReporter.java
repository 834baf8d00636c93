/*
 * Uploads a batch of pending stats as one JSON object through the StatConfig callback, building
 * the JSON relative to when this reporter was created.
 */
package unnamed;

import android.os.SystemClock;

import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatBatchReporter {
    private final StatConfig statCallback;
    /**
     * Uses elapsedRealtime, which counts from boot including sleep and does not move when the wall
     * clock is changed.
     */
    private final long startTime;

    StatBatchReporter(StatConfig statCallback) {
        this.statCallback = statCallback;
        startTime = SystemClock.elapsedRealtime();
    }

    void report(List<Stat> pendingStats) {
        if (pendingStats == null || pendingStats.isEmpty()) {
            return;
        }

        JSONObject statObj = StatUtils.buildStatJson(pendingStats, startTime);

        // If the builder returns no JSON, nothing is uploaded for this batch.
        if (statObj == null) {
            return;
        }
        statCallback.uploadStat(statObj);
    }
}
