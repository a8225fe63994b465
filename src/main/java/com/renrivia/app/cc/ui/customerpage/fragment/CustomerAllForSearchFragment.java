/*
 * Shows the customers matching an advanced query in a pull-to-refresh list, ten per page. The
 * query JSON comes from the hosting activity's highQueryData. startSearch sends page 1 and
 * GetCustomerListListener replaces the list and adapter, while loadDatasMore sends the page held
 * in the page field and appends. A page shorter than ten is taken as the last one: pull-up is
 * turned off and a footer is added, and the next full first page restores both directions and
 * removes the footer. Tapping a customer opens its detail screen.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.renrivia.app.cc.ui.customerpage.adapter.CustomerAllAdapter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshBase;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;
import com.renrivia.app.cc.widget.dialog.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAllForSearchFragment extends BaseFragment {

    @BindView(R.id.customer_all_lv)
    PullToRefreshListView mCustomerAllLv;
    private CustomerSearchResultActivity mCustomeActivity;
    private View footerView;
    private LoadingDialog loadingFragmentDialog;
    /**
     * Read once when the fragment object is created. Its _id is sent with every list request.
     */
    private User user = UserDao.getInstance().getUser();
    private CustomerAllAdapter mAdapter;
    private List<MACustomer> customerList;
    /**
     * 查询条件标签
     */
    @BindView(R.id.mycustomer_rl_queryitem)
    RelativeLayout query_re;
    @BindView(R.id.mycustomer_tv_queryitem)
    TextView query_tv;
    private JSONObject custCache;
    private String requestParams;
    private String dbType = "";
    private int actionNumber = 0;
    private String actionNumber_id = "";
    /**
     * The next page loadDatasMore will ask for. Page 1 always comes from startSearch, so this
     * starts at 2 and is reset to 2 after each first-page load.
     */
    private int page = 2;
    private int createTime = -1;

    @Override
    public View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.customer_all_fragment_layout, container, false);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The cast means this fragment only works inside CustomerSearchResultActivity. Any other
        // host throws ClassCastException here.
        mCustomeActivity = (CustomerSearchResultActivity) getActivity();
        requestParams = mCustomeActivity.highQueryData;
        Loger.aTag("---", "requestParams:" + requestParams);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
        loadingFragmentDialog = new LoadingDialog();

        mCustomerAllLv.setMode(PullToRefreshBase.Mode.BOTH);
        mCustomerAllLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                actionNumber = 0;
                actionNumber_id = "";
                startSearch(requestParams, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A null list means no first page has loaded yet, for example after a failed
                // request, so pull-up retries page 1 instead of appending.
                if (customerList == null) {
                    startSearch(requestParams, 1);
                } else {
                    loadDatasMore();
                }
            }
        });

        mCustomerAllLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                actionNumber = 0;
                actionNumber_id = "";
            }
        });

        startSearch(requestParams, 1);

    }

    public void startSearch(String requestParams, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If requestParams is not valid JSON, this line throws before any put, and the request
            // goes out with the empty object created above.
            jsonObject = new JSONObject(requestParams);
            jsonObject.put("menu", "customer_all");
            jsonObject.put("page", page);
            // limit must stay at 10, because both listeners compare the returned size against 10
            // to detect the last page.
            jsonObject.put("limit", 10);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown on every call, including pull-down refresh, and dismissed by
        // GetCustomerListListener on success or failure. loadDatasMore shows no dialog.
        loadingFragmentDialog.show(getActivity().getSupportFragmentManager(), "");
        HttpManager.getInstance().queryCustomerList(user._id, jsonObject, createTime, new GetCustomerListListener());
    }

    private void loadDatasMore() {

        try {
            JSONObject jsonObject = new JSONObject(requestParams);
            jsonObject.put("menu", "customer_all");
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
            HttpManager.getInstance().queryCustomerList(user._id, jsonObject, createTime, new ResponseListener() {
                @Override
                public void onSuccess(String data) {
                    if (HttpParser.getSucceed(data)) {
                        List<MACustomer> list = HttpParser.getCustomers(data);
                        // A short page means nothing follows. For example, 23 results arrive as
                        // 10, 10 and 3, and the 3-item page disables pull-up and adds the footer
                        // without advancing page.
                        if (list.size() < 10) {
                            customerList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mCustomerAllLv.onRefreshComplete();
                            mCustomerAllLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            mCustomerAllLv.getRefreshableView().addFooterView(footerView);
                        } else {
                            customerList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mCustomerAllLv.onRefreshComplete();
                            // Only a full page advances page, so the next pull-up asks for the
                            // page after this one.
                            page = page + 1;
                        }


                    } else {
                        mCustomerAllLv.onRefreshComplete();
                    }
                }

                @Override
                public void onFailed() {
                    mCustomerAllLv.onRefreshComplete();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class GetCustomerListListener implements ResponseListener {

        @Override
        public void onFailed() {
            loadingFragmentDialog.dismiss();
            mCustomerAllLv.onRefreshComplete();
        }

        @Override
        public void onSuccess(String data) {

            loadingFragmentDialog.dismiss();
            mCustomerAllLv.onRefreshComplete();
            if (HttpParser.getSucceed(data)) {
                // Removed before the size check, so a refreshed full list does not keep the
                // end-of-list footer from an earlier short page.
                mCustomerAllLv.getRefreshableView().removeFooterView(footerView);
                customerList = HttpParser.getCustomers(data);
                // A new adapter on each first-page load drops whatever earlier pages were
                // appended.
                mAdapter = new CustomerAllAdapter(getActivity(), customerList);
                mCustomerAllLv.setAdapter(mAdapter);

                if (customerList.size() < 10) {
                    mCustomerAllLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mCustomerAllLv.getRefreshableView().addFooterView(footerView);
                } else {
                    mCustomerAllLv.setMode(PullToRefreshBase.Mode.BOTH);
                }

                page = 2;

                mCustomerAllLv.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The position counts the list's header and footer views, so the item is
                        // looked up through the parent's adapter. Header and footer positions give
                        // null, which the check skips.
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
    }

}
