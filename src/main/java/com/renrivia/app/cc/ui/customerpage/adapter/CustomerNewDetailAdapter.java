/*
 * Binds the rows of a customer-detail list. Each row type has its own layout, registered in the
 * constructor. For the contact item, one inflated contact row per phone, email and WeChat entry is
 * appended to three containers. For the file item, a panel with one clickable row per file is
 * appended, and tapping a row opens that entry's value as a URI. A recycled holder keeps the rows
 * added by its earlier bind, so both appending cases first strip those rows with removeAddedRows,
 * using a view tag to tell a fresh holder from a reused one.
 */
package com.renrivia.app.cc.ui.customerpage.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.CustomerAdapterBindData;
import com.renrivia.app.cc.ui.customerpage.views.NumberTextView;
import com.renrivia.app.cc.utils.UserInfoAuthUtils;

import java.util.List;

public class CustomerNewDetailAdapter extends BaseMultiItemQuickAdapter<CustomerAdapterBindData, BaseViewHolder> {


    public CustomerNewDetailAdapter(List<CustomerAdapterBindData> data) {
        super(data);

        // These types must match the cases in convert. LINE_TYPE has a layout but nothing is
        // bound to it, and registration order does not matter.
        addItemType(CustomerAdapterBindData.FOLD_TYPE, R.layout.customer_tel_type);
        addItemType(CustomerAdapterBindData.TEXT_TYPE, R.layout.customer_txt_item);
        addItemType(CustomerAdapterBindData.CONTENT_TYPE, R.layout.customer_content_item);

        addItemType(CustomerAdapterBindData.FILE_TYPE, R.layout.customer_file_item);
        addItemType(CustomerAdapterBindData.BUTTON_TYPE, R.layout.customer_btn_item);
        addItemType(CustomerAdapterBindData.LINE_TYPE, R.layout.customer_line_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerAdapterBindData item) {
        // getItemViewType() is the type the holder was created for, so each case touches only ids
        // that exist in that type's layout. A type with no case binds nothing.
        switch (helper.getItemViewType()) {
            case CustomerAdapterBindData.FOLD_TYPE:
                // The tag on ll_tel marks that contact rows were already added to this holder.
                // Rows are only ever appended, so without the check every rebind would add
                // duplicates. A holder that was bound before has its added rows removed and its tag
                // cleared first, so each bind shows only the current item's contacts.
                View tag = helper.getView(R.id.ll_tel);
                if (tag.getTag() != null) {
                    removeAddedRows((LinearLayout) helper.getView(R.id.customer_detail_phone_ll), R.id.customer_field_item_value);
                    removeAddedRows((LinearLayout) helper.getView(R.id.customer_detail_email_ll), R.id.customer_field_item_value);
                    removeAddedRows((LinearLayout) helper.getView(R.id.customer_detail_weixin_ll), R.id.customer_field_item_value);
                    tag.setTag(null);
                }

                if (tag.getTag() == null) {//防止重复添加视图
                    // Storing the item as ll_tel's tag is what the check above reads on the next
                    // bind of this holder, to know that added rows must be removed.
                    helper.setTag(R.id.ll_tel, item);
                    LinearLayout customer_detail_phone_ll = (LinearLayout) helper.getView(R.id.customer_detail_phone_ll);
                    LinearLayout customer_detail_email_ll = (LinearLayout) helper.getView(R.id.customer_detail_email_ll);
                    LinearLayout customer_detail_weixin_ll = (LinearLayout) helper.getView(R.id.customer_detail_weixin_ll);
                    /**
                     * 电话
                     * */

                    int size1 = item.tels.size();
                    if (size1 > 0) {
                        for (String key : item.tels.keySet()) {
                            // Inflating with a null parent means the root layout_ attributes of
                            // customer_field_item_contact are not applied, so the row gets the
                            // container's default layout params when added.
                            LinearLayout llView1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_field_item_contact, null);
                            TextView customer_field_item_value = (TextView) llView1.findViewById(R.id.customer_field_item_value);
                            NumberTextView customer_field_item_key = (NumberTextView) llView1.findViewById(R.id.customer_field_item_key);
                            customer_field_item_value.setText(item.tels.get(key));
                            // The masked span is used when UserInfoAuthUtils asks for hidden
                            // phones, or when the key already contains an asterisk. A key like
                            // 12****34 gets the hide-number span even with hiding off, while a
                            // plain digit string gets getNumberSpan.
                            if (UserInfoAuthUtils.hasHidePhone()) {
                                customer_field_item_key.setText(customer_field_item_key.getNumberSpanForHideNumber(key));
                            } else {
                                if (key.contains("*")) {
                                    customer_field_item_key.setText(customer_field_item_key.getNumberSpanForHideNumber(key));
                                } else {
                                    customer_field_item_key.setText(customer_field_item_key.getNumberSpan(key));

                                }
                            }


                            customer_detail_phone_ll.addView(llView1);
                        }
                    }

                    /**
                     * 邮件
                     * */
                    int size2 = item.emails.size();
                    if (size2 > 0) {
                        for (String key : item.emails.keySet()) {
                            LinearLayout llView1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_field_item_contact, null);
                            TextView customer_field_item_value = (TextView) llView1.findViewById(R.id.customer_field_item_value);
                            NumberTextView customer_field_item_key = (NumberTextView) llView1.findViewById(R.id.customer_field_item_key);
                            customer_field_item_key.setText(customer_field_item_key.getNumberSpanForEmail(key));
                            customer_field_item_value.setText(item.emails.get(key));
                            customer_detail_email_ll.addView(llView1);
                        }
                    }


                    /**
                     * 微信
                     * */
                    int size3 = item.wechats.size();
                    if (size3 > 0) {
                        for (String key : item.wechats.keySet()) {
                            LinearLayout llView1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_field_item_contact, null);
                            TextView customer_field_item_value = (TextView) llView1.findViewById(R.id.customer_field_item_value);
                            NumberTextView customer_field_item_key = (NumberTextView) llView1.findViewById(R.id.customer_field_item_key);
                            // WeChat entries reuse the email span builder rather than a number
                            // span, so their keys are styled the same as email keys.
                            customer_field_item_key.setText(customer_field_item_key.getNumberSpanForEmail(key));
                            customer_field_item_value.setText(item.wechats.get(key));
                            customer_detail_weixin_ll.addView(llView1);
                        }
                    }
                }
                break;

            case CustomerAdapterBindData.TEXT_TYPE:
                helper.setText(R.id.customer_tv_btn_name, item.title);
                NumberTextView tv_btn_text = (NumberTextView) helper.getView(R.id.customer_tv_btn_text);
                // A holder may come from another row, so an empty or null data_text clears the
                // text instead of leaving the previous row's value.
                if (!TextUtils.isEmpty(item.data_text)) {
                    tv_btn_text.setText(tv_btn_text.getNumberSpan(item.data_text));
                } else {
                    tv_btn_text.setText("");
                }
                break;

            case CustomerAdapterBindData.CONTENT_TYPE:

                TextView titleView = (TextView) helper.getView(R.id.customer_detail_title_name_tv);
                TextView contentView = (TextView) helper.getView(R.id.customer_detail_title_tv);
                titleView.setText(item.title);
                // There is no empty check here because setText with null or an empty string shows
                // nothing, which also clears a reused holder.
                contentView.setText(item.data_text);

                break;

            case CustomerAdapterBindData.FILE_TYPE:
                View tag2 = helper.getView(R.id.ll_file);
                if (tag2.getTag() != null) {
                    // File panels are recognised by containing customer_field_file_tv_name, so
                    // only the panel added by an earlier bind is removed and the container's own
                    // views stay.
                    removeAddedRows((LinearLayout) helper.getView(R.id.customer_detail_ll_file), R.id.customer_field_file_tv_name);
                    tag2.setTag(null);
                }

                // Same guard as FOLD_TYPE, here on ll_file. The previous bind's file panel is removed
                // first, so everything to the end of this block runs on every bind.
                if (tag2.getTag() == null) {//防止重复添加视图

                    helper.setTag(R.id.ll_file, item);

                LinearLayout customer_detail_ll_file = (LinearLayout) helper.getView(R.id.customer_detail_ll_file);
                // There is one panel per item. It holds the item's title and, inside
                // customer_field_file_ll_already, one row per entry in item.files.
                RelativeLayout llView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_field_file, null);
                TextView customer_field_file_tv_name = (TextView) llView.findViewById(R.id.customer_field_file_tv_name);

                LinearLayout customer_field_file_ll_already = (LinearLayout) llView.findViewById(R.id.customer_field_file_ll_already);

                customer_field_file_tv_name.setText(item.title);

                if (item.files.size() > 0) {
                    for (final String key : item.files.keySet()) {
                        RelativeLayout alreadyUploadItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.customer_field_file_already, null);
                        final TextView customer_field_file_upload_already_tv_filename = (TextView) alreadyUploadItem.findViewById(R.id.customer_field_file_upload_already_tv_filename);
                        // The file map key is the shown file name. Its value is looked up again at
                        // click time, so the click reads item.files as it is then and parses that
                        // value as the URI.
                        customer_field_file_upload_already_tv_filename.setText(key);

                        customer_field_file_upload_already_tv_filename.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse(item.files.get(key));
                                // ACTION_VIEW with a bare URI lets the system choose a handler by
                                // the URI's scheme, for instance a browser for an http link.
                                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                mContext.startActivity(intent);
                            }
                        });

                        customer_field_file_ll_already.addView(alreadyUploadItem);

                    }
                }
                customer_detail_ll_file.addView(llView);
                }
                break;

            case CustomerAdapterBindData.LINE_TYPE:

                break;
            case CustomerAdapterBindData.BUTTON_TYPE:

                // Only the title is bound. This type sets no click handling here.
                helper.setText(R.id.tv_btn_item_name, item.title);
                break;

        }
    }

    /** Removes the rows this adapter added to parent, found by a view id only those rows contain. */
    private static void removeAddedRows(LinearLayout parent, int rowViewId) {
        // Walking from the last child down means removing index i never shifts a child not yet
        // checked. With children 0 to 3 where 1 and 3 match, 3 is removed, then 1, leaving the
        // original 0 and 2.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i).findViewById(rowViewId) != null) {
                parent.removeViewAt(i);
            }
        }
    }

}
