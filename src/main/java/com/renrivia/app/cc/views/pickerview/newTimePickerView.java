package com.renrivia.app.cc.views.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renrivia.app.cc.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with one wheel per date/time field (year, month, day, hour, minute, second; each
 * shown or not by setType). Confirm reports the picked moment, kept inside the range given to
 * setRangDate, and closes the dialog.
 */
public class newTimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private OnTimeSelectListener listener;

    private newTimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : defaultBound(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : defaultBound(2100, 11, 31, 23, 59, 59);

        View root = LayoutInflater.from(context).inflate(R.layout.newpickerview_time, null);
        root.findViewById(R.id.divider).setBackgroundColor(builder.dividerColor);
        LinearLayout columns = (LinearLayout) root.findViewById(R.id.timepicker);
        for (int field = YEAR; field <= SECOND; field++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[field] = wheel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize, context.getResources().getDisplayMetrics()));
            }
            boolean shown = builder.type[field];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            columns.addView(wheel, params);
            if (builder.centerLabel && shown) {
                // One fixed label beside the wheel instead of a unit on every row.
                TextView label = new TextView(context);
                label.setText(builder.labels[field]);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                label.setGravity(Gravity.CENTER);
                columns.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        setRange(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        setRange(MONTH, 1, 12);
        setRange(HOUR, 0, 23);
        setRange(MINUTE, 0, 59);
        setRange(SECOND, 0, 59);

        Calendar initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clamp(initial);
        wheels[YEAR].setValue(initial.get(Calendar.YEAR));
        wheels[MONTH].setValue(initial.get(Calendar.MONTH) + 1);
        updateDays();
        wheels[DAY].setValue(initial.get(Calendar.DAY_OF_MONTH));
        wheels[HOUR].setValue(initial.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setValue(initial.get(Calendar.MINUTE));
        wheels[SECOND].setValue(initial.get(Calendar.SECOND));

        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheels[YEAR].setOnValueChangedListener(monthChange);
        wheels[MONTH].setOnValueChangedListener(monthChange);

        dialog = new Dialog(context, R.style.PickerDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background colour is the mask over the screen behind: its alpha sets the dim.
            window.setDimAmount(((builder.backgroundId >>> 24) & 0xFF) / 255f);
        }
        root.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelect(getTime(), v);
                }
                dialog.dismiss();
            }
        });
    }

    private static Calendar defaultBound(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private void clamp(Calendar calendar) {
        if (calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        } else if (calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void setRange(int field, int min, int max) {
        NumberPicker wheel = wheels[field];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (!builder.centerLabel) {
            // Without a centre label every row carries its unit, e.g. "2019年".
            String[] texts = new String[max - min + 1];
            for (int i = min; i <= max; i++) {
                texts[i - min] = (field == YEAR ? String.valueOf(i) : String.format("%02d", i)) + builder.labels[field];
            }
            wheel.setDisplayedValues(texts);
        }
        // Each wheel stops at its ends (setMaxValue turns wrapping back on for long ranges).
        wheel.setWrapSelectorWheel(false);
    }

    /** The day wheel follows the length of the picked month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[DAY].getValue();
        setRange(DAY, 1, days);
        wheels[DAY].setValue(Math.max(1, Math.min(day, days)));
    }

    /** The picked moment; fields whose wheel is hidden count as their lowest value. */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[YEAR].getValue(),
                builder.type[MONTH] ? wheels[MONTH].getValue() - 1 : 0,
                builder.type[DAY] ? wheels[DAY].getValue() : 1,
                builder.type[HOUR] ? wheels[HOUR].getValue() : 0,
                builder.type[MINUTE] ? wheels[MINUTE].getValue() : 0,
                builder.type[SECOND] ? wheels[SECOND].getValue() : 0);
        clamp(calendar);
        return calendar.getTime();
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private String[] labels = new String[]{"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int backgroundId = 0x80000000;

        public Builder(Context context) {
            this.context = context;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            this.labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        /** true: one unit label beside each wheel; false: the unit on every row. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Colour of the line between the button bar and the wheels. */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Text size of the wheels and labels, in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** The moment selected when the picker opens (kept inside the range). */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Colour of the mask over the screen behind the picker; only its alpha is used (the dim). */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /**
         * The picker always opens in its own dialog window, so there is no other parent to attach
         * it to; the argument is accepted and not needed.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public newTimePickerView build() {
            return new newTimePickerView(this);
        }
    }
}
