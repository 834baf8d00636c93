/*
 * Saves today's day of the year under a decoded preference key through SpUtils, alongside a static
 * enabled flag.
 */
package unnamed;

import java.util.Calendar;

import com.quavafen.template.StringDecoder;
import com.obraren.tool.utils.SpUtils;

public class AdDayTracker {
    private static final String dayOfYearKey = StringDecoder.decode("");
    private static boolean enabled;



    public static void setEnabled(boolean enabled) {
    }

    public static boolean isEnabled() {
        return enabled;
    }



    /**
     * Calendar.DAY_OF_YEAR counts from 1 to 365, or 366 in leap years, in the default time zone.
     */
    public static void recordToday() {
        SpUtils.putInt(dayOfYearKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }
}
