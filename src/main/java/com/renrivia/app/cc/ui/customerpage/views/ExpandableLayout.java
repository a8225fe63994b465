/*
 * A vertical layout that expands and collapses. Its first child is a header RelativeLayout and its
 * second child is a content LinearLayout that starts hidden. onFinishInflate picks up the
 * children, and onMeasure caches the header and content heights. Tapping the header's second child
 * toggles isExpand, swaps the icon, and runs a DropDownAnim that grows or shrinks the content
 * height over 200 ms. The layout must be inflated from XML with that child order.
 */
package com.renrivia.app.cc.ui.customerpage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrivia.app.cc.R;

public class ExpandableLayout extends LinearLayout {

    private Context mContext;
    private RelativeLayout mHandleView;
    private LinearLayout mContentView;
    /**
     * The toggle icon, taken from the header's second child; it is the only view that receives the
     * click.
     */
    public ImageView mIconExpand;

    OnExpandClickListener onExpandClickListener;

    /**
     * A value of 0 means the height has not been measured yet; onMeasure and each expand fill it
     * in.
     */
    int mContentHeight = 0;
    int mTitleHeight = 0;

    /**
     * Current state; it flips on every icon tap.
     */
    public boolean isExpand;
    private Animation animationDown;
    private Animation animationUp;

    public ExpandableLayout(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
    }

    /**
     * The content height is measured 500 ms later through a posted task, with a height spec of 0
     * (UNSPECIFIED). The header height is measured right away, once.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {

        if (mContentHeight == 0) {
            mContentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mContentView.measure(widthMeasureSpec, 0);
                    mContentHeight = mContentView.getMeasuredHeight();
                }
            }, 500);

        }
        if (mTitleHeight == 0) {
            mHandleView.measure(widthMeasureSpec, 0);
            mTitleHeight = mHandleView.getMeasuredHeight();

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children are read by position and cast, so a different child order or type throws
        // ClassCastException.
        mHandleView = (RelativeLayout) getChildAt(0);
        mContentView = (LinearLayout) getChildAt(1);

        mIconExpand = (ImageView) mHandleView.getChildAt(1);
        mIconExpand.setOnClickListener(new ExpandListener());
        // Content starts hidden; DropDownAnim makes it visible on its first frame.
        mContentView.setVisibility(View.GONE);
    }

    /**
     * Each tap notifies the listener before toggling, then expands or collapses from the current
     * isExpand value.
     */
    private class ExpandListener implements OnClickListener {

        @Override
        public final void onClick(View v) {
            if (onExpandClickListener != null) {
                onExpandClickListener.onExpandClixk();
            }


            // Stops any running height animation so a quick second tap starts the new one from a
            // clean state.
            clearAnimation();
            if (!isExpand) {
                // The content height is read again on each expand so the animation uses the
                // current size.
                mContentView.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                        View.MeasureSpec.EXACTLY), 0);
                mContentHeight = mContentView.getMeasuredHeight();
                // Each animation object is created once and reused; only its targetHeight is
                // refreshed on later taps.
                if (animationDown == null) {
                    animationDown = new DropDownAnim(mContentView,
                            mContentHeight, true);
                    animationDown.setDuration(200);
                }
                ((DropDownAnim) animationDown).targetHeight = mContentHeight;
                startAnimation(animationDown);

                // A fade animation from resources runs on the content while its height grows.
                android.view.animation.Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.animalpha);
                mContentView.startAnimation(animation);
                mIconExpand.setImageResource(R.drawable.icon_recover);
                isExpand = true;
            } else {
                isExpand = false;
                // Collapse uses the height stored at the last expand or by onMeasure.
                if (animationUp == null) {
                    animationUp = new DropDownAnim(mContentView,
                            mContentHeight, false);
                    animationUp.setDuration(200);
                }
                ((DropDownAnim) animationUp).targetHeight = mContentHeight;
                startAnimation(animationUp);
                mIconExpand.setImageResource(R.drawable.icon_stretch);
            }

        }
    }

    /**
     * Sets the target view's layout height on every frame. For targetHeight 300 at time 0.5, both
     * directions give 150; at time 1, expanding gives 300 and collapsing gives 0.
     */
    class DropDownAnim extends Animation {
        private int targetHeight;
        private View view;
        private boolean down;

        public DropDownAnim(View view, int targetHeight, boolean down) {
            this.view = view;
            this.targetHeight = targetHeight;
            this.down = down;
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            int newHeight;
            if (down) {
                newHeight = (int) (targetHeight * interpolatedTime);
            } else {
                newHeight = (int) (targetHeight * (1 - interpolatedTime));
            }
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
            // Collapsing leaves the view visible at height 0 rather than hiding it again.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Returning true tells the framework that this animation changes the view's bounds.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }

    public void setOnExpandClickListener(OnExpandClickListener onExpandClickListener) {
        this.onExpandClickListener = onExpandClickListener;
    }

    /**
     * Called at the start of every icon tap, before the expand or collapse happens.
     */
    public interface OnExpandClickListener {

        void onExpandClixk();
    }
}
