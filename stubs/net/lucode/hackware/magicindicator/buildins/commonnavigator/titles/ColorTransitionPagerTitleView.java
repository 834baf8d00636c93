// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
// Only the members the app calls: a row of titles with an indicator, bound to a ViewPager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** Shown plainly: switches between the two colours when its page is selected or left. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
