// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served.
// Only the members the app calls: a row of titles with an indicator, bound to a ViewPager.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
