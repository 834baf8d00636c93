/*
 * Stores in shared preferences the time something was last shown and answers whether that time
 * falls on the current calendar day; without an AdCore application, isShownToday returns false and
 * markShownToday stores nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import com.telmeno.core.adcore.core.AdCore;
import com.quavafen.template.StringDecoder;

public class DailyShownRecord {

    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_LAST_SHOWN_TIME = StringDecoder.decode("");

    public static boolean isShownToday() {
        if (AdCore.getApplication() == null) {
            return false;
        }

        SharedPreferences prefs = AdCore.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastShownTime = prefs.getLong(KEY_LAST_SHOWN_TIME, 0);
        // Zero is the default for a missing key, so a value that was never written reads as not
        // shown.
        if (lastShownTime == 0) {
            return false; // 从未显示过
        }

        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastShownTime);

        Calendar nowCal = Calendar.getInstance();

        // Compares year and day of year in the default time zone, so 23:59 and 00:01 on the next
        // day count as different days though only two minutes apart.
        return nowCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR)
                && nowCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR);
    }

    public static void markShownToday() {
        if (AdCore.getApplication() == null) {
            return;
        }
        long now = Calendar.getInstance().getTimeInMillis();
        SharedPreferences prefs = AdCore.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(KEY_LAST_SHOWN_TIME, now).apply();
    }
}
