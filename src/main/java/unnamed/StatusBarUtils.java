/*
 * Sets up the status bar for the running API level and measures its height. setStatusBarTint picks
 * colors from one flag and passes them to setStatusBarColor. On API 21 and later that method
 * colors the bar, adding dark text on API 23 and later through setLightStatusBar; on API 19–20 it
 * uses a translucent bar with SystemBarTintHelper. getStatusBarHeight caches its result in
 * sStatusBarHeight, trying reflection, then a resource lookup, then a 36 dp default;
 * setViewHeightToStatusBar uses it to size a view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.quavafen.template.StringDecoder;

/**
 * 用于设置状态栏背景
 */
public class StatusBarUtils {

    /**
     * Height in pixels; zero or less means not yet found, so each call tries the lookups again
     * until a positive value is stored.
     */
    private static int sStatusBarHeight;

    public static void setFullscreenFlags(Window window) {
        // Below API 19 this sets FLAG_FULLSCREEN (1024); otherwise it sets FLAG_TRANSLUCENT_STATUS
        // (67108864), using the flag as its own mask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(1024, 1024);
        } else {
            window.setFlags(67108864, 67108864);
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs in SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192) while keeping the existing bits.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        }

    }

    /**
     * 设置状态栏颜色
     *
     * @param context                  所在 activity
     * @param darkStatusBarText        状态栏字体是否使用深色（仅 6.0 及以上生效）
     * @param statusColorProtocol21    6.0及以上状态栏颜色
     * @param statusColorProtocolOther 其它状态栏背景颜色
     */
    public static void setStatusBarColor(@NonNull Activity context, boolean darkStatusBarText, int statusColorProtocol21, int statusColorProtocolOther) {

        Window window = context.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears translucent status, lays content out behind the bar (1280 = LAYOUT_STABLE |
            // LAYOUT_FULLSCREEN) and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (Integer.MIN_VALUE),
            // which setStatusBarColor needs.
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            // API 21–22 get statusColorProtocolOther, and darkStatusBarText is ignored there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusColorProtocol21);
                if (darkStatusBarText) {
                    setLightStatusBar(context);
                }
            } else {
                window.setStatusBarColor(statusColorProtocolOther);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Any exception from SystemBarTintHelper is dropped, leaving only the translucent flag
            // set.
            window.addFlags(67108864);
            try {
                SystemBarTintHelper systemBarColorHelper = new SystemBarTintHelper(context);
                systemBarColorHelper.setStatusBarVisible(true);
                systemBarColorHelper.setBarColor(statusColorProtocolOther);
            } catch (Exception e) {

            }

        }
    }

    /**
     * 用于简单设置状态栏背景色
     *
     * @param activity 设置所在activity
     * @param isDark   状态栏的字体颜色是否是深色
     */
    public static void setStatusBarTint(Activity activity, boolean isDark) {

        if (activity == null) {
            return;
        }

        // Example: isDark=false makes darkStatusBarText true, so below API 23 the bar gets
        // 0x33000000 (black, alpha 0x33) and from API 23 on it gets 0 with dark text. isDark=true
        // gives 0 for both colors and no light flag.
        boolean darkStatusBarText = !isDark;
        int backgroundColor2 = 0;
        int backgroundColor = 0;
        if (darkStatusBarText) {
            backgroundColor = 0x33000000;//用于 Android6.0 以前的版本
        }

        setStatusBarColor(activity, darkStatusBarText, backgroundColor2, backgroundColor);
    }

    /**
     * 设置 View 的 Height 值为状态栏的高度
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // The height is applied only if the view already has layout params; below API 19 the
            // view is left unchanged.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    private static int getDefaultStatusBarHeight() {
        // Fallback height of 36 dp, converted to pixels by DensityUtils3.
        return DensityUtils3.dpToPx(36.0F);
    }

    /**
     * 获取状态栏高度，结果会被缓存
     */
    public static int getStatusBarHeight(Resources res) {
        // Null Resources returns the default without touching the cache.
        if (res == null) {
            return getDefaultStatusBarHeight();
        }
        // First attempt reads an int field by reflection and uses it as a dimension resource id;
        // any exception leaves -1.
        if (sStatusBarHeight <= 0) {
            int statusBarHeight = -1;
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(""));
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField(StringDecoder.decode("")).get(object).toString());
                statusBarHeight = res.getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Storing -1 on failure makes the next check fall through to the resource lookup.
            sStatusBarHeight = statusBarHeight;
        }
        if (sStatusBarHeight <= 0) {
            int height = getStatusBarHeightFromResources(res);
            sStatusBarHeight = height;
        }
        if (sStatusBarHeight <= 0) {
            // Last fallback caches the default, so later calls return it without retrying if it is
            // positive.
            sStatusBarHeight = getDefaultStatusBarHeight();
        }
        return sStatusBarHeight;
    }

    private static int getStatusBarHeightFromResources(Resources res) {
        int resourceId = res.getIdentifier(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        // getIdentifier returns 0 when no resource is found; -1 then tells the caller to fall
        // back.
        if (resourceId > 0) {
            int statusBarHeight = res.getDimensionPixelSize(resourceId);
            return statusBarHeight;
        }
        return -1;
    }
}
