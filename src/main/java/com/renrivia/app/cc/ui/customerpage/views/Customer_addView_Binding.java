/*
 * Builds the customer add/edit form from the cached field configuration, then walks the same rows
 * again to collect values and submit them. createStableFieldView, createCustomFieldView and
 * createFileView inflate one row per field into LinearLayouts the caller supplies. Each row gets a
 * string tag such as "single_edit", "phone", "province" or "dropdown", and its child views store
 * the request key, the required string and any selected Option objects as view tags.
 * saveCustomerInfo reads those tags back and stops with a toast at the first empty required field.
 * Otherwise it sends a create or update request, chosen by the "new" or "edit" flag, which also
 * decides which activity class the passed Activity is cast to. All methods share mContext, which
 * the build methods set, so a build call must come before any picker or toast helper.
 */
package com.renrivia.app.cc.ui.customerpage.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.CustomerListRefresh;
import com.renrivia.app.cc.filepicker.FilePickeMainActivity;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.CustCacheData;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.model.MAOption;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.Option;
import com.renrivia.app.cc.model.StableFieldsProvince;
import com.renrivia.app.cc.model.WebChatBindCustomerByAdd;
import com.renrivia.app.cc.model.WebChatCustomer;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewAddActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewEditActivity;
import com.renrivia.app.cc.utils.CollectionUtils;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.CustomerNoUpdateUtil;
import com.renrivia.app.cc.utils.DateFormatUtil;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.utils.UserInfoAuthUtils;
import com.renrivia.app.cc.views.pickerview.newTimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-form state except mContext, so whichever activity last called a build method
 * supplies the context for inflating rows, showing pickers and building toast text. Every form
 * row, with its values, lives in the caller's layouts and not in this object.
 */
public class Customer_addView_Binding {
    /**
     * Assigned by createStableFieldView and createCustomFieldView. createSourceView,
     * createStateView, the init helpers, createFileView's row inflation, setNoUpdate, both pickers
     * and showRequiredToast all read it, so any of them used before a build call works with a null
     * context.
     */
    private Context mContext;

    /**
     * Mode strings, always compared with equals. With any other flag the build methods still add
     * rows but leave them unfilled, and saveCustomerInfo still validates but ends without sending
     * a request, because neither of its final branches matches.
     */
    public static String ADDVIEW_EDIT = "edit";
    public static String ADDVIEW_NEW = "new";

    /**
     * Private, so the single instance held in the nested holder class is the only one.
     */
    private Customer_addView_Binding() {

    }

    /**
     * Returns the instance created when the holder class is first initialized. The JVM's class
     * initialization makes that creation happen once, with no explicit locking.
     */
    public static Customer_addView_Binding getInstance() {
        return Customer_addView_BindingInstance.instance;
    }


    /**
     * Appends one row per stable field to customer_add_stable_ll, in configuration order. In edit
     * mode customerInfo supplies current values and context must be a CustomerNewEditActivity; in
     * new mode it must be a CustomerNewAddActivity, or the casts below throw. A JSONException from
     * a getString on a key missing in customerInfo, for example for the name or age field, jumps
     * to the outer catch. That skips all remaining rows and leaves the ones already added in
     * place.
     */
    public void createStableFieldView(final Activity context, final LinearLayout customer_add_stable_ll, final JSONObject customerInfo, final String flag) {
        this.mContext = context;
        // Cached configuration. Its stable_fields list drives both passes below, and its status
        // and source lists feed createStateView and createSourceView.
        final CustCacheData data = CustCacheUtils.getInstance().getCustCacheData();
        try {
            final List<CustCacheData.DataBean.StableFieldsBean> stable_field = data.data.stable_fields;

            // Holds the province, city and district required flags from the first pass. The
            // province picker built in the second pass gets them no matter where city and district
            // sit in the list relative to province.
            final StableFieldsProvince fieldsProvince = new StableFieldsProvince();
            //必填
            for (int i = 0; i < stable_field.size(); i++) {
                CustCacheData.DataBean.StableFieldsBean stableFieldsBean = stable_field.get(i);
                // Only entries whose isShow is false get a required flag here or a row in the
                // second pass; entries with isShow true are skipped in both loops.
                if (!stableFieldsBean.isShow) {
                    String key = stableFieldsBean.name;
                    String stable_required = stableFieldsBean.required;
                    boolean stable_isRequired = false;
                    // Example: a required value of "required" gives true; "optional", an empty
                    // string or null gives false.
                    if (!TextUtils.isEmpty(stable_required) && "required".equals(stable_required)) {
                        stable_isRequired = true;
                    }
                    // Only the three address-level names feed fieldsProvince; every other field
                    // name is ignored in this first pass.
                    if ("province".equals(key)) {
                        fieldsProvince.setProvinceRequired(stable_isRequired);

                    } else if ("city".equals(key)) {
                        fieldsProvince.setCityRequired(stable_isRequired);
                    } else if ("district".equals(key)) {
                        fieldsProvince.setDistrictRequired(stable_isRequired);
                    }
                }
            }

            // Second pass: builds one row per entry, choosing the layout by field name. Entries
            // with an unknown name fall through to the generic text row at the end.
            for (int i = 0; i < stable_field.size(); i++) {
                CustCacheData.DataBean.StableFieldsBean stableFieldsBean = stable_field.get(i);
                if (!stableFieldsBean.isShow) {
                    //是否必填
                    final String stable_required = stableFieldsBean.required;
                    //名字...
                    final String stable_key = stableFieldsBean.name;


                    // Name row. Besides its own text row it has the activity build the owner row,
                    // then appends the status and source rows directly after itself. Those two
                    // rows therefore follow the name row wherever name appears in the
                    // configuration.
                    if ("name".equals(stable_key)) {
                        final LinearLayout stableEdit = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_edit, null);
                        //1.姓名
                        stableEdit.setTag("single_edit");
                        TextView edit_name = (TextView) stableEdit.findViewById(R.id.customer_detail_field_name);//edittext 左边的名字
                        final EditText edit_key = (EditText) stableEdit.findViewById(R.id.customer_detail_field_value);
                        edit_name.setText(stableFieldsBean.value);
                        // The field name on the label becomes the request key, and the required
                        // string on the EditText becomes the save-time empty check.
                        edit_name.setTag(stable_key);
                        edit_key.setTag(stable_required);

                        ImageView requred = (ImageView) stableEdit.findViewById(R.id.customer_detail_field_required);
                        // A null required value on the name entry counts as optional.
                        if ("required".equals(stable_required)) {
                            requred.setVisibility(View.VISIBLE);
                        } else {
                            requred.setVisibility(View.GONE);
                        }
                        customer_add_stable_ll.addView(stableEdit);
                        if (ADDVIEW_EDIT.equals(flag)) {
                            // org.json's getString throws when the customer JSON has no such key,
                            // which ends the whole build through the outer catch.
                            edit_key.setText(customerInfo.getString(stable_key));
                            // setNoUpdate runs after setText so it sees the loaded name and can
                            // lock a non-empty value.
                            if (stableFieldsBean.noupdate) {
                                setNoUpdate(edit_name,stableFieldsBean.noupdate,edit_key,null);//名字配置不可改
                            }
                            //创建负责人
                            ((CustomerNewEditActivity) context).createOwnerView(data, customerInfo);
                        } else if (ADDVIEW_NEW.equals(flag)) {
                            //创建负责人
                            ((CustomerNewAddActivity) context).createOwnerView();
                        }
                        // Status first, then source, both appended to the same container; their
                        // tags "status" and "source" select their own cases in saveCustomerInfo.
                        createStateView(customer_add_stable_ll, data, customerInfo, flag);
                        createSourceView(customer_add_stable_ll, data, customerInfo, flag);

                    } else if ("phone".equals(stable_key)) {
                        // One container row for all phone numbers. Its inner customer_add_phone_ll
                        // holds one customer_phone_item per number and carries the required string
                        // as its tag, which the "phone" case in saveCustomerInfo reads.
                        final LinearLayout stablePhone = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_line_add_phone, null);
                        stablePhone.setTag(stable_key);
                        TextView phone_name = (TextView) stablePhone.findViewById(R.id.customer_add_phone_name);
                        final ImageView add_phone = (ImageView) stablePhone.findViewById(R.id.customer_add_phone_iv);
                        final LinearLayout phone_add_lin = (LinearLayout) stablePhone.findViewById(R.id.customer_add_phone_ll);
                        phone_name.setText(context.getString(R.string.ykf_add) + stableFieldsBean.value);

                        phone_add_lin.setTag(stable_required);
                        final LinearLayout click_lin = (LinearLayout) stablePhone.findViewById(R.id.customer_add_click_ll);
                        // Each tap appends an empty item whose delete icon removes only that item.
                        // saveCustomerInfo reads such items from their visible text, since they
                        // have no R.id.tel tag, and drops items where both number and memo are
                        // empty unless the field is required.
                        click_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A fresh item is inflated per tap, so the delete listener's
                                // captured reference always points at its own item.
                                final ConstraintLayout customer_edit_phone_add = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_phone_item, null);
                                ImageView customer_phone_item_delete = (ImageView) customer_edit_phone_add.findViewById(R.id.customer_phone_item_delete);
                                TextView customer_phone_item_name = (TextView) customer_edit_phone_add.findViewById(R.id.customer_phone_item_name);
                                customer_phone_item_name.setHint(R.string.ykf_phone);
                                customer_phone_item_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        phone_add_lin.removeView(customer_edit_phone_add);
                                    }
                                });
                                phone_add_lin.addView(customer_edit_phone_add);
                            }
                        });

                        //判断phone是否有值
                        if (ADDVIEW_EDIT.equals(flag)) {
                            // Edit mode: one prefilled item per object in customerInfo's "phone"
                            // array, each with "tel" and an optional "memo".
                            List<Option> options = new ArrayList<>();
                            try {
                                // A missing or non-array "phone" value throws and is caught below,
                                // so no items are shown and the add control is still configured.
                                final JSONArray stablephone_array = customerInfo.getJSONArray("phone");
                                if (stablephone_array.length() > 0) {
                                    for (int j = 0; j < stablephone_array.length(); j++) {
                                        final JSONObject phone_each = stablephone_array.getJSONObject(j);
                                        final ConstraintLayout customer_edit_phone_add = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_phone_item, null);
                                        TextView customer_phone_item_value = (TextView) customer_edit_phone_add.findViewById(R.id.customer_phone_item_value);
                                        final TextView customer_phone_item_name = (TextView) customer_edit_phone_add.findViewById(R.id.customer_phone_item_name);
                                        ImageView customer_phone_item_delete = (ImageView) customer_edit_phone_add.findViewById(R.id.customer_phone_item_delete);
                                        customer_phone_item_name.setHint(R.string.ykf_phone);
                                        customer_phone_item_delete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                phone_add_lin.removeView(customer_edit_phone_add);
                                            }
                                        });

                                        // The real number is kept in the R.id.tel tag because the
                                        // text shown is the form returned by
                                        // UserInfoAuthUtils.showPhoneNum. saveCustomerInfo prefers
                                        // this tag over the visible text.
                                        customer_phone_item_name.setTag(R.id.tel, phone_each.getString("tel"));
                                        // Added before setText, so this watcher also sees the
                                        // displayed string. Text equal to the stored number, or
                                        // containing "*", leaves the tag as it was; any other
                                        // text, such as a newly typed number, replaces the tag
                                        // with that text.
                                        customer_phone_item_name.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                try {
                                                    if (phone_each.getString("tel").equals(s.toString()) || s.toString().contains("*")) {
                                                        return;
                                                    } else {
                                                        customer_phone_item_name.setTag(R.id.tel, s.toString());
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });

                                        // Setting the display text after the tag and watcher means
                                        // the tag already holds the real number when the watcher
                                        // fires.
                                        customer_phone_item_name.setText(UserInfoAuthUtils.showPhoneNum(phone_each.getString("tel")));

                                        // Memo is optional per phone object; without it the memo
                                        // field stays empty.
                                        if (phone_each.has("memo")) {
                                            customer_phone_item_value.setText(phone_each.getString("memo"));
                                        }
                                        phone_add_lin.addView(customer_edit_phone_add);
                                        // For a no-update field the delete icon, number and memo
                                        // are disabled here; setNoUpdate then decides again, on
                                        // the whole item, based on the customer-wide no-update
                                        // setting and whether the number text is empty.
                                        if (stableFieldsBean.noupdate) {
                                            customer_phone_item_delete.setClickable(false);
                                            customer_phone_item_name.setEnabled(false);
                                            customer_phone_item_value.setEnabled(false);
                                            setNoUpdate(customer_phone_item_name, stableFieldsBean.noupdate, customer_phone_item_value, customer_edit_phone_add);
                                        } else {
                                            customer_phone_item_delete.setClickable(true);
                                            customer_phone_item_name.setEnabled(true);
                                            customer_phone_item_value.setEnabled(true);
                                        }

                                        Option option = new Option();
                                        option.key = phone_each.getString("tel");
                                        if (phone_each.has("memo")) {
                                            option.state = phone_each.getString("memo");
                                        }
                                        options.add(option);
                                    }
                                }
                            } catch (Exception e) {
                                // 没有电话数据时不显示
                            }

                            // In edit mode a no-update phone field hides the add control, which
                            // saveCustomerInfo detects through isShown. In new mode the control
                            // stays in its layout default state.
                            if (stableFieldsBean.noupdate) {
                                click_lin.setVisibility(View.GONE);
                            } else {
                                click_lin.setVisibility(View.VISIBLE);
                            }

                        }
                        // The container is added only after its items, so a failure while reading
                        // phones still leaves the phone row in place.
                        customer_add_stable_ll.addView(stablePhone);

                    } else if ("email".equals(stable_key)) {
                        // Email reuses the phone layout and its view ids. Items carry no separate
                        // value tag, so saveCustomerInfo reads the displayed address text
                        // directly.
                        final LinearLayout stableEmail = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_line_add_phone, null);
                        stableEmail.setTag(stable_key);
                        TextView email_name = (TextView) stableEmail.findViewById(R.id.customer_add_phone_name);
                        final ImageView add_email = (ImageView) stableEmail.findViewById(R.id.customer_add_phone_iv);
                        final LinearLayout email_add_lin = (LinearLayout) stableEmail.findViewById(R.id.customer_add_phone_ll);
                        // Required string on the inner list; saveCustomerInfo's email case applies
                        // it without checking whether the add control is visible.
                        email_add_lin.setTag(stable_required);
                        email_name.setText(context.getString(R.string.ykf_add) + stableFieldsBean.value);
                        LinearLayout email_click_lin = (LinearLayout) stableEmail.findViewById(R.id.customer_add_click_ll);
                        email_click_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final ConstraintLayout customer_edit_email_add = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_phone_item, null);
                                ImageView customer_email_item_delete = (ImageView) customer_edit_email_add.findViewById(R.id.customer_phone_item_delete);
                                TextView customer_email_item_name = (TextView) customer_edit_email_add.findViewById(R.id.customer_phone_item_name);
                                customer_email_item_name.setHint(R.string.ykf_email);
                                customer_email_item_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        email_add_lin.removeView(customer_edit_email_add);
                                    }
                                });
                                email_add_lin.addView(customer_edit_email_add);
                            }
                        });

                        if (ADDVIEW_EDIT.equals(flag)) {
                            List<Option> options = new ArrayList<>();
                            try {
                                // A missing or non-array "email" value throws and is caught,
                                // leaving the list empty.
                                JSONArray stableemail_array = customerInfo.getJSONArray("email");
                                if (stableemail_array.length() != 0) {
                                    for (int j = 0; j < stableemail_array.length(); j++) {
                                        JSONObject email_each = stableemail_array.getJSONObject(j);
                                        final ConstraintLayout customer_edit_email_add = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_phone_item, null);
                                        TextView customer_email_item_value = (TextView) customer_edit_email_add.findViewById(R.id.customer_phone_item_value);
                                        TextView customer_email_item_name = (TextView) customer_edit_email_add.findViewById(R.id.customer_phone_item_name);
                                        ImageView customer_email_item_delete = (ImageView) customer_edit_email_add.findViewById(R.id.customer_phone_item_delete);
                                        customer_email_item_name.setHint(R.string.ykf_email);
                                        customer_email_item_delete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                email_add_lin.removeView(customer_edit_email_add);
                                            }
                                        });
                                        // Each email object supplies its address under "email" and
                                        // an optional "memo".
                                        customer_email_item_name.setText(email_each.getString("email"));
                                        if (email_each.has("memo")) {
                                            customer_email_item_value.setText(email_each.getString("memo"));
                                        }
                                        email_add_lin.addView(customer_edit_email_add);
                                        // Passes the item container to setNoUpdate, so when
                                        // locking applies the whole item is disabled rather than
                                        // just its text view.
                                        if (stableFieldsBean.noupdate) {
                                            setNoUpdate(customer_email_item_name, stableFieldsBean.noupdate, customer_email_item_value, customer_edit_email_add);
                                        }

                                        Option option = new Option();
                                        option.key = email_each.getString("email");
                                        if (email_each.has("memo")) {
                                            option.state = email_each.getString("memo");
                                        }
                                        options.add(option);
                                    }
                                }
                            } catch (Exception e) {
                                // 没有邮箱数据时不显示
                            }
                            Option option = new Option();
                            option.name = stable_key;
                            option.options = options;
                        }
                        customer_add_stable_ll.addView(stableEmail);

                    } else if ("weixin".equals(stable_key)) {
                        // WeChat row, same layout again. Each stored object uses "num" for the
                        // account and an optional "memo", and saveCustomerInfo writes them back
                        // under the same keys.
                        final LinearLayout stableWeixin = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_line_add_phone, null);
                        stableWeixin.setTag(stable_key);
                        TextView weixin_name = (TextView) stableWeixin.findViewById(R.id.customer_add_phone_name);
                        final ImageView add_weixin = (ImageView) stableWeixin.findViewById(R.id.customer_add_phone_iv);
                        // Holds one item per WeChat entry; its tag is the required string read on
                        // save.
                        final LinearLayout weixin_add_lin = (LinearLayout) stableWeixin.findViewById(R.id.customer_add_phone_ll);
                        weixin_name.setText(context.getString(R.string.ykf_add) + stableFieldsBean.value);
                        weixin_add_lin.setTag(stable_required);
                        LinearLayout weixin_click_lin = (LinearLayout) stableWeixin.findViewById(R.id.customer_add_click_ll);
                        weixin_click_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final ConstraintLayout customer_edit_weixin_add = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_phone_item, null);
                                ImageView customer_weixin_item_delete = (ImageView) customer_edit_weixin_add.findViewById(R.id.customer_phone_item_delete);
                                TextView customer_weixin_item_name = (TextView) customer_edit_weixin_add.findViewById(R.id.customer_phone_item_name);
                                customer_weixin_item_name.setHint(R.string.ykf_wechat);
                                customer_weixin_item_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        weixin_add_lin.removeView(customer_edit_weixin_add);
                                    }
                                });
                                weixin_add_lin.addView(customer_edit_weixin_add);
                            }
                        });

                        if (ADDVIEW_EDIT.equals(flag)) {
                            List<Option> options = new ArrayList<>();
                            try {
                                // A missing or non-array "weixin" value throws and is caught,
                                // leaving the list empty.
                                JSONArray stableweixin_array = customerInfo.getJSONArray("weixin");
                                if (stableweixin_array.length() != 0) {
                                    for (int j = 0; j < stableweixin_array.length(); j++) {
                                        JSONObject weixin_each = stableweixin_array.getJSONObject(j);
                                        final ConstraintLayout customer_edit_weixin_add = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_phone_item, null);
                                        TextView customer_weixin_item_value = (TextView) customer_edit_weixin_add.findViewById(R.id.customer_phone_item_value);
                                        TextView customer_weixin_item_name = (TextView) customer_edit_weixin_add.findViewById(R.id.customer_phone_item_name);
                                        ImageView customer_weixin_item_delete = (ImageView) customer_edit_weixin_add.findViewById(R.id.customer_phone_item_delete);
                                        customer_weixin_item_name.setHint(R.string.ykf_wechat);
                                        customer_weixin_item_delete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                weixin_add_lin.removeView(customer_edit_weixin_add);
                                            }
                                        });
                                        // Account text comes from the "num" key of each stored
                                        // object.
                                        customer_weixin_item_name.setText(weixin_each.getString("num"));
                                        if (weixin_each.has("memo")) {
                                            customer_weixin_item_value.setText(weixin_each.getString("memo"));
                                        }
                                        weixin_add_lin.addView(customer_edit_weixin_add);
                                        // Same rule as for email: the item container is what gets
                                        // disabled.
                                        if (stableFieldsBean.noupdate) {
                                            setNoUpdate(customer_weixin_item_name, stableFieldsBean.noupdate, customer_weixin_item_value, customer_edit_weixin_add);
                                        }

                                        Option option = new Option();
                                        option.key = weixin_each.getString("num");
                                        if (weixin_each.has("memo")) {
                                            option.state = weixin_each.getString("memo");
                                        }
                                        options.add(option);
                                    }
                                }
                            } catch (Exception e) {
                                // 没有微信数据时不显示
                            }
                            Option option = new Option();
                            option.name = stable_key;
                            option.options = options;
                        }
                        customer_add_stable_ll.addView(stableWeixin);

                    } else if ("province".equals(stable_key)) {
                        //省市区
                        final LinearLayout provinceView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_line, null);
                        // Province, city and district share this one row tagged "province"; the
                        // city and district entries add no row of their own.
                        provinceView.setTag("province");
                        TextView title_name = (TextView) provinceView.findViewById(R.id.customer_detail_field_name);
                        title_name.setText(R.string.ykf_address_simple);
                        // The value text shows the chosen path, and its plain tag later holds the
                        // selected List<Option>.
                        final TextView privince_value = (TextView) provinceView.findViewById(R.id.customer_detail_field_value);
                        // Required flag goes under R.id.requred because the plain tag on the same
                        // view is overwritten with the selection list.
                        privince_value.setTag(R.id.requred, stable_required);
                        // Region tree looked up by a fixed option id in MobileAssitantCache. When
                        // that lookup returns null, no address row is added at all.
                        final MAOption maoption = MobileAssitantCache.getInstance().getMAOption("d7b9c68a-b50f-21d1-d5fd-41ea93f5f49c");
                        if (maoption != null) {
                            // Every tap opens a new DropdownSelectView on the region tree.
                            provinceView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DropdownSelectView view = new DropdownSelectView(mContext, maoption);
                                    // Gives the picker the required flags gathered in the first
                                    // pass.
                                    view.setFieldsProvince(fieldsProvince);
                                    view.setOnClickListent(new DropdownSelectView.OnClickItemListent() {
                                        @Override
                                        public void save(List<Option> options) {
                                            // An empty or null selection changes nothing.
                                            // Otherwise each level's name is appended with a
                                            // trailing slash: levels P, C, D display "P/C/D/". The
                                            // list itself becomes the tag, and saveCustomerInfo
                                            // takes its keys by position 0, 1 and 2.
                                            if (options != null && options.size() > 0) {
                                                StringBuffer values_name = new StringBuffer();
                                                for (int j = 0; j < options.size(); j++) {
                                                    values_name.append(options.get(j).getCityName() + "/");
                                                }
                                                privince_value.setText(values_name);
                                                privince_value.setTag(options);
                                                privince_value.setGravity(Gravity.START);
                                            }
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                    view.show();
                                }
                            });
                            // Prefill walks the tree one level at a time. It finds the province by
                            // key and takes its children as the city list, finds the city there
                            // and takes its children as the district list, then finds the
                            // district. Only the text is set; the selection tag stays empty until
                            // the picker is used.
                            if (ADDVIEW_EDIT.equals(flag)) {
                                StringBuffer custumer_city_name = new StringBuffer();
                                List<Option> cityOptions = new ArrayList<>();
                                List<Option> districtOptions = new ArrayList<>();
                                // getString on "city" and "district" throws when those keys are
                                // missing while "province" is present, which ends the build
                                // through the outer catch.
                                if (customerInfo.has("province")) {
                                    String provinceKey = NullUtil.checkNull(customerInfo.getString("province"));
                                    String cityKey = NullUtil.checkNull(customerInfo.getString("city"));
                                    String districtKey = NullUtil.checkNull(customerInfo.getString("district"));
                                    // The first option whose key matches the stored province wins;
                                    // its children come from getOptionsByKey on the same top-level
                                    // list.
                                    for (int j = 0; j < maoption.options.size(); j++) {
                                        Option option = maoption.options.get(j);
                                        if (provinceKey.equals(option.key)) {
                                            cityOptions.addAll(getOptionsByKey(maoption.options, option.key));
                                            custumer_city_name.append(option.getCityName() + "/");
                                            break;
                                        }
                                    }
                                    // Searches only the chosen province's children, so a stored
                                    // city key that belongs to another province adds nothing.
                                    for (int j = 0; j < cityOptions.size(); j++) {
                                        Option option = cityOptions.get(j);
                                        if (cityKey.equals(option.key)) {
                                            districtOptions.addAll(getOptionsByKey(cityOptions, option.key));
                                            custumer_city_name.append(option.getCityName() + "/");
                                            break;
                                        }
                                    }
                                    // District names get no trailing slash. Example: matching
                                    // province P, city C and district D gives "P/C/D"; matching
                                    // only P and C gives "P/C/".
                                    for (int j = 0; j < districtOptions.size(); j++) {
                                        Option option = districtOptions.get(j);
                                        if (districtKey.equals(option.key)) {
                                            custumer_city_name.append(option.getCityName());
                                        }
                                    }
                                }
                                // Shows whatever path was matched, possibly empty, then
                                // left-aligns it if non-empty.
                                privince_value.setText(custumer_city_name.toString());
                                setLeftGravity(privince_value);
                                // The row is locked only when a value is shown and the field is
                                // marked no-update; an empty address stays selectable.
                                if (!TextUtils.isEmpty(privince_value.getText().toString()) && stableFieldsBean.noupdate) {
                                    privince_value.setEnabled(false);
                                    provinceView.setClickable(false);
                                    setNoUpdate(title_name, stableFieldsBean.noupdate, privince_value, provinceView);
                                } else {
                                    provinceView.setClickable(true);
                                    privince_value.setEnabled(true);
                                }
                            }
                            customer_add_stable_ll.addView(provinceView);
                        }

                    } else if ("city".equals(stable_key) || "district".equals(stable_key)) {
                        //市、区随省份一起选择

                    } else if ("note".equals(stable_key) || "address".equals(stable_key) || "title".equals(stable_key)
                            || "web".equals(stable_key) || "thirdPartyRelationId".equals(stable_key)) {
                        // Plain text rows for note, address, title, web and thirdPartyRelationId.
                        // Unlike the name row, a key missing from customerInfo just leaves the
                        // field empty instead of throwing.
                        final LinearLayout stableEdit = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_edit, null);
                        stableEdit.setTag("single_edit");
                        TextView edit_name = (TextView) stableEdit.findViewById(R.id.customer_detail_field_name);//edittext 左边的名字
                        EditText edit_key = (EditText) stableEdit.findViewById(R.id.customer_detail_field_value);
                        edit_name.setText(stableFieldsBean.value);
                        edit_name.setTag(stable_key);
                        edit_key.setTag(stable_required);
                        ImageView requred = (ImageView) stableEdit.findViewById(R.id.customer_detail_field_required);
                        if ("required".equals(stable_required)) {
                            requred.setVisibility(View.VISIBLE);
                        } else {
                            requred.setVisibility(View.GONE);
                        }
                        // Edit mode only: loads the stored value, then applies the no-update rule
                        // to the filled field.
                        if (ADDVIEW_EDIT.equals(flag)) {
                            if (customerInfo.has(stable_key)) {
                                edit_key.setText(customerInfo.getString(stable_key));
                            }
                            if (stableFieldsBean.noupdate) {
                                setNoUpdate(edit_name, stableFieldsBean.noupdate, edit_key, null);
                            }
                        }
                        customer_add_stable_ll.addView(stableEdit);

                    } else if ("sex".equals(stable_key)) {
                        // Sex row. The two radio buttons carry "0" and "1" as tags, and
                        // saveCustomerInfo sends the tag of whichever one is checked.
                        LinearLayout sexView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_sex, null);
                        sexView.setTag("sex");
                        TextView sex_name = (TextView) sexView.findViewById(R.id.customer_edit_field_tv_name);
                        sex_name.setText(stableFieldsBean.value);
                        sex_name.setTag(stable_required);
                        // Tags are the values stored for the customer, not display text.
                        RadioButton rb_man = (RadioButton) sexView.findViewById(R.id.customer_edit_field_rb_nan);
                        rb_man.setTag("0");
                        RadioButton rb_woman = (RadioButton) sexView.findViewById(R.id.customer_edit_field_rb_nv);
                        rb_woman.setTag("1");
                        if (ADDVIEW_EDIT.equals(flag)) {
                            try {
                                // Only "0" or "1" checks a button; any other stored value leaves
                                // both unchecked, and a missing key is caught.
                                if ("0".equals(customerInfo.getString("sex"))) {
                                    rb_man.setChecked(true);
                                } else if ("1".equals(customerInfo.getString("sex"))) {
                                    rb_woman.setChecked(true);
                                }
                            } catch (JSONException e) {
                                // 没有性别数据时不选中
                            }
                        }
                        customer_add_stable_ll.addView(sexView);

                    } else if ("birth".equals(stable_key)) {
                        // Birth row tagged "birth"; saveCustomerInfo sends its text as is, an
                        // empty string included.
                        LinearLayout birthView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_birth, null);
                        birthView.setTag("birth");
                        TextView birth_name = (TextView) birthView.findViewById(R.id.ecustomer_edit_field_tv_name);
                        birth_name.setText(stableFieldsBean.value);
                        birth_name.setTag(stable_required);
                        // The field name is stored on the EditText as its tag, and each tap opens
                        // the date-only picker.
                        final EditText erp_field_single_et_value = (EditText) birthView.findViewById(R.id.ecustomer_edit_field_et_value);
                        erp_field_single_et_value.setTag(stableFieldsBean.name);
                        erp_field_single_et_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDatePiker(erp_field_single_et_value);
                            }
                        });
                        if (ADDVIEW_EDIT.equals(flag)) {
                            try {
                                // A missing birth value throws and is caught, leaving the field
                                // empty.
                                erp_field_single_et_value.setText(customerInfo.getString(stableFieldsBean.name));
                            } catch (JSONException e) {
                                // 没有生日数据时留空
                            }
                            if (stableFieldsBean.noupdate) {
                                setNoUpdate(birth_name, stableFieldsBean.noupdate, erp_field_single_et_value, null);
                            }
                        }
                        customer_add_stable_ll.addView(birthView);

                    } else if ("age".equals(stable_key)) {
                        // Age row tagged "age". saveCustomerInfo sends its text with no required
                        // check.
                        LinearLayout ageView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_edit, null);
                        ageView.setTag("age");
                        TextView age_name = (TextView) ageView.findViewById(R.id.customer_detail_field_name);
                        age_name.setText(stableFieldsBean.value);
                        EditText age_value = (EditText) ageView.findViewById(R.id.customer_detail_field_value);
                        if (ADDVIEW_EDIT.equals(flag)) {
                            if (stableFieldsBean.noupdate) {
                                setNoUpdate(age_name, stableFieldsBean.noupdate, age_value, ageView);
                            }
                            // org.json's getString throws when "age" is absent, which ends the
                            // build through the outer catch.
                            age_value.setText(customerInfo.getString("age"));
                        } else if (ADDVIEW_NEW.equals(flag)) {
                            age_value.setText("");
                        }
                        customer_add_stable_ll.addView(ageView);

                    } else {
                        // Fallback for any other stable field name: a text row whose label tag is
                        // the field name, so it saves like the other "single_edit" rows.
                        LinearLayout singleView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_edit, null);
                        // Rows from this fallback branch are collected by the "single_edit" case
                        // in saveCustomerInfo.
                        singleView.setTag("single_edit");
                        TextView single_name = (TextView) singleView.findViewById(R.id.customer_detail_field_name);
                        single_name.setText(stableFieldsBean.value);
                        single_name.setTag(stable_key);
                        singleView.findViewById(R.id.customer_detail_field_value).setTag(stable_required);
                        ImageView requred = (ImageView) singleView.findViewById(R.id.customer_detail_field_required);
                        if ("required".equals(stable_required)) {
                            requred.setVisibility(View.VISIBLE);
                        } else {
                            requred.setVisibility(View.GONE);
                        }
                        // Edit mode finds the same EditText again and sets the same required tag
                        // before loading the value.
                        if (ADDVIEW_EDIT.equals(flag)) {
                            EditText single_value = (EditText) singleView.findViewById(R.id.customer_detail_field_value);
                            single_value.setTag(stable_required);
                            try {
                                String value = customerInfo.getString(stableFieldsBean.name);
                                // An empty stored string leaves the field blank, the same as a
                                // missing key.
                                if (value != null && !"".equals(value)) {
                                    single_value.setText(value);
                                }
                            } catch (JSONException e) {
                                // 没有该字段数据时留空
                            }
                            if (stableFieldsBean.noupdate) {
                                setNoUpdate(single_name, stableFieldsBean.noupdate, single_value, null);
                            }
                        }
                        customer_add_stable_ll.addView(singleView);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the attachment block. The upload button opens FilePickeMainActivity with request
     * code 1280 and a limit of 9 files. In edit mode the existing attachments are listed, and
     * their names are appended to the edit activity's mSparseArray, which both the limit check and
     * the picker's initial list use.
     */
    public void createFileView(final Activity act, final RelativeLayout customer_edit_fj, JSONObject customerInfo, final String from) {
        SparseArray<String> mSparseArray = null;
        // Only the edit activity supplies a shared array; in new mode it stays null and the picker
        // gets no current list.
        if (ADDVIEW_EDIT.equals(from)) {
            mSparseArray = ((CustomerNewEditActivity) act).mSparseArray;
        }
        // The "file" tag marks this block; saveCustomerInfo reaches it by position rather than by
        // tag.
        customer_edit_fj.setTag("file");
        TextView tv_name = customer_edit_fj.findViewById(R.id.erp_field_file_tv_name);
        tv_name.setText(R.string.ykf_accessory);
        //这是附件
        Button file_button = customer_edit_fj.findViewById(R.id.erp_field_file_btn_uploadfile);
        final LinearLayout erp_field_file_ll_already = customer_edit_fj.findViewById(R.id.erp_field_file_ll_already);
        // Copied to a final local so the click listener, created now, sees the array and its
        // current size at click time.
        final SparseArray finalMSparseArray = mSparseArray;
        file_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ADDVIEW_EDIT.equals(from)) {
                    // Exactly 9 entries held blocks the picker with a toast; any other count,
                    // including zero, opens it.
                    if (finalMSparseArray != null && finalMSparseArray.size() == 9) {
                        ToastUtils.showShort(act.getString(R.string.ykf_upload_max));
                    } else {
                        Intent intent = new Intent(act, FilePickeMainActivity.class);
                        intent.putExtra("maxSelectNum", 9);
                        Bundle bundleList = new Bundle();
                        // Current names go to the picker as an ArrayList under "sparseArray"; an
                        // empty array sends none.
                        if (finalMSparseArray != null && finalMSparseArray.size() != 0) {
                            ArrayList<String> files = new ArrayList<>();
                            for (int i = 0; i < finalMSparseArray.size(); i++) {
                                files.add((String) finalMSparseArray.valueAt(i));
                            }
                            bundleList.putSerializable("sparseArray", files);
                        }
                        intent.putExtras(bundleList);
                        // The result for request code 1280 comes back to the activity's
                        // onActivityResult.
                        act.startActivityForResult(intent, 1280);
                    }
                } else if (ADDVIEW_NEW.equals(from)) {
                    // New mode: no existing names and no limit check here, only the limit passed
                    // to the picker.
                    Intent intent = new Intent(act, FilePickeMainActivity.class);
                    intent.putExtra("maxSelectNum", 9);
                    act.startActivityForResult(intent, 1280);
                }
            }
        });
        //判断是否有附件

        if (ADDVIEW_EDIT.equals(from)) {
            try {
                // A missing "attachs" array throws and is caught, so nothing is listed.
                JSONArray jsonArray = customerInfo.getJSONArray("attachs");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Uses the list index i as the key. The delete handler below removes exactly
                    // the entry added for this row, even after other rows have been deleted.
                    mSparseArray.append(i, jsonObject.getString("name"));
                    final RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.erp_field_file_already, null);
                    // The row tag holds the attachment type and the name view's tag holds its id;
                    // saveCustomerInfo rebuilds {id, name, type} from these two tags and the name
                    // text.
                    relativeLayout.setTag(jsonObject.getString("type"));
                    TextView erp_field_file_upload_already_tv_filename = relativeLayout.findViewById(R.id.erp_field_file_upload_already_tv_filename);
                    erp_field_file_upload_already_tv_filename.setText(jsonObject.getString("name"));
                    erp_field_file_upload_already_tv_filename.setTag(jsonObject.getString("id"));//附件的id
                    final SparseArray finalMSparseArray1 = mSparseArray;
                    final int finalI = i;
                    ImageView imageView = relativeLayout.findViewById(R.id.erp_field_file_upload_already_btn_delete);
                    // Deleting removes both the visible row and its name from the shared array, so
                    // the 9-file limit counts only what remains.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            erp_field_file_ll_already.removeView(relativeLayout);
                            finalMSparseArray1.remove(finalI);
                        }
                    });
                    erp_field_file_ll_already.addView(relativeLayout);
                }

            } catch (JSONException e) {
                // 没有附件时不显示
            }

        }


    }


    /**
     * Appends one row per custom field whose status is not "stop", choosing layout and save tag by
     * type. "single" and "number" become "single_edit", "multi" becomes "multi_edit", and "date"
     * and "datetime" become "single_tv". Dropdowns, checkboxes and radios are handed to the init
     * helpers, and an unrecognized type adds no row. A NullPointerException, for example from a
     * null required string, is caught by the outer handler and skips all remaining fields.
     */
    public void createCustomFieldView(final Activity context, final LinearLayout layout, final JSONObject customerInfo, final String flag) {
        final CustCacheData data = CustCacheUtils.getInstance().getCustCacheData();
        this.mContext = context;

        try {
            // customfield start
            final List<CustCacheData.DataBean.CustomFieldsBean> custom_fields = data.data.custom_fields;
            // Rows are appended in configuration order, which is also the order saveCustomerInfo
            // validates them in.
            for (int i = 0; i < custom_fields.size(); i++) {
                final CustCacheData.DataBean.CustomFieldsBean cfb = custom_fields.get(i);
                // Stopped fields get no row, so they are neither shown nor sent.
                if ("stop".equals(cfb.status)) {
                    continue;
                }
                String type = cfb.type;
                // Single-line text field.
                if ("single".equals(type)) {
                    final LinearLayout singleEdit = (LinearLayout) LayoutInflater
                            .from(mContext).inflate(R.layout.customer_edit_field_edit,
                                    null);
                    singleEdit.setTag("single_edit");
                    TextView edit_name = (TextView) singleEdit.findViewById(R.id.customer_detail_field_name);//edittext 左边的名字
                    edit_name.setText(cfb.name);
                    // The custom field's _id, not its display name, is the key saveCustomerInfo
                    // sends.
                    edit_name.setTag(cfb._id);
                    EditText edit_key = (EditText) singleEdit.findViewById(R.id.customer_detail_field_value);
                    edit_key.setTag(cfb.required);
                    ImageView requred = (ImageView) singleEdit.findViewById(R.id.customer_detail_field_required);
                    // equals is called on cf.required, so a null required string throws and is
                    // caught by the outer handler.
                    if (cfb.required.equals("required")) {
                        requred.setVisibility(View.VISIBLE);
                    } else {
                        requred.setVisibility(View.GONE);
                    }
                    if (ADDVIEW_EDIT.equals(flag)) {

                        try {
                            // A missing value throws JSONException and is caught, leaving the
                            // field empty.
                            edit_key.setText(customerInfo.getString(cfb._id));
                        } catch (JSONException e) {
                            // 没有该字段数据时留空
                        }
                        if (cfb.noupdate) {
                            setNoUpdate(edit_name,cfb.noupdate,edit_key,null);
                        }
                    }
                    layout.addView(singleEdit);
                } else if ("multi".equals(type)) {
                    // Multi-line text uses a different layout whose name and value ids start with
                    // "ecustomer_", which the custom-field "multi_edit" case in saveCustomerInfo
                    // looks up.
                    final LinearLayout singleEdit = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_newmutli, null);
                    singleEdit.setTag("multi_edit");
                    TextView edit_name = (TextView) singleEdit.findViewById(R.id.ecustomer_edit_field_tv_name);//edittext 左边的名字
                    edit_name.setText(cfb.name);
                    edit_name.setTag(cfb._id);
                    EditText edit_key = (EditText) singleEdit.findViewById(R.id.ecustomer_edit_field_et_value);
                    edit_key.setTag(cfb.required);
                    ImageView requred = (ImageView) singleEdit.findViewById(R.id.customer_detail_field_required);
                    if (cfb.required.equals("required")) {
                        requred.setVisibility(View.VISIBLE);
                    } else {
                        requred.setVisibility(View.GONE);
                    }
                    if (ADDVIEW_EDIT.equals(flag)) {
                        try {
                            edit_key.setText(customerInfo.getString(cfb._id));
                        } catch (JSONException e) {
                            // 没有该字段数据时留空
                        }
                        if (cfb.noupdate) {
                            setNoUpdate(edit_name,cfb.noupdate,edit_key,null);
                        }
                    }
                    layout.addView(singleEdit);
                } else if ("number".equals(type)) {
                    // Number field: the same layout and save path as single text, with numeric
                    // input set below.
                    final LinearLayout singleEdit = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_edit, null);
                    singleEdit.setTag("single_edit");
                    TextView edit_name = (TextView) singleEdit.findViewById(R.id.customer_detail_field_name);//edittext 左边的名字
                    edit_name.setText(cfb.name);
                    edit_name.setTag(cfb._id);
                    EditText edit_key = (EditText) singleEdit.findViewById(R.id.customer_detail_field_value);
                    edit_key.setTag(cfb.required);
                    ImageView requred = (ImageView) singleEdit.findViewById(R.id.customer_detail_field_required);
                    if (cfb.required.equals("required")) {
                        requred.setVisibility(View.VISIBLE);
                    } else {
                        requred.setVisibility(View.GONE);
                    }
                    // TYPE_CLASS_NUMBER limits the on-screen keyboard to digits; the value is
                    // still sent as a string.
                    edit_key.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if (ADDVIEW_EDIT.equals(flag)) {
                        try {
                            edit_key.setText(customerInfo.getString(cfb._id));
                        } catch (JSONException e) {
                            // 没有该字段数据时留空
                        }
                        if (cfb.noupdate) {
                            setNoUpdate(edit_name,cfb.noupdate,edit_key,null);
                        }
                    }
                    layout.addView(singleEdit);
                } else if ("date".equals(type)) {
                    // Date field: a read-only line whose value is set only by the date picker.
                    LinearLayout date_view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_line, null);
                    // The "single_tv" tag selects the custom-field single_tv case in
                    // saveCustomerInfo, which reads the required string from the value view's
                    // plain tag.
                    date_view.setTag("single_tv");
                    TextView name = (TextView) date_view.findViewById(R.id.customer_detail_field_name);
                    name.setText(cfb.name);
                    name.setTag(cfb._id);
                    final TextView erp_field_single_et_value = (TextView) date_view.findViewById(R.id.customer_detail_field_value);
                    erp_field_single_et_value.setTag(cfb.required);
                    ImageView requiredView = (ImageView) date_view.findViewById(R.id.customer_detail_field_required);
                    // The whole row opens the picker, so disabling the row through setNoUpdate
                    // blocks picking.
                    date_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePiker(erp_field_single_et_value);
                        }
                    });
                    if (cfb.required.equals("required")) {
                        requiredView.setVisibility(View.VISIBLE);
                    } else {
                        requiredView.setVisibility(View.GONE);
                    }
                    if (ADDVIEW_EDIT.equals(flag)) {
                        try {
                            erp_field_single_et_value.setText(customerInfo.getString(cfb._id));
                        } catch (JSONException e) {
                            // 没有该字段数据时留空
                        }
                        if (cfb.noupdate) {
                            setNoUpdate(name,cfb.noupdate,erp_field_single_et_value,date_view);
                        }
                    }
                    layout.addView(date_view);
                } else if ("datetime".equals(type)) {
                    // Date-time field: same layout and tag as date, with the full date-time
                    // picker.
                    LinearLayout datetime_view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_line, null);
                    datetime_view.setTag("single_tv");
                    TextView name = datetime_view.findViewById(R.id.customer_detail_field_name);
                    name.setText(cfb.name);
                    name.setTag(cfb._id);
                    final TextView erp_field_single_et_value = datetime_view.findViewById(R.id.customer_detail_field_value);
                    erp_field_single_et_value.setTag(cfb.required);
                    ImageView requiredView = datetime_view.findViewById(R.id.customer_detail_field_required);
                    if (cfb.required.equals("required")) {
                        requiredView.setVisibility(View.VISIBLE);
                    } else {
                        requiredView.setVisibility(View.GONE);
                    }
                    datetime_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writes the value as yyyy-MM-dd HH:mm:ss.
                            showDateTimePiker(erp_field_single_et_value);
                        }
                    });
                    if (ADDVIEW_EDIT.equals(flag)) {
                        if (cfb.noupdate) {
                            setNoUpdate(name,cfb.noupdate,erp_field_single_et_value,datetime_view);
                        }
                        try {
                            erp_field_single_et_value.setText(customerInfo.getString(cfb._id));
                        } catch (JSONException e) {
                            // 没有该字段数据时留空
                        }

                    }
                    layout.addView(datetime_view);
                } else if ("dropdown".equals(type)) {
                    // The type string is passed on so the row tag matches the "dropdown" case in
                    // saveCustomerInfo.
                    initDropDown(layout, "dropdown", cfb, customerInfo, flag);
                } else if ("dropdownTree".equals(type)) {
                    // dropdownTree rows share the dropdown save case, which handles both tags.
                    initDropDown(layout, "dropdownTree", cfb, customerInfo, flag);
                } else if ("checkbox".equals(type)) {
                    // Checkbox rows save as two parallel arrays of keys and names.
                    initCheckBoxView(layout, cfb, customerInfo, flag);
                } else if ("radio".equals(type)) {
                    initRadioView(layout, cfb, customerInfo, flag);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every row back in container order into two maps: params for single string values and
     * multiParams for JSON arrays (phone, email, weixin, attachments, dictionary dropdowns and
     * checkboxes). The first empty required field shows a toast and returns, with nothing sent.
     * lls must hold the stable, attachment and custom containers in that order. After validation
     * it sends a create or update request; on success it refreshes lists over RxBus and finishes
     * the activity.
     */
    public void saveCustomerInfo(final Activity context, final LinearLayout[] lls, final String from) {
        // Index 0 is the stable container, index 1 the attachment container and index 2 the
        // custom-field container.
        LinearLayout customer_add_stable_ll = lls[0];
        LinearLayout client_add_fj = lls[1];
        LinearLayout customer_add_custmter_ll = lls[2];
        final CustomerNewAddActivity activity;
        final CustomerNewEditActivity editActivity;
        // The cast must match the flag; exactly one of the two activity references is non-null in
        // each known mode.
        if (ADDVIEW_EDIT.equals(from)) {
            editActivity = (CustomerNewEditActivity) context;
            activity = null;
        } else if (ADDVIEW_NEW.equals(from)) {
            activity = (CustomerNewAddActivity) context;
            editActivity = null;
        } else {
            editActivity = null;
            activity = null;
        }

        /**
         *固定信息部分
         *
         */
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, JSONArray> multiParams = new HashMap<String, JSONArray>();
        // Stable section. Rows are visited in the order they were added, so the toast names the
        // first empty required field from the top.
        int stableCount = customer_add_stable_ll.getChildCount();
        for (int i = 0; i < stableCount; i++) {
            View childView = customer_add_stable_ll.getChildAt(i);
            // Every child must carry a String tag, since switching on a null string throws; a tag
            // matching no case is skipped.
            final String stable_tag = (String) childView.getTag();
            switch (stable_tag) {
                case "single_edit":
                    // The label tag is the key and the EditText tag is the required string. Values
                    // are trimmed, so input of spaces only counts as empty.
                    TextView view = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String tv_id = (String) view.getTag();
                    String tv_name = (String) view.getText();
                    EditText etView = (EditText) childView.findViewById(R.id.customer_detail_field_value);
                    String stable_required_singleedit = (String) etView.getTag();
                    String edit_single_value = etView.getText().toString().trim();
                    if ("required".equals(stable_required_singleedit)) {
                        if ("".equals(edit_single_value)) {
                            showRequiredToast(tv_name);
                            return;
                        }
                    }
                    // Later rows with the same key overwrite earlier ones in params.
                    params.put(tv_id, edit_single_value);
                    break;
                case "multi_edit":
                    TextView mview = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String edit_mulit_key = (String) mview.getTag();
                    String mulit_name = (String) mview.getText();
                    EditText mulit_ed = (EditText) childView.findViewById(R.id.customer_detail_field_value);
                    String stable_required_multiedit = (String) mulit_ed.getTag();
                    String edit_mulit_value = mulit_ed.getText().toString().trim();
                    if ("required".equals(stable_required_multiedit)) {
                        if ("".equals(edit_mulit_value)) {
                            showRequiredToast(mulit_name);
                            return;
                        }
                    }
                    params.put(edit_mulit_key, edit_mulit_value);
                    break;
                // Rows with no key on the label are skipped; the required string is read from
                // R.id.requred on the value view.
                case "single_tv":
                    TextView view1 = childView.findViewById(R.id.customer_detail_field_name);
                    String tv_id1 = (String) view1.getTag();
                    if (tv_id1 == null) {
                        break;
                    }
                    String tv_name1 = (String) view1.getText();
                    TextView etView1 = (TextView) childView.findViewById(R.id.customer_detail_field_value);
                    String stable_required_singleedit1 = (String) etView1.getTag(R.id.requred);
                    String edit_single_value1 = etView1.getText().toString().trim();
                    if ("required".equals(stable_required_singleedit1)) {
                        if ("".equals(edit_single_value1)) {
                            showRequiredToast(tv_name1);
                            return;
                        }
                    }
                    Loger.aTag("customer_update", "tv_id:" + tv_id1 + "   tv_value:" + edit_single_value1);
                    params.put(tv_id1, edit_single_value1);
                    break;
                // A row tagged "owner" is expected to hold an MAAgent as its value tag. That
                // agent's _id is sent, or the literal "NA" when no agent is set.
                case "owner":
                    TextView owner = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String owner_name = (String) owner.getTag();
                    String owner_valuename = (String) owner.getText();

                    TextView edit_owner_value = (TextView) childView.findViewById(R.id.customer_detail_field_value);
                    // Cast without a type check: any tag other than an MAAgent or null throws
                    // ClassCastException here.
                    Object obj = edit_owner_value.getTag();

                    MAAgent mcListBean = (MAAgent) obj;
                    if (mcListBean != null) {
                        String id = mcListBean._id;
                        params.put("owner", id);
                    } else {
                        params.put("owner", "NA");
                    }
                    break;
                // The empty check runs only when CustomerNoUpdateUtil allows updating the customer
                // state. The key sent comes from the value's tag, which createStateView presets to
                // the first status.
                case "status":
                    TextView statelable = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String state_name = (String) statelable.getTag();
                    TextView statevalue = (TextView) childView.findViewById(R.id.customer_detail_field_value);
                    if (!CustomerNoUpdateUtil.notUpdateCustomerState()) {
                        String state_value = NullUtil.checkNull(statevalue.getText().toString());
                        if ("".equals(state_value)) {
                            showRequiredToast(context.getString(R.string.ykf_customer_status));
                            return;
                        }
                    }
                    // The param key is the label tag, which createStateView sets to "status".
                    if (statevalue != null && statevalue.getTag() != null) {
                        String state_key = statevalue.getTag().toString();
                        params.put(state_name, state_key);
                    }
                    break;
                // Source has no required check. Its key comes from the value tag, which only a
                // pick in the selector sets, so a source is sent only after a selection made on
                // this form.
                case "source":
                    TextView sourcelable = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String source_name = (String) sourcelable.getTag();
                    TextView sourcevalue = (TextView) childView.findViewById(R.id.customer_detail_field_value);
                    if (sourcevalue != null && sourcevalue.getTag() != null) {
                        String state_key = sourcevalue.getTag().toString();
                        params.put(source_name, state_key);
                    }
                    break;
                // Collects phone items into a JSON array of {tel, memo} objects under "phone".
                case "phone":
                    LinearLayout phoneView = (LinearLayout) childView.findViewById(R.id.customer_add_phone_ll);
                    int count = phoneView.getChildCount();
                    JSONArray phoneArray = new JSONArray();
                    String phone_new_callback = "";
                    // New mode: a number held by the add activity in phoneNum goes first in the
                    // array, with the phone label string as its memo, ahead of any typed items.
                    if (ADDVIEW_NEW.equals(from)) {
                        phone_new_callback = activity.phoneNum;
                        if (!TextUtils.isEmpty(phone_new_callback)) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("tel", phone_new_callback);
                                object.put("memo", context.getString(R.string.ykf_phone));
                                phoneArray.put(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    String phoneRequired = "";
                    LinearLayout customer_add_click_ll = (LinearLayout) childView.findViewById(R.id.customer_add_click_ll);
                    // isShown is true only when the add control and all its ancestors are visible.
                    // When createStableFieldView has hidden it for a no-update field, phoneRequired
                    // stays "". In that case neither the empty-list check nor the per-item
                    // required checks below run.
                    if (customer_add_click_ll.isShown()) {
                        phoneRequired = (String) phoneView.getTag();
                        // A required phone field with no rows fails here unless the activity
                        // supplied a number.
                        if (count == 0 && phoneArray.length() == 0 && "required".equals(phoneRequired)) {
                            showRequiredToast(context.getString(R.string.ykf_phone));
                            return;
                        }
                    }

                    // Per item, the number comes from the R.id.tel tag when present (prefilled
                    // items) and otherwise from the visible text (items added by a tap).
                    for (int j = 0; j < count; j++) {
                        ConstraintLayout view2 = (ConstraintLayout) phoneView.getChildAt(j);
                        TextView phone_memo = (TextView) view2.findViewById(R.id.customer_phone_item_value);
                        TextView phone_num = (TextView) view2.findViewById(R.id.customer_phone_item_name);
                        String num = "";
                        String memo = phone_memo.getText().toString();
                        if (phone_num.getTag(R.id.tel) != null) {
                            num = phone_num.getTag(R.id.tel).toString();
                        } else {
                            num = phone_num.getText().toString();
                        }
                        JSONObject object = new JSONObject();
                        try {
                            // Under required, an item with an empty number fails whether or not it
                            // has a memo.
                            if ("required".equals(phoneRequired)) {
                                if ("".equals(num) && "".equals(memo)) {
                                    showRequiredToast(context.getString(R.string.ykf_phone));
                                    return;
                                }
                                if ("".equals(num) && !"".equals(memo)) {
                                    showRequiredToast(context.getString(R.string.ykf_phone));
                                    return;
                                }
                            }

                            // Not required: items with both fields empty are dropped, while a
                            // memo-only item is kept with an empty tel. Example: items ("", "")
                            // and ("", "home") give [{tel:"", memo:"home"}].
                            if (num.equals("") && memo.equals("")) {
                                continue;
                            }
                            object.put("tel", num);
                            object.put("memo", memo);
                            phoneArray.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Put even when empty, so an empty array is sent once the phone row exists.
                    multiParams.put(stable_tag, phoneArray);
                    break;
                case "email":
                    // Email list. The required check here applies whether or not the add control
                    // is visible, and the address is always the displayed text.
                    LinearLayout emailView = (LinearLayout) childView.findViewById(R.id.customer_add_phone_ll);
                    int emailCount = emailView.getChildCount();
                    String emailRequired = (String) emailView.getTag();
                    JSONArray emailArray = new JSONArray();
                    // Example: a required email row with no items stops the save before any custom
                    // field is checked.
                    if (emailCount == 0 && "required".equals(emailRequired)) {
                        showRequiredToast(context.getString(R.string.ykf_email));
                        return;
                    }
                    // Same per-item rules as phone: an empty address fails when required,
                    // otherwise fully empty items are dropped and a memo-only item keeps an empty
                    // address.
                    for (int j = 0; j < emailCount; j++) {
                        ConstraintLayout view2 = (ConstraintLayout) emailView.getChildAt(j);
                        TextView phone_memo = (TextView) view2.findViewById(R.id.customer_phone_item_value);
                        TextView phone_num = (TextView) view2.findViewById(R.id.customer_phone_item_name);
                        String memo = phone_memo.getText().toString();
                        String num = phone_num.getText().toString();
                        JSONObject object = new JSONObject();
                        try {
                            if ("required".equals(emailRequired)) {
                                if ("".equals(num) && "".equals(memo)) {
                                    showRequiredToast(context.getString(R.string.ykf_email));
                                    return;
                                }
                                if ("".equals(num) && !"".equals(memo)) {
                                    showRequiredToast(context.getString(R.string.ykf_email));
                                    return;
                                }
                            }

                            if (num.equals("") && memo.equals("")) {
                                continue;
                            }
                            object.put("email", num);
                            object.put("memo", memo);
                            emailArray.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    multiParams.put(stable_tag, emailArray);
                    break;
                case "weixin":
                    // WeChat list, handled like email; items are written as {num, memo} and sent
                    // under "weixin".
                    LinearLayout weixinView = (LinearLayout) childView.findViewById(R.id.customer_add_phone_ll);
                    int weixinCount = weixinView.getChildCount();
                    String weixinRequired = (String) weixinView.getTag();
                    JSONArray weixinArray = new JSONArray();
                    // A required WeChat row with no items stops the save.
                    if (weixinCount == 0 && "required".equals(weixinRequired)) {
                        showRequiredToast(context.getString(R.string.ykf_wechat));
                        return;
                    }
                    for (int j = 0; j < weixinCount; j++) {
                        ConstraintLayout view2 = (ConstraintLayout) weixinView.getChildAt(j);
                        TextView phone_memo = (TextView) view2.findViewById(R.id.customer_phone_item_value);
                        TextView phone_num = (TextView) view2.findViewById(R.id.customer_phone_item_name);
                        String memo = phone_memo.getText().toString();
                        String num = phone_num.getText().toString();
                        JSONObject object = new JSONObject();
                        try {
                            if ("required".equals(weixinRequired)) {
                                if ("".equals(num) && "".equals(memo)) {
                                    showRequiredToast(context.getString(R.string.ykf_wechat));
                                    return;
                                }
                                if ("".equals(num) && !"".equals(memo)) {
                                    showRequiredToast(context.getString(R.string.ykf_wechat));
                                    return;
                                }
                            }

                            if (num.equals("") && memo.equals("")) {
                                continue;
                            }
                            object.put("num", num);
                            object.put("memo", memo);
                            weixinArray.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    multiParams.put(stable_tag, weixinArray);
                    break;
                // The required check reads the displayed text, while the values come from the
                // List<Option> tag the picker sets; with no tag, none of the address keys is put.
                case "province":
                    //省市区
                    TextView title_name = childView.findViewById(R.id.customer_detail_field_name);
                    String provice_tv_name = (String) title_name.getText();

                    TextView title_privince = childView.findViewById(R.id.customer_detail_field_value);
                    // Required string from R.id.requred, because the plain tag holds the selection
                    // list.
                    String stable_required_province = (String) title_privince.getTag(R.id.requred);
                    String province_city = title_privince.getText().toString();
                    if ("required".equals(stable_required_province)) {
                        if (province_city.equals("")) {
                            showRequiredToast(provice_tv_name);
                            return;
                        }
                    }
                    // Unchecked cast: the tag is either null or the list stored by the region
                    // picker.
                    List<Option> pcList = (List<Option>) title_privince.getTag();
                    if (pcList == null) {
                        break;
                    }
                    // Keys are taken by position. Example: a two-level pick [P, C] sends
                    // province=P.key, city=C.key and district=""; a one-level pick sends empty
                    // city and district.
                    if (pcList.size() > 0) {
                        params.put("province", pcList.get(0).key);
                    }
                    if (pcList.size() > 1) {
                        params.put("city", pcList.get(1).key);
                    } else {
                        params.put("city", "");
                    }
                    if (pcList.size() > 2) {
                        params.put("district", pcList.get(2).key);
                    } else {
                        params.put("district", "");
                    }
                    break;

                case "sex":
                    RadioGroup radioGroup = childView.findViewById(R.id.customer_edit_field_rg_sex);
                    // Sends the tag of the checked button; with none checked no "sex" key is put.
                    // Every child of the group is cast to RadioButton.
                    for (int j = 0; j < radioGroup.getChildCount(); j++) {
                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);
                        if (radioButton.isChecked()) {
                            String sexValue = radioButton.getTag().toString();
                            params.put("sex", sexValue);
                        }
                    }
                    break;
                // Birth and age are sent as displayed, without a required check; an empty field
                // sends an empty string.
                case "birth":
                    EditText birthET = childView.findViewById(R.id.ecustomer_edit_field_et_value);
                    String birthValue = birthET.getText().toString();
                    params.put("birth", birthValue);
                    break;
                case "age":
                    TextView etAgeView = childView.findViewById(R.id.customer_detail_field_value);
                    String editAgeValue = etAgeView.getText().toString();
                    params.put("age", editAgeValue);
                    break;
            }
        }

        /**
         * 附件部分
         */
        RelativeLayout rl = (RelativeLayout) client_add_fj.getChildAt(0);
        // Reads the attachment block by position: the container's first child must be the block
        // from createFileView, and that block's second child the list of attachment rows.
        if (rl != null) {
            // Each attachment row is read positionally too; its second child must be the name
            // TextView.
            LinearLayout layout = (LinearLayout) rl.getChildAt(1);
            if (layout != null) {
                int fjCount = layout.getChildCount();
                JSONArray fjArray = new JSONArray();
                for (int j = 0; j < fjCount; j++) {
                    JSONObject fjObject = new JSONObject();
                    RelativeLayout view1 = (RelativeLayout) layout.getChildAt(j);
                    // Row tag is the type and the name view's tag is the id, as set in
                    // createFileView; text is trimmed.
                    String type = (String) view1.getTag();
                    TextView textView = (TextView) view1.getChildAt(1);
                    String filename = textView.getText().toString().trim();
                    String fid = (String) textView.getTag();
                    try {
                        fjObject.put("id", fid);
                        fjObject.put("name", filename);
                        fjObject.put("type", type);
                        fjArray.put(fjObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Put even when empty, so removing every attachment sends an empty "attachs"
                // array.
                multiParams.put("attachs", fjArray);
            }
        }

        /**
         * 自定义字段部分
         */
        int customValueCount = customer_add_custmter_ll.getChildCount();
        // Custom section, visited after the stable section, so stable required fields are reported
        // first.
        for (int i = 0; i < customValueCount; i++) {
            final View childView = customer_add_custmter_ll.getChildAt(i);
            String tag = (String) childView.getTag();
            switch (tag) {
                // Same as the stable text case: label tag is the field _id and EditText tag is the
                // required string.
                case "single_edit":
                    TextView view = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String tv_id = (String) view.getTag();
                    String tv_name = (String) view.getText();
                    EditText etView = (EditText) childView.findViewById(R.id.customer_detail_field_value);
                    String cf_required_singleedit = (String) etView.getTag();
                    String edit_single_value = etView.getText().toString().trim();
                    if ("required".equals(cf_required_singleedit)) {
                        if ("".equals(edit_single_value)) {
                            showRequiredToast(tv_name);
                            return;
                        }
                    }
                    params.put(tv_id, edit_single_value);
                    break;
                // Multi-line rows use the ecustomer_ view ids from their own layout.
                case "multi_edit":
                    TextView mview = (TextView) childView.findViewById(R.id.ecustomer_edit_field_tv_name);
                    String edit_mulit_key = (String) mview.getTag();
                    String mulit_name = (String) mview.getText();
                    EditText mulit_ed = (EditText) childView.findViewById(R.id.ecustomer_edit_field_et_value);
                    String cf_required_multiedit = (String) mulit_ed.getTag();
                    String edit_mulit_value = mulit_ed.getText().toString().trim();
                    if ("required".equals(cf_required_multiedit)) {
                        if ("".equals(edit_mulit_value)) {
                            showRequiredToast(mulit_name);
                            return;
                        }
                    }
                    params.put(edit_mulit_key, edit_mulit_value);
                    break;
                // Date and date-time rows: the required string is the value view's plain tag, and
                // the key is the label tag.
                case "single_tv":
                    TextView cfview = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String cf_key = (String) cfview.getTag();
                    String cf_name = (String) cfview.getText();
                    TextView tv_value = childView.findViewById(R.id.customer_detail_field_value);
                    String cf_required_singletv = (String) tv_value.getTag();
                    String cf_textview_value = tv_value.getText().toString().trim();
                    if ("required".equals(cf_required_singletv)) {
                        if ("".equals(cf_textview_value)) {
                            showRequiredToast(cf_name);
                            return;
                        }
                    }
                    params.put(cf_key, cf_textview_value);
                    break;
                // Shared by dropdown and dropdownTree. isDic comes from the row's R.id.isDic tag
                // and the key from the label's R.id.key tag, both set by initDropDown.
                case "dropdown":
                case "dropdownTree":
                    // initDropDown sets R.id.isDic on both of its branches, so every row it adds
                    // has this tag.
                    String isDic = (String) childView.getTag(R.id.isDic);
                    TextView cf_key1 = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String cf_drom_key = (String) cf_key1.getTag(R.id.key);
                    String cf_name1 = (String) cf_key1.getText();
                    TextView cf_dropdown_value = childView.findViewById(R.id.customer_detail_field_value);
                    String cf_required_dropdown = (String) cf_dropdown_value.getTag(R.id.requred);
                    String dropdown_value = cf_dropdown_value.getText().toString();
                    if ("required".equals(cf_required_dropdown)) {
                        if ("".equals(dropdown_value)) {
                            showRequiredToast(cf_name1);
                            return;
                        }
                    }

                    // Dictionary rows send every picked level's id as an array; plain rows send
                    // one id plus a name.
                    if (isDic.equals("true")) {
                        List<Option> optionList = (List<Option>) cf_dropdown_value.getTag();
                        if (optionList == null) {
                            break;
                        }
                        JSONArray dropdownArray = new JSONArray();
                        for (int j = 0; j < optionList.size(); j++) {
                            dropdownArray.put(optionList.get(j).getCityId());
                        }
                        // Example: picking levels A then B sends key -> [A id, B id] in pick
                        // order.
                        multiParams.put(cf_drom_key, dropdownArray);
                    } else {
                        // Plain rows hold a single Option, set only by a pick in the selector;
                        // with none set, nothing is sent.
                        Option optvalue = (Option) cf_dropdown_value.getTag();
                        if (optvalue == null) {
                            break;
                        }
                        String cf_city_id = optvalue.getCityId();
                        String cf_city_name = optvalue.getCityName();
                        params.put(cf_drom_key, cf_city_id);
                        // Example: key "f1" with option id "x" and name "Red" sends f1=x and
                        // f1_default=Red.
                        params.put(cf_drom_key + "_default", cf_city_name);
                    }

                    break;
                // Sends parallel arrays of option keys and names under the field key and key +
                // "_default", in the order chosen in the picker. The required check reads the
                // displayed text, while the arrays need the picker's list tag.
                case "checkbox": {
                    JSONArray checkboxArray = new JSONArray();
                    JSONArray checkboxArray_default = new JSONArray();
                    TextView cf_key2 = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String cf_check_key = (String) cf_key2.getTag();
                    String cf_name2 = (String) cf_key2.getText();

                    TextView cf_check_value = childView.findViewById(R.id.customer_detail_field_value);
                    String cf_required_check = (String) cf_check_value.getTag(R.id.requred);
                    // Null until the checkbox picker stores its list; a value only prefilled from
                    // customerInfo has no tag.
                    List<Option> optionList = (List<Option>) cf_check_value.getTag();
                    if ("required".equals(cf_required_check)) {
                        String check_value = cf_check_value.getText().toString().trim();
                        if (check_value.equals("")) {
                            showRequiredToast(cf_name2);
                            return;
                        }
                    }
                    if (optionList == null) {
                        break;
                    }
                    for (int j = 0; j < optionList.size(); j++) {
                        Option option1 = optionList.get(j);
                        String dict_key = option1.key;
                        String dict_value = option1.name;
                        checkboxArray.put(dict_key);
                        checkboxArray_default.put(dict_value);
                    }
                    multiParams.put(cf_check_key, checkboxArray);
                    multiParams.put(cf_check_key + "_default", checkboxArray_default);
                    break;
                }
                // Sends the picked option's id and name under the key and key + "_default"; with
                // no picked Option nothing is sent, after the required check on the text.
                case "radio":
                    TextView cf_key3 = (TextView) childView.findViewById(R.id.customer_detail_field_name);
                    String cf_radio_key = (String) cf_key3.getTag();
                    String cf_radio_name = (String) cf_key3.getText();

                    TextView cf_check_value1 = childView.findViewById(R.id.customer_detail_field_value);
                    String cf_textview_value1 = cf_check_value1.getText().toString().trim();
                    // Plain tag holds the Option set by the radio picker; required is under
                    // R.id.requred.
                    Option option = (Option) cf_check_value1.getTag();

                    String cf_required_radio = (String) cf_check_value1.getTag(R.id.requred);
                    if ("required".equals(cf_required_radio)) {
                        if (cf_textview_value1.equals("")) {
                            showRequiredToast(cf_radio_name);
                            return;
                        }
                    }

                    if (option == null) {
                        break;
                    }
                    String dict_key = option.getCityId();
                    String dict_value = option.getCityName();
                    params.put(cf_radio_key, dict_key);
                    params.put(cf_radio_key + "_default", dict_value);

                    break;
            }

        }

        // Create path, reached only after every validation passed.
        if (ADDVIEW_NEW.equals(from)) {
            final CustomerNewAddActivity finalAddActivity = activity;
            // A null or empty dbType on the add activity ends the save here without a toast.
            if (finalAddActivity.dbType == null || "".equals(finalAddActivity.dbType)) {
                return;
            }
            // Forms opened for a call carry that call's id; every other type sends the literal
            // "customer".
            if ("call".equals(finalAddActivity.type)) {
                params.put("callId", finalAddActivity.callId);
            } else {
                params.put("callId", "customer");
            }
            params.put("dbType", finalAddActivity.dbType);
            params.put("actionType", "self");
            // Creation time is the device's current local time in yyyy-MM-dd HH:mm:ss.
            String createTime = DateFormatUtil.getDate(new Date(), "yyyy-MM-dd HH:mm:ss");
            params.put("createTime", createTime);
            // The loading dialog is dismissed first thing in both callbacks.
            finalAddActivity.loadingFragmentDialog.show(finalAddActivity.getSupportFragmentManager(), "");
            // 调用创建用户请求接口
            HttpManager.getInstance().customer_add(UserDao.getInstance().getUser()._id, params, multiParams, new ResponseListener() {
                @Override
                public void onFailed() {
                    finalAddActivity.loadingFragmentDialog.dismiss();
                    ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_creat_customer_fail));
                }

                @Override
                public void onSuccess(String response) {
                    finalAddActivity.loadingFragmentDialog.dismiss();
                    // On success the next step depends on the activity's type: "customer", "chat"
                    // or "call". Any other type leaves the activity open.
                    if (HttpParser.getSucceed(response)) {
                        try {
                            // Plain create: refresh customer lists, toast and close.
                            if ("customer".equals(finalAddActivity.type)) {
                                RxBus.getInstance().send(new CustomerListRefresh());
                                ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_creat_customer_succees));
                                finalAddActivity.finish();
                            } else if ("chat".equals(finalAddActivity.type)) {
                                RxBus.getInstance().send(new CustomerListRefresh());
                                //刷新CustomerList
                                //请求接口把客户与chat绑定起来
                                final WebChatCustomer currentCust = new WebChatCustomer();
                                // Parsing errors in the response land in the catch below, leaving
                                // the activity open.
                                JSONObject value = new JSONObject(response);

                                JSONObject objectData = value.getJSONObject("data");
                                currentCust._id = objectData.getString("_id");
                                currentCust.custName = objectData.getString("name");
                                if (objectData.has("status")) {
                                    currentCust.custStatus = objectData.getString("status");
                                } else {
                                    currentCust.custStatus = "";
                                }


                                // The bind request shows its own success or failure toast; the
                                // create has already succeeded either way.
                                HttpManager.getInstance().webchat_locationCustomer(UserDao.getInstance().getUser()._id, currentCust._id, finalAddActivity.chatId, currentCust.custName, new ResponseListener() {
                                    @Override
                                    public void onFailed() {
                                        ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_customer_location_fail));
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        if (HttpParser.getSucceed(response)) {
                                            //通知列表修改chat名字
                                            RxBus.getInstance().send(new WebChatBindCustomerByAdd(finalAddActivity.chatId, currentCust._id, currentCust.custName, currentCust.custStatus));
                                            ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_customer_location_success));
                                            finalAddActivity.setResult(Activity.RESULT_OK);
                                            finalAddActivity.finish();
                                        } else {
                                            ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_customer_location_fail));
                                        }
                                    }
                                });
                            } else if ("call".equals(finalAddActivity.type)) {
                                RxBus.getInstance().send(new CustomerListRefresh());
                                WebChatCustomer currentCust = new WebChatCustomer();
                                JSONObject value = new JSONObject(response);
                                JSONObject objectData = value.getJSONObject("data");
                                currentCust._id = objectData.getString("_id");
                                currentCust.custName = objectData.getString("name");
                                if (objectData.has("status")) {
                                    currentCust.custStatus = objectData.getString("status");
                                } else {
                                    currentCust.custStatus = "";
                                }
                                //通知列表修改chat名字
                                RxBus.getInstance().send(new WebChatBindCustomerByAdd(finalAddActivity.chatId, currentCust._id, currentCust.custName, currentCust.custStatus));
                                // Same result handling as the chat branch after its bind succeeds.
                                ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_customer_location_success));
                                finalAddActivity.setResult(Activity.RESULT_OK);
                                finalAddActivity.finish();
                            }
                        } catch (Exception e) {
                            // Any exception here is only logged, with no toast.
                            e.printStackTrace();
                        }
                    } else {
                        // Server messages are matched exactly; the two known duplicate messages
                        // add a reason to the failure toast, and any other message gives the plain
                        // failure toast.
                        String message = HttpParser.getMessage(response);
                        if ("phone is repeat!".equals(message)) {
                            ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_creat_customer_fail) + "," + finalAddActivity.getString(R.string.ykf_phone_repeat));
                        } else if ("customer name is repeat!".equals(message)) {
                            ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_creat_customer_fail) + "," + finalAddActivity.getString(R.string.ykf_customer_repeat));
                        } else {
                            ToastUtils.showShort(finalAddActivity.getString(R.string.ykf_creat_customer_fail));
                        }
                    }
                }
            });
        } else if (ADDVIEW_EDIT.equals(from)) {
            // Update path, reached only after every validation passed.
            final CustomerNewEditActivity finalEditActivity = editActivity;
            // Empty customerId or dbType ends the save here without a toast.
            if ("".equals(finalEditActivity.customerId) || "".equals(finalEditActivity.dbType)) {
                return;
            }
            // 更新用户信息的网络请求
            params.put("_id", finalEditActivity.customerId);
            // _id and lastUpdateTime are added on top of the collected values; lastUpdateTime uses
            // the same local format as createTime.
            params.put("dbType", finalEditActivity.dbType);
            params.put("actionType", "self");
            String lastUpdateTime = DateFormatUtil.getDate(new Date(), "yyyy-MM-dd HH:mm:ss");
            params.put("lastUpdateTime", lastUpdateTime);
            // Dismissed first thing in both callbacks below.
            finalEditActivity.loadingFragmentDialog.show(finalEditActivity.getSupportFragmentManager(), "");
            // The update request takes the edit activity's categoryId as its first argument.
            HttpManager.getInstance().customer_update(finalEditActivity.categoryId, UserDao.getInstance().getUser()._id, params, multiParams, new ResponseListener() {
                @Override
                public void onFailed() {
                    finalEditActivity.loadingFragmentDialog.dismiss();
                    ToastUtils.showShort(finalEditActivity.getString(R.string.ykf_update_customer_fail));
                }

                @Override
                public void onSuccess(String response) {
                    finalEditActivity.loadingFragmentDialog.dismiss();
                    if (HttpParser.getSucceed(response)) {
                        try {
                            // Posts a bare MACustomer event and a list refresh before closing the
                            // activity.
                            RxBus.getInstance().send(new MACustomer());
                            RxBus.getInstance().send(new CustomerListRefresh());
                            ToastUtils.showShort(finalEditActivity.getString(R.string.ykf_update_customer_success));
                            finalEditActivity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort(finalEditActivity.getString(R.string.ykf_update_customer_fail));
                        }

                    } else {
                        // Same exact-message mapping as the create path, with update-failure
                        // wording.
                        String message = HttpParser.getMessage(response);
                        if ("phone is repeat!".equals(message)) {
                            ToastUtils.showShort(finalEditActivity.getString(R.string.ykf_update_customer_fail) + "," + finalEditActivity.getString(R.string.ykf_phone_repeat));
                        } else if ("customer name is repeat!".equals(message)) {
                            ToastUtils.showShort(finalEditActivity.getString(R.string.ykf_update_customer_fail) + "," + finalEditActivity.getString(R.string.ykf_customer_repeat));
                        } else {
                            ToastUtils.showShort(finalEditActivity.getString(R.string.ykf_update_customer_fail));
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the "source" row. Its label tag "custsource1" becomes the request key, and its
     * choices come from the cached source list.
     */
    private void createSourceView(LinearLayout customer_new_add, CustCacheData data, JSONObject customerInfo, String flag) {
        try {
            final LinearLayout sourceView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_line, null);
            sourceView.setTag("source");
            TextView title_name = (TextView) sourceView.findViewById(R.id.customer_detail_field_name);
            title_name.setText(mContext.getString(R.string.ykf_data_source));
            title_name.setTag("custsource1");
            final TextView privince_value = (TextView) sourceView.findViewById(R.id.customer_detail_field_value);
            // The choice list is built once here and shared by the picker and the edit prefill.
            final List<Option> datas = CustCacheUtils.getInstance().getUpWindow_List_to_Options(data.data.source);

            sourceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When CustomerNoUpdateUtil.notUpdateCustomerIncrease() is true, a tap shows a
                    // permission toast instead of the picker.
                    if (CustomerNoUpdateUtil.notUpdateCustomerIncrease()) {
                        ToastUtils.showShort(mContext.getString(R.string.ykf_erp_you_are_no_permission));
                        return;
                    }
                    RadioBottonSelect view1 = new RadioBottonSelect(mContext, datas);
                    view1.setOnClickListent(new RadioBottonSelect.OnClickListent() {
                        @Override
                        public void save(int sex_id) {
                            // A negative index means nothing was picked, so text and tag are left
                            // as they were.
                            if (sex_id >= 0) {
                                Option option1 = datas.get(sex_id);
                                String sex_name = option1.name;
                                String sex_id_value = option1.key;
                                privince_value.setText(sex_name);
                                privince_value.setTag(sex_id_value);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    view1.show();
                }
            });
            // 赋值（数据库获取的对比） stable_key   optionId :对应
            if (ADDVIEW_EDIT.equals(flag)) {
                // Prefill compares the stored custsource1 with each choice key and sets only the
                // text; the key tag is set only by a pick.
                for (int i = 0; i < datas.size(); i++) {
                    if (customerInfo.has("custsource1") && customerInfo.getString("custsource1").equals(datas.get(i).key)) {
                        privince_value.setText(datas.get(i).name);
                    }
                }
                setLeftGravity(privince_value);
            } else if (ADDVIEW_NEW.equals(flag)) {
                sourceView.setTag(R.id.requred, "");
            }
            customer_new_add.addView(sourceView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void createStateView(LinearLayout customer_new_add, CustCacheData data, JSONObject customerInfo, String flag) {
        try {
            final LinearLayout client_state = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_line, null);
            client_state.setTag("status");
            TextView title_name = (TextView) client_state.findViewById(R.id.customer_detail_field_name);
            title_name.setText(mContext.getString(R.string.ykf_customer_status));
            title_name.setTag("status");
            ImageView stateRequired = client_state.findViewById(R.id.customer_detail_field_required);
            stateRequired.setVisibility(View.VISIBLE);
            final TextView erp_field_status = (TextView) client_state.findViewById(R.id.customer_detail_field_value);
            final List<Option> datas = CustCacheUtils.getInstance().getUpWindow_Map_to_Options(data.data.status);
            //默认选中第一个状态
            if (datas.size() > 0) {
                // The first status is preselected in both modes. Example: with statuses [A, B], a
                // new customer shows A, and saving without a change sends status = A's key.
                erp_field_status.setText(datas.get(0).name);
                erp_field_status.setTag(datas.get(0).key);
            }
            client_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission check applies only when a status is shown, so an empty status
                    // row can always be opened.
                    if (!TextUtils.isEmpty(erp_field_status.getText().toString())) {
                        if (CustomerNoUpdateUtil.notUpdateCustomerState()) {
                            ToastUtils.showShort(mContext.getString(R.string.ykf_erp_you_are_no_permission));
                            return;
                        }
                    }
                    // The picker offers the same list whose first entry was preselected above.
                    RadioBottonSelect select = new RadioBottonSelect(mContext, datas);
                    select.setOnClickListent(new RadioBottonSelect.OnClickListent() {
                        @Override
                        public void save(int sex_id) {
                            if (sex_id >= 0) {
                                Option option1 = datas.get(sex_id);
                                erp_field_status.setText(option1.name);
                                erp_field_status.setTag(option1.key);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    select.show();
                }
            });
            // 赋值（数据库获取的对比） stable_key   optionId :对应
            if (ADDVIEW_EDIT.equals(flag)) {
                // In edit mode the stored status replaces the default; with no "status" key the
                // first status stays.
                if (customerInfo.has("status")) {
                    String customer_status = customerInfo.getString("status");
                    // The text and the key sent on save both become the customer's status.
                    erp_field_status.setText(CustCacheUtils.getInstance().getStatusStr(customer_status));
                    erp_field_status.setTag(customer_status);
                }
                setLeftGravity(erp_field_status);
            }
            customer_new_add.addView(client_state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Radio custom field tagged "radio". The label tag is the field _id, the required string sits
     * under R.id.requred on the value, and the chosen Option becomes the value's plain tag.
     */
    private void initRadioView(LinearLayout layout, CustCacheData.DataBean.CustomFieldsBean cf, JSONObject customerInfo, String flag) {
        try {

            LinearLayout radioview = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.customer_edit_field_line, null);
            radioview.setTag("radio");
            TextView name = (TextView) radioview.findViewById(R.id.customer_detail_field_name);
            name.setText(cf.name);
            name.setTag(cf._id);
            //编辑赋值
            final TextView privince_value = (TextView) radioview.findViewById(R.id.customer_detail_field_value);
            // Starts empty; in edit mode only a stored value matching a choice fills it.
            privince_value.setText("");
            privince_value.setTag(R.id.requred, cf.required);
            ImageView saves_tip = (ImageView) radioview.findViewById(R.id.customer_detail_field_required);
            boolean isRequiredCF = cf.required.equals("required");
            if (isRequiredCF) {
                saves_tip.setVisibility(View.VISIBLE);
            } else {
                saves_tip.setVisibility(View.GONE);
            }
            // Choices come from the field's choices; the same list is indexed by the picker's
            // result.
            final List<Option> datas = CustCacheUtils.getInstance().getUpWindow_Map_to_Options(cf.choices);
            radioview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioBottonSelect view1 = new RadioBottonSelect(mContext, datas);
                    view1.setOnClickListent(new RadioBottonSelect.OnClickListent() {
                        @Override
                        public void save(int sex_id) {
                            // A negative index means no pick; a pick stores the whole Option,
                            // whose id and name are sent on save.
                            if (sex_id >= 0) {
                                Option option1 = datas.get(sex_id);
                                String sex_name = option1.name;
                                privince_value.setText(sex_name);
                                privince_value.setTag(option1);
                                privince_value.setGravity(Gravity.START);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    view1.show();
                }
            });
            if (ADDVIEW_EDIT.equals(flag)) {
                try {
                    for (int i = 0; i < datas.size(); i++) {
                        Option option = datas.get(i);
                        // Matches the stored value against each choice's getCityId and sets only
                        // the text. A missing value throws and is caught, leaving the field empty.
                        if (customerInfo.getString(cf._id).equals(option.getCityId())) {
                            privince_value.setText(option.getCityName());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Locking comes after the prefill, so an empty value stays editable.
                if (cf.noupdate) {
                    setNoUpdate(name,cf.noupdate,privince_value,radioview);
                }
                setLeftGravity(privince_value);
            }
            layout.addView(radioview);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checkbox custom field tagged "checkbox". The picker returns indexes into the choice list,
     * and the value's plain tag becomes the list of chosen Options.
     */
    private void initCheckBoxView(LinearLayout layout, CustCacheData.DataBean.CustomFieldsBean cf, JSONObject customerInfo, String flag) {
        try {
            LinearLayout checkbox = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.customer_edit_field_line, null);
            checkbox.setTag("checkbox");
            TextView name = (TextView) checkbox.findViewById(R.id.customer_detail_field_name);
            name.setText(cf.name);
            name.setTag(cf._id);
            //编辑赋值
            final TextView privince_value = (TextView) checkbox.findViewById(R.id.customer_detail_field_value);
            // Required string under R.id.requred; the plain tag is reserved for the selection
            // list.
            privince_value.setTag(R.id.requred, cf.required);
            ImageView saves_tip = (ImageView) checkbox.findViewById(R.id.customer_detail_field_required);
            boolean isRequiredCF = cf.required.equals("required");
            if (isRequiredCF) {
                saves_tip.setVisibility(View.VISIBLE);
            } else {
                saves_tip.setVisibility(View.GONE);
            }
            final List<Option> datas = CustCacheUtils.getInstance().getUpWindow_Map_to_Options(cf.choices);
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBottomSelect select = new CheckBottomSelect(mContext, datas);
                    select.setOnClickListent(new CheckBottomSelect.OnClickListent() {
                        @Override
                        public void save(List<Integer> integers) {
                            // An empty or null result leaves the previous text and tag unchanged.
                            if (integers != null && integers.size() > 0) {
                                String sparete = "";
                                StringBuffer values_name = new StringBuffer("");
                                List<Option> options = new ArrayList<>();

                                // The separator is used only with two or more picks. Example:
                                // picks [2, 0] show "name2/name0"; a single pick shows just its
                                // name.
                                if (integers.size() != 1) {
                                    sparete = "/";
                                }
                                for (int i = 0; i < integers.size(); i++) {
                                    if (i == integers.size() - 1) {
                                        values_name.append(datas.get(integers.get(i)).getCityName());
                                    } else {
                                        values_name.append(datas.get(integers.get(i)).getCityName() + sparete);
                                    }
                                    // Options are stored in pick order, which is the order their
                                    // keys and names are sent in.
                                    options.add(datas.get(integers.get(i)));
                                }
                                privince_value.setText(values_name.toString());
                                privince_value.setTag(options);
                                privince_value.setGravity(Gravity.START);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    select.show();
                }
            });
            // Prefill walks the configured choices in their own order, so the text follows choice
            // order rather than stored order. Each match appends its name plus "/", except for the
            // last choice.
            if (ADDVIEW_EDIT.equals(flag)) {
                try {
                    StringBuffer values_name = new StringBuffer();
                    // A missing or non-array stored value throws and is caught, leaving the field
                    // empty; the no-update rule still runs afterwards.
                    JSONArray array = customerInfo.getJSONArray(cf._id);

                    String symbol = "";
                    // A single choice never needs a separator.
                    if (datas.size() == 1) {
                        symbol = "";
                    } else {
                        symbol = "/";
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < array.length(); j++) {
                            if (datas.get(i).getCityId().equals(array.getString(j))) {
                                if (i == datas.size() - 1) {
                                    values_name.append(datas.get(i).getCityName());
                                } else {
                                    values_name.append(datas.get(i).getCityName() + symbol);
                                }
                            }
                        }
                    }
                    // Drops one trailing slash. Example: choices [A, B, C] with stored [C, A] give
                    // "A/" then "C", so "A/C"; stored [A] gives "A/", trimmed to "A".
                    String finalname = values_name.toString();
                    int index = finalname.lastIndexOf("/");
                    int length = finalname.length();
                    if (index == length - 1) {
                        finalname = finalname.substring(0, finalname.length() - 1);
                    }
                    privince_value.setText(finalname);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cf.noupdate) {
                    setNoUpdate(name,cf.noupdate,privince_value,checkbox);
                }
                setLeftGravity(privince_value);
            }
            layout.addView(checkbox);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dropdown or dropdownTree row in one of two forms. Dictionary fields (cf.dic.isDic
     * true) use the MAOption tree for cf.dic.dicId with DropdownSelectView and store a
     * List<Option>. Other fields use cf.choices with RadioBottonSelect and store a single Option.
     * Both forms set R.id.isDic on the row, which saveCustomerInfo reads to choose how to send the
     * value.
     */
    private void initDropDown(LinearLayout layout, String type, final CustCacheData.DataBean.CustomFieldsBean cf, JSONObject customerInfo, final String flag) {
        Loger.aTag("initDropDown", "cf:" + cf.toString());
        try {
            boolean isDic = false;
            // A field without dic settings is built as a plain choice dropdown.
            if (cf.dic!=null) {
                isDic = cf.dic.isDic;
            }
            //isDic true 数据字典，false 传统类型
            if (isDic) {
                // Dictionary form: the row's plain tag is the type, so it reaches the dropdown
                // save case.
                LinearLayout dropdownview = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.customer_edit_field_line, null);
                dropdownview.setTag(R.id.isDic, "true");
                dropdownview.setTag(type);
                TextView name = (TextView) dropdownview.findViewById(R.id.customer_detail_field_name);
                name.setText(cf.name);
                // The save step reads the key from R.id.key on the label.
                name.setTag(R.id.key, cf._id);
                ImageView saves_tip = (ImageView) dropdownview.findViewById(R.id.customer_detail_field_required);
                boolean isRequiredCF = cf.required.equals("required");
                if (isRequiredCF) {
                    saves_tip.setVisibility(View.VISIBLE);
                } else {
                    saves_tip.setVisibility(View.GONE);
                }
                name.setTag(R.id.isDic, "true");
                // Overwrites the label's plain tag with the type; the key the save step needs
                // stays under R.id.key.
                name.setTag(type);
                //编辑赋值
                final TextView privince_value = (TextView) dropdownview.findViewById(R.id.customer_detail_field_value);
                privince_value.setTag(R.id.requred, cf.required);

                final MAOption maoption = MobileAssitantCache.getInstance().getMAOption(cf.dic.dicId);
                // No cached dictionary for this id means no row is added for the field.
                if (maoption == null) {
                    return;
                }
                dropdownview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking is blocked with a permission toast when
                        // CustomerNoUpdateUtil.notUpdateCustomerState() is true.
                        if (CustomerNoUpdateUtil.notUpdateCustomerState()) {
                            ToastUtils.showShort(mContext.getString(R.string.ykf_erp_you_are_no_permission));
                            return;
                        }
                        DropdownSelectView view = new DropdownSelectView(mContext, maoption);

                        view.setOnClickListent(new DropdownSelectView.OnClickItemListent() {
                            @Override
                            public void save(List<Option> options) {
                                // Joins the picked levels with "/" and no trailing slash: levels
                                // A, B show "A/B". The list becomes the tag, and its ids are sent
                                // on save.
                                if (options != null && options.size() > 0) {
                                    StringBuffer values_name = new StringBuffer();
                                    for (int i = 0; i < options.size(); i++) {
                                        Option option1 = options.get(i);
                                        if (i == options.size() - 1) {
                                            values_name.append(option1.getCityName());
                                        } else {
                                            values_name.append(option1.getCityName() + "/");
                                        }
                                    }
                                    privince_value.setText(values_name);
                                    privince_value.setTag(options);
                                    privince_value.setGravity(Gravity.START);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        view.show();
                    }
                });
                // Prefill flattens the tree into tm through CollectionUtils.dealListData and
                // appends the value of every entry whose key appears in the stored value. Only the
                // text is set.
                if (ADDVIEW_EDIT.equals(flag)) {
                    StringBuffer custumer_city_name = new StringBuffer();
                    TreeMap<String, String> tm = new TreeMap<>();
                    CollectionUtils.dealListData(tm, maoption.options);
                    // A stored string is treated as a one-element array; any other type, or no
                    // value, matches nothing.
                    Object customerValue = customerInfo.opt(cf._id);
                    JSONArray ar = new JSONArray();
                    if (customerValue != null) {
                        if (customerValue instanceof JSONArray) {
                            ar = (JSONArray) customerValue;
                        }
                        if (customerValue instanceof String) {
                            ar.put(customerValue);
                        }
                    }
                    // TreeMap iterates in key order, so names appear in sorted key order, not in
                    // level or stored order.
                    Iterator<Map.Entry<String, String>> it = tm.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        String key = entry.getKey();
                        String value = entry.getValue();
                        for (int j = 0; j < ar.length(); j++) {
                            if (ar.get(j).equals(key)) {
                                custumer_city_name.append(value + "/");
                            }
                        }
                    }
                    String finalname = custumer_city_name.toString();

                    // Removes the last separator: "A/B/" becomes "A/B".
                    if (finalname.endsWith("/")) {
                        finalname = finalname.substring(0, finalname.length() - 1);
                    }
                    privince_value.setText(finalname);

                    if (cf.noupdate) {
                        setNoUpdate(name,cf.noupdate,privince_value,dropdownview);
                    }
                    setLeftGravity(privince_value);
                }
                layout.addView(dropdownview);
            } else {
                // Plain form: single choice from cf.choices with RadioBottonSelect; the picked
                // Option becomes the value's plain tag.
                LinearLayout dropdownview = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.customer_edit_field_line, null);
                dropdownview.setTag(R.id.key, cf._id);
                dropdownview.setTag(type);
                // "false" sends the picked Option's id plus a _default name on save.
                dropdownview.setTag(R.id.isDic, "false");
                dropdownview.setTag(R.id.isString, "true");
                dropdownview.setTag(R.id.requred, cf.required);
                TextView name = (TextView) dropdownview.findViewById(R.id.customer_detail_field_name);
                name.setText(cf.name);
                name.setTag(R.id.key, cf._id);
                name.setTag(type);
                name.setTag(R.id.isDic, "false");
                name.setTag(R.id.isString, "true");
                //编辑赋值

                final TextView privince_value = (TextView) dropdownview.findViewById(R.id.customer_detail_field_value);
                privince_value.setTag(R.id.requred, cf.required);
                ImageView saves_tip = (ImageView) dropdownview.findViewById(R.id.customer_detail_field_required);
                boolean isRequiredCF = cf.required.equals("required");
                if (isRequiredCF) {
                    saves_tip.setVisibility(View.VISIBLE);
                } else {
                    saves_tip.setVisibility(View.GONE);
                }
                // Shared by the picker and the edit prefill; the picker's index refers to this
                // list.
                final List<Option> datas = CustCacheUtils.getInstance().getUpWindow_Map_to_Options(cf.choices);
                dropdownview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the dictionary form, this picker is not gated by the state
                        // permission check.
                        RadioBottonSelect view1 = new RadioBottonSelect(mContext, datas);
                        view1.setOnClickListent(new RadioBottonSelect.OnClickListent() {
                            @Override
                            public void save(int sex_id) {
                                if (sex_id >= 0) {
                                    Option option1 = datas.get(sex_id);
                                    String sex_name = option1.name;
                                    privince_value.setText(sex_name);
                                    privince_value.setTag(option1);
                                    privince_value.setGravity(Gravity.START);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        view1.show();
                    }
                });

                if (ADDVIEW_EDIT.equals(flag)) {
                    name.setTag(R.id.requred, cf.required);
                    try {
                        for (int i = 0; i < datas.size(); i++) {
                            Option option = datas.get(i);
                            // Only the text is prefilled; saving sends this field only after a
                            // pick stores an Option.
                            if (customerInfo.getString(cf._id).equals(option.getCityId())) {
                                privince_value.setText(option.getCityName());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cf.noupdate) {
                        setNoUpdate(name,cf.noupdate,privince_value,dropdownview);
                    }
                    setLeftGravity(privince_value);
                } else if (ADDVIEW_NEW.equals(flag)) {
                    // New mode starts the value empty.
                    name.setTag(cf.required);
                    dropdownview.setTag(R.id.view_level, 1);
                    name.setTag(R.id.view_level, 1);
                    privince_value.setText("");
                }

                layout.addView(dropdownview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取出指定key选项的下级选项
     */
    private List<Option> getOptionsByKey(List<Option> options, String selectParent) {
        // Returns the child list of the first option whose key equals selectParent, or an empty
        // list for an empty key. When no option matches it returns null.
        if ("".equals(selectParent)) {
            return new ArrayList<Option>();
        } else {
            for (int i = 0; i < options.size(); i++) {
                if (selectParent.equals(options.get(i).key)) {
                    return options.get(i).options;
                }
            }
        }
        return null;
    }

    /**
     * 是否配置是否可以修改这个字段
     *
     * @param stableFieldsBeanNoUpdate true:不允许编辑
     */
    public void setNoUpdate(TextView title_name,boolean stableFieldsBeanNoUpdate, TextView textView,View view) {
        // view == null  单个添加的，一个view();
        // view != null  添加的列表整体添加的。有View();
        if (CustomerNoUpdateUtil.notUpdateCustomer()) {
            // Applies only when CustomerNoUpdateUtil.notUpdateCustomer() is true. A field is then
            // locked only if it already has text and its own noupdate flag is set; empty fields
            // stay enabled.
            if (view == null) {//非list形式
                // Trimmed, so text of spaces only counts as empty and stays editable.
                if (textView.getText().toString().trim().equals("")) {//内容为空的话能编辑
                    textView.setEnabled(true);
                } else {
                    if (stableFieldsBeanNoUpdate) {
                        textView.setEnabled(false);
                        // Greys both the label and the value with the font_hint color to show the
                        // lock.
                        title_name.setTextColor(ContextCompat.getColor(mContext, R.color.font_hint));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.font_hint));
                    } else {
                        textView.setEnabled(true);
                    }
                }
            } else {//list
                // With a container (a list item or a picker row), the container is disabled
                // instead, so a disabled row no longer fires its click listener.
                if (textView.getText().toString().trim().equals("")) {//内容为空的话能编辑
                    view.setEnabled(true);
                } else {
                    if (stableFieldsBeanNoUpdate) {
                        view.setEnabled(false);
                        title_name.setTextColor(ContextCompat.getColor(mContext, R.color.font_hint));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.font_hint));
                    } else {
                        view.setEnabled(true);
                    }
                }
            }
        } else {//全部可以编辑
            // When customer-wide no-update is off, the target is always enabled, whatever the
            // field's own flag says.
            if (view == null) {
                textView.setEnabled(true);
            } else {
                view.setEnabled(true);
            }
        }
    }


    /**
     * Opens a year-month-day picker set to today and writes the pick into et as yyyy-MM-dd.
     */
    private void showDatePiker(final TextView et) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so set(..., 0, 1) is the first of January and set(...,
        // 11, 31) the last day of December.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        // The type flags follow the label order: year, month and day shown; hours, minutes and
        // seconds hidden.
        newTimePickerView pvTime = new newTimePickerView.Builder(mContext)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(mContext.getString(R.string.pickerview_year), mContext.getString(R.string.pickerview_month), mContext.getString(R.string.pickerview_day), mContext.getString(R.string.pickerview_hours), mContext.getString(R.string.pickerview_minutes), mContext.getString(R.string.pickerview_seconds))
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.setListener(new newTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // SimpleDateFormat uses the default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                et.setText(sdf.format(date));

            }
        });
        pvTime.show();
    }

    /**
     * Changes gravity only for a non-null view with non-empty text, so empty values keep the
     * layout's alignment.
     */
    public void setLeftGravity(TextView title_name) {
        if (title_name != null && !TextUtils.isEmpty(title_name.getText())) {
            title_name.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Same range and start as showDatePiker, with all six columns shown and a yyyy-MM-dd HH:mm:ss
     * result.
     */
    private void showDateTimePiker(final TextView erp_field_data_et_value) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        newTimePickerView pvTime = new newTimePickerView.Builder(mContext)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel(mContext.getString(R.string.pickerview_year), mContext.getString(R.string.pickerview_month), mContext.getString(R.string.pickerview_day), mContext.getString(R.string.pickerview_hours), mContext.getString(R.string.pickerview_minutes), mContext.getString(R.string.pickerview_seconds))
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.setListener(new newTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                erp_field_data_et_value.setText(sdf.format(date));
            }
        });
        pvTime.show();
    }

    /**
     * Shows the "please complete" string followed by the field name. It reads mContext, so a build
     * method must have run first.
     */
    public void showRequiredToast(String fieldName) {
        final StringBuffer tipToast = new StringBuffer(mContext.getString(R.string.ykf_please_complete));
        tipToast.append(fieldName);
        ToastUtils.showShort(tipToast.toString());
    }

    /**
     * Loaded only on the first getInstance call, which creates the single instance at that point.
     */
    private static class Customer_addView_BindingInstance {
        private static final Customer_addView_Binding instance = new Customer_addView_Binding();
    }
}
