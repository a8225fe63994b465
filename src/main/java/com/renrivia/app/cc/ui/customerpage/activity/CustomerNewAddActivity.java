/*
 * Builds a new-customer form. It reads the optional type, chat, call and phone extras, then fills
 * three LinearLayout containers (stable fields, files and custom fields) through the
 * Customer_addView_Binding singleton in ADDVIEW_NEW mode. The field definitions come from
 * CustCacheUtils when it already holds data. Otherwise a getCustomerCache request stores its first
 * data element in the cache before the sections are built. The toolbar's done action hands the
 * same three containers to Customer_addView_Binding.saveCustomerInfo. Activity results feed back
 * into the form: a picked agent updates the owner row, and picked files go through an upload
 * dialog whose results become removable rows.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.UploadFileBean;
import com.renrivia.app.cc.filepicker.Util;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.model.CustCacheData;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.ui.chatpage.activity.CustomerAgentSelectActivity;
import com.renrivia.app.cc.ui.customerpage.views.Customer_addView_Binding;
import com.renrivia.app.cc.utils.ActivityRequestCodeUtil;
import com.renrivia.app.cc.utils.AntiShake;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.widget.dialog.CustomerUploadFileDialog;
import com.renrivia.app.cc.widget.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerNewAddActivity extends BaseActivity {

    /**
     * Starts as an empty string and keeps that value when the intent has no "phone" extra.
     */
    public  String phoneNum = "";


    /**
     * Assigned only in createOwnerView; onActivityResult writes the chosen agent's name into it
     * and keeps the MAAgent as its tag.
     */
    TextView erp_field_single_tv_value_owner;
    private CustomerUploadFileDialog fileDialog;
    /**
     * Holds the set most recently returned by the upload dialog; delete buttons remove entries
     * from it by key.
     */
    private SparseArray<UploadFileBean> uploadedFiles;
    private LinearLayout customer_edit_ll_file;
    /**
     * Id of the cached customer definition, set just before the three sections are built.
     */
    public  String dbType;

    private LinearLayout customer_edit_ll_custom_field;
    public  String chatId;
    private LinearLayout customer_edit_ll_stable_field;
    /**
     * Read once when the activity object is created; its _id drives both the cache request and the
     * default owner.
     */
    private User user = UserDao.getInstance().getUser();


    public  String callId;
    public  String type;
    /**
     * Set in createFileView, and the upload listener adds one row per uploaded file into it.
     */
    LinearLayout erp_field_file_ll_already;

    public LoadingDialog loadingFragmentDialog;//loading


    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.customer_new_add_activity;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Each extra is copied only when present, so a missing one leaves its field at the
        // default: null, or the empty string for phoneNum.
        if (intent.getStringExtra("type") != null)
        type = intent.getStringExtra("type");
        if (intent.getStringExtra("chatId") != null)
        chatId = intent.getStringExtra("chatId");
        if (intent.getStringExtra("callId") != null)
            callId = intent.getStringExtra("callId");
        if (intent.getStringExtra("phone") != null)
            phoneNum = intent.getStringExtra("phone");
        loadingFragmentDialog=new LoadingDialog();
        // The toolbar's right text acts as the done button and triggers saveCustomerInfo.
        getToolbar()
                .setLeftText(getString(R.string.main_tab_customer))
                .setTitleName(getString(R.string.ykf_chat_creat_customer))
                .setRightText(getString(R.string.done))
                .setRightTextVisibility(View.VISIBLE)
                .setRightActionListner(new AppToolbar.RightActionListener() {
                    @Override
                    public void onRightAction(View view) {
                        saveCustomerInfo();
                    }
                });
        // All three containers must be looked up before initData, because every section builder
        // adds its views into them.
        customer_edit_ll_stable_field = (LinearLayout) findViewById(R.id.customer_edit_ll_stable_field);
        customer_edit_ll_custom_field = (LinearLayout) findViewById(R.id.customer_edit_ll_custom_field);
        customer_edit_ll_file = (LinearLayout) findViewById(R.id.customer_edit_ll_file);
        initData();
    }

    private void initData() {
        // Builds the form straight away from cached data; a NullPointerException from incomplete
        // cached data is printed, and building stops at the step that failed.
        if (CustCacheUtils.getInstance().getCustCacheData()!= null) {
            try {
                if (CustCacheUtils.getInstance().getCustCacheData() !=null) {
                    dbType = CustCacheUtils.getInstance().getCustCacheData().data._id;
                    // Order is stable, file, custom; createFileView also sets
                    // erp_field_file_ll_already, which the upload listener later fills.
                    createStableFieldView();
                    createFileView();
                    createCustomFieldView();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else{
            //send request;
            mCompositeSubscription.add(
                    HttpManager.getInstance()
                            .getCustomerCache(user._id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network failure only shows a toast, and the form stays
                                    // without fields.
                                    ToastUtils.showShort(getString(R.string.ykf_net_data_error));
                                }

                                @Override
                                public void onNext(String response) {
                                    try {
                                        JSONObject respons = new JSONObject(response);
                                        // getBoolean throws JSONException when "success" is
                                        // missing; the catch below then drops the response.
                                        boolean isSuccess=respons.getBoolean("success");
                                        if (isSuccess){
                                            JSONArray jsonArray = respons.getJSONArray("data");
                                            // If success is false or the data array is empty, no
                                            // sections are built.
                                            if (jsonArray.length() != 0) {
                                                // 更新缓存
                                                JSONObject json = jsonArray.getJSONObject(0);
                                                // Only the first array element is stored, under the
                                                // key cache_cust, and the model is then read back
                                                // through CustCacheUtils rather than parsed here.
                                                MobileApplication.cacheUtil.put("cache_cust", json.toString(),
                                                        8553600);
                                                CustCacheData custCacheData = CustCacheUtils.getInstance().getCustCacheData();

                                                dbType=custCacheData.data._id;
                                                createStableFieldView();
                                                createFileView();
                                                createCustomFieldView();
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
        }


    }
/**
 * A single instance is shared across taps so that repeated presses of done can be filtered.
 */
private  AntiShake util=new AntiShake();
    private void saveCustomerInfo() {
        // When util.check() returns true, the tap is dropped and nothing is saved.
        if (util.check()) return;
        // The containers are passed in stable, file, custom order, the same order in which
        // initData builds them.
        LinearLayout[] allViews = new LinearLayout[] { this.customer_edit_ll_stable_field,
                this.customer_edit_ll_file, this.customer_edit_ll_custom_field
        };
        Customer_addView_Binding.getInstance().saveCustomerInfo(this, allViews,
                Customer_addView_Binding.ADDVIEW_NEW);
    }

    private void createFileView() {
        // The layout is inflated without a parent, so its root layout parameters take effect only
        // once addView attaches it.
        RelativeLayout convertView = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.erp_field_file, null);
        erp_field_file_ll_already = (LinearLayout) convertView
                .findViewById(R.id.erp_field_file_ll_already);
        // Passes null and ADDVIEW_NEW, the same pair the stable and custom builders receive.
        Customer_addView_Binding.getInstance().createFileView(this, convertView, null,
                Customer_addView_Binding.ADDVIEW_NEW);
        customer_edit_ll_file.addView(convertView);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both branches require RESULT_OK, so a cancelled pick changes nothing.
        super.onActivityResult(requestCode, resultCode, intent);

        // 1280: files picked for upload
        if (requestCode == ActivityRequestCodeUtil.RequestCode.CUSTOMER_SELECT_AGENT
                && resultCode == RESULT_OK) {
            MAAgent agent = (MAAgent) intent.getSerializableExtra("agent");
            // A null agent extra leaves the owner row as it was.
            if (agent != null) {
                erp_field_single_tv_value_owner.setText(agent.displayName);
                // Keeps the selected MAAgent on the view itself, beside the displayed name, and
                // aligns the text to the start.
                erp_field_single_tv_value_owner.setTag(agent);
                erp_field_single_tv_value_owner.setGravity(Gravity.START);
            }
        } else if (requestCode == 1280 && resultCode == RESULT_OK) {
            handelFileUpload(intent);
        }
    }

    private void handelFileUpload(Intent intent) {
        // Each path from the ResultPick extra becomes a File whose length is added to the total:
        // files of 1000 and 2500 bytes give 3500, which Util.checkFileSize turns into the fileSize
        // string. File.length() gives 0 for a path that does not exist.
        ArrayList<String> pathList = intent.getStringArrayListExtra("ResultPick");
        ArrayList<File> fileList = new ArrayList<File>();
        long totalFileSize = 0;
        // An empty pick list opens no dialog.
        if (pathList.size() > 0) {
            fileList.clear();
            for (String path : pathList) {
                Loger.dTag("list=", path);
                File file = new File(path);
                totalFileSize += file.length();
                fileList.add(file);
            }

            String fileSize = Util.checkFileSize(totalFileSize);
            fileDialog = new CustomerUploadFileDialog();
            Bundle args = new Bundle();
            args.putString("fileSize", fileSize);
            // ArrayList is Serializable, so the whole file list travels inside the dialog's
            // arguments.
            args.putSerializable("fileList", fileList);
            fileDialog.setArguments(args);
            // The listener decides the outcome: on failure the dialog is dismissed and a toast is
            // shown; on success the file rows are added.
            fileDialog.setOnFileUploadCompletedListener(fileUploadCompletedListener);
            fileDialog.show(getFragmentManager(), ""); // 如果上传成功则关闭Dialog，否则显示上传失败
        }
    }

    CustomerUploadFileDialog.OnFileUploadCompletedListener fileUploadCompletedListener =
            new CustomerUploadFileDialog.OnFileUploadCompletedListener() {
                @Override
                public void onFailed() {
                    if (fileDialog != null) fileDialog.dismiss();
                    ToastUtils.showShort(getString(R.string.ykf_upload_file_fail));
                }

                @Override
                public void onCompleted(SparseArray<UploadFileBean> list) {
                    // Replaces any earlier upload set outright, while rows added from a previous
                    // upload stay in the container.
                    uploadedFiles = null;
                    uploadedFiles = list;
                    if (fileDialog != null) fileDialog.dismiss();
                    Loger.dTag("list=SparseArray=", uploadedFiles.size());
                    // Adds one row per entry, walked by position with valueAt rather than by key.
                    for (int i = 0; i < list.size(); i++) {
                        final UploadFileBean bean = list.valueAt(i);
                        String fileName = bean.getFileName();
                        Log.d("qiniu", "fileName---" + fileName);
                        final RelativeLayout rl = (RelativeLayout) LayoutInflater.from(CustomerNewAddActivity.this)
                                .inflate(R.layout.erp_field_file_already, null);
                        // With no dot, lastIndexOf returns -1 and substring(0) keeps the whole
                        // name. So "photo.JPG" becomes "jpg" and gets tag img, while "README"
                        // becomes "readme" and gets tag other.
                        int lastIndex = fileName.lastIndexOf(".");
                        String extensionName = fileName.substring(lastIndex + 1);
                        extensionName = extensionName.toLowerCase();
                        switch (extensionName) {
                            case "png":
                            case "jpg":
                            case "jpeg":
                            case "gif":
                            case "bmp":
                                rl.setTag("img");
                                break;
                            default:
                                rl.setTag("other");
                        }

                        TextView fileNameTV = (TextView) rl.findViewById(R.id.erp_field_file_upload_already_tv_filename);
                        fileNameTV.setText(fileName);
                        // The file key is kept as the tag of the name view, next to the visible
                        // file name.
                        fileNameTV.setTag(bean.getFileKey());

                        // Captures the loop position for the delete listener, since the listener
                        // needs a final value.
                        final int finalI = i;
                        ImageView erp_field_file_upload_already_btn_delete = (ImageView) rl.findViewById(
                                R.id.erp_field_file_upload_already_btn_delete);
                        erp_field_file_upload_already_btn_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes only this row's view; the other rows keep their
                                // listeners and captured positions.
                                erp_field_file_ll_already.removeView(rl);
                                // SparseArray.remove takes a key, so this drops the entry whose
                                // key equals the row's loop position.
                                uploadedFiles.remove(finalI);
                            }
                        });
                        erp_field_file_ll_already.addView(rl);
                    }
                }
            };

    private void createCustomFieldView() {
        Customer_addView_Binding.getInstance().createCustomFieldView(this, customer_edit_ll_custom_field, null,
                Customer_addView_Binding.ADDVIEW_NEW);
    }

    /**
     * Adds an "owner" row to the stable fields. Its value defaults to the current user's agent,
     * and tapping it opens CustomerAgentSelectActivity under request code CUSTOMER_SELECT_AGENT.
     */
    public void createOwnerView() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.customer_edit_field_line, null);
        linearLayout.setTag("owner");
        TextView tv_field_name = (TextView) linearLayout.findViewById(R.id.customer_detail_field_name);
        tv_field_name.setText(R.string.ykf_belong);
        linearLayout.setTag(R.id.requred, "");
        erp_field_single_tv_value_owner = (TextView) linearLayout.findViewById(
                R.id.customer_detail_field_value);

        // The default owner is the cached agent whose id matches the logged-in user. If none is
        // found, the value view keeps the layout's text and gets no tag.
        MAAgent initialOwner = MobileAssitantCache.getInstance().getAgentById(user._id);
        if (initialOwner != null) {
            // A null display name still sets the tag below, so the agent object is attached even
            // while the text stays unchanged.
            if (initialOwner.displayName != null) {
                erp_field_single_tv_value_owner.setText(initialOwner.displayName);
            }
            erp_field_single_tv_value_owner.setTag(initialOwner);
        }

        erp_field_single_tv_value_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerNewAddActivity.this,
                        CustomerAgentSelectActivity.class);
                // The result comes back through onActivityResult, which replaces this view's text
                // and tag.
                startActivityForResult(intent, ActivityRequestCodeUtil.RequestCode.CUSTOMER_SELECT_AGENT);
            }
        });

        // The row is appended at the end of the stable-field container, after any views already in
        // it.
        customer_edit_ll_stable_field.addView(linearLayout);
    }
    
    private void createStableFieldView() {
        Customer_addView_Binding.getInstance().createStableFieldView(
                this,
                customer_edit_ll_stable_field, null, Customer_addView_Binding.ADDVIEW_NEW);

    }
}
