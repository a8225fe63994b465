/*
 * Shows the user's customers that match the search conditions held by the hosting
 * CustomerSearchResultActivity, in a pull-to-refresh list fetched ten at a time. startSearch
 * requests a page and GetCustomerListListener replaces the list and adapter with the reply, while
 * a pull-up calls loadDatasMore, which appends the next page to that same list and adapter. The
 * field page holds the next page to fetch and is reset to 2 after every replacing load. A page
 * shorter than ten turns off pull-up and shows the footer; the next replacing load removes the
 * footer again.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseFragment;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerDetailAdapterActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerSearchResultActivity;
import com.renrivia.app.cc.ui.customerpage.adapter.CustomerMyAdapter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshBase;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;
import com.renrivia.app.cc.widget.dialog.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的客户
 */
public class CustomerMyForSearchFragment extends BaseFragment {

    /**
     * Filled by CustomerMyForSearchFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.customer_my_lv)
    PullToRefreshListView mCustomerMyLv;
    //自定义适配器
    private CustomerMyAdapter mAdapter;
    //没有更多数据的时候的footview
    private View footerView;
    /**
     * Shown by startSearch and dismissed by GetCustomerListListener on success or failure;
     * loadDatasMore does not use it.
     */
    private LoadingDialog loadingFragmentDialog;
    /**
     * Set in initFragment; the cast there requires this fragment to be hosted by
     * CustomerSearchResultActivity.
     */
    private CustomerSearchResultActivity activity;
    /**
     * Read once when the fragment is created; its _id goes with every list request.
     */
    private User user = UserDao.getInstance().getUser();
    /**
     * Null until the first successful load; it is the adapter's backing list, so loadDatasMore
     * appends to it in place.
     */
    private List<MACustomer> customerList;
    private JSONObject custCache;
    private String dbType = "";
    /**
     * Together with actionNumber_id, the position and id of the last tapped customer: set on item
     * click, cleared on any scroll callback.
     */
    private int actionNumber = 0;
    private String actionNumber_id = "";
    @BindView(R.id.mycustomer_rl_queryitem)
    RelativeLayout query_re;
    @BindView(R.id.mycustomer_tv_queryitem)
    TextView query_tv;
    /**
     * Next page for loadDatasMore. Example: page 1 returns 10 and page becomes 2; page 2 returns
     * 10 and page becomes 3; page 3 returns 4, which are appended, pull-up is turned off and page
     * stays 3.
     */
    private int page = 2;
    /**
     * JSON text of the search conditions, read once from the host activity and reused by every
     * request.
     */
    private String requestParams;
    private int actionCount = 0;
    /**
     * Passed unchanged to every queryCustomerList call; nothing in this class changes it.
     */
    private int createTime = -1;


    @Override
    public View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.customer_my_fragment_layout, container, false);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        activity = (CustomerSearchResultActivity) getActivity();
        requestParams = activity.highQueryData;
        // Inflated without a parent so it can be added to and removed from the list footer again
        // and again.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
        loadingFragmentDialog = new LoadingDialog();
        //设置上拉加载
        mCustomerMyLv.setMode(PullToRefreshBase.Mode.BOTH);
        //设置事件监听
        mCustomerMyLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Reloads from page 1; the listener then resets page and replaces the adapter.
                startSearch(requestParams, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                //调用加载更多数据
                if (customerList == null) {
                    // No list has loaded yet, because the first load failed or is still pending,
                    // so pull-up starts over from page 1 instead of appending to null.
                    startSearch(requestParams, 1);
                } else {
                    loadDatasMore();
                }
            }
        });
        startSearch(requestParams, 1);

        mCustomerMyLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                actionNumber = 0;
                actionNumber_id = "";
            }
        });
    }

    /**
     * 加载下一页的数据
     */
    private void loadDatasMore() {
        try {
            // Parsed fresh from requestParams each time, so page and limit from earlier calls do
            // not carry over; invalid JSON goes to the catch below and no request is sent.
            JSONObject searchobj = new JSONObject(requestParams);
            searchobj.put("menu", "customer_my");//参数
            searchobj.put("page", page);
            searchobj.put("limit", 10);
            HttpManager.getInstance().queryCustomerList(user._id, searchobj, createTime, new ResponseListener() {

                @Override
                public void onSuccess(String s) {
                    if (HttpParser.getSucceed(s)) {
                        List<MACustomer> list = HttpParser.getCustomers(s);
                        // Fewer than 10 marks the last page: the rows are appended, pull-up is
                        // turned off and the footer is shown, with page left unchanged. An empty
                        // page takes this branch too.
                        if (list.size() < 10) {
                            customerList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mCustomerMyLv.onRefreshComplete();
                            mCustomerMyLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            mCustomerMyLv.getRefreshableView().addFooterView(footerView);

                        } else {
                            customerList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mCustomerMyLv.onRefreshComplete();
                            // Only a full page advances page, so a failed load is retried at the
                            // same page number on the next pull-up.
                            page++;
                        }
                    } else {
                        // The server reported failure, so only the spinner stops; the list and
                        // page stay as they were.
                        mCustomerMyLv.onRefreshComplete();
                    }

                }

                @Override
                public void onFailed() {
                    mCustomerMyLv.onRefreshComplete();
                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the given page (the parameter hides the field, which is left as it is) behind the
     * loading dialog, and GetCustomerListListener handles the reply. If params is not valid JSON,
     * the empty object created above is sent without menu, page or limit.
     */
    public void startSearch(String params, int page) {
        JSONObject paramsobj = new JSONObject();
        try {
            paramsobj = new JSONObject(params);
            paramsobj.put("menu", "customer_my");
            paramsobj.put("page", page);
            paramsobj.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the activity's fragment manager, so the fragment must be attached when this runs.
        loadingFragmentDialog.show(getActivity().getSupportFragmentManager(), "");
        HttpManager.getInstance().queryCustomerList(user._id, paramsobj, createTime, new GetCustomerListListener());
    }

    /**
     * Handles replies to startSearch: it replaces the data, resets paging and installs the item
     * click handler.
     */
    class GetCustomerListListener implements ResponseListener {
        @Override
        public void onSuccess(String s) {
            Loger.aTag("---", s);
            // Dismissed before the success check, so the dialog closes whatever the reply says.
            loadingFragmentDialog.dismiss();
            mCustomerMyLv.onRefreshComplete();
            if (HttpParser.getSucceed(s)) {
                // Removed first so that a footer left by an earlier short result is not added a
                // second time.
                mCustomerMyLv.getRefreshableView().removeFooterView(footerView);
                customerList = HttpParser.getCustomers(s);
                // A new adapter is built on every load; loadDatasMore then appends through this
                // adapter and its list.
                mAdapter = new CustomerMyAdapter(getActivity(), customerList);
                mCustomerMyLv.setAdapter(mAdapter);
                if (customerList.size() < 10) {
                    mCustomerMyLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mCustomerMyLv.getRefreshableView().addFooterView(footerView);
                } else {
                    mCustomerMyLv.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // Page 1 has just been loaded, so the next pull-up asks for page 2.
                page = 2;
                mCustomerMyLv.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item is looked up through the list view's own adapter, which also
                        // covers the footer; a position that yields null is ignored.
                        MACustomer customer = (MACustomer) parent.getAdapter().getItem(position);
                        if (customer != null) {
                            actionNumber = position;
                            actionNumber_id = customer._id;
                            Intent intent = new Intent(getActivity(), CustomerDetailAdapterActivity.class);
                            intent.putExtra("customerId", customer._id);
                            intent.putExtra("customerName", customer.name);
                            startActivity(intent);
                        }
                    }
                });
            }
        }


        @Override
        public void onFailed() {
            // Leaves any list already shown in place.
            loadingFragmentDialog.dismiss();
            mCustomerMyLv.onRefreshComplete();
        }
    }

}
