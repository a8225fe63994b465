/*
 * Shows one customer's action log as a paged pull-to-refresh list that two drop-down menus filter
 * by agent and by action type. initActivity reads the customer id from the intent extras, sets up
 * the list and its footer, builds both menus and loads page 1 through startProcess. The fields
 * page, type and actionUser are shared state. Menu selections and pull-down reset page to 1, and
 * pull-up increments it. startProcess then sends all three with the customer id to queryActionLog.
 * Each response replaces or extends the adapter's rows, and onRefreshComplete decides whether
 * pull-up paging stays enabled.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.CustomerActionLog;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.ui.customerpage.adapter.CustomerActionLogAdapter;
import com.renrivia.app.cc.ui.customerpage.views.dropdownmenu.DropDownMenu;
import com.renrivia.app.cc.ui.customerpage.views.dropdownmenu.OnMenuSelectedListener;
import com.renrivia.app.cc.utils.CustomerLogUtil;
import com.renrivia.app.cc.utils.PullToRefreshListViewUtil;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshBase;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 访客详情 -- 动作日志
 *
 * */
public class CustomerActionLogActivity extends BaseSimpleActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @BindView(R.id.contact_action_log_lv)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.customer_action_agent_menu)
    DropDownMenu mAgentMenu;
    @BindView(R.id.customer_action_type_menu)
    DropDownMenu mTypeMenu;
    /**
     * Starts with no data and is filled only by startProcess responses.
     */
    private CustomerActionLogAdapter mAdapter;
    /**
     * End-of-list footer, hidden while more pages may follow and shown by onRefreshComplete once
     * the list holds fewer than size rows.
     */
    private View mUIFooter;
    private int mSort = 1;
    /**
     * One-based page number sent with each query; pull-up increments it before loading, and a
     * failed load steps it back so the next pull-up asks for the same page again.
     */
    private int page = 1;
    /**
     * Used only as the threshold in onRefreshComplete; it is not sent with the request.
     */
    private int size = 20;
    //访客Id
    String customerId;
    //访客名称
    String customerName;
    //动作用户
    String actionUser = "";
    /**
     * Action-type filter produced by CustomerLogUtil.getType; it stays empty until a type is
     * picked, and it resets to empty if the lookup throws.
     */
    String type = "";
    //ID和名称的Map
    HashMap<String, String> agentIdMaps = new HashMap<>();

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.customer_action_log_activity;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        getToolbar().setTitleName(getString(R.string.ykf_operation_log))
                .setLeftText(getString(R.string.customer_detail));
        // Falls back to an empty id only when the intent or its extras are absent; extras without
        // the key give null from Bundle.getString.
        customerId = (null == getIntent() || null == getIntent().getExtras()) ? "" : getIntent().getExtras().getString("customerId");
        mAdapter = new CustomerActionLogAdapter(null);
        PullToRefreshListViewUtil.setCommonEmptyView(this, mPullRefreshListView, getString(R.string.ykf_empty_no_data));
        mPullRefreshListView.setAdapter(mAdapter);
        // Inflated without a parent, then hidden and added as a list footer before any data
        // arrives.
        mUIFooter = LayoutInflater.from(this).inflate(R.layout.footer, null);
        mUIFooter.setVisibility(View.GONE);
        mPullRefreshListView.getRefreshableView().addFooterView(mUIFooter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
        initMenu();

        // First load runs with page 1 and both filters still at their initial empty values.
        startProcess();
    }

    /**
     * 初始化筛选菜单
     */
    private void initMenu() {
        //初始化type筛选菜单
        //设置menu大小、筛选条件
        mTypeMenu.setmMenuCount(1);
        mTypeMenu.setmShowCount(7);
        mTypeMenu.setDefaultMenuTitle(
                getResources().getStringArray(R.array.customer_all_type));

        //自定义颜色属性
        mTypeMenu.setIsDebug(false);
        mTypeMenu.setmMenuTitleTextSize(15);
        mTypeMenu.setmMenuTitleTextColor(
                ContextCompat.getColor(context, R.color.font_gray_666));
        mTypeMenu.setmMenuListTextSize(14);
        mTypeMenu.setmMenuListTextColor(
                ContextCompat.getColor(context, R.color.font_black_000));
        mTypeMenu.setmMenuPressedBackColor(
                ContextCompat.getColor(context, R.color.bg_white_sub_ff));
        mTypeMenu.setmMenuPressedTitleTextColor(
                ContextCompat.getColor(context, R.color.fn_nav_blue));
        mTypeMenu.setmMenuListSelectedTextColor(
                ContextCompat.getColor(context, R.color.font_black_000));
        mTypeMenu.setmCheckIcon(R.drawable.icon_drop_menu_selected);
        mTypeMenu.setmUpArrow(R.drawable.icon_drop_menu_up);
        mTypeMenu.setmDownArrow(R.drawable.icon_drop_menu_down);
        mTypeMenu.setShowDivider(true);
        mTypeMenu.setmMenuListDivider(
                ContextCompat.getDrawable(this, R.drawable.common_divider));
        mTypeMenu.setmMenuListBackDrawable(
                ContextCompat.getDrawable(this, R.drawable.common_drop_menu_list_bg));
        mTypeMenu.setmArrowMarginTitle(20);

        List<String[]> items = new ArrayList<>();
        // One menu column whose entries are the type titles from resources.
        items.add(getResources().getStringArray(R.array.customer_action_type_menu_title_list));
        //设置菜单项数据
        mTypeMenu.setmMenuItems(items);


        // A type selection maps the picked title through CustomerLogUtil and reloads from
        // page 1.
        mTypeMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(View view, int RowIndex, int ColumnIndex) {
                String title = null;
                try {
                    // Reads the picked title by column index then row index; any exception here or
                    // in the mapping leaves the type filter empty.
                    title = mTypeMenu.getmMenuItem(ColumnIndex, RowIndex);
                    type = CustomerLogUtil.getType(title);
                } catch (Exception e) {
                    type = "";
                }
                // A filter change restarts at page 1, so the response clears the adapter instead
                // of appending to old rows.
                page = 1;
                startProcess();
            }
        });

        //初始化agent筛选菜单
        //设置menu大小、筛选条件
        List<MAAgent> agents = MobileAssitantCache.getInstance().getAgents();
        mAgentMenu.setmMenuCount(1);
        mAgentMenu.setmShowCount(7);
        mAgentMenu.setDefaultMenuTitle(
                getResources().getStringArray(R.array.customer_all));

        //自定义颜色属性
        mAgentMenu.setIsDebug(false);
        mAgentMenu.setmMenuTitleTextSize(15);
        mAgentMenu.setmMenuTitleTextColor(
                ContextCompat.getColor(context, R.color.font_gray_666));
        mAgentMenu.setmMenuListTextSize(14);
        mAgentMenu.setmMenuListTextColor(
                ContextCompat.getColor(context, R.color.font_black_000));
        mAgentMenu.setmMenuPressedBackColor(
                ContextCompat.getColor(context, R.color.bg_white_sub_ff));
        mAgentMenu.setmMenuPressedTitleTextColor(
                ContextCompat.getColor(context, R.color.fn_nav_blue));
        mAgentMenu.setmMenuListSelectedTextColor(
                ContextCompat.getColor(context, R.color.font_black_000));
        mAgentMenu.setmCheckIcon(R.drawable.icon_drop_menu_selected);
        mAgentMenu.setmUpArrow(R.drawable.icon_drop_menu_up);
        mAgentMenu.setmDownArrow(R.drawable.icon_drop_menu_down);
        mAgentMenu.setShowDivider(true);
        mAgentMenu.setmMenuListDivider(
                ContextCompat.getDrawable(this, R.drawable.common_divider));
        mAgentMenu.setmMenuListBackDrawable(
                ContextCompat.getDrawable(this, R.drawable.common_drop_menu_list_bg));
        mAgentMenu.setmArrowMarginTitle(20);

        List<String[]> agentItems = new ArrayList<>();
        // Slot 0 is reserved for the "all" entry, so agent i goes to index i + 1; three agents
        // give a four-entry array.
        String[] agentsNames = new String[agents.size() + 1];
        for (int i = 0; i < agents.size(); i++) {
            agentsNames[i + 1] = agents.get(i).displayName;//展示的名字
            // Agents sharing a display name share one key, so the id of the last such agent wins.
            agentIdMaps.put(agents.get(i).displayName, agents.get(i)._id);//用于获取ID
        }
        agentsNames[0] = getString(R.string.ykf_all);
        // The "all" title maps to an empty id, the same value actionUser starts with.
        agentIdMaps.put(getString(R.string.ykf_all), "");
        agentItems.add(agentsNames);
        //设置菜单项数据
        mAgentMenu.setmMenuItems(agentItems);

        mAgentMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(View view, int RowIndex, int ColumnIndex) {
                String title = null;
                try {
                    title = mAgentMenu.getmMenuItem(ColumnIndex, RowIndex);
                    // A title missing from the map gives null here rather than an empty string.
                    actionUser = agentIdMaps.get(title);
                } catch (Exception e) {
                    actionUser = "";
                }
                page = 1;
                startProcess();
            }
        });
    }


    private void startProcess() {
        // Each load restores both pull directions and hides the footer, so paging that an earlier
        // short list turned off comes back after a refresh or filter change.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mUIFooter.setVisibility(View.GONE);
        // Reads the current page and both filters when the request is built; every caller sets
        // page before calling.
        HttpManager.getInstance().queryActionLog(user._id, customerId, actionUser, type, page, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                CustomerActionLog customerActionLog = HttpParser.getCustomerActionLog(data);
                // 加载更多时保留已有数据
                if (page == 1)
                    mAdapter.clear();
                // A null result, a null list and an empty list all count as no data.
                if (null == customerActionLog || null == customerActionLog.getList() || 0 == customerActionLog.getList().size()) {
                    // On page 1 the just-cleared list shows the empty view; on a later page the
                    // rows already loaded stay visible.
                    if (page == 1) {
                        showEmpty();
                        onRefreshComplete();
                    } else {
                        showContent();
                        // An empty later page ends the refresh and can disable pull-up.
                        onRefreshComplete();
                    }
                    return;
                }
                showContent();
                // Page 1 replaces the cleared rows, while later pages append to them.
                if (page == 1)
                    mAdapter.replaceAll(customerActionLog.getList());
                else
                    mAdapter.addAll(customerActionLog.getList());
                onRefreshComplete();
            }

            @Override
            public void onFailed() {
                // Undoes the increment from onPullUpToRefresh; page 1 is never decremented.
                if (page > 1)
                    page--;
                // Calls the list directly, so the mode and footer stay as startProcess set them.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down reloads from the first page, which clears the current rows on success.
        page = 1;
        startProcess();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page; onFailed reverts this if the request fails.
        page++;
        startProcess();
    }

    /**
     * Stops the refresh spinner, then compares the total row count with size. For example, 12 rows
     * switch to pull-down only and show the footer, while 25 rows loaded over two pages keep both
     * directions.
     */
    public void onRefreshComplete() {
        mPullRefreshListView.onRefreshComplete();
        if (mAdapter.getData() != null && mAdapter.getData().size() < size) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mUIFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
