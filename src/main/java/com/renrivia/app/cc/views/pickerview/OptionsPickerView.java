package com.renrivia.app.cc.views.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.views.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one or two wheel columns of options and a cancel / confirm bar. Items are
 * shown by IPickerViewData.getPickerViewText() or else by toString(). With two linked columns the
 * second lists options2.get(index picked in the first). Confirm reports the picked indexes
 * (0 for a column that is not used; the third index is always 0) and closes the dialog.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final TextView tvTitle;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;

    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage;
    private boolean cyclic1, cyclic2;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.pickerview_options, null);
        tvTitle = (TextView) root.findViewById(R.id.tvTitle);
        wheel1 = (NumberPicker) root.findViewById(R.id.options1);
        wheel2 = (NumberPicker) root.findViewById(R.id.options2);
        wheel1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.PickerDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                if (optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
                    int option2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
                    optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, 0);
                }
                dialog.dismiss();
            }
        });
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage && options2Items != null) {
                    fill(wheel2, secondColumn(newVal), cyclic2);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /**
     * @param linkage true: the second column follows the first; false: it always lists
     *                options2Items.get(0)
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
        fill(wheel1, options1Items, cyclic1);
        if (options2Items != null && !options2Items.isEmpty()) {
            wheel2.setVisibility(View.VISIBLE);
            fill(wheel2, secondColumn(0), cyclic2);
        } else {
            wheel2.setVisibility(View.GONE);
        }
    }

    private List<T> secondColumn(int index1) {
        int index = linkage ? index1 : 0;
        if (options2Items == null || index >= options2Items.size() || options2Items.get(index) == null) {
            return new ArrayList<T>();
        }
        return options2Items.get(index);
    }

    /**
     * Loads items into a wheel and selects the first. An empty list shows one blank row.
     */
    private void fill(NumberPicker wheel, List<T> items, boolean cyclic) {
        String[] texts;
        if (items == null || items.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                texts[i] = textOf(items.get(i));
            }
        }
        // The old texts go first, so that a shorter list never meets a larger maximum.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return String.valueOf(((IPickerViewData) item).getPickerViewText());
        }
        return String.valueOf(item);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Whether the wheels wrap around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    /**
     * Per column; this picker has at most two columns, so the third flag has nothing to apply to.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
