/*
 * Shows one customer's details as a vertical list of typed rows and reloads them when a customer
 * event arrives. initActivity reads the id and name from the launching intent, sets up the toolbar
 * and the list layout, then initCustomerData queries the server. On success, initData makes sure
 * the customer field cache is loaded, fetching it and retrying if needed, before initDataFromCache
 * parses the reply. The row builders all append to the shared bindDatas list in a fixed order:
 * contact block, owner, description, status, source and stable fields, files, separator, custom
 * fields, separator, three time rows, then one button per history entry. A new adapter is built
 * over that list once it is complete.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.CustCacheData;
import com.renrivia.app.cc.model.CustomerAdapterBindData;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.model.MAOption;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.Option;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.customerpage.adapter.CustomerNewDetailAdapter;
import com.renrivia.app.cc.utils.CollectionUtils;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ObservableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * The screen's state lives in fields that the row builders write to, so every builder must run
 * between the list reset in initData and the adapter creation in initDataFromCache.
 */
public class CustomerDetailAdapterActivity extends BaseSimpleActivity {

    private TextView customer_name_tv;

    /**
     * Both values come from the intent, and each stays null when its extra is missing. A null
     * customerId skips the query entirely. Both are passed on to the edit screen, the action log
     * screen and the restart intent.
     */
    private String customerName;
    private String customerId;
    /**
     * Replaced by a new instance on every successful load; it is never updated in place.
     */
    private CustomerNewDetailAdapter adapter;

    /**
     * actionId, action and notifyTime are assigned only when the reply carries a non-empty
     * actionId. Otherwise they keep whatever an earlier load set.
     */
    private String actionId;
    private String action;
    /**
     * These rows are kept in fields because they are added to the list first and filled
     * afterwards. The list holds the same objects, so the later writes still reach the adapter.
     */
    private CustomerAdapterBindData bindtel_Data;
    private CustomerAdapterBindData bindcontent_Data;
    private CustomerAdapterBindData bindfile_Data;
    /**
     * The "data" object from the most recent reply that reported success.
     */
    private JSONObject cust;
    private String notifyTime;
    /**
     * The activity itself, kept so refresh can build the restart intent.
     */
    private Context mContext;

    @BindView(R.id.detail_recycler_view)
    RecyclerView detail_recycler_view;
    @BindView(R.id.content_progressbar)
    ContentLoadingProgressBar contentLoadingProgressBar;
    /**
     * Shared buffer that every row builder appends to. initData swaps in a new list at the start
     * of each load.
     */
    private ArrayList<CustomerAdapterBindData> bindDatas = new ArrayList<>();
    /**
     * Read once when the activity is created. initCustomerData uses this copy's _id for the query,
     * while initData reads the user again.
     */
    private User user = UserDao.getInstance().getUser();

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        // Layout that holds the recycler view and progress bar bound below.
        return R.layout.customer_new_detail_activity1;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        mContext = this;
        Intent intent = getIntent();
        if (intent.getStringExtra("customerName") != null) {
            customerName = intent.getStringExtra("customerName");
        }
        // Presence is tested through the serializable extra, but the value is read as a string.
        // The restart intent in refresh puts a String, which satisfies both checks.
        if (intent.getSerializableExtra("customerId") != null) {
            customerId = intent.getStringExtra("customerId");
        }
        if (intent.getStringExtra("from") != null) {
            String from = intent.getStringExtra("from");
            getToolbar().setLeftText(from);
        }
        // This chain always runs after the "from" branch, so the left text ends as the customer
        // tab label. Whether the right "edit" text is visible is decided later, in
        // initDataFromCache, from ownership and permissions.
        getToolbar().setLeftText(getString(R.string.main_tab_customer)).setTitleVisibility(View.GONE).setRightActionListner(new AppToolbar.RightActionListener() {
            @Override
            public void onRightAction(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", customerId);
                bundle.putString("customerName", customerName);
                startTarget(CustomerNewEditActivity.class, bundle);
            }
        });
        // The layout manager has to be in place before the adapter is attached on a later
        // successful load.
        initAdapter();
        initCustomerData();
        // Only MACustomer events react; all other objects on the bus are ignored. The subscription
        // goes through addSubscribe, which the base class holds.
        addSubscribe(RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof MACustomer) {
                    refresh();
                    initCustomerData();
                }
            }
        }));
    }

    /**
     * Finishes this instance and starts a fresh one with the same id and name, and the fresh one
     * loads its own data. The event handler calls initCustomerData again after this returns, so
     * the closing instance starts two queries per event.
     */
    private void refresh() {
        //刷新页面--非接口 效果
        finish();
        Intent intent = new Intent(mContext, CustomerDetailAdapterActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerName", customerName);
        startActivity(intent);
        initCustomerData();
    }


    private void initCustomerData() {
        // The bar stays visible until a failure or a successful rebuild hides it. With a null
        // customerId it is never hidden.
        contentLoadingProgressBar.show();
        if (customerId != null) {
            // The query uses the field user captured at construction, not a fresh read from
            // UserDao.
            HttpManager.getInstance().queryCustomerInfo(user._id, customerId, new ResponseListener() {
                @Override
                public void onFailed() {
                    if (contentLoadingProgressBar.isShown()) {
                        contentLoadingProgressBar.hide();
                    }
                }

                @Override
                public void onSuccess(String responseStr) {
                    // The raw reply is passed along unparsed. Parsing waits until the field cache
                    // is known to be present.
                    initData(responseStr);
                }
            });
        }
    }

    private void initData(final String responseStr) {
        // The list is rebuilt from scratch on every load, because initCustomerData can run more
        // than once (on start and on each customer event). A fresh list keeps rows from repeating
        // and leaves the list behind the shown adapter untouched.
        bindDatas = new ArrayList<>();
        // Local copy that shadows the field, so this load uses the stored user as it is now.
        User user = UserDao.getInstance().getUser();
        if (CustCacheUtils.getInstance().getCustCacheData() != null) {
            initDataFromCache(responseStr, user);
        } else {
            // When the cache is not loaded, the observable fetches it and each emission re-enters
            // initData with the same reply. The next pass takes the cache branch once
            // CustCacheUtils holds data. On error only the trace is printed, and the progress bar
            // stays shown.
            ObservableUtils.getCustCacheObservable(user._id).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    initData(responseStr);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Any JSONException raised here, including one from a helper like the actionId block, stops
     * the rebuild partway. The rows added so far stay in bindDatas, but no new adapter is set and
     * the bar stays visible.
     */
    private void initDataFromCache(String responseStr, User user) {
        CustCacheData custCacheData = CustCacheUtils.getInstance().getCustCacheData();
        try {
            JSONObject object = new JSONObject(responseStr);
            // When "Succeed" is false nothing is rebuilt and the progress bar stays visible. A
            // fresh list was already started, but the old adapter keeps its own rows.
            if (object.getBoolean("Succeed")) {
                cust = object.getJSONObject("data");
                // getString throws when "name" is absent, which ends the whole load through the
                // outer catch.
                getToolbar().setTitleVisibility(View.VISIBLE).setTitleName(cust.getString("name"));
                String owner = cust.getString("owner");
                // The owner always gets the edit action. For anyone else, the cached "userLimit"
                // list decides, and a null list leaves the right text as it was.
                if (user._id.equals(owner)) {
                    getToolbar().setRightText(getString(R.string.edit)).setRightTextVisibility(View.VISIBLE);
                } else {
                    JSONArray array = MobileApplication.cacheUtil.getAsJSONArray("userLimit");
                    if (array != null) {
                        try {
                            //存在权限，直接设置可见性
                            for (int i = 0; i < array.length(); i++) {
                                if ("func_not_allow_edit_owner_is_others_customer".equals(array.getString(i))) {
                                    getToolbar().setRightText(getString(R.string.edit)).setRightTextVisibility(View.GONE);
                                    break;
                                } else {
                                    getToolbar().setRightText(getString(R.string.edit)).setRightTextVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 联系方式
                bindtel_Data = new CustomerAdapterBindData();
                bindtel_Data.title = getString(R.string.ykf_cus_contact_information);
                bindtel_Data.setItemType(CustomerAdapterBindData.FOLD_TYPE);
                // The fold row goes into the list before createContactView fills its tels, emails
                // and wechats, so it appears first.
                bindDatas.add(bindtel_Data);
                createContactView(custCacheData, cust);

                bindfile_Data = new CustomerAdapterBindData();
                bindfile_Data.setItemType(CustomerAdapterBindData.FILE_TYPE);
                // createFileView adds the file row itself, right before the first separator.
                createFileView(cust);
                CustomerAdapterBindData bindspiter_Data = new CustomerAdapterBindData();
                bindspiter_Data.setItemType(CustomerAdapterBindData.LINE_TYPE);
                bindDatas.add(bindspiter_Data);

                // 自定义字段
                createCustomFieldView(custCacheData, cust);

                // When actionId is present, "action" and "notifyTime" are read with getString, so
                // a missing one throws and ends the load.
                if (cust.has("actionId") && !(cust.getString("actionId").equals(""))) {
                    actionId = cust.getString("actionId");
                    action = cust.getString("action");
                    notifyTime = cust.getString("notifyTime");
                }

                CustomerAdapterBindData bindSpiter2_Data = new CustomerAdapterBindData();
                bindSpiter2_Data.setItemType(CustomerAdapterBindData.LINE_TYPE);
                bindDatas.add(bindSpiter2_Data);

                // optString yields an empty string for a missing key, so each of these three time
                // rows is still added, just blank.
                String creationTime = cust.optString("createTime");
                CustomerAdapterBindData creationTimeData = new CustomerAdapterBindData();
                creationTimeData.title = getString(R.string.ykf_creationTime);
                creationTimeData.data_text = creationTime;
                creationTimeData.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                bindDatas.add(creationTimeData);

                String latest_update_time = cust.optString("lastUpdateTime");
                CustomerAdapterBindData latest_updateTimeData = new CustomerAdapterBindData();
                latest_updateTimeData.title = getString(R.string.ykf_latest_update_time);
                latest_updateTimeData.data_text = latest_update_time;
                latest_updateTimeData.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                bindDatas.add(latest_updateTimeData);

                String latest_contact_time = cust.optString("lastContactTime");
                CustomerAdapterBindData latest_contactTimeData = new CustomerAdapterBindData();
                latest_contactTimeData.title = getString(R.string.ykf_latest_contact_time);
                latest_contactTimeData.data_text = latest_contact_time;
                latest_contactTimeData.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                bindDatas.add(latest_contactTimeData);
                // The history buttons are appended last, so they always sit at the end of the
                // list.
                addHistory();

                // Captures this load's list. The click handler then indexes the exact list given
                // to this adapter, even after a later load swaps bindDatas.
                final List<CustomerAdapterBindData> shownDatas = bindDatas;
                adapter = new CustomerNewDetailAdapter(bindDatas);
                detail_recycler_view.setAdapter(adapter);
                //历史点击效果
                final String[] strings = getResources().getStringArray(R.array.ykf_erp_customer_detail);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes shownDatas, the same list the adapter was built over,
                        // so the two stay aligned.
                        if (shownDatas.get(position) != null) {
                            String title = shownDatas.get(position).title;
                            if (strings[0].equals(title)) {
                                click_contact_actionlog();
                            }
                        }
                    }
                });
                // Hiding happens only here and in onFailed, so a reply that reported no success
                // leaves the bar showing.
                if (contentLoadingProgressBar.isShown()) {
                    contentLoadingProgressBar.hide();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        detail_recycler_view.setLayoutManager(manager);
    }

    /**
     * Adds one BUTTON_TYPE row per entry of the history array, in array order; each row carries
     * only a title.
     */
    private void addHistory() {
        String[] strings = this.getResources().getStringArray(R.array.ykf_erp_customer_detail);
        for (int i = 0; i < strings.length; i++) {
            CustomerAdapterBindData historyData = new CustomerAdapterBindData();
            historyData.title = strings[i];
            historyData.setItemType(CustomerAdapterBindData.BUTTON_TYPE);
            bindDatas.add(historyData);
        }
    }

    /**
     * Rows come out in this order: owner, description, status, source, then the stable fields in
     * the cache's order. Phone, email and WeChat values do not become rows; they go into the
     * contact fold row's collections.
     */
    private void createContactView(CustCacheData custCacheData, JSONObject cust) {
        List<MAAgent> agents = MobileAssitantCache.getInstance().getAgents();
        CustomerAdapterBindData ownerData = new CustomerAdapterBindData();
        ownerData.title = getString(R.string.ykf_the_customer_belongs);
        ownerData.setItemType(CustomerAdapterBindData.TEXT_TYPE);
        // Every agent is checked, so the last agent whose _id matches the owner supplies the name.
        // With no match the owner row's text stays unset.
        for (int i = 0; i < agents.size(); i++) {
            if (cust.optString("owner").equals(agents.get(i)._id)) {
                ownerData.data_text = agents.get(i).displayName;
            }
        }
        bindDatas.add(ownerData);
        // Added empty here and filled only when a stable field named "title" comes up in the loop
        // below. Without that field the row stays blank.
        bindcontent_Data = new CustomerAdapterBindData();
        bindcontent_Data.setItemType(CustomerAdapterBindData.CONTENT_TYPE);
        bindDatas.add(bindcontent_Data);

        CustomerAdapterBindData statusData = new CustomerAdapterBindData();
        statusData.title = getString(R.string.ykf_customer_status);
        statusData.setItemType(CustomerAdapterBindData.TEXT_TYPE);
        if (cust.has("status")) {
            String statusID = cust.optString("status");
            // The status id is turned into display text by CustCacheUtils. Without a "status" key
            // the row's text stays unset.
            statusData.data_text = CustCacheUtils.getInstance().getStatusStr(statusID);
        }
        bindDatas.add(statusData);

        CustomerAdapterBindData sourceData = new CustomerAdapterBindData();
        sourceData.title = getString(R.string.ykf_data_source);
        sourceData.setItemType(CustomerAdapterBindData.TEXT_TYPE);
        List<Option> upWindow_List_to_Options = CustCacheUtils.getInstance().getUpWindow_List_to_Options(custCacheData.data.source);
        // The last source option whose key equals "custsource1" wins. When none matches, the row
        // is added without text.
        for (int i = 0; i < upWindow_List_to_Options.size(); i++) {
            if (cust.optString("custsource1").equals(upWindow_List_to_Options.get(i).key)) {
                sourceData.data_text = upWindow_List_to_Options.get(i).name;
            }
        }
        bindDatas.add(sourceData);
        List<CustCacheData.DataBean.StableFieldsBean> stable_fields = custCacheData.data.stable_fields;
        // A binddata is created on every pass, but only some branches add it. The "name", "city"
        // and "district" fields add nothing, because the name is shown in the toolbar and city and
        // district are folded into the province row.
        for (int i = 0; i < stable_fields.size(); i++) {
            CustomerAdapterBindData binddata = new CustomerAdapterBindData();
            CustCacheData.DataBean.StableFieldsBean stableFieldsBean = stable_fields.get(i);
            String name = stableFieldsBean.name;
            if ("name".equals(name)) {
            } else if ("phone".equals(name)) {
                if (cust.optJSONArray(name) != null) {
                    JSONArray phone = cust.optJSONArray(name);
                    for (int k = 0; k < phone.length(); k++) {
                        JSONObject json = phone.optJSONObject(k);
                        String tel = json.optString("tel");
                        // A missing or empty memo is replaced by the "no remark" text, so every
                        // stored number has a label. The email and WeChat branches below follow
                        // the same rule.
                        String mome = "";
                        if (json.has("memo")) {
                            String memo = json.optString("memo");
                            if (memo.equals("")) {
                                mome = getString(R.string.ykf_not_remark);
                            } else {
                                mome = memo;
                            }
                        } else {
                            mome = getString(R.string.ykf_not_remark);
                        }
                        bindtel_Data.tels.put(tel, mome);
                    }
                }

            } else if ("email".equals(name)) {
                if (cust.optJSONArray(name) != null) {
                    JSONArray email = cust.optJSONArray(name);
                    for (int k = 0; k < email.length(); k++) {
                        JSONObject json = email.optJSONObject(k);
                        String emailss = json.optString("email");
                        String memo = "";
                        if (json.has("memo")) {
                            memo = json.optString("memo");
                            if (memo.equals("")) {
                                memo = getString(R.string.ykf_not_remark);
                            }
                        } else {
                            memo = getString(R.string.ykf_not_remark);
                        }
                        bindtel_Data.emails.put(emailss, memo);
                    }
                }

            } else if ("weixin".equals(name)) {
                if (cust.optJSONArray(name) != null) {
                    JSONArray weixin = cust.optJSONArray(name);
                    for (int k = 0; k < weixin.length(); k++) {
                        JSONObject json = weixin.optJSONObject(k);
                        String num = json.optString("num");
                        String memo = "";
                        if (json.has("memo")) {
                            memo = json.optString("memo");
                            if (memo.equals("")) {
                                memo = getString(R.string.ykf_not_remark);
                            }
                        } else {
                            memo = getString(R.string.ykf_not_remark);
                        }
                        bindtel_Data.wechats.put(num, memo);
                    }
                }

            } else if ("title".equals(name)) {
                // The description row takes its title from the field's configured label. Its text
                // is the customer's title, or the "no description" text when that is missing or
                // empty.
                bindcontent_Data.title = stableFieldsBean.value;
                if (cust.has("title")) {
                    String title = cust.optString("title");
                    if (title.equals("")) {
                        bindcontent_Data.data_text = getString(R.string.ykf_no_description);
                    } else {
                        bindcontent_Data.data_text = title;
                    }
                } else {
                    bindcontent_Data.data_text = getString(R.string.ykf_no_description);
                }
            } else if ("province".equals(name)) {
                // Looks up the region option tree under a fixed id. When it is absent, no address
                // row is added at all.
                MAOption ma = MobileAssitantCache.getInstance().getMAOption("d7b9c68a-b50f-21d1-d5fd-41ea93f5f49c");
                if (ma != null) {
                    StringBuffer buffer = new StringBuffer();
                    List<Option> listcity = new ArrayList<>();
                    List<Option> listdis = new ArrayList<>();
                    // Builds "province/city/district" in three levels. The matched province's
                    // children feed the city search, and the matched city's children feed the
                    // district search. Each province or city match appends its name plus "/",
                    // while a district match adds no slash.
                    for (int j = 0; j < ma.options.size(); j++) {
                        Option option = ma.options.get(j);
                        if (cust.optString("province").equals(ma.options.get(j).key)) {
                            listcity.addAll(getOptionsByKey(ma.options, option.key));
                            buffer.append(option.getCityName() + "/");
                        }
                    }
                    for (int j = 0; j < listcity.size(); j++) {
                        Option option = listcity.get(j);
                        if (cust.optString("city").equals(option.key)) {
                            listdis.addAll(getOptionsByKey(listcity, option.key));
                            buffer.append(option.getCityName() + "/");
                        }
                    }
                    for (int j = 0; j < listdis.size(); j++) {
                        Option option = listdis.get(j);
                        if (cust.optString("district").equals(option.key)) {
                            buffer.append(option.getCityName());
                        }
                    }
                    String addressStr = buffer.toString();
                    // Removes the trailing slash left when the district is missing, so "P/C/"
                    // becomes "P/C". For an empty string, lastIndexOf gives -1, which equals
                    // length()-1. The substring(0, -1) then throws and is swallowed, so the text
                    // stays empty.
                    try {
                        if (addressStr.lastIndexOf("/") == addressStr.length() - 1) {
                            addressStr = addressStr.substring(0, addressStr.length() - 1);
                        }
                    } catch (Exception e) {
                    }
                    binddata.title = getString(R.string.ykf_address_simple);
                    binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                    binddata.data_text = addressStr;
                    bindDatas.add(binddata);
                }
            } else if ("city".equals(name)) {

            } else if ("district".equals(name)) {

            } else if ("note".equals(name)) {
                // These named branches and the final else all do the same thing: the title is the
                // field's label, and the text is the customer value stored under the field name,
                // or empty when absent.
                binddata.title = stableFieldsBean.value;
                binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                binddata.data_text = cust.optString(stableFieldsBean.name);
                bindDatas.add(binddata);
            } else if ("address".equals(name)) {
                binddata.title = stableFieldsBean.value;
                binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                binddata.data_text = cust.optString(stableFieldsBean.name);
                bindDatas.add(binddata);
            } else if ("web".equals(name)) {
                binddata.title = stableFieldsBean.value;
                binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                binddata.data_text = cust.optString(stableFieldsBean.name);
                bindDatas.add(binddata);
            } else if ("thirdPartyRelationId".equals(name)) {
                binddata.title = stableFieldsBean.value;
                binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                binddata.data_text = cust.optString(stableFieldsBean.name);
                bindDatas.add(binddata);
            } else {
                binddata.title = stableFieldsBean.value;
                binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                binddata.data_text = cust.optString(stableFieldsBean.name);
                bindDatas.add(binddata);
            }

        }

    }

    /**
     * Each attachment maps its name to BASE_QINIU_HTTP followed by its id. A missing "attachs" key
     * or a bad entry stops the loop, but the entries already read remain. The row is always added.
     */
    private void createFileView(JSONObject cust) {
        bindfile_Data.title = getString(R.string.ykf_accessory);
        try {
            JSONArray attachs = cust.getJSONArray("attachs");
            for (int j = 0; j < attachs.length(); j++) {
                JSONObject jsonObject = attachs.getJSONObject(j);
                bindfile_Data.files.put(jsonObject.getString("name"), UrlManager.BASE_QINIU_HTTP + jsonObject.getString("id"));
            }
        } catch (JSONException e) {
        }
        bindDatas.add(bindfile_Data);
    }

    /**
     * Fields with status "stop" are skipped. Five plain types show the raw value stored under the
     * field's _id. "dropdown" and "dropdownTree" share one path. Any other type adds no row. A
     * NullPointerException ends the remaining custom fields, and the rows already added stay.
     */
    private void createCustomFieldView(CustCacheData custCacheData, JSONObject cust) {
        try {
            List<CustCacheData.DataBean.CustomFieldsBean> custom_fields = custCacheData.data.custom_fields;
            CustCacheData.DataBean.CustomFieldsBean fieldsBean;
            CustomerAdapterBindData binddata;
            for (int i = 0; i < custom_fields.size(); i++) {
                fieldsBean = custom_fields.get(i);
                if ("stop".equals(fieldsBean.status)) {
                } else {
                    String type = fieldsBean.type;
                    if ("single".equals(type) || "multi".equals(type) || "number".equals(type) || "date".equals(type) || "datetime".equals(type)) {
                        binddata = new CustomerAdapterBindData();
                        binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                        binddata.title = fieldsBean.name;
                        binddata.data_text = cust.optString(fieldsBean._id);
                        bindDatas.add(binddata);
                    } else if ("dropdown".equals(type)) {
                        initDropDown("dropdown", fieldsBean, cust);
                    } else if ("dropdownTree".equals(type)) {
                        //与dropdown一致
                        initDropDown("dropdownTree", fieldsBean, cust);
                    } else if ("checkbox".equals(type)) {
                        initCheckBoxView(fieldsBean, cust);
                    } else if ("radio".equals(type)) {
                        initRadioView(fieldsBean, cust);
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dictionary-backed fields resolve labels through a cached option set, and a missing set means
     * no row. Other dropdowns work like initRadioView, matching one stored value against the
     * field's own choices.
     */
    private void initDropDown(String type, CustCacheData.DataBean.CustomFieldsBean fieldsBean, JSONObject cust) {
        Loger.aTag("initDropDown", "cf:" + fieldsBean.toString());
        try {
            if (fieldsBean.dic != null && fieldsBean.dic.isDic) {
                MAOption option = MobileAssitantCache.getInstance().getMAOption(fieldsBean.dic.dicId);
                if (option == null) {
                    return;
                }
                StringBuffer buffer = new StringBuffer();
                TreeMap<String, String> map = new TreeMap<>();
                CollectionUtils.dealListData(map, option.options);

                //是数组或单个
                Object object = cust.get(fieldsBean._id);
                JSONArray array = new JSONArray();
                if (object instanceof JSONArray) {
                    array = (JSONArray) object;
                }
                if (object instanceof String) {
                    array.put(object);
                }
                // Labels come out in the TreeMap's sorted key order, not in the order the
                // customer's values are stored. If the map maps "a" to A and "b" to B, a value of
                // ["b","a"] gives "A/B/", which is trimmed to "A/B".
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String mapKey = entry.getKey();
                    String mapValue = entry.getValue();
                    for (int i = 0; i < array.length(); i++) {
                        if (array.get(i).equals(mapKey)) {
                            buffer.append(mapValue + "/");
                        }
                    }
                }
                String addressStr = buffer.toString();
                if (addressStr.endsWith("/")) {
                    addressStr = addressStr.substring(0, addressStr.length() - 1);
                }
                CustomerAdapterBindData binddata = new CustomerAdapterBindData();
                binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                binddata.title = fieldsBean.name;
                binddata.data_text = addressStr;
                bindDatas.add(binddata);
            } else {
                CustomerAdapterBindData binddata = new CustomerAdapterBindData();
                binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
                binddata.title = fieldsBean.name;
                List<Option> dropdown = CustCacheUtils.getInstance().getUpWindow_Map_to_Options(fieldsBean.choices);
                try {
                    // The last choice whose id matches wins. When the field key is missing,
                    // getString throws and is caught here, so the row is still added with no text.
                    for (int i = 0; i < dropdown.size(); i++) {
                        Option option = dropdown.get(i);
                        if (cust.getString(fieldsBean._id).equals(option.getCityId())) {
                            binddata.data_text = option.getCityName();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bindDatas.add(binddata);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the selected labels in the order of the field's choices, not the order of the stored
     * values. With choices X, Y, Z and values [Z, X], the buffer becomes "X/Z". A missing key
     * leaves the row blank but still adds it.
     */
    private void initCheckBoxView(CustCacheData.DataBean.CustomFieldsBean fieldsBean, JSONObject cust) {
        CustomerAdapterBindData binddata;
        try {
            List<Option> choices = CustCacheUtils.getInstance().getUpWindow_Map_to_Options(fieldsBean.choices);
            StringBuffer buffer;
            buffer = new StringBuffer();
            binddata = new CustomerAdapterBindData();
            binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
            binddata.title = fieldsBean.name;
            try {
                JSONArray jsonArray = cust.getJSONArray(fieldsBean._id);
                String flag = "/";
                for (int i = 0; i < choices.size(); i++) {
                    if (choices.size() == 1) {
                        flag = "";
                    }
                    for (int j = 0; j < jsonArray.length(); j++) {
                        if (choices.get(i).getCityId().equals(jsonArray.getString(j))) {
                            // The last choice gets no separator. When a trailing "/" remains
                            // because the final choice was not selected, the endsWith check below
                            // trims it, so "X/Y/" becomes "X/Y".
                            if (i == choices.size() - 1) {
                                buffer.append(choices.get(i).getCityName());
                            } else {
                                buffer.append(choices.get(i).getCityName() + flag);
                            }
                        }
                    }
                }
                String addressStr = buffer.toString();
                if (addressStr.endsWith("/")) {
                    addressStr = addressStr.substring(0, addressStr.length() - 1);
                }
                binddata.data_text = addressStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            bindDatas.add(binddata);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //radio和dropdown单选选项设置一样
    private void initRadioView(CustCacheData.DataBean.CustomFieldsBean fieldsBean, JSONObject cust) {
        CustomerAdapterBindData binddata;
        try {
            List<Option> radio = CustCacheUtils.getInstance().getUpWindow_Map_to_Options(fieldsBean.choices);
            binddata = new CustomerAdapterBindData();
            binddata.setItemType(CustomerAdapterBindData.TEXT_TYPE);
            binddata.title = fieldsBean.name;
            try {
                // Single-value lookup: the stored value is compared with each choice id, and the
                // last match supplies the label. A missing key is caught inside, so the row is
                // still added blank. The outer catch handles only NullPointerException.
                for (int k = 0; k < radio.size(); k++) {
                    Option option = radio.get(k);
                    if (cust.getString(fieldsBean._id).equals(option.getCityId())) {
                        binddata.data_text = option.getCityName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bindDatas.add(binddata);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the child options of the first entry whose key matches. An empty key gives a new
     * empty list, while no match at all returns null.
     */
    private List<Option> getOptionsByKey(List<Option> options, String key) {
        if ("".equals(key)) {
            return new ArrayList<>();
        }
        for (int i = 0; i < options.size(); i++) {
            if (key.equals(options.get(i).key)) {
                return options.get(i).options;
            }
        }
        return null;
    }


    /**
     * Opens the action log screen for this customer, passing the same id and name the screen was
     * started with.
     */
    public void click_contact_actionlog() {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("customerName", customerName);
        startTarget(CustomerActionLogActivity.class, bundle);
    }
}
