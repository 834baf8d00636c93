/*
 * Declares the logging and failure-reporting calls for ad stats.
 */
package unnamed;

import com.quavafen.template.StringDecoder;

public interface StatReporter2 {
    /**
     * Set once when the interface is initialized, by running begin(), which always returns true.
     */
    boolean begin = begin();

    static boolean begin() {
        StringDecoder.decode("");

        return true;
    }

    int logEvent(String adId, String event, String type, boolean isShowSkip, boolean showReward);
    void reportStat(String adId, String positionId, String type, int errCode, String msg);
    void reportFailure(String adId, String positionId, String type);
}
