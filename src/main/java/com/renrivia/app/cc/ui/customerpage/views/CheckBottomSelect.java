/*
 * Builds a full-width dialog anchored to the bottom of the screen that lists Option items for
 * selection. It uses a shared dropdown layout and hides that layout's address selector. The dialog
 * is built once in the constructor, and show and cancel only open or close it. Tapping save hands
 * the adapter's getSelected result to the listener, tapping cancel notifies it, and both then
 * close the dialog.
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
import com.renrivia.app.cc.ui.customerpage.views.addressselect.MyCheckBottomAdapter;

import java.util.List;

public class CheckBottomSelect {
  /**
   * Must be set through setOnClickListent before the user taps save or cancel, since both handlers
   * call it directly.
   */
  private OnClickListent listen;
  private Context mContext;
  /**
   * Handed to MyCheckBottomAdapter at construction; the selection state is read back from the
   * adapter, not from this list.
   */
  private List<Option> list;
  private Dialog mCameraDialog;

  private MyCheckBottomAdapter adapter;

  public CheckBottomSelect(Context context, List<Option> list) {
    this.mContext = context;
    this.list = list;
    // The dialog exists from construction on, so show can be called right away.
    initView();
  }

  /**
   * 初始化
   */
  private void initView() {
    mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
    LinearLayout root =
        (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_bottom_dropdown, null);

    TextView cancel =
        (TextView) root.findViewById(R.id.view_bottom_dropdown_cancel);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener hears of the cancel before the dialog closes.
        listen.cancel();
        CheckBottomSelect.this.cancel();
      }
    });
    TextView save = (TextView) root.findViewById(R.id.view_bottom_dropdown_save);
    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listen.save(adapter.getSelected());
        CheckBottomSelect.this.cancel();
      }
    });

    // The shared layout holds both an address selector and a list; this dialog uses only the list.
    AddressSelector address = (AddressSelector) root.findViewById(R.id.view_bottom_dropdown_addressselect);
    address.setVisibility(View.GONE);

    ListView lv = (ListView) root.findViewById(R.id.view_bottom_dropdown_listview);
    lv.setVisibility(View.VISIBLE);
    adapter = new MyCheckBottomAdapter(mContext, list);
    lv.setAdapter(adapter);

    mCameraDialog.setContentView(root);
    Window dialogWindow = mCameraDialog.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.x = 0; // 新位置X坐标
    lp.y = 0; // 新位置Y坐标
    // Full screen width, so together with the bottom gravity the dialog spans the screen's bottom
    // edge.
    lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
    // measure(0, 0) passes UNSPECIFIED specs, so the height read next is the root's natural height
    // with no limit from the screen.
    root.measure(0, 0);
    lp.height = root.getMeasuredHeight();

    lp.alpha = 9f; // 透明度
    dialogWindow.setAttributes(lp);
  }

  public void show() {
    if (mCameraDialog != null) {
      mCameraDialog.show();
    }
  }

  /**
   * Dialog.cancel also dismisses the dialog; both button handlers end here.
   */
  public void cancel() {
    if (mCameraDialog != null) {
      mCameraDialog.cancel();
    }
  }

  public void setOnClickListent(OnClickListent listen) {
    this.listen = listen;
  }

  /**
   * save receives the adapter's selection; cancel carries no data.
   */
  public interface OnClickListent {
    /**
     * 保存
     */
    void save(List<Integer> selected);

    /**
     * 取消
     */
    void cancel();
  }

}
