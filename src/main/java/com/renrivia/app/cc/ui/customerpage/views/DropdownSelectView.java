/*
 * Builds a bottom-anchored dialog for picking values from an MAOption. It runs in one of three
 * modes: a single-choice list, a multi-choice list, or a tabbed cascade picker when cascade is 2
 * or more. Picks collect in the list adapters or, for the cascade picker, in selectMap. When Save
 * is tapped, the code checks that enough was picked, appends the picks to options, passes that
 * list to the listener's save and closes the dialog. Callers construct the view, register a
 * listener with setOnClickListent, may call setFieldsProvince, and then call show.
 */
package com.renrivia.app.cc.ui.customerpage.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.MAOption;
import com.renrivia.app.cc.model.Option;
import com.renrivia.app.cc.model.StableFieldsProvince;
import com.renrivia.app.cc.ui.customerpage.views.addressselect.AddressSelector;
import com.renrivia.app.cc.ui.customerpage.views.addressselect.CityInterface;
import com.renrivia.app.cc.ui.customerpage.views.addressselect.MyAddressSelectAdapter;
import com.renrivia.app.cc.ui.customerpage.views.addressselect.MyCheckBottomAdapter;
import com.renrivia.app.cc.ui.customerpage.views.addressselect.OnItemClickListener;
import com.renrivia.app.cc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DropdownSelectView {

    /**
     * Source of the choices: its cascade depth picks the mode, and its options tree supplies the
     * items.
     */
    private MAOption maoption;
    /**
     * Optional required-level flags for the cascade picker; when null, every cascade level must be
     * picked before saving.
     */
    private StableFieldsProvince fieldsProvince;
    /**
     * List handed to the listener's save; the Save handler appends the current picks to it.
     */
    private List<Option> options;
    /**
     * Cascade picks keyed by tab position, where 0 is the top level; itemClick removes entries
     * deeper than the latest pick.
     */
    private HashMap<Integer, Option> selectMap;
    private MyAddressSelectAdapter adapter;
    /**
     * Multi-choice adapter, created only in checkbox mode; stays null in the other modes.
     */
    private MyCheckBottomAdapter checkBottomAdapter;

    private Dialog mCameraDialog;
    private Context mContext;

    private OnClickItemListent listen;
    /**
     * Mode string; in non-cascade mode, empty, "dropdown" and "dropdownTree" are rewritten to
     * "radio" by initView.
     */
    private String relevanceType = "";

    /**
     * Uses the default empty relevanceType, so a non-cascade option list is shown as a
     * single-choice list.
     */
    public DropdownSelectView(Context mContext, MAOption maoption) {
        this.mContext = mContext;
        this.maoption = maoption;
        this.selectMap = new HashMap<>();
        this.options = new ArrayList<>();
        initView();
    }


    /**
     * relevanceType must be set before initView runs, because initView uses it to choose the
     * adapter.
     */
    public DropdownSelectView(Context mContext, MAOption maoption, String relevanceType) {
        this.mContext = mContext;
        this.relevanceType = relevanceType;
        this.maoption = maoption;
        this.selectMap = new HashMap<>();
        this.options = new ArrayList<>();
        initView();
    }

    /**
     * Returns this so it can be chained after the constructor; the flags are read only when Save
     * is tapped, so setting them after construction still takes effect.
     */
    public DropdownSelectView setFieldsProvince(StableFieldsProvince fieldsProvince) {
        this.fieldsProvince = fieldsProvince;
        return this;
    }

    public MyCheckBottomAdapter getCheckBottomAdapter() {
        return checkBottomAdapter;
    }

    /**
     * Inflates the shared bottom layout, wires Cancel and Save, shows either the list or the
     * AddressSelector depending on cascade, then sizes the dialog window.
     */
    private void initView() {
        mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.view_bottom_dropdown, null);

        TextView mTextViewCancel = (TextView) root.findViewById(R.id.view_bottom_dropdown_cancel);
        TextView mTextViewSave = (TextView) root.findViewById(R.id.view_bottom_dropdown_save);

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog closes, so setOnClickListent must
                // have been called before the user can tap Cancel.
                listen.cancel();
                cancel();
            }
        });
        mTextViewSave.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Cascade mode: the number of levels that must be picked comes from fieldsProvince
                // when it is present, otherwise from cascade.
                if (maoption.cascade > 1) {
                    int selectCount = 0;
                    if (fieldsProvince != null) {
                        // Later flags override earlier ones, so the deepest required level wins:
                        // province alone gives 1, city gives 2 whatever province is, and district
                        // gives 3.
                        selectCount = fieldsProvince.isProvinceRequired() == true ? 1 : 0;
                        boolean myCitySelect = fieldsProvince.isCityRequired();
                        boolean countrySelect = fieldsProvince.isDistrictRequired();
                        selectCount = myCitySelect == true ? 2 : selectCount;
                        selectCount = countrySelect == true ? 3 : selectCount;
                    }
                    // If too few levels are picked, a toast is shown and the handler returns with
                    // the dialog still open and nothing saved.
                    if (fieldsProvince != null && selectMap.size() < selectCount) {
                        ToastUtils.showShort(mContext.getString(R.string.ykf_please_edit_complete));
                        return;
                    }
                    if (fieldsProvince == null && selectMap.size() < maoption.cascade) {
                        ToastUtils.showShort(mContext.getString(R.string.ykf_please_edit_complete));
                        return;
                    }
                    // Adds one Option per stored level, looking each up in selectMap by index i
                    // starting at 0.
                    Object[] key = selectMap.keySet().toArray();
                    Arrays.sort(key);
                    for (int i = 0; i < key.length; i++) {
                        options.add(selectMap.get(i));
                    }
                } else {
                    // Non-cascade mode: checkbox collects every index checkBottomAdapter reports
                    // as selected, while radio or an empty type takes the single selection from
                    // adapter.
                    if (!TextUtils.isEmpty(relevanceType) && !("radio".equals(relevanceType))) {
                        if (("checkbox".equals(relevanceType)) && checkBottomAdapter != null) {

                            // A count of 0 means the filtered list had no options to show, so
                            // saving is refused with a toast.
                            if (checkBottomAdapter.getCount() == 0) {
                                ToastUtils.showShort(mContext.getString(R.string.ykf_no_choose));
                                return;
                            }

                            List<Integer> selectList = checkBottomAdapter.getSelected();
                            for (Integer integer : selectList) {
                                Option option = (Option) checkBottomAdapter.getItem(integer);
                                options.add(option);
                            }
                        }
                    } else {
                        if (adapter != null) {
                            // -1 means nothing is selected, so the dialog stays open.
                            if (adapter.getSelected() == -1) {
                                ToastUtils.showShort(mContext.getString(R.string.ykf_no_choose));
                                return;
                            }
                            Option option = (Option) adapter.getItem(adapter.getSelected());
                            options.add(option);
                        }
                    }
                }
                // With any other relevanceType neither adapter exists, so save receives options
                // without anything added here.
                listen.save(options);
                cancel();
            }
        });

        AddressSelector addressSelector = (AddressSelector) root.findViewById(R.id.view_bottom_dropdown_addressselect);
        ListView listView = (ListView) root.findViewById(R.id.view_bottom_dropdown_listview);
        // Cascade below 2 uses the plain ListView; cascade of 2 or more uses the tabbed
        // AddressSelector.
        if (maoption.cascade < 2) {
            if (TextUtils.isEmpty(relevanceType) || "dropdown".equals(relevanceType) || "dropdownTree".equals(relevanceType)) {
                relevanceType = "radio";
            }
            if ("radio".equals(relevanceType)) {
                addressSelector.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Only options whose state is "2" are listed, as filtered by isAddState.
                adapter = new MyAddressSelectAdapter(mContext, isAddState(maoption.options));
                listView.setAdapter(adapter);
            } else if ("checkbox".equals(relevanceType)) {
                addressSelector.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                checkBottomAdapter = new MyCheckBottomAdapter(mContext, isAddState(maoption.options));
                listView.setAdapter(checkBottomAdapter);
            }
        } else {
            addressSelector.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            // data holds the top level, and data01 to data04 hold the children shown at tabs 1 to
            // 4. data05 is never filled, so a pick at tab 4 shows an empty list.
            final ArrayList<Option> data = new ArrayList<>();
            final ArrayList<Option> data01 = new ArrayList<>();
            final ArrayList<Option> data02 = new ArrayList<>();
            final ArrayList<Option> data03 = new ArrayList<>();
            final ArrayList<Option> data04 = new ArrayList<>();
            final ArrayList<Option> data05 = new ArrayList<>();

            // One tab per cascade level.
            addressSelector.setTabAmount(maoption.cascade);
            data.clear();
            data.addAll(maoption.options);
            addressSelector.setCities(data);
            addressSelector.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(AddressSelector selector, CityInterface city, int position) {

                    // Each pick is rebuilt as a plain Option from the row's name and id, so
                    // selectMap holds name and key only, not the child tree.
                    Option option = new Option();
                    option.name = city.getCityName();
                    option.key = city.getCityId();
                    // Each level's pick is stored under its tab position. Re-picking a level
                    // overwrites that entry and drops the picks at deeper levels.
                    selectMap.put(position, option);
                    for (Object k : selectMap.keySet().toArray()) {
                        if ((Integer) k > position) {
                            selectMap.remove(k);
                        }
                    }
                    // For a pick at tab p, the code finds the picked name in that tab's list,
                    // takes its children, copies them into the next tab's list and shows them. For
                    // example, picking "A" on tab 0 looks up A's key in data, loads A's options
                    // into data01 and displays data01.
                    switch (position) {
                        case 0:
                            String key1 = getKeyFromCityName(data, city.getCityName());
                            List<Option> option1 = getOptionsByKey(data, key1);
                            data01.clear();
                            if (option1 != null) {
                                data01.addAll(option1);
                            }
                            selector.setCities(data01);
                            break;
                        case 1:
                            String key2 = getKeyFromCityName(data01, city.getCityName());
                            List<Option> option2 = getOptionsByKey(data01, key2);
                            data02.clear();
                            if (option2 != null) {
                                data02.addAll(option2);
                            }
                            selector.setCities(data02);
                            break;
                        case 2:
                            String key3 = getKeyFromCityName(data02, city.getCityName());
                            List<Option> option3 = getOptionsByKey(data02, key3);
                            data03.clear();
                            if (option3 != null) {
                                data03.addAll(option3);
                            }
                            selector.setCities(data03);
                            break;
                        case 3:
                            String key4 = getKeyFromCityName(data03, city.getCityName());
                            List<Option> option4 = getOptionsByKey(data03, key4);
                            data04.clear();
                            if (option4 != null) {
                                data04.addAll(option4);
                            }
                            selector.setCities(data04);
                            break;
                        case 4:
                            selector.setCities(data05);
                            break;
                    }
                }
            });
            // Switching tabs only re-shows the list already stored for that tab; selectMap is not
            // changed here.
            addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                @Override
                public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                    int index = tab.getIndex();
                    switch (index) {
                        case 0:
                            selector.setCities(data);
                            break;
                        case 1:
                            selector.setCities(data01);
                            break;
                        case 2:
                            selector.setCities(data02);
                            break;
                        case 3:
                            selector.setCities(data03);
                            break;
                        case 4:
                            selector.setCities(data04);
                            break;
                    }
                }

                @Override
                public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
                }
            });
        }
        // The dialog window is pinned to the bottom at full screen width. Its height comes from
        // measuring root with specs of 0, which are UNSPECIFIED, so it wraps the content.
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
     * Returns a new list holding only the options whose state equals "2", in their original order;
     * the input list is not modified.
     */
    private List<Option> isAddState(List<Option> list) {
        List<Option> resultList = new ArrayList<>();
        for (Option option : list) {
            if (option.state.equals("2")) {
                resultList.add(option);
            }
        }
        return resultList;
    }

    /**
     * Linear scan by display name that returns the key of the last matching option, or an empty
     * string when no name matches.
     */
    private String getKeyFromCityName(ArrayList<Option> options, String cityName) {
        String key = "";
        for (Option option : options) {
            if (option.name.equals(cityName)) {
                key = option.key;
            }
        }
        return key;
    }

    /**
     * mCameraDialog is created in the constructor, so show works once construction has finished.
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
     * Callbacks for the two buttons: save receives the accumulated picks, and cancel is called
     * before the dialog closes.
     */
    public interface OnClickItemListent {
        void save(List<Option> options);

        void cancel();
    }

    public void setOnClickListent(OnClickItemListent listent) {
        this.listen = listent;
    }


    /**
     * Returns the children of the first option whose key equals key, which may be null; callers
     * check for that. A null key or no match yields a new empty list.
     */
    private List<Option> getOptionsByKey(List<Option> options, String key) {
        for (int i = 0; i < options.size(); i++) {
            if (key != null && key.equals(options.get(i).key)) {
                return options.get(i).options;
            }
        }
        return new ArrayList<>();
    }
}
