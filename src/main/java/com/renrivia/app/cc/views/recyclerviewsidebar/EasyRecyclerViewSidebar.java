/*
 * Lays the sections out as equal entries, each at most 18 dp tall, stacked and centred in the bar.
 * Drawing and touch both use entryHeight() and top(), so a touch maps to the entry drawn under it.
 * setSections copies the given list into this view's own. A moving finger reports a section only
 * when it differs from the last one reported. Lifting or cancelling hides the float view and
 * clears the highlight.
 */
package com.renrivia.app.cc.views.recyclerviewsidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.views.recyclerviewsidebar.sections.EasyImageSection;
import com.renrivia.app.cc.views.recyclerviewsidebar.sections.EasySection;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar beside a list: one entry per section, letters or images, stacked in the
 * middle of the bar. Touching or sliding over it reports the section under the finger and shows
 * the float view until the finger is lifted.
 */
public class EasyRecyclerViewSidebar extends View {

    private final List<EasySection> sections = new ArrayList<>();
    private OnTouchSectionListener onTouchSectionListener;
    private View floatView;
    /**
     * -1 means no finger is on the bar. Each new index is compared with this one, so a section is
     * reported once per visit. It is reset on lift, so touching the same section again reports it
     * again.
     */
    private int touchedSection = -1;

    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Upper limit on an entry's height, in pixels. Entries shrink below it only when the bar is
     * too short for all sections.
     */
    private final float maxEntryHeight;

    public EasyRecyclerViewSidebar(Context context) {
        this(context, null);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Density turns dp into pixels: 18 dp at density 3 is 54 px.
        maxEntryHeight = 18 * density;
        letterPaint.setTextSize(12 * density);
        letterPaint.setColor(Color.parseColor("#666666"));
        letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSections(List<? extends EasySection> newSections) {
        sections.clear();
        if (newSections != null) {
            sections.addAll(newSections);
        }
        invalidate();
    }

    public void setFloatView(View floatView) {
        this.floatView = floatView;
        // floatView must not be null here. It stays hidden until the bar is touched.
        floatView.setVisibility(View.INVISIBLE);
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        this.onTouchSectionListener = listener;
    }

    private float entryHeight() {
        if (sections.isEmpty()) {
            return 0;
        }
        // With density 3, 27 sections on a 400 px bar get min(54, 14.8) = 14.8 px each. 5 sections
        // get the full 54 px.
        return Math.min(maxEntryHeight, (float) getHeight() / sections.size());
    }

    private float top() {
        // Leftover height is split evenly above and below. 10 entries of 54 px in a 1000 px bar
        // leave 460 px, so the stack starts at 230.
        return (getHeight() - entryHeight() * sections.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float entryHeight = entryHeight();
        float top = top();
        float centerX = getWidth() / 2f;
        for (int i = 0; i < sections.size(); i++) {
            EasySection section = sections.get(i);
            float entryTop = top + entryHeight * i;
            if (section instanceof EasyImageSection) {
                int resId = ((EasyImageSection) section).resId;
                // resId 0 skips the lookup, and an image entry with no drawable is left blank.
                Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
                if (drawable != null) {
                    // The image is a square 80% of the entry's height, centred in the entry.
                    int size = (int) (entryHeight * 0.8f);
                    int left = (int) (centerX - size / 2f);
                    int imageTop = (int) (entryTop + (entryHeight - size) / 2f);
                    drawable.setBounds(left, imageTop, left + size, imageTop + size);
                    drawable.draw(canvas);
                }
            } else if (section.letter != null) {
                Paint.FontMetrics metrics = letterPaint.getFontMetrics();
                // Ascent is negative, so subtracting half of ascent plus descent moves the
                // baseline below the entry's middle, which centres the glyphs vertically.
                float baseline = entryTop + entryHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(section.letter, centerX, baseline, letterPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // sectionAt clamps, so sliding above or below the stack keeps the first or last
                // section selected.
                int index = sectionAt(event.getY());
                if (index >= 0 && index != touchedSection) {
                    touchedSection = index;
                    if (floatView != null) {
                        floatView.setVisibility(View.VISIBLE);
                    }
                    // A translucent dark background marks the bar as active while it is touched.
                    setBackgroundColor(Color.parseColor("#22000000"));
                    reportSection(index);
                }
                // Returning true on ACTION_DOWN keeps the following MOVE and UP events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedSection = -1;
                if (floatView != null) {
                    floatView.setVisibility(View.INVISIBLE);
                }
                setBackgroundColor(Color.TRANSPARENT);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Index of the section at height y; above the first entry gives the first and below the last
     * gives the last. -1 when there are no sections.
     */
    private int sectionAt(float y) {
        if (sections.isEmpty()) {
            return -1;
        }
        // With the stack starting at 230 and 54 px entries, y = 300 gives 70 / 54, which truncates
        // to 1, the second section. y = 100 gives -2, which is clamped to 0.
        int index = (int) ((y - top()) / entryHeight());
        return Math.max(0, Math.min(sections.size() - 1, index));
    }

    private void reportSection(int index) {
        if (onTouchSectionListener == null) {
            return;
        }
        EasySection section = sections.get(index);
        // Image sections go to onTouchImageSection. Every other section goes to
        // onTouchLetterSection, even one whose letter is null.
        if (section instanceof EasyImageSection) {
            onTouchSectionListener.onTouchImageSection(index, (EasyImageSection) section);
        } else {
            onTouchSectionListener.onTouchLetterSection(index, section);
        }
    }

    public interface OnTouchSectionListener {
        void onTouchImageSection(int sectionIndex, EasyImageSection imageSection);

        void onTouchLetterSection(int sectionIndex, EasySection letterSection);
    }
}
