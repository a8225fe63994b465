// Stand-in for PanelSwitchHelper's (com.effective.android.panel) PanelView: a small replacement
// written for this app, with only the members the app calls.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One panel (emoji, "more" actions, ...) that PanelSwitchHelper shows in place of the keyboard.
 * Layout attributes (declared by the app as styleable "PanelView"):
 * app:panel_layout  - a layout inflated into the panel when it is created;
 * app:panel_trigger - the id of the view whose click opens the panel;
 * app:panel_toggle  - (default true) a second click on the trigger goes back to the keyboard.
 * The panel starts hidden; the helper shows it.
 */
public class PanelView extends FrameLayout implements IPanelView {

    /**
     * Told when the panel's size changes (the helper passes it on to OnPanelChangeListener).
     */
    public interface OnSizeChangedListener {
        void onSizeChanged(PanelView panel, int oldWidth, int oldHeight, int width, int height);
    }

    private int triggerViewId = View.NO_ID;
    private boolean toggle = true;
    private OnSizeChangedListener sizeChangedListener;

    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = readResourceAttr(context, attrs, "panel_layout");
        triggerViewId = readResourceAttr(context, attrs, "panel_trigger");
        int toggleAttr = attrId(context, "panel_toggle");
        if (attrs != null && toggleAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{toggleAttr});
            toggle = a.getBoolean(0, true);
            a.recycle();
        }
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        setVisibility(View.GONE);
    }

    /**
     * The attributes belong to the app's package, so their ids are looked up by name.
     */
    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int readResourceAttr(Context context, AttributeSet attrs, String name) {
        int attr = attrId(context, name);
        if (attrs == null || attr == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int value = a.getResourceId(0, 0);
        a.recycle();
        return value;
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId == 0 ? View.NO_ID : triggerViewId;
    }

    @Override
    public boolean isToggle() {
        return toggle;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null && w > 0 && h > 0) {
            sizeChangedListener.onSizeChanged(this, oldw, oldh, w, h);
        }
    }
}
