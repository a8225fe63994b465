/*
 * Shows all web chat sessions in a pull-to-refresh list, fetches them from the server page by
 * page, and opens ChatForKfActivity for a tapped session. Start-up, pull-down and three RxBus
 * event types all reload page 1 through WebChatAllListener, which rebuilds the adapter and resets
 * the page counter. Pull-up fetches the next page through WebChatAllLoadMoreListener, which
 * appends to the shared webchatDatas list. A page of fewer than ten items is treated as the last
 * one: pull-up is turned off and a footer is shown until a pull-down turns paging back on.
 */
package com.renrivia.app.cc.ui.chatpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseFragment;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.WebChatConvertManual;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.event.WebChatRedirect;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.AllWebchatData;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.parser.MobileAssitantParser;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.WebChatAllListAdapter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.PullToRefreshListViewUtil;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshBase;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;
import com.renrivia.app.cc.widget.dialog.ChatListLoadingDialog;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 全部会话
 */
public class WebChatAllFragment extends BaseFragment {

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Rows shown by mAdapter; replaced on each page-1 load and appended to by each further page.
     */
    private List<AllWebchatData> webchatDatas;

    private WebChatAllListAdapter mAdapter;

    /**
     * Next page number for pull-up. It starts at 2 because page 1 always comes from loadListData,
     * and it is reset to 2 after each page-1 load.
     */
    private int page = 2;

    /**
     * Footer marking the end of the list; it is added when a short page arrives and removed before
     * each page-1 rebuild.
     */
    private View footerView;
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEditor;
    /**
     * Read once when the fragment is created; its _id identifies the agent in every session query.
     */
    private User user = UserDao.getInstance().getUser();//获取用户信息
    private ChatListLoadingDialog mLoadingDialog;
    private SharedPreferences myCallSp;
    private SharedPreferences.Editor myCallEditor;

    @Override
    public View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webchat_all, null);
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.fragment_webchat_all_ptl);
        return view;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        mSp = getActivity().getSharedPreferences("main_sp", Context.MODE_PRIVATE);
        mEditor = mSp.edit();
        myCallSp = getActivity().getSharedPreferences((getResources().getString(R.string.mobileAssistant)), Context.MODE_PRIVATE);
        myCallEditor = myCallSp.edit();

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
        mLoadingDialog = new ChatListLoadingDialog();
        // BOTH enables pull-down refresh and pull-up paging; a short page later narrows this to
        // PULL_FROM_START.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullToRefreshListViewUtil.setEmptyView(getActivity(), mPullRefreshListView, R.drawable.webchat_empty, "暂无会话");
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restoring BOTH before reloading re-enables the paging that an earlier short page
                // had switched off.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                loadListData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadListMoreData();
            }
        });
        // Session-list refresh, manual conversion and redirect events each trigger a full page-1
        // reload; any other bus object is ignored.
        mCompositeSubscription.add(RxBus.getInstance().
                toObserverable().subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof WebChatListRefresh) {
                            loadListData();
                        } else if (object instanceof WebChatConvertManual) {
                            loadListData();
                        } else if (object instanceof WebChatRedirect) {
                            loadListData();
                        }
                    }
                }));
        loadListData();

    }


    /**
     * Always asks for page 1 of submenu webchat_all, and the response replaces the whole list.
     */
    private void loadListData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("submenu", "webchat_all");
        params.put("page", 1);

        HttpManager.getInstance().webchat_queryWebchatSession(user._id, params, new WebChatAllListener());
    }


    private void loadListMoreData() {
        // Without an adapter there is no list to append to, so a pull-up before the first
        // successful load performs a page-1 load instead.
        if (mAdapter == null) {
            loadListData();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("submenu", "webchat_all");
        params.put("page", page);

        HttpManager.getInstance().webchat_queryWebchatSession(user._id, params, new WebChatAllLoadMoreListener());
    }

    /**
     * 获取全部会话回调
     */
    class WebChatAllListener implements ResponseListener {

        @Override
        public void onSuccess(String result) {
            // The dialog and the refresh indicator are cleared before the result is checked, so
            // even an unsuccessful response ends the pull animation.
            mLoadingDialog.dismiss();
            mPullRefreshListView.onRefreshComplete();
            Loger.aTag("全部会话：", result);
            if (HttpParser.getSucceed(result)) {
                try {
                    webchatDatas = MobileAssitantParser.getAllWebChatData(result);
                    // Removing the footer first keeps repeated refreshes from stacking footers,
                    // and lets a full page show without the end marker.
                    mPullRefreshListView.getRefreshableView().removeFooterView(footerView);
                    // A new adapter is built for every page-1 load rather than the old one being
                    // updated.
                    mAdapter = new WebChatAllListAdapter(getActivity(), webchatDatas);
                    mPullRefreshListView.setAdapter(mAdapter);

                    // Example: a first page of 7 sessions switches to pull-down only and adds the
                    // footer, while 10 sessions keep pull-up available for page 2.
                    if (webchatDatas.size() < 10) {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        mPullRefreshListView.getRefreshableView().addFooterView(footerView);
                    }

                    // Page 2 is next after any fresh page-1 load, however far earlier paging had
                    // gone.
                    page = 2;

                    //点击事件
                    mPullRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view,
                                                int position, long id) {
                            // The item is looked up through the list's own adapter, so header and
                            // footer positions are accounted for; a footer position yields null,
                            // hence the check.
                            AllWebchatData webchatData = (AllWebchatData) adapterView.getAdapter().getItem(position);
                            if (webchatData != null) {
                                // Every session field goes through NullUtil.checkNull. sessionId
                                // and chatId both carry the session _id, and queueId carries
                                // toPeer.
                                Intent intent = new Intent(getActivity(), ChatForKfActivity.class);
                                intent.putExtra("sessionId", NullUtil.checkNull(webchatData._id));
                                intent.putExtra("sid", NullUtil.checkNull(webchatData.sid));
                                intent.putExtra("accessId", NullUtil.checkNull(webchatData.accessId));
                                intent.putExtra("queueId", NullUtil.checkNull(webchatData.toPeer));
                                intent.putExtra("chatId", NullUtil.checkNull(webchatData._id));
                                intent.putExtra("platform", NullUtil.checkNull(webchatData.platform));
                                intent.putExtra("custId", NullUtil.checkNull(webchatData.custId));
                                intent.putExtra("custName", NullUtil.checkNull(webchatData.sName));
                                intent.putExtra("invitedUser", NullUtil.checkNull(webchatData.invitedUser));
                                intent.putExtra("type", "webchatAll");
                                intent.putExtra("custStatus", NullUtil.checkNull(webchatData.cust_status));
                                intent.putExtra("leavemsg", NullUtil.checkNull(webchatData.leavemsg));
                                intent.putExtra("status", NullUtil.checkNull(webchatData.status));
                                intent.putExtra("user", NullUtil.checkNull(webchatData.user));
                                intent.putExtra("inviteUserStatus", NullUtil.checkNull(webchatData.inviteUserStatus));
                                intent.putExtra("ip", NullUtil.checkNull(webchatData.ip));
                                intent.putExtra("headUrl", NullUtil.checkNull(webchatData.headUrl));
                                startActivity(intent);

                            }
                        }
                    });

                } catch (Exception e) {
                    // Parsing or view errors are only printed, with no retry or message to the
                    // user.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed() {
            // A failed request only ends the refresh animation and keeps the current list.
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 加载更多全部会话回调
     */
    class WebChatAllLoadMoreListener implements ResponseListener {

        @Override
        public void onSuccess(String result) {
            if (HttpParser.getSucceed(result)) {
                Loger.aTag("更多会话：", result);
                // Example with page 2: ten items are appended and page becomes 3; four items are
                // appended, pull-up is turned off, the footer is added, and page stays at 2.
                List<AllWebchatData> data = MobileAssitantParser.getAllWebChatData(result);
                if (data.size() < 10) {

                    webchatDatas.addAll(data);
                    mAdapter.notifyDataSetChanged();

                    mPullRefreshListView.onRefreshComplete();
                    // Because this was the last page, pull-up is switched off and page is not
                    // advanced.
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mPullRefreshListView.getRefreshableView().addFooterView(footerView);
                } else {
                    webchatDatas.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    mPullRefreshListView.onRefreshComplete();
                    page++;
                }
            } else {
                // An unsuccessful response ends the pull animation without changing the list or
                // the page counter.
                mPullRefreshListView.onRefreshComplete();
            }
        }

        @Override
        public void onFailed() {
            // A failed request leaves page unchanged, so the next pull-up asks for the same page
            // again.
            mPullRefreshListView.onRefreshComplete();
        }
    }
}
