/*
 * Static view and context helpers. They remove a view from its parent, find the Activity behind a
 * context (falling back to the popup library's top activity), and provide small null-safe checks
 * and clamping.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

import razerdp.basepopup.BasePopupSDK;

/**
 * ui相关工具
 *
 */
public class UiUtils {


    /**
     * Returns the same view so calls can chain; null, and a view without a ViewGroup parent, pass
     * through untouched.
     */
    public static View detachFromParent(View v) {
        if (v != null) {
            if ((v.getParent()) instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v.getParent();
                vg.removeView(v);
            }
        }
        return v;
    }


    public static Activity findActivity(Context context, int maxRecursive) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        int num = 0;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Unwraps at most maxRecursive + 1 times: with maxRecursive 1, the original context
            // and two base contexts are checked before the fallback.
            if (num > maxRecursive) {
                return BasePopupSDK.getInstance().getTopActivity();
            }
            context = ((ContextWrapper) context).getBaseContext();
            num++;
        }
        return BasePopupSDK.getInstance().getTopActivity();
    }

    public static boolean isEmptyDrawable(Drawable drawable) {
        if (drawable == null) {
            return true;
        }
        if (drawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) drawable).getColor();
            // Color 0 is fully transparent, so such a drawable draws nothing.
            if (color == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.size() <= 0;
    }

    public static int clamp(int value, int min, int max) {
        // clamp(15, 0, 10) gives 10; if min exceeds max, the result is min.
        return Math.max(min, Math.min(value, max));
    }
}
