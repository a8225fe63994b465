/*
 * Tracks a pull with mStartY, where -1 means none is under way, and maps half the finger's travel
 * onto the header's top padding. That padding runs from minus the header height (hidden) up to
 * plus the header height. While a load runs, after dismiss, or with no listener set, touches go
 * straight to ListView scrolling.
 */
package com.renrivia.app.cc.ui.chatpage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.renrivia.app.cc.R;

/**
 * 聊天消息列表：在顶部下拉时加载更早的消息。
 * A header (chatlist_header, a spinner with "loading more") sits hidden above the first row;
 * pulling down from the top draws it out, and releasing once it is fully out calls
 * OnRefreshListener.toRefresh. The owner calls
 * onRefreshFinished when the load is done, and dismiss when there is nothing older to load.
 */
public class ChatListView extends ListView {

    public interface OnRefreshListener {
        void toRefresh();
    }

    /**
     * Only half of the finger's travel moves the header, so the pull feels heavier.
     */
    private static final float PULL_RATIO = 0.5f;

    private OnRefreshListener mRefreshListener;
    private View mHeader;
    private int mHeaderHeight;
    private float mStartY = -1;
    private boolean mRefreshing = false;
    /**
     * false after dismiss(): every older message is shown and the pull does nothing.
     */
    private boolean mCanRefresh = true;

    public ChatListView(Context context) {
        super(context);
        init(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mHeader = LayoutInflater.from(context).inflate(R.layout.chatlist_header, this, false);
        // Measured with UNSPECIFIED specs to get the header's natural height before any layout;
        // that height is both the hiding offset and the release threshold.
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeader.getMeasuredHeight();
        setHeaderPadding(-mHeaderHeight);
        addHeaderView(mHeader, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /**
     * 加载结束，收起头部
     */
    public void onRefreshFinished() {
        mRefreshing = false;
        setHeaderPadding(-mHeaderHeight);
    }

    /**
     * 没有更早的消息了：收起头部，不再响应下拉
     */
    public void dismiss() {
        // Nothing in this class sets mCanRefresh back to true.
        mCanRefresh = false;
        mRefreshing = false;
        setHeaderPadding(-mHeaderHeight);
    }

    private boolean isAtTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        // The header is position 0. With paddingTop 0 and a 60px header, the list counts as at the
        // top while that child's top is at least -60; an empty list has no child and also counts.
        return first == null || first.getTop() >= getPaddingTop() - mHeaderHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanRefresh || mRefreshing || mRefreshListener == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press away from the top starts no pull; a later move can still start one once
                // the list reaches the top, using that move's position as the start.
                mStartY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mStartY < 0 && isAtTop()) {
                    mStartY = ev.getY();
                }
                if (mStartY >= 0) {
                    // With a 60px header, 150px of travel gives pulled 75 and padding min(75, 120)
                    // - 60 = 15; from 240px of travel on, the padding stays at 60.
                    int pulled = (int) ((ev.getY() - mStartY) * PULL_RATIO);
                    if (pulled > 0) {
                        setHeaderPadding(Math.min(pulled, mHeaderHeight * 2) - mHeaderHeight);
                        setSelection(0);
                        // Consuming the move keeps the list from scrolling while the header is
                        // drawn out; an upward move, where pulled is 0 or less, falls through to
                        // normal scrolling.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mStartY >= 0) {
                    int pulled = (int) ((ev.getY() - mStartY) * PULL_RATIO);
                    mStartY = -1;
                    // Loading needs pulled of at least the header height, so 120px of finger
                    // travel for a 60px header, and a real release; a cancel always collapses the
                    // header.
                    if (pulled >= mHeaderHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                        // Set before toRefresh so further touches are ignored until
                        // onRefreshFinished or dismiss. Padding 0 then shows the header at its
                        // natural height during the load.
                        mRefreshing = true;
                        setHeaderPadding(0);
                        mRefreshListener.toRefresh();
                    } else {
                        setHeaderPadding(-mHeaderHeight);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderPadding(int top) {
        mHeader.setPadding(mHeader.getPaddingLeft(), top, mHeader.getPaddingRight(), mHeader.getPaddingBottom());
    }
}
