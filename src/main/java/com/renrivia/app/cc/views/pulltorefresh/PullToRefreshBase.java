package com.renrivia.app.cc.views.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * A vertical box around one scrollable view: pulling down at its top shows a header and, once
 * pulled far enough and released, asks the listener to refresh; pulling up at its end does the
 * same with a footer to load more. The header or footer stays until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Pulls are divided by this, so the header moves at half the finger's speed.
     */
    private static final float FRICTION = 2.0f;

    /**
     * Which pulls are allowed. DISABLED turns both off.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Told which of the two pulls was released far enough.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private TextView mHeaderView;
    private TextView mFooterView;

    private Mode mMode = Mode.PULL_FROM_START;
    /**
     * PULL_FROM_START or PULL_FROM_END while a pull or its refresh is under way, otherwise null.
     */
    private Mode mCurrentPull;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private float mInitialX;
    private float mInitialY;
    private int mPullDistance;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());

        mHeaderView = createLoadingView(context);
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mFooterView = createLoadingView(context);
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        resetLoadingViews();
    }

    private TextView createLoadingView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    /**
     * Builds the wrapped view; called once, from the constructor.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the wrapped view shows its very top, so a downward drag is a pull.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the wrapped view shows its very end, so an upward drag is a pull.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * The frame around the wrapped view, where an empty view can be put beside it.
     */
    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    /**
     * Changing the mode during a refresh leaves that refresh running until onRefreshComplete.
     */
    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Hides the header or footer and allows the next pull.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mIsBeingDragged = false;
        mCurrentPull = null;
        mPullDistance = 0;
        resetLoadingViews();
    }

    private void resetLoadingViews() {
        mHeaderView.setText(R.string.ptr_pull_label);
        mFooterView.setText(R.string.ptr_pull_up_label);
        setLoadingViewHeight(mHeaderView, 0);
        setLoadingViewHeight(mFooterView, 0);
    }

    private void setLoadingViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Starts a drag when the finger has moved vertically past the touch slop in a direction the
     * mode allows and the wrapped view is at that end.
     */
    private boolean checkStartDrag(MotionEvent ev) {
        float dy = ev.getY() - mInitialY;
        float dx = ev.getX() - mInitialX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mCurrentPull = Mode.PULL_FROM_START;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mCurrentPull = Mode.PULL_FROM_END;
        } else {
            return false;
        }
        // The pull is measured from here, so the slop does not make the header jump.
        mInitialY = ev.getY();
        mIsBeingDragged = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    checkStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. on the empty view.
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    checkStartDrag(ev);
                }
                if (mIsBeingDragged) {
                    pullEvent(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPullDistance >= mTriggerDistance) {
                        startRefresh();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent(float y) {
        float distance = mCurrentPull == Mode.PULL_FROM_START ? y - mInitialY : mInitialY - y;
        mPullDistance = (int) Math.max(0, Math.min(distance / FRICTION, mTriggerDistance * 3));
        boolean release = mPullDistance >= mTriggerDistance;
        if (mCurrentPull == Mode.PULL_FROM_START) {
            mHeaderView.setText(release ? R.string.ptr_release_label : R.string.ptr_pull_label);
            setLoadingViewHeight(mHeaderView, mPullDistance);
        } else {
            mFooterView.setText(release ? R.string.ptr_release_up_label : R.string.ptr_pull_up_label);
            setLoadingViewHeight(mFooterView, mPullDistance);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mPullDistance = mTriggerDistance;
        Mode pull = mCurrentPull;
        if (pull == Mode.PULL_FROM_START) {
            mHeaderView.setText(R.string.ptr_refreshing_label);
            setLoadingViewHeight(mHeaderView, mTriggerDistance);
        } else {
            mFooterView.setText(R.string.ptr_loading_more_label);
            setLoadingViewHeight(mFooterView, mTriggerDistance);
        }
        if (mOnRefreshListener2 != null) {
            if (pull == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
