// Stand-in for PanelSwitchHelper (com.effective.android.panel): a small replacement written for
// this app, with only the members the app calls.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the bottom of a screen between three states: nothing open, the soft keyboard, or one
 * PanelView (e.g. emoji or "more"). build() finds every PanelView and every EditText in the
 * activity's content view: a click on a panel's trigger opens that panel (again: back to the
 * keyboard when the panel toggles), a tap on an EditText opens the keyboard. The panels sit in
 * the normal layout below the content, so opening one makes the content shorter; each
 * ContentScrollMeasurer then says how far its view scrolls up so its last rows stay in sight.
 */
public final class PanelSwitchHelper {

    private static final String TAG = "PanelSwitchHelper";

    private final Activity activity;
    private final List<OnPanelChangeListener> panelChangeListeners;
    private final List<ContentScrollMeasurer> scrollMeasurers;
    private final boolean logTrack;

    private final List<PanelView> panels = new ArrayList<PanelView>();
    private final List<EditText> editTexts = new ArrayList<EditText>();
    private ViewGroup content;

    /** The open panel, or null. */
    private PanelView openPanel;
    /** True while the keyboard is the open input (as requested by this helper or seen on screen). */
    private boolean keyboardOpen;
    /** Keyboard state as last measured from the window size. */
    private boolean keyboardMeasuredOpen;

    private PanelSwitchHelper(Builder builder) {
        this.activity = builder.activity;
        this.panelChangeListeners = builder.panelChangeListeners;
        this.scrollMeasurers = builder.scrollMeasurers;
        this.logTrack = builder.logTrack;
        bindViews();
    }

    private void bindViews() {
        content = (ViewGroup) activity.findViewById(android.R.id.content);
        collect(content);
        for (final PanelView panel : panels) {
            panel.setVisibility(View.GONE);
            View trigger = content.findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (openPanel == panel) {
                            if (panel.isToggle()) {
                                toKeyboard();
                            }
                        } else {
                            toPanel(panel);
                        }
                    }
                });
            }
            panel.setOnSizeChangedListener(new PanelView.OnSizeChangedListener() {
                @Override
                public void onSizeChanged(final PanelView p, final int oldWidth, final int oldHeight, final int width, final int height) {
                    // Posted so that listeners may add views without doing so inside a layout pass.
                    p.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                            for (OnPanelChangeListener listener : panelChangeListeners) {
                                listener.onPanelSizeChange(p, portrait, oldWidth, oldHeight, width, height);
                            }
                        }
                    });
                }
            });
        }
        for (EditText editText : editTexts) {
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && !keyboardOpen) {
                        toKeyboard();
                    }
                    return false;
                }
            });
        }
        // Notices a keyboard opened or closed by the system (e.g. closed with the back key): the
        // visible window area then differs from the full height by more than a quarter.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View root = content.getRootView();
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int rootHeight = root.getHeight();
                boolean measuredOpen = rootHeight > 0 && rootHeight - visible.bottom > rootHeight / 4;
                if (measuredOpen == keyboardMeasuredOpen) {
                    return;
                }
                keyboardMeasuredOpen = measuredOpen;
                if (measuredOpen && !keyboardOpen) {
                    hidePanel();
                    keyboardOpen = true;
                    track("keyboard opened by the system");
                    for (OnPanelChangeListener listener : panelChangeListeners) {
                        listener.onKeyboard();
                    }
                } else if (!measuredOpen && keyboardOpen && openPanel == null) {
                    keyboardOpen = false;
                    track("keyboard closed by the system");
                    for (OnPanelChangeListener listener : panelChangeListeners) {
                        listener.onNone();
                    }
                }
            }
        });
    }

    private void collect(View view) {
        if (view instanceof PanelView) {
            panels.add((PanelView) view);
        }
        if (view instanceof EditText) {
            editTexts.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /**
     * Closes the open panel or keyboard, as the back key should. Returns true when something was
     * open (the caller then stops handling the back press or touch), false when nothing was.
     */
    public boolean hookSystemBackByPanelSwitcher() {
        if (openPanel == null && !keyboardOpen) {
            return false;
        }
        track("back: close panel/keyboard");
        hidePanel();
        hideKeyboard();
        for (OnPanelChangeListener listener : panelChangeListeners) {
            listener.onNone();
        }
        return true;
    }

    private void toPanel(final PanelView panel) {
        track("open panel " + panel.getId());
        boolean fromNone = openPanel == null && !keyboardOpen;
        hideKeyboard();
        hidePanel();
        openPanel = panel;
        panel.setVisibility(View.VISIBLE);
        for (OnPanelChangeListener listener : panelChangeListeners) {
            listener.onPanel(panel);
        }
        if (fromNone) {
            // After the layout the content has lost the panel's height.
            panel.post(new Runnable() {
                @Override
                public void run() {
                    if (openPanel == panel) {
                        scrollContent(panel.getHeight());
                    }
                }
            });
        }
    }

    private void toKeyboard() {
        track("open keyboard");
        hidePanel();
        EditText editText = focusedOrFirstEditText();
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        keyboardOpen = true;
        for (OnPanelChangeListener listener : panelChangeListeners) {
            listener.onKeyboard();
        }
    }

    private EditText focusedOrFirstEditText() {
        for (EditText editText : editTexts) {
            if (editText.isFocused()) {
                return editText;
            }
        }
        return editTexts.isEmpty() ? null : editTexts.get(0);
    }

    private void hidePanel() {
        if (openPanel != null) {
            openPanel.setVisibility(View.GONE);
            openPanel = null;
        }
    }

    private void hideKeyboard() {
        keyboardOpen = false;
        View focus = activity.getCurrentFocus();
        View tokenView = focus != null ? focus : content;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tokenView.getWindowToken(), 0);
    }

    private void scrollContent(int panelHeight) {
        for (ContentScrollMeasurer measurer : scrollMeasurers) {
            int distance = measurer.getScrollDistance(panelHeight);
            View view = content.findViewById(measurer.getScrollViewId());
            if (view == null || distance <= 0) {
                continue;
            }
            track("scroll content " + distance);
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(distance);
            } else {
                view.scrollBy(0, distance);
            }
        }
    }

    private void track(String message) {
        if (logTrack) {
            Log.d(TAG, message);
        }
    }

    /**
     * Collects listeners and measurers; build() binds the helper to the activity's views, so it
     * must be called once the content view is set.
     */
    public static class Builder {
        private final Activity activity;
        private final List<OnPanelChangeListener> panelChangeListeners = new ArrayList<OnPanelChangeListener>();
        private final List<ContentScrollMeasurer> scrollMeasurers = new ArrayList<ContentScrollMeasurer>();
        private boolean logTrack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addContentScrollMeasurer(ContentScrollMeasurer measurer) {
            scrollMeasurers.add(measurer);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelChangeListeners.add(listener);
            return this;
        }

        /** true logs every switch under the tag "PanelSwitchHelper". */
        public Builder logTrack(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
