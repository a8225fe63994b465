/*
 * Lays out one TextView tag per Option in a wrapping flow and keeps each tag's selected look in
 * step with its Option. initTagView builds the tags; taps go through onTagClick, which changes the
 * shared Option list, repaints through refreshTags and then tells the listener. onMeasure and
 * onLayout both place tags left to right with fixed gaps and wrap when a tag would pass the right
 * padding edge, so the two must keep the same wrap rule or measured height and placed tags will
 * disagree.
 */
package com.renrivia.app.cc.views.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * Options shown as tags that flow left to right and wrap onto new lines. Tapping a tag toggles
 * its Option.isSelected; in single-choice mode (type 0) selecting one deselects the others. After
 * each tap the listener gets a list whose first entry is the tapped option, followed by any other
 * selected ones.
 */
public class TagView extends ViewGroup {

    /**
     * Called after each tap with the tapped option first, whether it ended selected or not, then
     * the other selected options in list order.
     */
    public interface OnSelectedChangeListener {
        void getTagList(List<Option> options);
    }

    /**
     * initTagView type for single choice; any other value allows several tags at once.
     */
    private static final int TYPE_SINGLE = 0;

    /**
     * The index of each child view matches the index of its option in this list; refreshTags and
     * onTagClick rely on that.
     */
    private List<Option> mDatas = new ArrayList<>();
    private int mType = TYPE_SINGLE;
    private OnSelectedChangeListener mListener;
    /**
     * Gaps between tags on a line and between lines, fixed at 10dp when the view is created.
     */
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalSpacing = dp(10);
        mVerticalSpacing = dp(10);
    }

    /**
     * Converts dp to pixels with the display density and truncates; at density 2.5, 10dp gives 25
     * pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows one tag per option, each starting in its option's isSelected state. The list is kept,
     * not copied, so taps change the caller's options.
     */
    public void initTagView(List<Option> datas, int type) {
        mDatas = datas == null ? new ArrayList<Option>() : datas;
        mType = type;
        // Old tags are removed first, so calling initTagView again replaces the tags instead of
        // adding to them.
        removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            // The position is captured so each tag's click handler works on its own option.
            final int index = i;
            Option option = mDatas.get(i);
            TextView tag = new TextView(getContext());
            tag.setText(option.name);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine();
            tag.setPadding(dp(12), dp(6), dp(12), dp(6));
            tag.setBackgroundResource(R.drawable.webchat_tag_bg);
            // The text color comes from a color state list, so it can change with the selected
            // state set on the next line.
            tag.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.webchat_tag_text));
            tag.setSelected(option.isSelected);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(index);
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        mListener = listener;
    }

    /**
     * Deselects every tag and clears this view's tag object, where callers keep the chosen key.
     */
    public void clearSelcted() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).isSelected = false;
        }
        refreshTags();
        setTag(null);
    }

    /**
     * Flips the tapped option. In single-choice mode a new selection first clears every option, so
     * afterwards only the tapped one is selected; tapping the selected tag just deselects it. In
     * any other mode only the tapped option changes.
     */
    private void onTagClick(int index) {
        Option clicked = mDatas.get(index);
        boolean select = !clicked.isSelected;
        if (mType == TYPE_SINGLE && select) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).isSelected = false;
            }
        }
        clicked.isSelected = select;
        refreshTags();
        if (mListener != null) {
            // Example: options A, B, C in multi mode with B already selected; tapping A sends [A,
            // B], while tapping B instead sends [B] with B now deselected.
            List<Option> changed = new ArrayList<>();
            changed.add(clicked);
            for (int i = 0; i < mDatas.size(); i++) {
                Option option = mDatas.get(i);
                if (option != clicked && option.isSelected) {
                    changed.add(option);
                }
            }
            mListener.getTagList(changed);
        }
    }

    private void refreshTags() {
        // Bounded by both counts, so a list and child count that differ in size cannot index past
        // either.
        for (int i = 0; i < getChildCount() && i < mDatas.size(); i++) {
            getChildAt(i).setSelected(mDatas.get(i).isSelected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every tag stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The lineWidth > 0 test keeps a tag wider than the whole line from wrapping before
            // it; it takes a line of its own instead.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxLineWidth) {
                // Wrap onto a new line.
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line's height is added here because the loop adds a line's height only when it
        // wraps.
        totalHeight += lineHeight;
        // usedWidth is the widest line, not the sum of all tags.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The usable right edge in this view's own coordinates, inside the padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x is past the left padding only when this line already holds a tag, so the first tag
            // on a line is placed even if it overflows; since x already includes the previous gap,
            // this matches the onMeasure test.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
