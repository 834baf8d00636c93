// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
// Only the members the app calls: a row of titles with an indicator, bound to a ViewPager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title stands, in the navigator's coordinates, once they are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
