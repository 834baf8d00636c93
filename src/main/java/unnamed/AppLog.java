/*
 * Thin static wrappers over android.util.Log. Each method builds the tag through prefixTag and
 * forwards the message, plus any Throwable, to the Log call of the matching level, returning Log's
 * int result unchanged. To filter logcat by tag, include the prefix.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    /**
     * Plain concatenation, so prefixTag("Db") gives "_V_Db" and a null tag becomes "_V_null"
     * instead of failing.
     */
    private static String prefixTag(String tag) {
        return "_V_" + tag;
    }

    public static int verbose(String tag, String msg, Throwable tr) {
        return Log.v(prefixTag(tag), msg, tr);
    }

    public static int verbose(String tag, String msg) {
        return Log.v(prefixTag(tag), msg);
    }

    public static int info(String tag, String msg, Throwable tr) {
        return Log.i(prefixTag(tag), msg, tr);
    }

    public static int info(String tag, String msg) {
        return Log.i(prefixTag(tag), msg);
    }

    public static int debug(String tag, String msg, Throwable tr) {
        return Log.d(prefixTag(tag), msg, tr);
    }

    public static int debug(String tag, String msg) {
        return Log.d(prefixTag(tag), msg);
    }

    public static int warn(String tag, String msg, Throwable tr) {
        return Log.w(prefixTag(tag), msg, tr);
    }

    public static int warn(String tag, String msg) {
        return Log.w(prefixTag(tag), msg);
    }

    public static int error(String tag, String msg) {
        return Log.e(prefixTag(tag), msg);
    }

    public static int error(String tag, String msg, Throwable tr) {
        return Log.e(prefixTag(tag), msg, tr);
    }
}
