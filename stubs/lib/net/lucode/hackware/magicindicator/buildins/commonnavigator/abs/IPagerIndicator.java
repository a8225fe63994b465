// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the mark
// under the selected title, told the titles' bounds and the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * titleBounds are the whole title views, contentBounds the part their text takes, both in the
     * indicator's coordinates and in title order.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
