/*
 * Builds an advanced customer search form from the cached "cache_cust" JSON and turns what the
 * user enters into one query JSON for the results screen. initActivity reads the "menu" and
 * "dbType" extras, sets the title, shows the owner row only for the "customer_all" menu, and then
 * initData builds the source and status tag views, the pickers and one row per custom field. Each
 * custom row is tagged with a type string, its name view carries the field "_id", and picked
 * values are stored either as the value view's text or as its tag. submitQuery reads those tags
 * and texts back by row type to build the query, and resetView clears the same texts and tags.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MAOption;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.Option;
import com.renrivia.app.cc.ui.customerpage.views.CheckBottomSelect;
import com.renrivia.app.cc.ui.customerpage.views.DropdownSelectView;
import com.renrivia.app.cc.ui.customerpage.views.RadioBottonSelect;
import com.renrivia.app.cc.ui.customerpage.views.agentpicker.AgentPickedListener;
import com.renrivia.app.cc.ui.customerpage.views.agentpicker.CustomerAgentPicker;
import com.renrivia.app.cc.utils.ErpUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.pickerview.newTimePickerView;
import com.renrivia.app.cc.views.tagview.TagView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：高级搜索<br>
 */
public class CustomerSearchActivity extends BaseSimpleActivity {

    @BindView(R.id.customer_search_name_edt)
    EditText mCustomerSearchNameEdt;
    @BindView(R.id.customer_search_phone_edt)
    EditText mCustomerSearchPhoneEdt;
    /**
     * Its tag holds the selected source key, or null when nothing is selected; submitQuery sends
     * it as "custsource1" only when it is a non-empty String.
     */
    @BindView(R.id.customer_search_source_tagview)
    TagView source_tg;
    /**
     * Its tag holds the selected status key, or null; submitQuery sends it as "status" under the
     * same non-empty rule as the source tags.
     */
    @BindView(R.id.customer_search_status_tagview)
    TagView status_tg;
    /**
     * The text shows the picked region names joined by "/", and the tag holds the matching ids
     * joined the same way; submitQuery splits the tag to fill "province" and "city".
     */
    @BindView(R.id.customer_search_address_value)
    TextView mCustomerSearchAddressValue;
    /**
     * Holds one row per custom field. Each row's own tag ("single", "multi", "single_tv",
     * "dropdown", "dropdownTree", "checkbox" or "radio") tells submitQuery and resetView how to
     * read or clear it.
     */
    @BindView(R.id.customer_search_addfiled)
    LinearLayout mCustomerSearchAddfiled;
    /**
     * The text shows the picked agent's displayName, and the tag holds the whole MAAgent, whose
     * _id submitQuery sends as "owner".
     */
    @BindView(R.id.customer_search_owner_value)
    TextView mCustomerSearchOwnerValue;
    @BindView(R.id.customer_search_address_select)
    RelativeLayout mCustomerSearchAddressSelect;
    /**
     * Shown only when menu is "customer_all" (see iniTileView), the same condition under which
     * submitQuery adds "owner".
     */
    @BindView(R.id.customer_search_owner_select)
    RelativeLayout mCustomerSearchOwnerSelect;
    /**
     * The six time fields keep their value only as text in "yyyy-MM-dd HH:mm" form, and
     * submitQuery sends that text unchanged; this pair becomes notifyTime_begin_date and
     * notifyTime_end_date.
     */
    @BindView(R.id.customer_search_time_value_start)
    TextView mCustomerSearchTimeValueStart;
    @BindView(R.id.customer_search_time_value_end)
    TextView mCustomerSearchTimeValueEnd;
    /**
     * Sent as createTime_begin_date and createTime_end_date when not blank.
     */
    @BindView(R.id.customer_search_createtime_value_start)
    TextView mCustomerSearchCreatetimeValueStart;
    @BindView(R.id.customer_search_createtime_value_end)
    TextView mCustomerSearchCreatetimeValueEnd;
    /**
     * Sent as lastUpdateTime_begin_date and lastUpdateTime_end_date when not blank.
     */
    @BindView(R.id.customer_search_updatatime_value_start)
    TextView mCustomerSearchUpdatatimeValueStart;
    @BindView(R.id.customer_search_updatatime_value_end)
    TextView mCustomerSearchUpdatatimeValueEnd;
    /**
     * Taken from the "menu" extra; it decides whether the owner row is shown and is copied into
     * the query.
     */
    private String menu;
    /**
     * Taken from the "dbType" extra; submitQuery opens the result screen only when it is non-empty
     * and shows a toast otherwise.
     */
    private String dbType;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.customer_search_activity;
    }

    /**
     * menu must be read before iniTileView runs, because the owner row's visibility is decided
     * from it; initData comes last so the bound views exist before listeners are attached.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        //获取menu
        menu = intent.getStringExtra("menu");
        dbType = intent.getStringExtra("dbType");
        initTitleName();
        iniTileView();
        initData();
    }

    private void initTitleName() {
        getToolbar().setLeftText(getString(R.string.main_tab_customer)).setTitleName(getString(R.string.ykf_search));
    }

    /**
     * Does nothing when the "cache_cust" entry is absent, so the screen then has no tag options,
     * no custom rows and no click listeners on the address, owner or time rows. Steps run in order
     * inside one try, so a JSONException part way through, for example a missing "source" array,
     * leaves every later listener unset, while the custom rows built first remain.
     */
    private void initData() {
        if (MobileApplication.cacheUtil.getAsString("cache_cust") != null) {
            String cacheCust = MobileApplication.cacheUtil.getAsString("cache_cust");
            try {
                JSONObject objAll = new JSONObject(cacheCust);

                // Runs first and swallows its own exceptions, so a bad custom field cannot stop
                // the fixed fields below from being set up.
                createCustomFieldView(objAll);

                //初始化客户来源数据
                List<Option> sourceDatas = new ArrayList<>();
                // Each source entry needs both "key" and "name"; a missing one makes getString
                // throw and ends initData at this point.
                JSONArray source = objAll.getJSONArray("source");
                for (int i = 0; i < source.length(); i++) {
                    JSONObject object = source.getJSONObject(i);
                    Option option = new Option();
                    option.key = object.getString("key");
                    option.name = object.getString("name");
                    sourceDatas.add(option);
                }

                source_tg.initTagView(sourceDatas, 0);
                source_tg.setOnSelectedChangeListener(new TagView.OnSelectedChangeListener() {
                    @Override
                    public void getTagList(List<Option> selctedDatas) {
                        // The tag becomes the key of the first option passed in when that option
                        // is selected, and null otherwise, so submitQuery adds custsource1 only
                        // for an active selection.
                        if (selctedDatas.get(0).isSelected) {
                            source_tg.setTag(selctedDatas.get(0).key);
                        } else {
                            source_tg.setTag(null);
                        }
                    }
                });

                mCustomerSearchOwnerSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // A successful pick stores the agent twice, as visible text and as the
                            // tag that submitQuery reads; onPickFailed leaves any earlier pick in
                            // place.
                            new CustomerAgentPicker(context).showAgentPicker(new AgentPickedListener() {
                                @Override
                                public void onAgentPicked(MAAgent agent) {
                                    mCustomerSearchOwnerValue.setText(agent.displayName);
                                    mCustomerSearchOwnerValue.setTag(agent);
                                }

                                @Override
                                public void onPickFailed() {

                                }
                            });
                    }
                });
                //初始化客状数据
                List<Option> statusAllData = ErpUtils.getStatusDatasAll(objAll.getJSONObject("status"));

                // Status options come from the "status" object through ErpUtils; the selection
                // listener mirrors the source one, storing the key or null in the tag.
                status_tg.initTagView(statusAllData, 0);
                status_tg.setOnSelectedChangeListener(new TagView.OnSelectedChangeListener() {
                    @Override
                    public void getTagList(List<Option> selctedDatas) {
                        if (selctedDatas.get(0).isSelected) {
                            status_tg.setTag(selctedDatas.get(0).key);
                        } else {
                            status_tg.setTag(null);
                        }
                    }
                });

                //初始化地址选择
                final MAOption customerAddressOption = MobileAssitantCache.getInstance().getMAOption("d7b9c68a-b50f-21d1-d5fd-41ea93f5f49c");

                // The address option is looked up in MobileAssitantCache by a fixed id. When it is
                // not cached, the row gets no click listener, so its tag stays null and no
                // province or city is ever sent.
                if (customerAddressOption != null) {
                    mCustomerSearchAddressSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DropdownSelectView dropdownSelectView = new DropdownSelectView(context, customerAddressOption);
                            dropdownSelectView.setOnClickListent(new DropdownSelectView.OnClickItemListent() {
                                @Override
                                public void save(List<Option> selctedDatas) {
                                    // Each level is appended with a trailing "/". Example: picks
                                    // with ids 11 and 1101 give the tag "11/1101/"; String.split
                                    // drops the trailing empty piece, so submitQuery sees
                                    // ["11","1101"].
                                    StringBuffer sb = new StringBuffer();
                                    StringBuffer idsb = new StringBuffer();
                                    for (int i = 0; i < selctedDatas.size(); i++) {
                                        Option option = selctedDatas.get(i);
                                        sb.append((option.getCityName()) + "/");
                                        idsb.append((option.getCityId()) + "/");
                                    }
                                    mCustomerSearchAddressValue.setText(sb);
                                    // The tag is the StringBuffer itself, not a String;
                                    // submitQuery and resetView only call toString or overwrite
                                    // it, so either type works there.
                                    mCustomerSearchAddressValue.setTag(idsb);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                            dropdownSelectView.show();
                        }
                    });

                }


                //拜访时间点击事件
                mCustomerSearchTimeValueStart.setOnClickListener(new View.OnClickListener() {
                    // Every time field opens the same picker aimed at itself, so a pick only
                    // overwrites that field's text. Start and end values are stored independently
                    // of each other.
                    @Override
                    public void onClick(View v) {
                        showTimePickView(mCustomerSearchTimeValueStart);
                    }
                });
                mCustomerSearchTimeValueEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePickView(mCustomerSearchTimeValueEnd);
                    }
                });

                //创建时间点击事件
                mCustomerSearchCreatetimeValueStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePickView(mCustomerSearchCreatetimeValueStart);
                    }
                });
                mCustomerSearchCreatetimeValueEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePickView(mCustomerSearchCreatetimeValueEnd);
                    }
                });

                //最后修改时间点击事件
                mCustomerSearchUpdatatimeValueStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePickView(mCustomerSearchUpdatatimeValueStart);
                    }
                });
                mCustomerSearchUpdatatimeValueEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePickView(mCustomerSearchUpdatatimeValueEnd);
                    }
                });
            } catch (JSONException e) {
                // Parse errors are only printed; the form stays as far as it was built before the
                // failing step.
                e.printStackTrace();
            }
        }
    }

    /**
     * The picker starts at the current moment and is limited to the range between startDate and
     * endDate. The type array enables year, month, day, hour and minute and turns seconds off,
     * matching the minute-precision format written on selection.
     */
    private void showTimePickView(final TextView tv) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January here and 11 is December in
        // endDate.
        startDate.set(2014, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        //时间选择器
        newTimePickerView pvTime = new newTimePickerView.Builder(context)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(context.getString(R.string.pickerview_year),
                        context.getString(R.string.pickerview_month),
                        context.getString(R.string.pickerview_day),
                        context.getString(R.string.pickerview_hours),
                        context.getString(R.string.pickerview_minutes),
                        context.getString(R.string.pickerview_seconds))
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(14)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
        pvTime.setListener(new newTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // HH is the 24-hour clock and both hour and minute are zero-padded, so a pick of
                // 9:05 in the evening is written as "21:05" after the date part.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tv.setText(sdf.format(date));
            }
        });
        pvTime.show();
    }

    /**
     * Each entry of "custom_fields" adds one row to mCustomerSearchAddfiled in array order.
     * "single" and "number" rows share the "single" tag, "date" rows use "single_tv", and the
     * dropdown, checkbox and radio kinds are built by their own methods. Unknown types add
     * nothing. Any exception, such as a missing "type", "name" or "_id", ends the loop silently,
     * so later fields are not shown.
     */
    private void createCustomFieldView(JSONObject objAll) {
        try {
            JSONArray fields = objAll.getJSONArray("custom_fields");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject fieldObj = fields.getJSONObject(i);
                String fieldType = fieldObj.getString("type");

                switch (fieldType) {
                    case "single":
                        // Inflating with a null parent means the layout's root layout_ attributes
                        // are not applied, and addView then gives the row default LinearLayout
                        // params.
                        LinearLayout llSingle = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_edit, null);
                        llSingle.setTag("single");
                        TextView single_tv_name = (TextView) llSingle.findViewById(R.id.customer_detail_field_name);
                        single_tv_name.setText(fieldObj.getString("name"));
                        // The "_id" stored on the name view is the key under which submitQuery
                        // puts this field's value.
                        single_tv_name.setTag(fieldObj.getString("_id"));

                        final EditText single_et_value = (EditText) llSingle.findViewById(R.id.customer_detail_field_value);
                        mCustomerSearchAddfiled.addView(llSingle);
                        break;
                    case "multi":
                        // Multi-line rows use their own layout and view ids
                        // (ecustomer_edit_field_tv_name and ecustomer_edit_field_et_value), which
                        // is why submitQuery has a separate "multi" case to find them.
                        LinearLayout llMulti = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_newmutli, null);
                        llMulti.setTag("multi");
                        TextView multi_tv_name = (TextView) llMulti.findViewById(R.id.ecustomer_edit_field_tv_name);
                        multi_tv_name.setText(fieldObj.getString("name"));
                        multi_tv_name.setTag(fieldObj.getString("_id"));
                        EditText multi_et_value = (EditText) llMulti.findViewById(R.id.ecustomer_edit_field_et_value);
                        mCustomerSearchAddfiled.addView(llMulti);

                        break;
                    case "number":
                        LinearLayout llNumber = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_edit, null);
                        // Number rows reuse the "single" tag so submitQuery reads them as plain
                        // text; only the keyboard, limited to digits, differs.
                        llNumber.setTag("single");
                        TextView number_tv_name = (TextView) llNumber.findViewById(R.id.customer_detail_field_name);
                        number_tv_name.setText(fieldObj.getString("name"));
                        number_tv_name.setTag(fieldObj.getString("_id"));
                        final EditText number_et_value = (EditText) llNumber.findViewById(R.id.customer_detail_field_value);
                        number_et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mCustomerSearchAddfiled.addView(llNumber);
                        break;
                    case "date":
                        LinearLayout llDate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_line, null);
                        // Date rows are tagged "single_tv" because their value view is a TextView
                        // filled by showDatePiker, and submitQuery reads only its text.
                        llDate.setTag("single_tv");
                        TextView date_tv_name = (TextView) llDate.findViewById(R.id.customer_detail_field_name);
                        date_tv_name.setText(fieldObj.getString("name"));
                        date_tv_name.setTag(fieldObj.getString("_id"));
                        final TextView erp_field_single_et_valuee = (TextView) llDate.findViewById(R.id.customer_detail_field_value);
                        // The whole row, not just the value view, opens the date dialog.
                        llDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDatePiker(erp_field_single_et_valuee);
                            }
                        });
                        mCustomerSearchAddfiled.addView(llDate);
                        break;
                    case "dropdown":
                    // Both dropdown kinds pass fieldType on as the row tag, and submitQuery
                    // handles them in one shared case.
                    case "dropdownTree":

                        initDropDown(fieldType, fieldObj);

                        break;
                    case "checkbox":
                        initCheckBoxView(fieldObj);
                        break;
                    case "radio":
                        initRadioView(fieldObj);
                        break;
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Options are built from the "choices" object, whose keys become option keys and whose values
     * become the names shown. On save the picked index is mapped back into the same list: the text
     * gets the name and the tag gets the key, which submitQuery sends as a single string under the
     * field "_id".
     */
    private void initRadioView(final JSONObject fieldObject) {
        try {
            LinearLayout lldp = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_line, null);
            lldp.setTag("radio");
            TextView privince_tv = (TextView) lldp.findViewById(R.id.customer_detail_field_name);
            privince_tv.setText(fieldObject.getString("name"));
            privince_tv.setTag(fieldObject.getString("_id"));
            final TextView privince_value = (TextView) lldp.findViewById(R.id.customer_detail_field_value);
            final List<Option> datas = new ArrayList<>();
            // A missing "choices" object throws before addView, so the row is not shown and the
            // error is only printed.
            final JSONObject choises = fieldObject.getJSONObject("choices");
            Iterator<String> keys = choises.keys();
            while (keys.hasNext()) {
                Option option = new Option();
                String next = keys.next();
                option.name = choises.getString(next);
                option.key = next;
                datas.add(option);
            }
            lldp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioBottonSelect radioBottonSelect = new RadioBottonSelect(context, datas);
                    radioBottonSelect.setOnClickListent(new RadioBottonSelect.OnClickListent() {
                        @Override
                        public void save(int index) {
                            Option option = datas.get(index);
                            privince_value.setText(option.name);
                            privince_value.setTag(option.key);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    radioBottonSelect.show();
                }
            });
            mCustomerSearchAddfiled.addView(lldp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Options are built from "choices" the same way as for radio rows. On save, the picked indices
     * are joined with "/" and no trailing separator, names into the text and ids into the tag.
     * Example: indices [0,2] give the tag "id0/id2", which submitQuery splits into the array
     * ["id0","id2"]; an empty index list leaves an empty tag, which submitQuery skips.
     */
    private void initCheckBoxView(final JSONObject fieldObject) {
        try {
            LinearLayout lldp = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_line, null);
            lldp.setTag("checkbox");
            TextView privince_tv = (TextView) lldp.findViewById(R.id.customer_detail_field_name);
            privince_tv.setText(fieldObject.getString("name"));
            privince_tv.setTag(fieldObject.getString("_id"));
            final TextView privince_value = (TextView) lldp.findViewById(R.id.customer_detail_field_value);
            final List<Option> datas = new ArrayList<>();
            final JSONObject choises = fieldObject.getJSONObject("choices");
            Iterator<String> keys = choises.keys();
            while (keys.hasNext()) {
                Option option = new Option();
                String next = keys.next();
                option.name = choises.getString(next);
                option.key = next;
                datas.add(option);
            }
            lldp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBottomSelect cityPickerView = new CheckBottomSelect(context, datas);
                    cityPickerView.setOnClickListent(new CheckBottomSelect.OnClickListent() {
                        @Override
                        public void save(List<Integer> indx) {
                            StringBuffer sb = new StringBuffer();
                            StringBuffer sbId = new StringBuffer();
                            for (int i = 0; i < indx.size(); i++) {
                                // The last index is appended without "/" so the stored string has
                                // no trailing separator.
                                if (i == indx.size() - 1) {
                                    sb.append(datas.get(indx.get(i)).getCityName());
                                    sbId.append(datas.get(indx.get(i)).getCityId());
                                } else {
                                    sb.append(datas.get(indx.get(i)).getCityName() + "/");
                                    sbId.append(datas.get(indx.get(i)).getCityId() + "/");
                                }
                            }

                            privince_value.setText(sb.toString());
                            privince_value.setTag(sbId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                    cityPickerView.show();
                }
            });
            mCustomerSearchAddfiled.addView(lldp);
        } catch (Exception e) {

        }
    }

    /**
     * Builds one of two row kinds. When "dic.isDic" is true, the choices come from a cached
     * MAOption tree picked level by level, and the name view gets the R.id.isDic tag "true".
     * Otherwise a flat single choice is taken from "choices", and the tag is "false". Any
     * exception, including a missing "isDic", ends here silently without adding the row.
     */
    private void initDropDown(String tag, final JSONObject dicobject) {
        try {
            if (dicobject.has("dic") && dicobject.getJSONObject("dic") != null
                    && dicobject.getJSONObject("dic").getBoolean("isDic")) {
                LinearLayout lldp = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_line, null);
                lldp.setTag(tag);
                TextView dp_tv = (TextView) lldp.findViewById(R.id.customer_detail_field_name);
                dp_tv.setTag(dicobject.getString("_id"));
                // A tag keyed by a resource id is stored apart from the plain tag, so the field
                // "_id" set on the line above and this flag both stay readable in submitQuery.
                dp_tv.setTag(R.id.isDic, "true");
                dp_tv.setText(dicobject.getString("name"));
                final TextView privince_value = (TextView) lldp.findViewById(R.id.customer_detail_field_value);
                String dicId = dicobject.getJSONObject("dic").getString("dicId");
                final MAOption dicOption = MobileAssitantCache.getInstance().getMAOption(dicId);
                // When the dictionary is not cached, the method returns before addView, so this
                // field does not appear on the form at all.
                if (dicOption == null) {
                    return;
                }
                StringBuffer sb = new StringBuffer();
                List<Option> datas = new ArrayList<>();
                List<Option> options2 = new ArrayList<>();
                List<Option> options3 = new ArrayList<>();
                List<Option> options4 = new ArrayList<>();
                List<Option> options5 = new ArrayList<>();
                // Walks the dictionary tree one level at a time. getOptionsByKey returns the
                // children of each option found by its key, so options2 collects the children of
                // all top-level options, options3 their children, and so on down to options5 for
                // the fifth level.
                datas.addAll(dicOption.options);
                for (int j = 0; j < datas.size(); j++) {
                    options2.addAll(getOptionsByKey(datas, datas.get(j).key));
                }
                for (int m = 0; m < options2.size(); m++) {
                    options3.addAll(getOptionsByKey(options2, options2.get(m).key));
                }
                for (int n = 0; n < options3.size(); n++) {
                    options4.addAll(getOptionsByKey(options3, options3.get(n).key));
                }
                for (int z = 0; z < options4.size(); z++) {
                    options5.addAll(getOptionsByKey(options4, options4.get(z).key));
                }
                lldp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DropdownSelectView dropdownSelectView = new DropdownSelectView(context, dicOption);
                        dropdownSelectView.setOnClickListent(new DropdownSelectView.OnClickItemListent() {
                            @Override
                            public void save(List<Option> selctedDatas) {
                                // Levels are joined with "/" and no trailing separator. Example:
                                // picks with ids a, b and c give the tag "a/b/c", which
                                // submitQuery turns into the JSON array ["a","b","c"].
                                StringBuffer sb = new StringBuffer();
                                StringBuffer idsb = new StringBuffer();
                                for (int i = 0; i < selctedDatas.size(); i++) {
                                    Option option = selctedDatas.get(i);
                                    if (i == selctedDatas.size() - 1) {
                                        sb.append(option.getCityName());
                                        idsb.append(option.getCityId());
                                    } else {
                                        sb.append(option.getCityName() + "/");
                                        idsb.append(option.getCityId() + "/");
                                    }
                                }
                                privince_value.setText(sb);
                                privince_value.setTag(idsb);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        dropdownSelectView.show();
                    }
                });
                mCustomerSearchAddfiled.addView(lldp);
            } else {
                LinearLayout lldp = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.customer_edit_field_line, null);
                lldp.setTag(tag);
                TextView privince_tv = (TextView) lldp.findViewById(R.id.customer_detail_field_name);
                privince_tv.setTag(dicobject.getString("_id"));
                privince_tv.setTag(R.id.isDic, "false");
                privince_tv.setText(dicobject.getString("name"));
                final TextView privince_value = (TextView) lldp.findViewById(R.id.customer_detail_field_value);
                // The value starts empty; for non-dictionary rows, submitQuery sends the key only
                // while this text is non-empty.
                privince_value.setText("");
                final List<Option> datas = new ArrayList<>();

                JSONObject choises = dicobject.getJSONObject("choices");
                Iterator<String> keys = choises.keys();
                while (keys.hasNext()) {
                    Option option = new Option();
                    String next = keys.next();
                    option.name = choises.getString(next);
                    option.key = next;
                    datas.add(option);
                }


                lldp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RadioBottonSelect radioBottonSelect = new RadioBottonSelect(context, datas);
                        radioBottonSelect.setOnClickListent(new RadioBottonSelect.OnClickListent() {
                            @Override
                            public void save(int index) {
                                // The lookup is wrapped so that an index outside datas leaves the
                                // previous value unchanged.
                                try {
                                    Option option = datas.get(index);
                                    privince_value.setText(option.name);
                                    privince_value.setTag(option.key);
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        radioBottonSelect.show();
                    }
                });
                mCustomerSearchAddfiled.addView(lldp);
            }
        } catch (Exception e) {

        }


    }

    /**
     * Opens on today's date and writes the pick as year-month-day with a two-digit month and day.
     * Months from the dialog are zero-based, so monthOfYear 2 and dayOfMonth 7 become "03" and
     * "07".
     */
    private void showDatePiker(final TextView et) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(new Date());// 用当前日期初始化
        // 参数依次为:上下文,监听器,年,月,日
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String monthString = "";
                if (monthOfYear + 1 < 10) {
                    monthString = "0" + (monthOfYear + 1);
                } else {
                    monthString = monthOfYear + 1 + "";
                }
                String dayString = "";
                if (dayOfMonth < 10) {
                    dayString = "0" + dayOfMonth;
                } else {
                    dayString = "" + dayOfMonth;
                }

                String data = year + "-" + monthString + "-" + dayString;
                et.setText(data);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)) {
            // onStop is overridden with an empty body and no super call, so inherited onStop logic
            // is not run when the dialog stops.
            @Override
            protected void onStop() {
            }
        };
        dialog.show();
    }


    /**
     * Comparing the literal against menu is false for a null menu, so the owner row is hidden when
     * the extra is missing.
     */
    private void iniTileView() {
        if ("customer_all".equals(menu)) {
            mCustomerSearchOwnerSelect.setVisibility(View.VISIBLE);
        } else {
            mCustomerSearchOwnerSelect.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes both buttons to this method, and the view id picks the action.
     */
    @OnClick({R.id.customer_search_reset, R.id.customer_search_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_search_reset:
                resetView();
                break;
            case R.id.customer_search_submit:
                submitQuery();
                break;
        }
    }

    /**
     * Clears the fixed inputs. Address and owner keep their values in tags as well as text, so
     * both are cleared, while the time fields hold their value only as text.
     */
    private void resetView() {
        mCustomerSearchNameEdt.setText("");
        mCustomerSearchPhoneEdt.setText("");
        mCustomerSearchAddressValue.setText("");
        mCustomerSearchAddressValue.setTag(null);
        mCustomerSearchOwnerValue.setText("");
        mCustomerSearchOwnerValue.setTag(null);
        mCustomerSearchTimeValueStart.setText("");
        mCustomerSearchTimeValueEnd.setText("");
        mCustomerSearchUpdatatimeValueStart.setText("");
        mCustomerSearchUpdatatimeValueEnd.setText("");
        mCustomerSearchCreatetimeValueStart.setText("");
        mCustomerSearchCreatetimeValueEnd.setText("");
        //清除addView 的数据

        int linCount = mCustomerSearchAddfiled.getChildCount();
        // A row's value view loses its tag (what submitQuery sends) and its text. Rows whose first
        // child is a RelativeLayout with more than three children also lose that layout's third
        // child's text.
        for (int i = 0; i < linCount; i++) {
            View lin = mCustomerSearchAddfiled.getChildAt(i);
            // EditText extends TextView, so the cast covers both text inputs and plain value
            // views.
            View valueView = lin.findViewById(R.id.customer_detail_field_value);
            if (valueView != null) {
                valueView.setTag(null);
                ((TextView) valueView).setText("");
            }
            if (lin instanceof LinearLayout) {
                View relvateView = ((LinearLayout) lin).getChildAt(0);
                if (relvateView instanceof RelativeLayout) {
                    int childCount = ((RelativeLayout) relvateView).getChildCount();
                    if (childCount > 3) {
                        View v = ((RelativeLayout) relvateView).getChildAt(2);
                        if (v instanceof EditText) {
                            ((EditText) v).setText("");
                        }
                        if (v instanceof TextView) {
                            ((TextView) v).setText("");
                        }
                    }
                }
            }
        }
        // The tag views' selections are cleared through their own clearSelcted method.
        status_tg.clearSelcted();
        source_tg.clearSelcted();
    }

    /**
     * Adds a criterion only when its input is non-blank, then adds the custom-field values, and
     * finally the fixed keys menu, page 1, limit 10 and dbType. The query opens the result screen
     * only when dbType is non-empty. Any exception along the way shows the submit-error toast and
     * sends nothing.
     */
    private void submitQuery() {
        try {
            JSONObject querydata = new JSONObject();

            String name = mCustomerSearchNameEdt.getText().toString().trim();
            if (!"".equals(name)) {
                querydata.put("name", name);
            }

            String phone = mCustomerSearchPhoneEdt.getText().toString().trim();
            if (!"".equals(phone)) {
                querydata.put("phone.tel", phone);
            }

            String statusData = (String) status_tg.getTag();
            if (statusData != null && !"".equals(statusData)) {
                querydata.put("status", statusData);
            }

            String sourceData = (String) source_tg.getTag();
            if (sourceData != null && !"".equals(sourceData)) {
                querydata.put("custsource1", sourceData);
            }

            //客户属地
            if (mCustomerSearchAddressValue.getTag() != null && !mCustomerSearchAddressValue.getTag().toString().trim().equals("")) {
                // Only the first two levels are used, as province and city. Example: the tag
                // "11/1101/" gives province "11" and city "1101", and any deeper levels are
                // ignored.
                String[] cityData = mCustomerSearchAddressValue.getTag().toString().trim().split("/");
                if (cityData.length > 0) {
                    querydata.put("province", cityData[0]);
                }
                if (cityData.length > 1) {
                    querydata.put("city", cityData[1]);
                }
            }

            // The picker text is sent unchanged in "yyyy-MM-dd HH:mm" form.
            String timeStart = mCustomerSearchTimeValueStart.getText().toString().trim();
            if (!"".equals(timeStart)) {
                querydata.put("notifyTime_begin_date", timeStart);
            }

            String timeEnd = mCustomerSearchTimeValueEnd.getText().toString().trim();
            if (!"".equals(timeEnd)) {
                querydata.put("notifyTime_end_date", timeEnd);
            }
            String lastUpTmeStart = mCustomerSearchUpdatatimeValueStart.getText().toString().trim();
            if (!"".equals(lastUpTmeStart)) {
                querydata.put("lastUpdateTime_begin_date", lastUpTmeStart);
            }
            String lastUpTmeEnd = mCustomerSearchUpdatatimeValueEnd.getText().toString().trim();
            if (!"".equals(lastUpTmeEnd)) {
                querydata.put("lastUpdateTime_end_date", lastUpTmeEnd);
            }

            String CreateTimeStart = mCustomerSearchCreatetimeValueStart.getText().toString().trim();
            if (!"".equals(CreateTimeStart)) {
                querydata.put("createTime_begin_date", CreateTimeStart);
            }
            String CreateTimeEnd = mCustomerSearchCreatetimeValueEnd.getText().toString().trim();
            if (!"".equals(CreateTimeEnd)) {
                querydata.put("createTime_end_date", CreateTimeEnd);
            }


            int childCount = mCustomerSearchAddfiled.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = mCustomerSearchAddfiled.getChildAt(i);
                // Dispatches on the type tag set when the row was built. The cast needs each
                // child's tag to be a String; a failure there ends in the submit-error toast.
                switch ((String) childAt.getTag()) {
                    case "single":
                        TextView tv_ut = (TextView) childAt.findViewById(R.id.customer_detail_field_name);
                        // Only "single" rows, which covers number fields, are read through an
                        // EditText; date rows take the "single_tv" case because their value view
                        // is a plain TextView.
                        EditText et_ut = (EditText) childAt.findViewById(R.id.customer_detail_field_value);
                        String tvKey_ut = (String) tv_ut.getTag();
                        String value_ut = et_ut.getText().toString().trim();
                        if (!value_ut.equals("")) {
                            querydata.put(tvKey_ut, value_ut);
                        }
                        break;
                    case "multi":
                        TextView tv = (TextView) childAt.findViewById(R.id.ecustomer_edit_field_tv_name);
                        EditText et = (EditText) childAt.findViewById(R.id.ecustomer_edit_field_et_value);
                        String tvKey = (String) tv.getTag();
                        String value = et.getText().toString().trim();
                        if (!value.equals("")) {
                            querydata.put(tvKey, value);
                        }
                        break;
                    case "single_tv":
                        TextView singletv = (TextView) childAt.findViewById(R.id.customer_detail_field_name);
                        TextView singleet = (TextView) childAt.findViewById(R.id.customer_detail_field_value);
                        String singletvKey = (String) singletv.getTag();
                        String singlevalue = singleet.getText().toString().trim();
                        if (!singlevalue.equals("")) {
                            querydata.put(singletvKey, singlevalue);
                        }
                        break;
                    case "dropdown":
                    case "dropdownTree":
                        TextView dp_tv = (TextView) childAt.findViewById(R.id.customer_detail_field_name);
                        TextView dp_et = (TextView) childAt.findViewById(R.id.customer_detail_field_value);

                        // The isDic flag, the field "_id" on the name view and the selection tag
                        // on the value view decide how the row is sent. Dictionary rows send up to
                        // five "/"-separated levels as a JSON array; other rows send the single
                        // picked key, but only while the displayed text is non-empty.
                        String isdic = (String) dp_tv.getTag(R.id.isDic);
                        String dp_tvKey = (String) dp_tv.getTag();
                        String dp_tvKeyTag = (String) dp_et.getTag();

                        String dp_value = dp_et.getText().toString().trim();
                        // initDropDown sets isDic to "true" or "false" on every dropdown row it
                        // adds.
                        if (isdic.equals("true")) {
                            if (dp_tvKey != null && !dp_tvKey.equals("")) {
                                if (dp_et.getTag() != null && !dp_et.getTag().toString().trim().equals("")) {
                                    String[] cityData = dp_et.getTag().toString().trim().split("/");
                                    JSONArray dicKeys = new JSONArray();
                                    if (cityData.length > 0) {
                                        dicKeys.put(cityData[0]);
                                    }
                                    if (cityData.length > 1) {
                                        dicKeys.put(cityData[1]);
                                    }
                                    if (cityData.length > 2) {
                                        dicKeys.put(cityData[2]);
                                    }
                                    if (cityData.length > 3) {
                                        dicKeys.put(cityData[3]);
                                    }
                                    if (cityData.length > 4) {
                                        dicKeys.put(cityData[4]);
                                    }
                                    if (dicKeys.length() > 0) {
                                        querydata.put(dp_tvKey, dicKeys);
                                    }
                                }
                            }
                        } else {
                            if (dp_tvKey != null && !dp_tvKey.equals("")) {
                                if (!dp_value.equals("")) {
                                    querydata.put(dp_tvKey, dp_tvKeyTag);
                                }
                            }
                        }
                        // Logs the query as built so far, once for each dropdown row.
                        Loger.aTag("---", "submitQuery===" + querydata.toString());
                        break;
                    case "checkbox":
                        TextView cb_tv = (TextView) childAt.findViewById(R.id.customer_detail_field_name);
                        TextView cb_et = (TextView) childAt.findViewById(R.id.customer_detail_field_value);
                        String cb_tvKey = (String) cb_tv.getTag();
                        if (cb_et.getTag() != null && !cb_et.getTag().toString().trim().equals("")) {
                            JSONArray tags = new JSONArray();
                            // Empty segments are skipped, so "x//y" gives ["x","y"], and the field
                            // is sent only when at least one id remains.
                            String[] cityData = cb_et.getTag().toString().trim().split("/");
                            for (int j = 0; j < cityData.length; j++) {
                                if (!cityData[j].equals("")) {
                                    tags.put(cityData[j]);
                                }
                            }
                            if (tags.length() > 0) {
                                querydata.put(cb_tvKey, tags);
                            }
                        }

                        break;
                    case "radio":
                        TextView rao_tv = (TextView) childAt.findViewById(R.id.customer_detail_field_name);
                        TextView rao_et = (TextView) childAt.findViewById(R.id.customer_detail_field_value);
                        String rao_tvKey = (String) rao_tv.getTag();
                        if (rao_et.getTag() != null && !rao_et.getTag().toString().trim().equals("")) {
                            // A radio row sends one key string, not an array.
                            String tag = rao_et.getTag().toString().trim();
                            querydata.put(rao_tvKey, tag);
                        }
                        break;
                }
            }
            // These keys are put after the custom fields, so they replace any custom value stored
            // under the same key.
            querydata.put("menu", menu);
            querydata.put("page", 1);
            querydata.put("limit", 10);
            querydata.put("dbType", dbType);
            // For the "customer_all" menu, "owner" is always present: the picked agent's _id, or
            // an empty string when no agent was picked.
            if ("customer_all".equals(menu)) {
                MAAgent mAagent = (MAAgent) mCustomerSearchOwnerValue.getTag();
                if (mAagent != null) {
                    querydata.put("owner", mAagent._id);
                } else {
                    querydata.put("owner", "");
                }
            }
            // The dbType check comes after the query is built, so with a blank dbType the user
            // only gets a toast and the form keeps its values.
            if (dbType != null && !"".equals(dbType)) {
                Bundle bundle = new Bundle();
                bundle.putString("highQueryData", querydata.toString());
                // The query travels as a JSON string under "highQueryData", and finish removes
                // this screen from the back stack.
                startTarget(CustomerSearchResultActivity.class, bundle);
                finish();
            } else {
                ToastUtils.showShort(getString(R.string.ykf_please_edit_search_type));
            }
        } catch (Exception e) {
            ToastUtils.showShort(getString(R.string.ykf_submit_error));
        }
    }

    /**
     * Returns the children list held by the first option whose key matches, not a copy of it. An
     * empty key gives a new empty list, and a key with no match gives null.
     */
    private List<Option> getOptionsByKey(List<Option> options, String key) {
        List<Option> options2 = new ArrayList<>();
        if ("".equals(key)) {
            return options2;
        }
        for (int i = 0; i < options.size(); i++) {
            if (key.equals(options.get(i).key)) {
                return options.get(i).options;
            }
        }
        return null;
    }
}
