/*
 * Shows one customer list in a RecyclerView, picked by the type argument: 0, 1 and 2 map to the
 * menus customer_my, customer_all and customer_plan. A header above the rows holds a sort toggle.
 * loadData starts a fresh first request, fetching the customer cache first when no dbType is
 * stored yet, and listener replaces the rows with the parsed result. The adapter's load-more hook
 * calls handleLoadMoreData, whose loadMoreListener appends the next page. Pull to refresh, the
 * sort toggle and three RxBus event types all go through loadData, and the sort direction in
 * createTime is sent with every request.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseSimpleFragment;
import com.renrivia.app.cc.event.ContactPlanSort;
import com.renrivia.app.cc.event.CustomerHistoryRefresh;
import com.renrivia.app.cc.event.CustomerListRefresh;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerDetailAdapterActivity;
import com.renrivia.app.cc.ui.customerpage.adapter.CustomerListAdapter;
import com.renrivia.app.cc.utils.CommonSubscriber;
import com.renrivia.app.cc.utils.CustomerUtils;
import com.renrivia.app.cc.utils.ObservableUtils;
import com.renrivia.app.cc.utils.RxUtil;
import com.renrivia.app.cc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CustomerListFragment extends BaseSimpleFragment implements View.OnClickListener {
  public static final int SORT_NOM = 0;//默认
  public static final int SORT_UP = 1;//升序
  public static final int SORT_DOWN = -1;//降序
  @BindView(R.id.rv_business_main) RecyclerView       rvBusinessMain;
  @BindView(R.id.refreshLayout) SmartRefreshLayout    refreshLayout;
  @BindView(R.id.content_progressbar) ContentLoadingProgressBar contentLoadingProgressBar;
  @BindView(R.id.fab_goto_top) FloatingActionButton floatingActionButton;
  private CustomerListAdapter adapter;
  private LinearLayout        customer_sort_iv;
  private TextView customer_sort_tv;
  private ImageView iv_sort;
  private boolean timeDown;
  private int     type;
  /**
   * Holds one of the SORT_ constants, not a timestamp; it is passed to every list query and cycled
   * by the header's sort control.
   */
  private int     createTime;

  /**
   * Stores the list type in the arguments, where initFragment reads it back; a missing key gives
   * 0.
   */
  public static CustomerListFragment newInstance(int number) {
    CustomerListFragment f = new CustomerListFragment();

    // Supply num input as an argument.
    Bundle args = new Bundle();
    args.putInt("type", number);
    f.setArguments(args);

    return f;
  }

  /**
   * Backs the adapter's rows. A non-empty first page replaces this reference with the returned
   * list, and load-more appends to it.
   */
  private List<MACustomer> listData = new ArrayList();

  @Override
  public View setContentLayout(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_business_new, container, false);
  }

  @Override
  public void initFragment(Bundle savedInstanceState) {
    Bundle arg = getArguments();
    type = arg.getInt("type", 0);
    // The sort control sits in this header, so its views are looked up here rather than through
    // the bound fields.
    RelativeLayout headerView = (RelativeLayout) LayoutInflater.from(getActivity())
        .inflate(R.layout.layout_header_customer_top, null);
    customer_sort_iv = headerView.findViewById(R.id.customer_sort_iv);
    customer_sort_tv = headerView.findViewById(R.id.customer_sort_tv);
    iv_sort = headerView.findViewById(R.id.iv_sort);
    customer_sort_iv.setOnClickListener(this);

    rvBusinessMain.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new CustomerListAdapter(listData);
    rvBusinessMain.setAdapter(adapter);

    adapter.addHeaderView(headerView);
    // Asks the adapter to request the next page when five items remain before the end.
    adapter.setPreLoadNumber(5);

    // Paging comes from the adapter's load-more callback, so the refresh layout only handles pull
    // to refresh.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // A pull resets the sort to the default before reloading, so the header text, color and
        // icon are reset with it to match.
        createTime = SORT_NOM;
        customer_sort_tv.setText(R.string.ykf_sort);
        customer_sort_tv.setTextColor(Color.parseColor("#999999"));
        iv_sort.setImageResource(R.drawable.icon_drop_menu_unselect);
        loadData();
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        handleLoadMoreData();
      }
    }, rvBusinessMain);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MACustomer item = (MACustomer) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), CustomerDetailAdapterActivity.class);
        intent.putExtra("customerId", item._id);
        intent.putExtra("customerName", item.name);
        startActivity(intent);
      }
    });
    // The bus subscription is registered before the first load and added to
    // mCompositeSubscription, so it lasts as long as that composite does.
    addRxBusLinester();
    // The progress bar shows for this first load; every response path in listener hides it if it
    // is still visible.
    contentLoadingProgressBar.show();
    loadData();
    floatingActionButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (rvBusinessMain != null)
          rvBusinessMain.smoothScrollToPosition(0);
      }
    });
  }

  private void addRxBusLinester() {
    mCompositeSubscription.add(RxBus.getInstance().toObserverable().subscribe(new Action1() {
      @Override
      public void call(Object o) {
        // Each of the three event types triggers the same full reload from the first page; other
        // events are ignored.
        if (o instanceof CustomerListRefresh) {
          loadData();
        } else if (o instanceof ContactPlanSort) {
          loadData();
        }else if(o instanceof CustomerHistoryRefresh){
          loadData();
        }
      }
    }));
  }

  private void loadData() {
    adapter.setType(type);
    // Restarting the paging state here keeps a later load-more from continuing an old page count
    // after a refresh or sort change.
    pageInfo.reset();
    String dbType = CustomerUtils.getDbType();
    // With no stored dbType, the customer cache is fetched first and dbType is read again in the
    // callback; a failure there is only printed and no list request is made.
    if (TextUtils.isEmpty(dbType)) {
      ObservableUtils.getCustCacheObservable(user._id).subscribe(new Action1<String>() {
        @Override
        public void call(String s) {
          String dbType = CustomerUtils.getDbType();
          handleLoadData(dbType);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          throwable.printStackTrace();
        }
      });
    } else {
      handleLoadData(dbType);
    }
  }

  private void handleLoadData(String dbType) {
    JSONObject jsonObject = new JSONObject();
    try {
      // Only types 0 and 1 send dbType; a type other than 0, 1 or 2 sends just the limit.
      switch (type) {
        case 0:
          jsonObject.put("menu", "customer_my");
          jsonObject.put("dbType", dbType);
          break;
        case 1:
          jsonObject.put("menu", "customer_all");
          jsonObject.put("dbType", dbType);
          break;
        case 2:
          jsonObject.put("menu", "customer_plan");
          break;
      }
      // Every request asks for 20 rows; this first request sends no page value.
      jsonObject.put("limit", 20);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpManager.getInstance().queryCustomerListNew(type, user._id, jsonObject, createTime, listener);
  }

  /**
   * Handles the first-page response. It ends the refresh animation and hides the progress bar on
   * every outcome, and shows a short error toast when the request fails or the body reports
   * Succeed as false.
   */
  private ResponseListener listener = new ResponseListener() {
    @Override
    public void onFailed() {
      if (contentLoadingProgressBar != null && contentLoadingProgressBar.isShown()) {
        contentLoadingProgressBar.hide();
      }
      refreshLayout.finishRefresh(500);
      ToastUtils.showShort(getString(R.string.ykf_net_data_error));
    }

    @Override
    public void onSuccess(String jsonString) {
      try {
        // Clears any earlier no-more-data state before the new list arrives.
        refreshLayout.setNoMoreData(false);
        JSONObject jObject = new JSONObject(jsonString);
        if (jObject.getBoolean("Succeed")) {
          // dealErpData parses the customers before createData wraps the result, and addSubscribe
          // tracks the subscription.
          addSubscribe(RxUtil.createData(dealErpData(jsonString))
              .compose(RxUtil.<List<MACustomer>>observableTransformer())
              .subscribe(new CommonSubscriber<List<MACustomer>>(CustomerListFragment.this) {
                @Override
                public void onNext(List<MACustomer> customerList) {
                  if (contentLoadingProgressBar != null && contentLoadingProgressBar.isShown()) {
                    contentLoadingProgressBar.hide();
                  }
                  refreshLayout.finishRefresh(500);
                  // A non-empty page becomes listData itself, so load-more appends to the list the
                  // adapter received; an empty page clears the rows and shows the empty layout.
                  if (customerList.size() > 0) {
                    listData = customerList;
                    adapter.replaceData(customerList);
                  } else {
                    listData.clear();
                    adapter.replaceData(customerList);
                    adapter.setEmptyView(getEmptyView());
                  }
                }

                @Override
                public void onError(Throwable e) {
                  if (contentLoadingProgressBar != null && contentLoadingProgressBar.isShown()) {
                    contentLoadingProgressBar.hide();
                  }
                  refreshLayout.finishRefresh(500);
                }
              }));
        } else {
          if (contentLoadingProgressBar != null && contentLoadingProgressBar.isShown()) {
            contentLoadingProgressBar.hide();
          }
          refreshLayout.finishRefresh(500);
          ToastUtils.showShort(getString(R.string.ykf_net_data_error));
        }
      } catch (Exception e) {
        if (contentLoadingProgressBar != null && contentLoadingProgressBar.isShown()) {
          contentLoadingProgressBar.hide();
        }
        if (refreshLayout != null)
          refreshLayout.finishRefresh(500);
        e.printStackTrace();
      }
    }
  };
  /**
   * Handles a follow-on page: each failure marks the adapter's load-more as failed, while success
   * either appends rows or ends paging.
   */
  private ResponseListener loadMoreListener = new ResponseListener() {
    @Override
    public void onFailed() {
      adapter.loadMoreFail();
      ToastUtils.showShort(getString(R.string.ykf_net_data_error));
    }

    @Override
    public void onSuccess(String s) {
      try {
        JSONObject jObject = new JSONObject(s);
        if (jObject.getBoolean("Succeed")) {
          addSubscribe(RxUtil.createData(dealErpData(s))
              .compose(RxUtil.<List<MACustomer>>observableTransformer())
              .subscribe(new CommonSubscriber<List<MACustomer>>(CustomerListFragment.this) {
                @Override
                public void onNext(List<MACustomer> customerList) {
                  adapter.loadMoreComplete();
                  // The page counter advances only after a non-empty page, so a failed request
                  // asks for the same page again next time; an empty page ends load-more.
                  if (customerList.size() > 0) {
                    pageInfo.nextPage();
                    listData.addAll(customerList);
                    adapter.replaceData(listData);
                  } else {
                    adapter.loadMoreEnd();
                  }
                }

                @Override
                public void onError(Throwable e) {
                  adapter.loadMoreFail();
                }
              }));
        } else {
          adapter.loadMoreFail();
          ToastUtils.showShort(getString(R.string.ykf_net_data_error));
        }
      } catch (Exception e) {
        adapter.loadMoreFail();
        e.printStackTrace();
      }
    }
  };

  /**
   * Builds the same filter as handleLoadData but reads dbType directly, without the cache
   * fallback, and adds the current page from pageInfo.
   */
  private void handleLoadMoreData() {
    JSONObject jsonObject = new JSONObject();
    try {
      switch (type) {
        case 0:
          jsonObject.put("menu", "customer_my");
          jsonObject.put("dbType", CustomerUtils.getDbType());
          break;
        case 1:
          jsonObject.put("menu", "customer_all");
          jsonObject.put("dbType", CustomerUtils.getDbType());
          break;
        case 2:
          jsonObject.put("menu", "customer_plan");
          break;
      }
      // The page is sent as a string, for example "2" when pageInfo.page is 2.
      jsonObject.put("page", "" + pageInfo.page);
      jsonObject.put("limit", 20);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpManager.getInstance().queryCustomerListNew(type, user._id, jsonObject, createTime, loadMoreListener);
  }

  private List<MACustomer> dealErpData(String jsonString) {
    return HttpParser.getCustomers(jsonString);
  }

  private View getEmptyView() {
    return View.inflate(getActivity(), R.layout.layout_customer_empty, null);
  }

  /**
   * Cycles the sort on each tap, updates the header text, color and icon, then reloads from the
   * first page. Default (0) becomes descending (-1), descending becomes ascending (1), and
   * ascending returns to default.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.customer_sort_iv:
        if (createTime == SORT_DOWN) {
          customer_sort_tv.setText(R.string.ykf_in_ascending_order_of_creation_time);
          customer_sort_tv.setTextColor(Color.parseColor("#F06C24"));
          iv_sort.setImageResource(R.drawable.icon_drop_menu_positive_sequence);
          createTime = SORT_UP;
        } else if (createTime == SORT_NOM) {
          customer_sort_tv.setText(R.string.ykf_descending_by_creation_time);
          customer_sort_tv.setTextColor(Color.parseColor("#F06C24"));
          iv_sort.setImageResource(R.drawable.icon_drop_menu_reverse_order);
          createTime = SORT_DOWN;
        } else {
          createTime = SORT_NOM;
          customer_sort_tv.setText(R.string.ykf_sort);
          customer_sort_tv.setTextColor(Color.parseColor("#999999"));
          iv_sort.setImageResource(R.drawable.icon_drop_menu_unselect);
        }
        loadData();
        break;
    }
  }
}
