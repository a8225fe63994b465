/*
 * Builds its four child views in code and arranges them in a RelativeLayout of fixed height: back
 * on the left, the title centred, and two right-hand buttons in the same slot that share one click
 * handler. setRightTextVisibility(VISIBLE) hides the icon, and setRightActionListner shows the
 * icon only while the text is not visible, so the text button wins once shown. The back button
 * finishes the Activity found by unwrapping the view's context.
 */
package com.renrivia.app.cc.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;

/**
 * 界面顶部的标题栏：左边返回（点一下关闭所在的界面，文字可改成上一页的名字），中间标题，
 * 右边一个文字按钮或图标按钮。各 set 方法返回自身，可连写。
 * 基类界面在内容上方放一个，getToolbar() 取到它时才显示。
 */
public class AppToolbar extends RelativeLayout {

    /**
     * 右边按钮（文字或图标）被点击
     */
    public interface RightActionListener {
        void onRightAction(View view);
    }

    private TextView backView;
    private TextView titleView;
    private TextView rightTextView;
    private ImageView rightImgView;
    private RightActionListener rightActionListener;

    public AppToolbar(Context context) {
        this(context, null);
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // An id given in XML is kept; otherwise the view takes R.id.toolbar, the id that
        // BaseActivity and BaseSimpleFragment look for when they reuse a toolbar from a layout.
        if (getId() == View.NO_ID) {
            setId(R.id.toolbar);
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.core_toolbar_background));
        int padding = getResources().getDimensionPixelSize(R.dimen.core_toolbar_padding);
        int actionColor = ContextCompat.getColor(context, R.color.core_toolbar_action);
        // getDimension already returns pixels, so the setTextSize calls below pass COMPLEX_UNIT_PX
        // and the size is not scaled a second time.
        float actionSize = getResources().getDimension(R.dimen.core_toolbar_action_size);

        backView = new TextView(context);
        backView.setId(R.id.toolbar_back);
        backView.setText(R.string.core_toolbar_back);
        backView.setTextColor(actionColor);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_PX, actionSize);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view can be inflated with a wrapping context, so the Activity is found by
                // unwrapping rather than by casting; if none is found the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setId(R.id.toolbar_title);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.core_toolbar_title));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.core_toolbar_title_size));
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, titleParams);

        // One listener object serves both right-hand views, so the callback receives whichever
        // view was tapped.
        OnClickListener rightClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightActionListener != null) {
                    rightActionListener.onRightAction(v);
                }
            }
        };

        rightTextView = new TextView(context);
        rightTextView.setId(R.id.toolbar_right_text);
        rightTextView.setTextColor(actionColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, actionSize);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(padding, 0, padding, 0);
        // Both right-hand views start hidden and are right-aligned on top of each other; the
        // setters below decide which one shows.
        rightTextView.setVisibility(View.GONE);
        rightTextView.setOnClickListener(rightClick);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightTextView, rightTextParams);

        int iconSize = getResources().getDimensionPixelSize(R.dimen.core_toolbar_icon_size);
        rightImgView = new ImageView(context);
        rightImgView.setId(R.id.toolbar_right_img);
        rightImgView.setImageResource(R.drawable.core_ic_toolbar_right);
        rightImgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImgView.setVisibility(View.GONE);
        rightImgView.setOnClickListener(rightClick);
        // The width is the icon plus padding on both sides, e.g. a 24px icon with 8px padding
        // gives 40px. CENTER_INSIDE leaves the image at its own size unless it is larger than the
        // view.
        LayoutParams rightImgParams = new LayoutParams(iconSize + 2 * padding, LayoutParams.MATCH_PARENT);
        rightImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightImgView.setPadding(padding, 0, padding, 0);
        addView(rightImgView, rightImgParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to the toolbar dimension whatever the parent asks, so WRAP_CONTENT
        // and MATCH_PARENT give the same bar; the width is measured as given.
        int height = getResources().getDimensionPixelSize(R.dimen.core_toolbar_height);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public AppToolbar setTitleName(String title) {
        titleView.setText(title);
        return this;
    }

    public AppToolbar setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
        return this;
    }

    /**
     * 返回按钮的文字，通常是上一页的名字
     */
    public AppToolbar setLeftText(String text) {
        backView.setText(text);
        return this;
    }

    public AppToolbar setBackBtnVisibility(int visibility) {
        backView.setVisibility(visibility);
        return this;
    }

    public AppToolbar setRightText(String text) {
        rightTextView.setText(text);
        return this;
    }

    public AppToolbar setRightTextVisibility(int visibility) {
        rightTextView.setVisibility(visibility);
        // Showing the text hides the icon; hiding the text does not bring the icon back until
        // setRightActionListner is called again.
        if (visibility == View.VISIBLE) {
            rightImgView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置右边按钮的点击。右边没有显示文字时，显示图标按钮，点它也调用 listener。
     */
    public AppToolbar setRightActionListner(RightActionListener listener) {
        this.rightActionListener = listener;
        // The icon appears only when a listener exists and the text is not showing. Passing null
        // hides the icon, but a visible text button stays and its clicks then do nothing.
        if (rightTextView.getVisibility() != View.VISIBLE) {
            rightImgView.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    private static Activity findActivity(Context context) {
        // Walks down base contexts until an Activity appears; a context that is not a
        // ContextWrapper ends the loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
