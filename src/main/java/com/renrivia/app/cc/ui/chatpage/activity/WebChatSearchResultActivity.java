/*
 * Shows the web chat sessions that match a query passed in the "querydata" intent extra, as a
 * paged pull-to-refresh list. The first load and each pull-down call loadListData, which requests
 * page 1, replaces the list and adapter, and resets the page counter. Each pull-up calls
 * loadListMoreData, which requests the current page and appends it. Both loaders write into the
 * shared query map datas. A page of fewer than 10 rows is taken as the last one: pulling up is
 * turned off and a footer is shown. Tapping a row opens ChatForKfActivity with that session's
 * fields.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.AllWebchatData;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.parser.MobileAssitantParser;
import com.renrivia.app.cc.ui.chatpage.adapter.WebChatAllListAdapter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.PullToRefreshListViewUtil;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshBase;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;
import com.renrivia.app.cc.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 功能: 搜索结果
 */
public class WebChatSearchResultActivity extends BaseActivity {

    private PullToRefreshListView webchat_search_result_lv;
    private User user;
    private Context mContext;
    private List<AllWebchatData> webchatDatas;
    private WebChatAllListAdapter mAdapter;
    private View footerView;
    private LoadingDialog mLoadingDialog;
    /**
     * Query parameters shared by both loaders, replaced by the intent extra when one is given;
     * each loader writes its own "page" value into it before sending.
     */
    private HashMap<String, Object> datas = new HashMap<>();
    /**
     * Next page for loadListMoreData to fetch; it starts at 2 because loadListData always fetches
     * page 1, and it only advances after a full page arrives.
     */
    private int page = 2;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        mContext = this;
        getToolbar().setTitleName(getString(R.string.ykf_sdk_main_searchresult)).setLeftText(getString(R.string.ykf_sdk_main_tab_webchat));
        webchat_search_result_lv = (PullToRefreshListView) findViewById(R.id.webchat_search_result_lv);
        mLoadingDialog = new LoadingDialog();
        // Inflated once and reused; loadListData removes it before possibly adding it back, so
        // only a short result set shows it.
        footerView = LayoutInflater.from(this).inflate(R.layout.footer, null);

        // The user's _id is the first argument of every session query made here.
        user = UserDao.getInstance().getUser();
        // Without the extra nothing is requested here, and the list stays empty until the user
        // pulls.
        if (getIntent().getSerializableExtra("querydata") != null){
            // The dialog is shown only for this first load; the loadListData callbacks dismiss it
            // on success or failure.
            mLoadingDialog.show(getSupportFragmentManager(), "");

            datas = (HashMap<String, Object>) getIntent().getSerializableExtra("querydata");
            loadListData();
        }
        // Both pull directions start enabled; the loaders narrow this to PULL_FROM_START once the
        // last page is reached.
        webchat_search_result_lv.setMode(PullToRefreshBase.Mode.BOTH);

        PullToRefreshListViewUtil.setEmptyView(this, webchat_search_result_lv, R.drawable.webchat_empty, getString(R.string.ykf_sdk_main_empty_chatall));

        webchat_search_result_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down re-enables pull-up, which an earlier short page may have turned
                // off.
                webchat_search_result_lv.setMode(PullToRefreshBase.Mode.BOTH);
                loadListData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // mAdapter stays null until a loadListData call succeeds, so a pull-up before then
                // does a full load instead of appending to a list that does not exist yet.
                if (mAdapter == null) {
                    loadListData();
                } else {
                    loadListMoreData();
                }
            }
        });
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_web_chat_search_result;
    }

    /**
     * Fetches page number `page` with the same query and appends its rows; it depends on
     * webchatDatas and mAdapter already being set by loadListData.
     */
    private void loadListMoreData() {
        datas.put("page", page);
        HttpManager.getInstance().webchat_queryWebchatSession(user._id, datas, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                if (HttpParser.getSucceed(response)) {
                    Loger.aTag("更多会话：", response);
                    List<AllWebchatData> webchatData = MobileAssitantParser.getAllWebChatData(response);
                    // A short page ends paging. For example, 7 rows are appended, pull-up is
                    // turned off and the footer is added, and page keeps its value. A full page of
                    // 10 rows instead moves page from 2 to 3.
                    if (webchatData.size() < 10 )  {
                        webchatDatas.addAll(webchatData);
                        mAdapter.notifyDataSetChanged();
                        webchat_search_result_lv.onRefreshComplete();
                        webchat_search_result_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        webchat_search_result_lv.getRefreshableView().addFooterView(footerView);
                    } else {
                        webchatDatas.addAll(webchatData);
                        mAdapter.notifyDataSetChanged();
                        webchat_search_result_lv.onRefreshComplete();
                        page++;
                    }
                } else {
                    // When the server reports failure nothing is appended and page is unchanged,
                    // so the next pull-up asks for the same page again.
                    webchat_search_result_lv.onRefreshComplete();
                }
            }

            @Override
            public void onFailed() {
                webchat_search_result_lv.onRefreshComplete();
            }
        });
    }

    /**
     * Sets the submenu and page 1 in the shared query, then discards any earlier pages and
     * rebuilds the adapter from the response.
     */
    private void loadListData() {
        datas.put("submenu", "webchat_all");
        datas.put("page", 1);
        HttpManager.getInstance().webchat_queryWebchatSession(user._id, datas, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The dialog and the refresh indicator are closed before parsing, so they close
                // even when the parsing below throws.
                mLoadingDialog.dismiss();
                webchat_search_result_lv.onRefreshComplete();
                Loger.aTag("全部会话：", response);
                try {
                    if (HttpParser.getSucceed(response)) {
                        // The whole list is replaced, so rows appended from later pages are
                        // dropped.
                        webchatDatas = MobileAssitantParser.getAllWebChatData(response);
                        webchat_search_result_lv.getRefreshableView().removeFooterView(footerView);
                        mAdapter = new WebChatAllListAdapter(mContext, webchatDatas);
                        webchat_search_result_lv.setAdapter(mAdapter);
                        if (webchatDatas.size() < 10 )  {
                            webchat_search_result_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            webchat_search_result_lv.getRefreshableView().addFooterView(footerView);
                        }
                        // After a fresh first page, the next pull-up continues with page 2.
                        page = 2;
                        // The click listener is set again after each successful load and always
                        // reads the current adapter.
                        webchat_search_result_lv.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The position is resolved through the list's own adapter, which
                                // accounts for header and footer views; the footer added with
                                // addFooterView(view) has no data item, so tapping it gives null
                                // and is ignored.
                                AllWebchatData webchatdata = (AllWebchatData) parent.getAdapter().getItem(position);
                                if (webchatdata != null){
                                    Intent mIntent = new Intent(mContext, ChatForKfActivity.class);
                                    // The session _id is sent both as sessionId and as chatId.
                                    mIntent.putExtra("sessionId", NullUtil.checkNull(webchatdata._id));
                                    mIntent.putExtra("sid", NullUtil.checkNull(webchatdata.sid));
                                    mIntent.putExtra("accessId", NullUtil.checkNull(webchatdata.accessId));
                                    mIntent.putExtra("queueId", NullUtil.checkNull(webchatdata.toPeer));
                                    mIntent.putExtra("chatId", NullUtil.checkNull(webchatdata._id));
                                    mIntent.putExtra("platform", NullUtil.checkNull(webchatdata.platform));
                                    mIntent.putExtra("custId", NullUtil.checkNull(webchatdata.custId));
                                    mIntent.putExtra("custName", NullUtil.checkNull(webchatdata.sName));
                                    mIntent.putExtra("invitedUser", NullUtil.checkNull(webchatdata.invitedUser));
                                    // Rows opened from these results are always tagged as coming
                                    // from the all-sessions list.
                                    mIntent.putExtra("type", "webchatAll");
                                    mIntent.putExtra("custStatus", NullUtil.checkNull(webchatdata.cust_status));
                                    mIntent.putExtra("leavemsg", NullUtil.checkNull(webchatdata.leavemsg));
                                    mIntent.putExtra("status", NullUtil.checkNull(webchatdata.status));
                                    mIntent.putExtra("user", NullUtil.checkNull(webchatdata.user));
                                    mIntent.putExtra("inviteUserStatus", NullUtil.checkNull(webchatdata.inviteUserStatus));
                                    mIntent.putExtra("headUrl", NullUtil.checkNull(webchatdata.headUrl));
                                    startActivity(mIntent);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed() {
                // On a failed request the current rows stay as they are; only the dialog and the
                // refresh indicator are closed.
                mLoadingDialog.dismiss();
                webchat_search_result_lv.onRefreshComplete();
            }
        });
    }
}
