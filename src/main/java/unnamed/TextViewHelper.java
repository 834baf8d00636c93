/*
 * Static view helpers that tolerate null. hideView and removeFromParent are pure aliases of hide
 * and removeView. hide uses GONE, so a hidden view also gives up its layout space.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图的显示、隐藏与从父布局移除（空视图时不做处理）
 */
public final class TextViewHelper {

    private TextViewHelper() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void hideView(View view) {
        hide(view);
    }

    /** 从父布局中移除 */
    public static void removeView(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // With no parent, or a parent that is not a ViewGroup, the view is left untouched.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void removeFromParent(View view) {
        removeView(view);
    }
}
