/*
 * Decides whether a vertical gesture at a touch point may be taken by the outer layout. It walks
 * from a view down to the visible child under the point and asks each level whether it can still
 * scroll. The point-based checks recurse through isPointInView, which converts the point into each
 * child's coordinates. canScrollDown and canScrollUp use View.canScrollVertically on API 14 and
 * later, and list positions or scrollY before that.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class ScrollUtils {

    /**
     * 触点处的视图已不能向下滚动，且允许底部滑动或内容可向上滚动时返回 true
     */
    public static boolean canScrollDownAtPoint(@NonNull View view, PointF point, boolean slideBottomAvailable) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Recursion only descends into containers that SmartUtil does not consider scrollable; a
        // scrollable one is judged as a whole below.
        if ((view instanceof ViewGroup) && (point != null) && !SmartUtil.isScrollableView(view)) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            PointF childPoint = new PointF();
            // Scans first to last and takes the first hit, while canScrollUpAtPoint scans last to
            // first, so overlapping children resolve differently.
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                if (isPointInView(vg, child, point.x, point.y, childPoint)) {
                    // A child tagged "fixed" blocks the gesture whatever its scroll state.
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    // Shifts the point into child coordinates for the recursive call, then undoes
                    // the shift so the caller's PointF is left unchanged.
                    point.offset(childPoint.x, childPoint.y);
                    boolean res = canScrollDownAtPoint(child, point, slideBottomAvailable);
                    point.offset(-childPoint.x, -childPoint.y);
                    return res;
                }
            }
        }

        // Reached when no child holds the point; bottom sliding or the ability to scroll up then
        // decides.
        if (slideBottomAvailable) {
            return true;
        }

        if (canScrollUp(view)) {
            return true;
        }
        return false;
    }

    /**
     * 判断点是否在给定的view里面，是则把到子view坐标的偏移写入 p
     */
    public static boolean isPointInView(@NonNull View vg, @NonNull View child, float x, float y, PointF p) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float px = x;
        float py = y;

        float[] pp = {px, py};
        // Adds the parent's scroll and subtracts the child's position; point (50, 120) with
        // scrollY 100 and a child at left 10, top 200 gives (40, 20), inside a 100x100 child.
        pp[0] += vg.getScrollX() - child.getLeft();
        pp[1] += vg.getScrollY() - child.getTop();
        // Left and top edges are inclusive, right and bottom exclusive.
        boolean res = (pp[0] >= 0 && pp[1] >= 0 && pp[0] < child.getWidth() && pp[1] < child.getHeight());

        if (res && p != null) {
            // p gets the delta to add to the parent point, here (-10, -100).
            p.set(pp[0] - x, pp[1] - y);
        }
        return res;
    }

    /**
     * 触点处的视图已不能向上滚动时返回 true
     */
    public static boolean canScrollUpAtPoint(@NonNull View view, PointF point) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if ((view instanceof ViewGroup) && (point != null)) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            PointF childPoint = new PointF();
            for (int i = childCount; i > 0; i--) {
                View child = vg.getChildAt(i - 1);
                if (isPointInView(vg, child, point.x, point.y, childPoint)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    point.offset(childPoint.x, childPoint.y);
                    boolean res = canScrollUpAtPoint(child, point);
                    point.offset(-childPoint.x, -childPoint.y);
                    return res;
                }
            }
        }

        // Reached when the view cannot scroll up or is hidden, and no child holds the point.
        return true;
    }

    /**
     * 是否可以朝下滑动
     */
    public static boolean canScrollDown(@NonNull View view) {
        // Below API 14 canScrollVertically is not used, so list positions or scrollY stand in.
        boolean targetSdkIsFroyo = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (!targetSdkIsFroyo) {
            return view.canScrollVertically(1);
        } else {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final int childCount = absListView.getChildCount();
                return childCount > 0 && (absListView.getLastVisiblePosition() < childCount - 1
                        || absListView.getChildAt(childCount - 1).getBottom() > absListView.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        }
    }

    /**
     * 是否可以向上滑动
     */
    public static boolean canScrollUp(@NonNull View view) {
        boolean targetSdkIsFroyo = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (!targetSdkIsFroyo) {
            return view.canScrollVertically(-1);
        } else {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                // Can still move toward its start when the first visible item is not item 0 or the
                // first child begins above the top padding.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        }
    }
}
