// Stand-in for PanelSwitchHelper's (com.effective.android.panel) ContentScrollMeasurer: a small
// replacement written for this app, with only the members the app calls.
package com.effective.android.panel.interfaces;

/**
 * Tells the panel switcher how far to scroll one content view when a panel opens.
 */
public interface ContentScrollMeasurer {

    /**
     * @param defaultScrollDistance the height the content loses to the opened panel, in pixels
     * @return the distance to scroll the view of getScrollViewId up; 0 or less scrolls nothing
     */
    int getScrollDistance(int defaultScrollDistance);

    /**
     * The id of the view to scroll (an AbsListView or any scrollable view).
     */
    int getScrollViewId();
}
