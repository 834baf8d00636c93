/*
 * Holds static helpers only; the private constructor blocks instances.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Log helpers of the log core.
 */
public final class LogUtils2 {

    private LogUtils2() {
    }

    /** The active network as a log line: type, subtype and state; "none" without one. */
    public static String getNetworkInfo() {
        Context context = Utils.getApp();
        // Each step tolerates null: no app context, no ConnectivityManager or no active network
        // all give "none". Otherwise the result reads like "MOBILE/LTE CONNECTED".
        ConnectivityManager cm = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null) {
            return "none";
        }
        return info.getTypeName() + "/" + info.getSubtypeName() + " " + info.getState();
    }
}
