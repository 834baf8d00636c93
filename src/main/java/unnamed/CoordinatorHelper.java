/*
 * Wires a refresh controller and an app bar inside a CoordinatorLayout root so that a listener is
 * told the app bar's expanded and collapsed state. setupCoordinator is the entry point, and it
 * does nothing for any other root type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorHelper {

    public static void setupCoordinator(View root, RefreshLayoutOperator refreshController, ResultListener bus) {
        // Any Throwable is swallowed. A failure after nested scrolling has been disabled leaves
        // that change in place with no listeners bound.
        try {
            if (root instanceof CoordinatorLayout) {
                refreshController.getRefreshContent().setNestedScrollEnabled(false);
                bindAppBarListeners((ViewGroup) root, bus);
            }
        } catch (Throwable ignored) {
        }
    }

    // Reports whether each AppBarLayout child is fully expanded and fully collapsed.
    private static void bindAppBarListeners(ViewGroup group, final ResultListener bus) {
        // Only direct children are scanned, in reverse order. Each call adds a new listener, so
        // running setup twice on one layout reports every offset twice.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBar, int offset) {
                        // offset is 0 when the app bar is fully expanded and falls to minus the
                        // total scroll range. With a range of 300, offset -300 reports collapsed
                        // only, and -100 reports neither state.
                        bus.onAppBarOffsetChanged(offset >= 0, appBar.getTotalScrollRange() + offset <= 0);
                    }
                });
            }
        }
    }

}
