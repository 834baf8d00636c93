/*
 * Shrinks the activity's root content view while the soft keyboard is open, so that input fields
 * sit above the keyboard. The constructor hooks a global layout listener on the first child of the
 * content frame. On each layout pass, adjustContentHeight compares the window's visible height
 * with the last value it acted on. If the keyboard looks open, it resizes that child's layout
 * params to the visible area; otherwise it restores the full height. removeLayoutListener detaches
 * the hook.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Activity DecorView视图被Keyboard顶到上面，会导致输入框不是出现在键盘之上
 * 所以这里通过修改ContentView的最外层子控件高度来修正这个问题
 */
public class KeyboardResizer {
    private final FrameLayout content;
    /**
     * Assumes the content frame already has a child when the constructor runs, since the listener
     * is attached to it.
     */
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    // 记录上一次可见区域高度
    private int lastVisibleHeight;
    /**
     * Cached once and mutated in place on every adjustment; the cast requires the child's params
     * to be FrameLayout.LayoutParams.
     */
    private FrameLayout.LayoutParams childLayoutParams;

    public KeyboardResizer(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        // 取ContentView的第一个子View
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        };

        // 通过布局监听来感知键盘弹起和收起
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        //获取窗口可见区域
        contentChild.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes the area the keyboard covers, so this height drops while the
        // keyboard is shown.
        return (r.bottom - r.top); //可见高度=bottom-top
    }

    private void adjustContentHeight() {
        int currentVisibleHeight = getVisibleHeight();
        // Recording the handled height and skipping equal values stops the requestLayout below
        // from causing endless re-adjustment.
        if (currentVisibleHeight != lastVisibleHeight) {   //可见区域高度没变时，不进行操作
            int viewHeight = content.getMeasuredHeight();   //获取视图高度
            int viewHeightDiff = viewHeight - currentVisibleHeight;
            // For example, with a content height of 2000 and a visible height of 1200, the
            // difference of 800 exceeds 500, so the keyboard counts as open and the child becomes
            // 1200 high. A visible height of 1900 gives 100, so the child is restored to 2000.
            if (viewHeightDiff > (viewHeight / 4)) {   //可见区域高度不到视图的3/4，表示键盘弹出了
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //SDK 19及以上补回状态栏高度
                    childLayoutParams.height = viewHeight - viewHeightDiff + StatusBarUtils.getStatusBarHeight(content.getResources());
                } else {
                    childLayoutParams.height = viewHeight - viewHeightDiff;
                }
            } else {    //键盘关闭了
                childLayoutParams.height = viewHeight;
            }
            contentChild.requestLayout(); //更新布局
            lastVisibleHeight = currentVisibleHeight;
        }
    }

    /**
     * Nulling the listener makes repeat calls do nothing; after removal, keyboard changes no
     * longer resize the child.
     */
    public void removeLayoutListener(){
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
