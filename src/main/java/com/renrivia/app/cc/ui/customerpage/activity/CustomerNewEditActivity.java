/*
 * Loads one customer record from the server and builds an editable form for it in three
 * containers: fixed fields, attached files and custom fields. initActivity reads customerId from
 * the intent and queries with the stored user's id. On success, categoryId is taken from the
 * response, and initData parses it again, stores dbType and hands each container to
 * Customer_addView_Binding in edit mode. The owner row opens an agent picker and shows the chosen
 * agent, while picked files go through an upload dialog whose listener appends rows to the file
 * area's already-uploaded list. The toolbar's done action passes the three containers back to
 * Customer_addView_Binding to save.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.content.Context;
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

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.UploadFileBean;
import com.renrivia.app.cc.filepicker.Util;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.CustCacheData;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.ui.chatpage.activity.CustomerAgentSelectActivity;
import com.renrivia.app.cc.ui.customerpage.views.Customer_addView_Binding;
import com.renrivia.app.cc.utils.ActivityRequestCodeUtil;
import com.renrivia.app.cc.utils.CustCacheUtils;
import com.renrivia.app.cc.utils.CustomerNoUpdateUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.widget.dialog.CustomerUploadFileDialog;
import com.renrivia.app.cc.widget.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerNewEditActivity extends BaseSimpleActivity {

    /**
     * Read once when the activity object is created; its _id is the first argument of the customer
     * query.
     */
    private User user = UserDao.getInstance().getUser();

    @BindView(R.id.content_progressbar)
    ContentLoadingProgressBar contentLoadingProgressBar;
    public LoadingDialog loadingFragmentDialog;//加载dialog 、
    /**
     * Kept so the upload listener can dismiss the dialog that handelFileUpload opened; it is
     * replaced on each new pick.
     */
    private CustomerUploadFileDialog fileDialog;
    private LinearLayout customer_edit_ll_stable_field;
    private LinearLayout customer_edit_ll_custom_field;
    private LinearLayout customer_edit_ll_file;
    /**
     * The delete handler of each uploaded-file row removes the entry whose key is that row's index
     * within its upload batch.
     */
    public SparseArray<String> mSparseArray = new SparseArray<>();
    private Context mContext = this;
    private List<String> telList = new ArrayList<>();
    /**
     * customerId comes from the intent, categoryId is set in onSuccess and dbType in initData;
     * each stays null until its step has run.
     */
    public String customerId;
    public String dbType;
    /**
     * Set by createOwnerView; onActivityResult writes the picked agent into it, and the agent
     * picker is started from this row's click, which can only happen after the row exists.
     */
    TextView erp_field_single_tv_value_owner;
    /**
     * Set by createFileView; the upload listener appends uploaded-file rows to it, so uploads can
     * only be listed after the file area has been built.
     */
    LinearLayout erp_field_file_ll_already;
    public String categoryId;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.customer_new_edit_activity;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The right-hand done text triggers the save; the left text shows the customer-detail
        // label.
        getToolbar().setLeftText(getString(R.string.customer_detail))
                .setTitleName(getString(R.string.ykf_customer_edit))
                .setRightText(getString(R.string.done))
                .setRightTextVisibility(View.VISIBLE)
                .setRightActionListner(new AppToolbar.RightActionListener() {
                    @Override
                    public void onRightAction(View v) {
                        saveCustomerInfo();
                    }
                });

        // Without a customerId no query is sent and no fields are built.
        customerId = this.getIntent().getStringExtra("customerId");
        customer_edit_ll_stable_field = findViewById(R.id.customer_edit_ll_stable_field);
        customer_edit_ll_custom_field = findViewById(R.id.customer_edit_ll_custom_field);
        customer_edit_ll_file = findViewById(R.id.customer_edit_ll_file);
        loadingFragmentDialog = new LoadingDialog();
        // Hidden again on query failure, or once a successful response has been handled.
        contentLoadingProgressBar.show();
        if (customerId != null) {
            HttpManager.getInstance().queryCustomerInfo(user._id, customerId, new ResponseListener() {
                @Override
                public void onFailed() {
                    if (contentLoadingProgressBar.isShown()) {
                        contentLoadingProgressBar.hide();
                    }
                }

                @Override
                public void onSuccess(String data) {
                    try {
                        // Only categoryId is read here; a parse failure is logged and initData
                        // still runs with the raw response, which it parses again.
                        JSONObject json = new JSONObject(data);
                        JSONObject dataobject = json.getJSONObject("data");
                        categoryId = dataobject.getString("categoryId");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    initData(data);
                }
            });
        }
    }

    private void initData(String data) {
        // Fields are built only when the customer cache has been loaded; otherwise the form stays
        // empty and only the progress bar is hidden.
        if (CustCacheUtils.getInstance().getCustCacheData() != null) {
            CustCacheUtils.getInstance().getCustCacheData();

            try {
                JSONObject json = new JSONObject(data);
                // The check passes only when the text of Succeed is exactly "true"; any other
                // value builds nothing.
                if ("true".equals(json.getString("Succeed"))) {
                    JSONObject dataobject = json.getJSONObject("data");
                    dbType = dataobject.getString("dbType");
                    //创建view
                    createStableFieldView(dataobject);
                    createFileView(dataobject);
                    createCustomFieldView(dataobject);
                    if (contentLoadingProgressBar.isShown()) {
                        contentLoadingProgressBar.hide();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Hides the bar whatever the outcome, so a failed parse or a missing cache does not leave
        // the spinner showing.
        contentLoadingProgressBar.hide();
    }

    //保存客户信息
    private void saveCustomerInfo() {
        // The three containers are handed over in the order stable, file, custom, together with
        // this activity and the edit mode flag.
        LinearLayout[] vs = new LinearLayout[]{customer_edit_ll_stable_field, customer_edit_ll_file, customer_edit_ll_custom_field};

        Customer_addView_Binding.getInstance()
                .saveCustomerInfo(this, vs, Customer_addView_Binding.ADDVIEW_EDIT);
    }

    private void createFileView(JSONObject dataobject) {
        // Inflated without a parent; the inner already-uploaded list is captured before delegation
        // so that later uploads can append to it.
        RelativeLayout erp_field_file = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.erp_field_file, null);
        erp_field_file_ll_already = erp_field_file.findViewById(R.id.erp_field_file_ll_already);
        Customer_addView_Binding.getInstance()
                .createFileView(this, erp_field_file, dataobject, Customer_addView_Binding.ADDVIEW_EDIT);
        customer_edit_ll_file.addView(erp_field_file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1280 results carry the picked paths under "ResultPick".
        if (requestCode == ActivityRequestCodeUtil.RequestCode.CUSTOMER_SELECT_AGENT && resultCode == RESULT_OK) {
            // The agent object itself is stored as the view's tag next to its display name, and
            // the text is moved to start alignment.
            MAAgent agent = (MAAgent) data.getSerializableExtra("agent");
            if (agent != null) {
                erp_field_single_tv_value_owner.setText(agent.displayName);
                erp_field_single_tv_value_owner.setTag(agent);
                erp_field_single_tv_value_owner.setGravity(Gravity.START);
            }
        } else if (requestCode == 1280 && resultCode == RESULT_OK) {
            handelFileUpload(data);
        }
    }

    CustomerUploadFileDialog.OnFileUploadCompletedListener fileUploadCompletedListener = new CustomerUploadFileDialog.OnFileUploadCompletedListener() {
        @Override
        public void onCompleted(SparseArray<UploadFileBean> filesArrary) {
            if (fileDialog != null) {
                fileDialog.dismiss();
            }
            //创建view
            for (int i = 0; i < filesArrary.size(); i++) {
                UploadFileBean uploadFileBean = filesArrary.valueAt(i);
                String fileName = uploadFileBean.getFileName();
                Log.d("qiniu", "fileName---" + fileName);
                final RelativeLayout erp_field_file_already = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.erp_field_file_already, null);
                String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
                String contentType = "";
                switch (extension) {
                    case "png":
                        contentType = "image/png";
                        break;
                    case "jpg":
                        contentType = "image/jpg";
                        break;
                    case "jpeg":
                        contentType = "image/jpeg";
                        break;
                    case "gif":
                        contentType = "image/gif";
                        break;
                    case "bmp":
                        contentType = "image/bmp";
                        break;
                    default:
                        contentType = "others";
                }
                // Only the five image types get the "img" tag; every other extension gets "other".
                if ("image/png".equals(contentType) ||
                        "image/jpeg".equals(contentType) ||
                        "image/jpg".equals(contentType) ||
                        "image/gif".equals(contentType) ||
                        "image/bmp".equals(contentType)) {
                    erp_field_file_already.setTag("img");
                } else {
                    erp_field_file_already.setTag("other");
                }
                TextView textView = erp_field_file_already.findViewById(R.id.erp_field_file_upload_already_tv_filename);
                textView.setText(fileName);
                // The file key returned by the upload is kept as the name view's tag, so the row
                // carries both the display name and the key.
                textView.setTag(uploadFileBean.getFileKey());
                // The index within this batch is captured for the delete handler and is the key it
                // removes from mSparseArray.
                final int position = i;
                ImageView iv_delete = (ImageView) erp_field_file_already.findViewById(R.id.erp_field_file_upload_already_btn_delete);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        erp_field_file_ll_already.removeView(erp_field_file_already);
                        mSparseArray.remove(position);
                    }
                });
                erp_field_file_ll_already.addView(erp_field_file_already);
            }
        }

        @Override
        public void onFailed() {
            if (fileDialog != null) {
                fileDialog.dismiss();
            }
            // A failed upload adds no rows; the dialog closes and a short toast reports it.
            ToastUtils.showShort(CustomerNewEditActivity.this.getString(R.string.ykf_upload_file_fail));
        }
    };

    private void handelFileUpload(Intent data) {
        // Paths come from the picker result; an empty list opens no dialog.
        ArrayList<String> resultList = data.getStringArrayListExtra("ResultPick");
        // 获取到文件列表
        ArrayList<File> filesList = new ArrayList<>();
        if (resultList.size() > 0) {
            filesList.clear();
            // Sizes of all picked files are summed in bytes, e.g. 1200 and 800 give 2000, and
            // Util.checkFileSize turns the total into the display string passed to the dialog.
            long length = 0;
            for (String path : resultList) {
                File file = new File(path);
                length += file.length();
                filesList.add(file);
            }
            String fileSize = Util.checkFileSize(length);

            fileDialog = new CustomerUploadFileDialog();
            Bundle bundle = new Bundle();
            bundle.putString("fileSize", fileSize);
            bundle.putSerializable("fileList", filesList);
            fileDialog.setArguments(bundle);
            // 设置上传完成的监听
            fileDialog.setOnFileUploadCompletedListener(fileUploadCompletedListener);
            // The dialog is shown with the platform fragment manager under an empty tag; the
            // listener set above handles both success and failure.
            fileDialog.show(getFragmentManager(), "");
        }
    }

    private void createCustomFieldView(JSONObject dataobject) {
        Customer_addView_Binding.getInstance()
                .createCustomFieldView(this, customer_edit_ll_custom_field, dataobject, Customer_addView_Binding.ADDVIEW_EDIT);
    }

    public void createOwnerView(CustCacheData custCacheData, JSONObject dataobject) {
        LinearLayout customer_edit_field_line = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_edit_field_line, null);
        // The tag "owner" marks this row among the stable-field rows.
        customer_edit_field_line.setTag("owner");
        TextView customer_detail_field_name = customer_edit_field_line.findViewById(R.id.customer_detail_field_name);
        customer_detail_field_name.setText(getString(R.string.ykf_the_customer_belongs));
        erp_field_single_tv_value_owner = customer_edit_field_line.findViewById(R.id.customer_detail_field_value);
        erp_field_single_tv_value_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without permission to change the owner, a toast is shown and the agent picker is
                // not opened.
                if (CustomerNoUpdateUtil.notUpdateCustomerOwner()) {
                    ToastUtils.showShort(getString(R.string.ykf_erp_you_are_no_permission));
                    return;
                }
                Intent intent = new Intent(mContext, CustomerAgentSelectActivity.class);
                startActivityForResult(intent, ActivityRequestCodeUtil.RequestCode.CUSTOMER_SELECT_AGENT);
            }
        });
        try {
            // Every cached agent is compared with the record's owner id. There is no break, so if
            // several match, the last one sets the text and tag. No match leaves the value as
            // inflated, and a missing owner key is logged while the row is still added.
            List<MAAgent> agents = MobileAssitantCache.getInstance().getAgents();
            for (int i = 0; i < agents.size(); i++) {
                if (dataobject.getString("owner").equals(agents.get(i)._id)) {
                    erp_field_single_tv_value_owner.setText(agents.get(i).displayName);
                    erp_field_single_tv_value_owner.setTag(agents.get(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setLeftGravity(erp_field_single_tv_value_owner);
        customer_edit_ll_stable_field.addView(customer_edit_field_line);
    }

    private void createStableFieldView(JSONObject dataobject) {
        Customer_addView_Binding.getInstance()
                .createStableFieldView(this, customer_edit_ll_stable_field, dataobject, Customer_addView_Binding.ADDVIEW_EDIT);
    }

    /**
     * Prefixes the given field label with the please-complete string and shows the result as a
     * short toast.
     */
    public void showRequiredToast(String text) {
        ToastUtils.showShort(getString(R.string.ykf_please_complete) + text);
    }

    /**
     * Left alignment is applied only to a non-null view that has text; an empty owner value keeps
     * the layout's gravity.
     */
    public void setLeftGravity(TextView textView) {
        if (textView != null && textView.getText().length() > 0) {
            textView.setGravity(Gravity.LEFT);
        }
    }
}
