/*
 * Builds the emoji panel from a list and a pixel area. The list is cut into pages sized to the
 * area, and each page is a GridView of square cells. A tap on a cell calls insertEmotion, which
 * edits the EditText bound by the last buildEmotionViews call. buildEmotionViews must run before
 * taps do anything, because editText starts null.
 */
package com.renrivia.app.cc.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: pages of emoji grids. A tap writes the emoji's code into the bound input at the
 * cursor, shown as its image.
 */
public class EmotionPagerView extends ViewPager {

    /**
     * Side of one grid cell in dp.
     */
    private static final int CELL_DP = 44;

    private EditText editText;

    public EmotionPagerView(Context context) {
        super(context);
    }

    public EmotionPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * (Re)builds the pages for a panel area of width x height pixels. As many whole cells as fit
     * go on one page, at least one row of one cell; the rest of the list continues on the next
     * pages.
     */
    public void buildEmotionViews(EditText editText, List<Emotions.Emotion> emotions, int width, int height) {
        // Rebinding here redirects every page's taps, including those on pages built earlier,
        // since all of them call insertEmotion on this view.
        this.editText = editText;
        // Converts dp to pixels and rounds to nearest. For example, at density 3.0 the cell is 44
        // * 3 + 0.5 = 132.5, which truncates to 132 px.
        int cell = (int) (CELL_DP * getResources().getDisplayMetrics().density + 0.5f);
        // With a width of 1080 and a height of 600 at density 3.0, there are 1080 / 132 = 8
        // columns and 600 / 132 = 4 rows, giving 32 emoji per page. The 20-entry table then fits
        // on one page. Math.max keeps a tiny area at one cell rather than zero, which would stall
        // the loop.
        int columns = Math.max(1, width / cell);
        int rows = Math.max(1, height / cell);
        int perPage = columns * rows;

        List<View> pages = new ArrayList<View>();
        // An empty list makes no pages, so the adapter reports a count of zero.
        for (int start = 0; start < emotions.size(); start += perPage) {
            // subList is a view backed by the caller's list and is read later by the page adapter.
            // The passed list must not be structurally changed afterwards.
            List<Emotions.Emotion> pageItems = emotions.subList(start, Math.min(emotions.size(), start + perPage));
            pages.add(createPage(pageItems, columns, cell));
        }
        // Installing a new adapter replaces any pages built earlier.
        setAdapter(new PagesAdapter(pages));
    }

    private GridView createPage(final List<Emotions.Emotion> items, int columns, final int cell) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(columns);
        grid.setGravity(Gravity.CENTER);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one. Only new cells get the layout,
                // which is full column width by one cell high.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(parent.getContext());
                    imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                Emotions.Emotion emotion = items.get(position);
                imageView.setImageResource(emotion.drawableId);
                // The emoji code serves as the accessibility label.
                imageView.setContentDescription(emotion.code);
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                insertEmotion(items.get(position));
            }
        });
        return grid;
    }

    /**
     * Replaces the selection (or inserts at the cursor) with the code, drawn as its image.
     */
    private void insertEmotion(Emotions.Emotion emotion) {
        // Taps before buildEmotionViews has bound an input are ignored.
        if (editText == null) {
            return;
        }
        SpannableString text = new SpannableString(emotion.code);
        Drawable drawable = ContextCompat.getDrawable(getContext(), emotion.drawableId);
        if (drawable != null) {
            // The image is drawn square at 1.2 times the input's text size. A 40 px text size
            // gives a 48 px emoji.
            int size = (int) (editText.getTextSize() * 1.2f);
            drawable.setBounds(0, 0, size, size);
            // The span covers the whole code, so the text keeps the code characters while it shows
            // one image. If the drawable is missing, the plain code text is inserted.
            text.setSpan(new ImageSpan(drawable), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Editable editable = editText.getText();
        // getSelectionStart may be larger than getSelectionEnd for a backward selection, so min
        // and max put them in order. A value of -1, meaning no cursor, is clamped to 0, which
        // inserts at the start.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        editable.replace(start, end, text);
    }

    /**
     * Holds every built page at once. Pages are not recreated; the same View is added and removed
     * as the pager scrolls.
     */
    private static class PagesAdapter extends PagerAdapter {
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the View itself, so identity is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
