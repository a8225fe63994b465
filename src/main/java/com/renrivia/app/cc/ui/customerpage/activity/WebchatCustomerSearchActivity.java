/*
 * Lets the user search customers by keyword and pick one to bind to a web chat session, whose id
 * comes in through the "chatId" intent extra. The search button sends a query and rebuilds the
 * list from the JSON reply. A row tap marks one customer as the single selection in currentCust.
 * The bind button sends that customer and the chat id to the server. On success it posts a bind
 * event and a list refresh event on RxBus, then closes the screen.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.WebChatBindCustomer;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.WebChatCustomer;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.adapter.WebchatCustomerAdapter;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshBase;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网聊会话所需要绑定的客户
 */
public class WebchatCustomerSearchActivity extends BaseSimpleActivity{



    /**
     * The views are looked up in initActivity, so they are null until it runs.
     */
    private EditText webchat_customer_search_et_search;
    private ImageView webchat_customer_search_btn_search;
    private PullToRefreshListView webchat_customer_search_rv;
    private Button webchat_customer_search_btn_location;

    /**
     * Shared by the list adapter and the click handlers, so clearing or refilling it changes what
     * the list shows after notifyDataSetChanged.
     */
    private List<WebChatCustomer> customers = new ArrayList<>();
    /**
     * Read once when the activity object is built; its _id is sent with both the search and the
     * bind request.
     */
    private User user = UserDao.getInstance().getUser();
    private WebchatCustomerAdapter adapter;
    /**
     * Stays null until a row is tapped; the bind button refuses to send while it is null.
     */
    private WebChatCustomer currentCust; //当前绑定的客户
    /**
     * Stays null when the intent carries no "chatId" extra, and is then passed as null to the bind
     * request.
     */
    private String chatId;  //网聊id


    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_webchat_customer_search;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Intent intent=getIntent();
        if(intent.getStringExtra("chatId")!=null){
            chatId=intent.getStringExtra("chatId");
        }
        getToolbar().setTitleName(getString(R.string.customer_bind));
        //获取布局
        webchat_customer_search_et_search= (EditText)findViewById(R.id.webchat_customer_search_et_search);
        webchat_customer_search_btn_search= (ImageView)findViewById(R.id.webchat_customer_search_btn_search);
        webchat_customer_search_rv= (PullToRefreshListView)findViewById(R.id.webchat_customer_search_rv);
        webchat_customer_search_btn_location= (Button)findViewById(R.id.webchat_customer_search_btn_location);

        // Only the list view of the pull-to-refresh widget is used; the pull gesture is switched
        // off.
        webchat_customer_search_rv.setMode(PullToRefreshBase.Mode.DISABLED);    //禁用下拉刷新


        //设置点击事件
        /**
         * 按关键字查询客户
         */
        webchat_customer_search_btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is sent as typed, without trimming, so a keyword of only spaces
                // still triggers a query.
                String keyword=webchat_customer_search_et_search.getText().toString();

                // The adapter is null before the first search returns results, so the old results
                // and selection are only cleared once a list has been shown.
                if(null!=customers&&null!=adapter){
                    customers.clear();
                    adapter.notifyDataSetChanged();
                    // Drops the old choice so a customer from an earlier search cannot be bound
                    // after a new search starts.
                    currentCust=null;
                }


                // An empty keyword sends no request and only shows a hint.
                if(!"".equals(keyword)){
                    // The 20 and 1 are fixed arguments, so only one request is made per click and
                    // nothing loads more rows.
                    HttpManager.getInstance().webchat_sdkQueryCustomer(user._id, keyword, 20, 1, new ResponseListener() {
                        @Override
                        public void onFailed() {
                            ToastUtils.showShort(getString(R.string.ykf_net_data_error));
                        }

                        @Override
                        public void onSuccess(String s) {
                            // Cleared again here because the reply may arrive after another
                            // search; the list then holds only this reply's rows.
                            customers.clear();
                            try {
                                JSONObject  json = new JSONObject(s);
                                // getBoolean and getInt throw JSONException when "Succeed" or
                                // "count" is missing, and that lands in the catch below.
                                boolean success = json.getBoolean("Succeed");
                                if(success){//请求成功
                                    int count=json.getInt("count");
                                    if(count>0){
                                        JSONArray list = json.getJSONArray("list");
                                        for(int i=0;i<list.length();i++){
                                            JSONObject obj = list.getJSONObject(i);
                                            String custId = obj.getString("_id");
                                            String custName = obj.getString("name");
                                            String custStatus=obj.getString("name");
                                            // The phone stays "" when the "phone" array is
                                            // missing, empty, or its first entry has no "tel"; the
                                            // inner catch swallows only that lookup, so one bad
                                            // phone does not drop the customer.
                                            String phone = "";
                                            try{
                                                JSONArray array=obj.getJSONArray("phone");
                                                if(array.length()>0){
                                                    phone=array.getJSONObject(0).getString("tel");
                                                }

                                            }catch (Exception e){}

                                            WebChatCustomer customer=new WebChatCustomer();
                                            // Each field goes through NullUtil.checkNull before it
                                            // is stored on the row.
                                            customer._id= NullUtil.checkNull(custId);
                                            customer.custName=NullUtil.checkNull(custName);
                                            customer.custStatus=NullUtil.checkNull(custStatus);
                                            customer.custPhone=NullUtil.checkNull(phone);
                                            customers.add(customer);
                                        }
                                        // A new adapter and a new item listener are set on every
                                        // successful search, so the listeners always refer to the
                                        // current list.
                                        adapter=new WebchatCustomerAdapter(WebchatCustomerSearchActivity.this,customers);
                                        webchat_customer_search_rv.setAdapter(adapter);

                                        /**
                                         * 点击设置当前绑定的用户
                                         */
                                        webchat_customer_search_rv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Clears every flag first, so at most one row is
                                                // selected after a tap.
                                                for(int i=0;i<customers.size();i++){
                                                    customers.get(i).isSelected=false;
                                                }
                                                // List positions count the list's header rows
                                                // first, so they are taken off.
                                                int index=position-((ListView) parent).getHeaderViewsCount();
                                                // For example, with one header row a tap at position
                                                // 3 selects customers.get(2).
                                                customers.get(index).isSelected=true;
                                                currentCust=customers.get(index);

                                                adapter.notifyDataSetChanged();
                                            }
                                        });

                                    }else{
                                        // When the server reports zero matches, the list stays
                                        // empty and a "no customer" message is shown.
                                        ToastUtils.showShort(getString(R.string.ykf_search_no_customer));

                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed reply empties the list and refreshes it if an
                                // adapter exists, so no rows from the last search remain.
                                e.printStackTrace();
                                customers.clear();
                                if(null!=adapter){
                                    adapter.notifyDataSetChanged();
                                }
                                ToastUtils.showShort(getString(R.string.ykf_net_data_error));
                            }
                        }
                    });
                }else{
                    //输入提示信息
                    ToastUtils.showShort(getString(R.string.ykf_input_search_text));
                }
            }
        });


        webchat_customer_search_btn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binding needs a selected customer; otherwise only a prompt is shown.
                if(null!=currentCust){
                    // Sends the user id, the chosen customer's id and name, and the chat id in one
                    // request.
                    HttpManager.getInstance().webchat_locationCustomer(user._id, currentCust._id, chatId, currentCust.custName, new ResponseListener() {
                        @Override
                        public void onFailed() {
                            ToastUtils.showShort(getString(R.string.ykf_customer_location_fail));
                        }

                        @Override
                        public void onSuccess(String s) {
                            // Success is judged from the reply body through HttpParser, not from
                            // the transport callback alone.
                            boolean success= HttpParser.getSucceed(s);
                            if(success){    //设置成功
                                // The bind event carries the chat id and customer so listeners can
                                // update that session, and the refresh event follows it. Both are
                                // sent before finish() closes this screen.
                                RxBus.getInstance().send(new WebChatBindCustomer(chatId,currentCust));
                                RxBus.getInstance().send(new WebChatListRefresh());
                                ToastUtils.showShort(getString(R.string.ykf_customer_location_success));
                                finish();
                            }else{  //设置失败
                                ToastUtils.showShort(getString(R.string.ykf_customer_location_fail));
                            }
                        }
                    });
                }else{
                    //请选择绑定的客户
                    ToastUtils.showShort(getString(R.string.ykf_select_customer_tobind));
                }
            }
        });


    }


}
