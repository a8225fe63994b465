/*
 * Implements a swipe-to-reveal row by scrolling this view's own content: scrollX runs from 0
 * (closed) to the menu's width (open), and both children move together because the menu sits just
 * past the content's right edge. A gesture starts in onInterceptTouchEvent, which records the down
 * point and closes any other open row, and moves to onTouchEvent once checkStartDrag sees a
 * horizontal move; there each move shifts the scroll and release settles it with the Scroller,
 * animated through computeScroll. A static weak reference shared by all instances remembers the
 * one open row.
 */
package com.renrivia.app.cc.widget.swiplayou;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

/**
 * A list row that slides left to reveal a menu on its right. The first child is the row's
 * content and fills the width; the second child is the menu, laid out just past the right edge.
 * Released past half the menu's width the row stays open, otherwise it closes. Only one row is
 * open at a time: touching another row closes the open one.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Set when a row is released open and cleared when that row resets or leaves the window; being
     * weak, it does not keep a detached row in memory.
     */
    private static WeakReference<EasySwipeMenuLayout> sOpenedLayout;

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * When false the row can no longer open, but a drag may still close it.
     */
    private boolean mCanLeftSwipe = true;
    private boolean mIsDragging;
    /**
     * The down point decides whether a move is horizontal; mLastX is the previous move's x, used
     * for per-move deltas.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        // The system's minimum finger travel before a move counts as a drag, scaled for the
        // screen.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Turning swipe off also closes the row if it is open.
     */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    /**
     * Closes the row at once, without animation.
     */
    public void resetStatus() {
        // A running open or close animation is stopped first, or computeScroll would move the row
        // again after the jump.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
        // Clearing only when the shared reference points here leaves another row's open record
        // intact.
        if (sOpenedLayout != null && sOpenedLayout.get() == this) {
            sOpenedLayout = null;
        }
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // A missing or gone menu gives width 0, so the row cannot be dragged open.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // The row takes its size from the content; with no child it is as wide as the spec allows
        // and zero tall, plus padding.
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            LayoutParams lp = menu.getLayoutParams();
            // A fixed layout width is used exactly; otherwise the menu takes the width its content
            // wants.
            int menuWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The menu is exactly as tall as the row's content.
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The height ignores the height spec, so the row is always as tall as its content plus
        // padding.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getContentView();
        int contentRight = left;
        if (content != null) {
            contentRight = left + content.getMeasuredWidth();
            content.layout(left, top, contentRight, top + content.getMeasuredHeight());
        }
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            // The menu starts where the content ends, outside the visible area until the row
            // scrolls.
            menu.layout(contentRight, top, contentRight + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true hands the rest of the gesture to onTouchEvent and sends a cancel to the
        // child that had it, so taps on the content keep working until a horizontal drag starts.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mIsDragging = false;
                // A touch during a settle animation stops it where it is, so the finger takes over
                // from that point.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // Any other open row closes as soon as this row is touched, before any drag.
                closeOtherOpened();
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkStartDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the content did not take the touch.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mIsDragging = false;
                closeOtherOpened();
                // Returning true keeps the following move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    checkStartDrag(ev);
                }
                if (mIsDragging) {
                    float dx = ev.getX() - mLastX;
                    mLastX = ev.getX();
                    // When swipe is off the limit is 0, so dragging can only close the row.
                    // Example: with a 180 pixel menu, scrollX 100 and a move 30 pixels left (dx =
                    // -30), the new scroll is 130; farther moves stop at 180, and swiping right
                    // stops at 0.
                    int maxScroll = mCanLeftSwipe ? getMenuWidth() : 0;
                    int newScroll = (int) Math.max(0, Math.min(maxScroll, getScrollX() - dx));
                    scrollTo(newScroll, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    // Example: with a 180 pixel menu, releasing at scrollX 91 opens fully and
                    // records this row as the open one; at 90 or less it closes.
                    if (mCanLeftSwipe && getScrollX() > getMenuWidth() / 2) {
                        smoothScrollTo(getMenuWidth());
                        sOpenedLayout = new WeakReference<>(this);
                    } else {
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A horizontal move past the touch slop starts a drag, and the list above stops taking the
     * touch. A row that cannot swipe only drags while it is open, to close.
     */
    private boolean checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Example: with a slop of 16 pixels, a move 20 right and 5 down starts a drag, 20 right
        // and 25 down does not, and a row that cannot swipe at scrollX 0 never starts one.
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && (mCanLeftSwipe || getScrollX() > 0)) {
            mIsDragging = true;
            mLastX = ev.getX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return mIsDragging;
    }

    private void closeOtherOpened() {
        EasySwipeMenuLayout opened = sOpenedLayout == null ? null : sOpenedLayout.get();
        if (opened != null && opened != this) {
            opened.resetStatus();
        }
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scroll to x over 250 ms; invalidate causes a redraw, which
        // calls computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current x and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row clears the shared record if it is the open one, so a later touch does not
        // try to close it.
        if (sOpenedLayout != null && sOpenedLayout.get() == this) {
            sOpenedLayout = null;
        }
        super.onDetachedFromWindow();
    }
}
