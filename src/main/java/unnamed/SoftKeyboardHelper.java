/*
 * Resizes an activity's content view when the soft keyboard opens and restores it when the
 * keyboard closes; it also hides the keyboard on touches outside an EditText. attach registers a
 * global-layout listener on the first child of android.R.id.content. The first callback records
 * that child's height, and each later change compares the window's visible height with the root
 * view height. A gap above a quarter of the root counts as keyboard shown: the content is fitted
 * to the visible area plus the status bar, 1 is posted and the given view hidden. Otherwise the
 * original height is restored, 0 is posted and the view shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.core.bus.EventBus;

/**
 * 虚拟输入法辅助类
 */
public class SoftKeyboardHelper {

    private View contentChild;
    /**
     * Used only until the constructor reads the real height.
     */
    private int statusBarHeight = 40;
    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * The content child's height at its first layout; restored when the keyboard closes.
     */
    private int originalContentHeight;
    /**
     * Starts at 0, so the first callback always goes through.
     */
    private int lastVisibleHeight;
    private boolean firstLayout = true;

    private View hideableView;

    /**
     * The content frame must already hold a child, since getChildAt(0) is used at once.
     */
    private SoftKeyboardHelper(Activity activity, View hideableView) {
        this.hideableView = hideableView;
        statusBarHeight = StatusBarUtils.getStatusBarHeight(
                activity.getResources());
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (firstLayout) {
                            originalContentHeight = contentChild.getHeight();
                            firstLayout = false;
                        }
                        /**
                         * 界面出现变化都会调用此方法
                         */
                        adjustLayoutForKeyboard();
                    }
                });
        // The cast needs the child to sit in a FrameLayout; adjustments write the height into this
        // same object.
        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }


    /**
     * 处理点击事件
     */
    public static void handleTouchEvent(View view, MotionEvent event) {
        // The keyboard is hidden only when the view is an EditText and the touch falls outside it.
        if (isTouchOutsideEditText(view, event)) {
            hideKeyboard(view.getWindowToken());
        }
    }

    /**
     * 隐藏输入法
     */
    private static void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 修改输入法时布局
     */
    private void adjustLayoutForKeyboard() {
        int visibleHeight = getVisibleHeight();
        // Layouts that leave the visible height unchanged are skipped, so the requestLayout below
        // does not loop.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        /**
         * 根视图的高度
         */
        int rootViewHeight = contentChild.getRootView().getHeight();

        int heightDiff = rootViewHeight - visibleHeight;

        // With root 2000 and visible 1200, the gap of 800 exceeds 500, so the keyboard counts as
        // shown and the content becomes 1200 plus the status bar height.
        if (heightDiff > rootViewHeight / 4) {
            /**
             * 如果内容显示的大小之差大于显示区域的1/4，则视为此时有键盘弹出
             * 此时，需要调整布局大小，不然，键盘挡住显示区域
             */
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                contentLayoutParams.height = rootViewHeight - heightDiff + statusBarHeight;
            } else {
                contentLayoutParams.height = rootViewHeight - heightDiff + statusBarHeight;
            }
            EventBus.post("EVENT_KEYBOARD_SHOW_CHANGE", 1);
            hideableView.setVisibility(View.GONE);
        } else {
            /**
             * 如果内容显示的大小之差小于显示区域的1/4，则视为此时键盘没有弹出
             * 此时，将contentLayoutParams的高度设置成一开始获取的高度
             */
            EventBus.post("EVENT_KEYBOARD_SHOW_CHANGE", 0);
            hideableView.setVisibility(View.VISIBLE);
            contentLayoutParams.height = originalContentHeight;
        }
        // Applies the changed height.
        contentChild.requestLayout();
        /**
         * 让最近一次可见视图的高度等于刚才的可见高度，在下次出入时，重新计算。
         */
        lastVisibleHeight = visibleHeight;
    }


    /**
     * 添加这个功能
     */
    public static void attach(Activity activity, View hideableView) {
        // The helper stays alive through the listener it registers; no reference is returned.
        new SoftKeyboardHelper(activity, hideableView);
    }

    /**
     * 获取可见区域大小
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        // The visible frame leaves out the part the keyboard covers.
        return r.bottom - r.top;
    }

    /**
     * 判断点击事件是否在输入框区域外面
     *
     * @param view  输入框对象
     * @param event 触摸事件对象
     */
    private static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Edges are exclusive, so a touch exactly on the border counts as outside.
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }
}
