/*
 * Shows a bottom dialog with a single-choice list built from the given options. It reuses the
 * layout that DropdownSelectView uses and keeps the cascade selector hidden. The constructor
 * builds and sizes the dialog, show and cancel open and close it, and Save hands the adapter's
 * selected position to the listener. setOnClickListent must be called before either button is
 * tapped, because both handlers call the listener directly.
 */
package com.renrivia.app.cc.ui.customerpage.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.Option;
import com.renrivia.app.cc.ui.customerpage.views.addressselect.AddressSelector;
import com.renrivia.app.cc.ui.customerpage.views.addressselect.MyAddressSelectAdapter;

import java.util.List;

public class RadioBottonSelect {
    private Context mContext;
    private Dialog mCameraDialog;
    private List<Option> list;
    private MyAddressSelectAdapter adapter;
    private OnClickListent listen;

    /**
     * The list is given to the adapter as is, with no filtering by state.
     */
    public RadioBottonSelect(Context mContext, List<Option> list) {
        this.mContext = mContext;
        this.list = list;
        initView();
    }

    private void initView() {
        // 首先得到整个View
        mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.view_bottom_dropdown, null);

        TextView mTextViewCancel = (TextView) root.findViewById(R.id.view_bottom_dropdown_cancel);
        TextView mTextViewSave = (TextView) root.findViewById(R.id.view_bottom_dropdown_save);

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.cancel();
                cancel();
            }
        });
        mTextViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the adapter's selected index unchecked, including whatever
                // value it reports when nothing is picked, and then the dialog closes.
                listen.save(adapter.getSelected());
                cancel();
            }
        });

        ListView listView = (ListView) root.findViewById(R.id.view_bottom_dropdown_listview);
        AddressSelector addressSelector = (AddressSelector) root.findViewById(R.id.view_bottom_dropdown_addressselect);
        // Only the plain list is used, so the cascade selector from the shared layout is hidden.
        addressSelector.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        adapter = new MyAddressSelectAdapter(mContext, list);
        listView.setAdapter(adapter);


        // Bottom gravity and full screen width; the height comes from measuring root with
        // UNSPECIFIED specs.
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * mCameraDialog is set during construction, so show and cancel work on any built instance.
     */
    public void show() {
        if (mCameraDialog != null) {
            mCameraDialog.show();
        }
    }

    public void cancel() {
        if (mCameraDialog != null) {
            mCameraDialog.cancel();
        }
    }

    /**
     * save gets the chosen list position; cancel is called before the dialog closes.
     */
    public interface OnClickListent {
        void save(int position);

        void cancel();
    }

    public void setOnClickListent(OnClickListent listent) {
        this.listen = listent;
    }
}
