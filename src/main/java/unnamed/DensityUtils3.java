package unnamed;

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
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(final float pxValue) {
        final float scale = density;
        return (int) (pxValue / scale + 0.5f);
    }
}
