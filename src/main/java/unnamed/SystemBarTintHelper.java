/*
 * Tints the status and navigation bar areas of an Activity by adding colored views to the window's
 * decor view when those bars are translucent. The constructor reads translucency from the theme
 * attributes and the window flags, then measures bar sizes through BarMetrics. It adds a view only
 * for each translucent bar. The color and visibility setters touch a view only when its flag is
 * set, because the view exists only then. BarMetrics looks up system dimension resources by name.
 * It decides whether a navigation bar exists, using a value read once in the static block, and
 * whether the bar sits at the bottom or on the right.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quavafen.template.StringDecoder;

import java.lang.reflect.Method;

public class SystemBarTintHelper {
    /**
     * Read once per class load, and null when the lookup fails or on API levels below KitKat,
     * where the static block does nothing.
     */
    private static String sNavBarOverride;
    private final BarMetrics metrics;
    private View statusBarView;
    private View navBarView;
    /**
     * These flags also guard the setters, because each bar view is created only when its flag is
     * true.
     */
    private boolean translucentStatus;
    private boolean translucentNav;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            try {
                //通过反射读取一个系统值，用于覆盖导航栏是否存在的判断
                Class<?> cls = Class.forName(StringDecoder.decode(""));
                Method meth = cls.getDeclaredMethod(StringDecoder.decode(""), String.class);
                meth.setAccessible(true);
                // Any failure in the reflective lookup, such as a missing class or method, leaves
                // the override null, so hasNavigationBar falls back to the resource value.
                sNavBarOverride = (String) meth.invoke(null, StringDecoder.decode(""));
            }catch (Throwable th){
                sNavBarOverride = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTintHelper(Activity activity) {
        ViewGroup decorViewGroup = null;
        Window window = activity.getWindow();
        decorViewGroup = (ViewGroup) window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The theme attributes give the first answer, and the window flags checked below can
            // only turn a flag on, never off.
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                translucentStatus = a.getBoolean(0, false);//透明状态栏 默认false
                translucentNav = a.getBoolean(1, false);//透明导航栏 默认false
            } finally {
                a.recycle();
            }
            WindowManager.LayoutParams winParams = window.getAttributes();
            int bist = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;//透明状态栏
            if ((winParams.flags & bist) != 0) {
                translucentStatus = true;//透明状态栏
            }
            int bits_navi = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;//透明导航栏
            if ((winParams.flags & bits_navi) != 0) {
                translucentNav = true;//透明导航栏
            }
        }
        // Metrics must exist before the views are added, because the view sizes and placement come
        // from it.
        metrics = new BarMetrics(activity, translucentStatus, translucentNav);
        if (!metrics.isNavBarPresent()) {
            // Without a navigation bar, no nav view is added and the status view gets no right
            // margin.
            translucentNav = false;
        }

        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (translucentNav) {
            addNavBarView(activity, decorViewGroup);
        }
    }


    /**
     * 给状态栏设置背景色，首先先将状态栏视图高度指定为状态栏的高度，并添加到decorViewGroup这个布局中
     *
     * @param activity
     * @param decorViewGroup
     */
    private void addStatusBarView(Context activity, ViewGroup decorViewGroup) {
        statusBarView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.getStatusBarHeight());//状态栏高度
        params.gravity = Gravity.TOP;//设置状态栏在界面的顶部

        // For example, a 360dp-wide phone in landscape has its nav bar on the right, so the status
        // strip gets a right margin equal to the nav bar width.
        if (translucentNav && !metrics.isTablet()){//如果导航栏透明并且在右侧，将右边距设置为导航栏宽度
            params.rightMargin = metrics.getNavBarWidth();//设置状态栏右边距
        }

        statusBarView.setLayoutParams(params);//设置状态栏布局参数 params平铺全屏宽度，高度为状态栏高度
        statusBarView.setBackgroundColor(DEFAULT_TINT_COLOR);//状态栏背景色，默认半透明黑色
        // The view starts hidden, and setStatusBarVisible is the only shown method that makes it
        // visible.
        statusBarView.setVisibility(View.GONE);//一开始先隐藏
        decorViewGroup.addView(statusBarView);
    }


    /**
     * 给导航栏设置背景色
     *
     * @param activity       当前的activity
     * @param decorViewGroup 根布局（DecorView）
     */
    private void addNavBarView(Context activity, ViewGroup decorViewGroup) {
        navBarView = new View(activity);
        FrameLayout.LayoutParams params;
        // When isTablet is true, the bar runs along the bottom at full width and nav-bar-height
        // tall. Otherwise it is a right-side strip as tall as the decor view.
        if (metrics.isTablet()){
            //导航栏在底部
            //平铺全屏宽，高度为导航栏高度
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.getNavBarHeight());//导航栏高度
            params.gravity = Gravity.BOTTOM;
        }else {
            //导航栏在右侧
            //高与根布局高度一样，宽度为导航栏宽度
            params = new FrameLayout.LayoutParams(metrics.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);//导航栏宽度
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(DEFAULT_TINT_COLOR);//导航栏背景色，默认半透明黑色
        navBarView.setVisibility(View.GONE);//一开始先隐藏
        decorViewGroup.addView(navBarView);
    }

    //设置背景色
    public void setBarColor(int color){
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    //设置导航栏背景色
    public void setNavBarColor(int color) {
        // The guard keeps the call off navBarView, which is null when the nav bar is not
        // translucent or not present.
        if (translucentNav){//如果导航栏透明
            navBarView.setBackgroundColor(color);//设置导航栏颜色
        }

    }

    //设置状态栏背景色
    public void setStatusBarColor(int color) {
        // The guard keeps the call off statusBarView, which is null unless the status bar is
        // translucent.
        if (translucentStatus){//如果状态栏透明，则设置状态栏背景色
            statusBarView.setBackgroundColor(color);//设置状态栏颜色
        }
    }

    //设置状态栏是否可见
    public void setStatusBarVisible(boolean visible) {
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);//设置状态栏显示或隐藏
        }
    }

    /**
     * An ARGB color with alpha 0x99 (153 of 255), which is black at about 60% opacity.
     */
    private static final int DEFAULT_TINT_COLOR = 0x99000000;

    public static class BarMetrics {
        private static final String NAV_BAR_HEIGHT_RES_NAME;
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME;
        private static final String NAV_BAR_WIDTH_RES_NAME;
        private static final String SHOW_NAV_BAR_RES_NAME;
        private final int navBarHeight;               //底部导航栏高度
        private final float smallestWidthDp;          //最小宽度
        private final int statusBarHeight;            //状态栏高度
        private final int navBarWidth;                //导航栏宽度
        private final boolean portrait;               //竖屏
        private final boolean navBarPresent;          //是否有导航栏

        static {
            StringDecoder.decode("");
            NAV_BAR_HEIGHT_RES_NAME = StringDecoder.decode("");
            NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecoder.decode("");
            NAV_BAR_WIDTH_RES_NAME = StringDecoder.decode("");
            SHOW_NAV_BAR_RES_NAME = StringDecoder.decode("");
        }

        //底部导航栏高度
        public int getNavBarHeight() {
            return navBarHeight;
        }

        //底部导航栏是否存在
        public boolean isNavBarPresent() {
            return navBarPresent;
        }

        //导航栏宽度
        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * 最小宽度不小于600dp或处于竖屏时为true，此时导航栏位于底部。
         */
        public boolean isTablet() {
            // For example, a 360x640dp phone gives true in portrait. In landscape its smallest
            // width of 360 is below 600, so it gives false. A device whose smallest width is 600dp
            // or more gives true in both orientations.
            return (smallestWidthDp >= 600 || portrait);
        }


        //状态栏高度
        public int getStatusBarHeight() {
            return statusBarHeight;
        }


        private BarMetrics(Activity activity, boolean translucentStatus, boolean translucentNav) {
            final Resources res = activity.getResources();
            //portrait = true表示当前设备处于竖屏
            portrait = (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            smallestWidthDp = getSmallestWidthDp(activity);//最小宽度
            statusBarHeight = getDimenByName(res, StringDecoder.decode(""));//状态栏高度
            getActionBarHeight(activity);
            navBarHeight = computeNavBarHeight(activity);//底部导航栏高度
            navBarWidth = computeNavBarWidth(activity);//导航栏宽度
            // Presence follows the measured height, so a missing height resource also counts as no
            // bar.
            navBarPresent = navBarHeight > 0;//是否有导航栏
        }

        /**
         * 是否有底部导航栏，读取到的系统覆盖值可以强制改变结果
         *
         * @param context
         * @return
         */
        @TargetApi(14)
        private boolean hasNavigationBar(Context context) {
            Resources res = context.getResources();
            // getIdentifier returns 0 when the system resource does not exist, and in that case
            // the permanent menu key decides.
            int id = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, StringDecoder.decode(""), StringDecoder.decode(""));
            boolean hasNav = true;
            if (id != 0) {
                boolean showNav = res.getBoolean(id);//底部导航栏是否存在
                // One override value forces the bar absent, and a second value keeps the default
                // of true whatever the resource says. Any other value lets the resource boolean
                // decide.
                if (StringDecoder.decode("").equals(sNavBarOverride)) {
                    hasNav = false;
                } else if (!StringDecoder.decode("").equals(sNavBarOverride)) {
                    hasNav = showNav;
                }
                return hasNav;
            }
            // A device with a hardware menu key is taken to have no on-screen bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        /**
         * 获取屏幕较短一边的dp值
         *
         * @param activity
         * @return
         */
        @SuppressLint("NewApi")
        private float getSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Real metrics cover the whole display, including the areas used by system bars,
                // so the result does not change with bar visibility.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            // For example, 1080x1920 px at density 3.0 gives 360x640 dp, so 360 is returned.
            float widthDp = metrics.widthPixels / metrics.density;//宽度
            float heightDp = metrics.heightPixels / metrics.density;//高度

            float minWidth = Math.min(widthDp, heightDp);//最小宽度
            return minWidth;
        }

        /**
         * ActionBar的高度
         *
         * @param context
         * @return
         */
        @TargetApi(14)
        private int getActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
                        tv, true);
                return TypedValue.complexToDimensionPixelSize(tv.data,
                        context.getResources().getDisplayMetrics());
            }
            return result;
        }


        /**
         * 返回底部导航栏高度，没有导航栏时为0
         *
         * @param context
         * @return
         */
        @TargetApi(14)
        private int computeNavBarHeight(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavigationBar(context)) {
                // The current orientation picks the portrait or the landscape height resource, and
                // no bar gives 0 without a lookup.
                return getDimenByName(res, portrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME);
            }
            return 0;
        }

        /**
         * 获取dimens配置的数值
         *
         * @param res
         * @param name
         * @return
         */
        private int getDimenByName(Resources res, String name) {
            int result = 0;
            int id = res.getIdentifier(name, StringDecoder.decode(""), StringDecoder.decode(""));
            // Unknown names give 0, which the constructor then treats as no navigation bar when it
            // comes from the height lookup.
            if (id > 0) {
                result = res.getDimensionPixelSize(id);
            }
            return result;
        }

        /**
         * 获取导航栏宽度，没有导航栏时为0
         *
         * @param context
         * @return
         */
        @TargetApi(14)
        private int computeNavBarWidth(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavigationBar(context)) {
                // The width uses the same presence check as the height, so both are 0 together
                // when no bar is detected.
                return getDimenByName(res, NAV_BAR_WIDTH_RES_NAME);
            }
            return 0;
        }
    }
}
