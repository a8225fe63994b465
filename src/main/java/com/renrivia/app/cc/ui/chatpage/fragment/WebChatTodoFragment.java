package com.renrivia.app.cc.ui.chatpage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseFragment;
import com.renrivia.app.cc.db.DataBaseHelper;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.WebChatAutoClose;
import com.renrivia.app.cc.event.WebChatConvertManual;
import com.renrivia.app.cc.event.WebChatListLocalRefresh;
import com.renrivia.app.cc.event.WebChatListMsg;
import com.renrivia.app.cc.event.WebChatListRefresh;
import com.renrivia.app.cc.event.WebChatRedirect;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.WebchatData;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.adapter.WebChatTodoListAdapter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.PullToRefreshListViewUtil;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshBase;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 待处理会话: the agent's open sessions. The server's list is kept in the local webchatnewmsg
 * table, which the TCP service and the chat screen update in place (last message, unread count);
 * the rows shown are always read back from that table, newest message first.
 */
public class WebChatTodoFragment extends BaseFragment {

    /**
     * The to-do list is loaded in one request, so the page is made large enough for every open
     * session of one agent.
     */
    private static final int TODO_LIMIT = 200;

    private PullToRefreshListView mPullRefreshListView;
    private WebChatTodoListAdapter mAdapter;
    /**
     * The adapter's backing list; it is refilled in place, never replaced.
     */
    private final List<WebchatData> webchatDatas = new ArrayList<>();
    /**
     * Read once, when the fragment is created; its _id is sent with every session query.
     */
    private User user = UserDao.getInstance().getUser();

    @Override
    public View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webchat_todo, container, false);
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.fragment_webchat_todo_ptl);
        return view;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The whole list comes in one page, so only pull-down (reload) is offered.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        PullToRefreshListViewUtil.setEmptyView(getActivity(), mPullRefreshListView, R.drawable.webchat_empty,
                getString(R.string.ykf_sdk_main_empty_todo));
        mAdapter = new WebChatTodoListAdapter(getActivity(), webchatDatas);
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadListData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullRefreshListView.onRefreshComplete();
            }
        });
        // Events that change which sessions are open reload from the server; events that only
        // change a stored row (a new message, a cleared unread count) redraw from the local table.
        mCompositeSubscription.add(RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof WebChatListRefresh
                        || o instanceof WebChatConvertManual
                        || o instanceof WebChatRedirect
                        || o instanceof WebChatAutoClose) {
                    loadListData();
                } else if (o instanceof WebChatListLocalRefresh
                        || o instanceof WebChatListMsg) {
                    showLocalData();
                }
            }
        }));
        // What was stored last time shows at once, until the server answers.
        showLocalData();
        loadListData();
    }

    private void loadListData() {
        if (user == null) {
            mPullRefreshListView.onRefreshComplete();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("submenu", "webchat_todo");
        params.put("page", 1);
        params.put("limit", TODO_LIMIT);
        HttpManager.getInstance().webchat_queryWebchatSession(user._id, params, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                Loger.aTag("待处理会话：", result);
                if (!isAdded()) {
                    return;
                }
                mPullRefreshListView.onRefreshComplete();
                // A reply that reports failure leaves the stored list as it was.
                if (HttpParser.getSucceed(result)) {
                    saveLocalData(parseTodoList(result));
                }
                showLocalData();
            }

            @Override
            public void onFailed() {
                if (!isAdded()) {
                    return;
                }
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Reads the sessions from the reply's "list" array. A reply without one gives an empty list.
     */
    private List<WebchatData> parseTodoList(String result) {
        List<WebchatData> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(result).optJSONArray("list");
            if (array != null) {
                List<WebchatData> parsed = new Gson().fromJson(array.toString(),
                        new TypeToken<List<WebchatData>>() {
                        }.getType());
                if (parsed != null) {
                    list.addAll(parsed);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private Dao<WebchatData, Integer> getTodoDao() throws Exception {
        return DataBaseHelper.getHelper(getActivity()).getNewMessageDao();
    }

    /**
     * Replaces the stored sessions with the server's list, so sessions closed elsewhere drop out.
     */
    private void saveLocalData(List<WebchatData> list) {
        try {
            Dao<WebchatData, Integer> dao = getTodoDao();
            dao.deleteBuilder().delete();
            for (WebchatData data : list) {
                if (data != null && data._id != null) {
                    dao.createOrUpdate(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the list from the local table, newest message first.
     */
    private void showLocalData() {
        if (!isAdded() || mAdapter == null) {
            return;
        }
        List<WebchatData> stored = new ArrayList<>();
        try {
            stored = getTodoDao().queryBuilder()
                    .orderBy("lastTimeStamp", false)
                    .orderBy("createTime", false)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webchatDatas.clear();
        webchatDatas.addAll(stored);
        mAdapter.notifyDataSetChanged();
    }
}
