/*
 * Converts between dp and pixels, rounding by adding 0.5 before truncating to int. The float
 * overloads use the system display density, cached once at class load, and fall back to 1 when
 * there are no system resources. The Context overloads read that context's density on each call.
 * The remaining methods only forward to these two conversions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils3 {
    private static float density = 1;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
           density = resources.getDisplayMetrics().density;
        }
    }

    public static int dpToPx(final float dpValue) {
        final float scale = density;
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(final float pxValue) {
        final float scale = density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(final float dpValue) {
        return dpToPx(dpValue);
    }

    public static int px2dp(final float pxValue) {
        return pxToDp(pxValue);
    }

    /** dp in pixels of the given context's display. */
    public static int dpToPx(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPxInt(Context context, double dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dipToPx(Context context, double dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dp2px(Context context, double dpValue) {
        return dpToPx(context, dpValue);
    }
}
