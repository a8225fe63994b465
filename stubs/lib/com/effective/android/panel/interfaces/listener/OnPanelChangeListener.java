// Stand-in for PanelSwitchHelper's (com.effective.android.panel) OnPanelChangeListener: a small
// replacement written for this app, with only the members the app calls.
package com.effective.android.panel.interfaces.listener;

import com.effective.android.panel.view.panel.IPanelView;

/**
 * State changes of the panel switcher. All calls come on the main thread.
 */
public interface OnPanelChangeListener {

    /** The soft keyboard is now the open input; every panel is hidden. */
    void onKeyboard();

    /** Neither the keyboard nor any panel is open. */
    void onNone();

    /** The given panel is now open. */
    void onPanel(IPanelView panel);

    /**
     * The given panel got a new size, e.g. on its first layout; width and height are in pixels.
     */
    void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height);
}
