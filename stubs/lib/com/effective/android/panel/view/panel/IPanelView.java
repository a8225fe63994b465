// Stand-in for PanelSwitchHelper's (com.effective.android.panel) IPanelView: a small replacement
// written for this app, with only the members the app calls.
package com.effective.android.panel.view.panel;

/**
 * A panel the switcher can open instead of the keyboard.
 */
public interface IPanelView {

    /** Id of the view whose click opens this panel, or View.NO_ID. */
    int getBindingTriggerViewId();

    /** Whether a second click on the trigger while the panel is open switches to the keyboard. */
    boolean isToggle();
}
