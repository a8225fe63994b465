// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator): a title in
// the tab strip, told when it is selected and how far the pager has moved towards or away from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * leavePercent runs from 0 (still fully this page) to 1 (fully on the neighbour).
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * enterPercent runs from 0 (not shown) to 1 (fully this page).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
