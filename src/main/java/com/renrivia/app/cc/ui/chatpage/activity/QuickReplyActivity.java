/*
 * Shows the current user's quick-reply phrases and hands the chosen one back to the calling
 * screen. loadData fetches the full list at start, and a search action on the keyword box replaces
 * it with the server's matches. Tapping a row returns the text with isSend false, while the
 * adapter's send callback returns it with isSend true. Both end with RESULT_OK and finish, and
 * mDatas holds the strings that row positions index into.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.ui.chatpage.adapter.QuickReplyAdapter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickReplyActivity extends BaseActivity implements QuickReplyAdapter.OnSendClickListener{
    private EditText et_keywords;
    private ListView quickreply_lv;
    private ArrayList<String> mDatas = new ArrayList<>();
    /**
     * The user is read once, at field initialization, and its _id and account go with every
     * request.
     */
    private User mUser = UserDao.getInstance().getUser();
    private QuickReplyAdapter mAdapter;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_quick_reply;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        getToolbar().setTitleName("快捷短语");
        et_keywords = (EditText) findViewById(R.id.et_keywords);
        quickreply_lv = (ListView) findViewById(R.id.quickreply_lv);

        // Row taps read mDatas by position, so mDatas must stay in step with what the adapter
        // shows.
        mAdapter = new QuickReplyAdapter(R.layout.item_quickreply, mDatas);
        quickreply_lv.setAdapter(mAdapter);
        quickreply_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // false separates a plain row tap from the adapter's send action, which passes
                // true.
                intent.putExtra("isSend", false);
                intent.putExtra("content", mDatas.get(position));
                setResult(RESULT_OK, intent);
                QuickReplyActivity.this.finish();
            }
        });
        mAdapter.setOnSendClickListener(this);

        loadData();

        //搜索框监听事件
        et_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimmed so that whitespace-only input counts as empty in search.
                String keyword = et_keywords.getText().toString().trim();
                // The soft keyboard's search key arrives as IME_ACTION_SEARCH. A hardware Enter
                // key press arrives as IME_NULL with a KeyEvent, and that path also hides the
                // keyboard before searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    search(keyword);
                }
                else if (actionId == EditorInfo.IME_NULL)
                {
                    if ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))
                    {
                        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        search(keyword);
                    }
                }
                // Returning false lets the default editor-action handling continue.
                return false;
            }
        });
    }

    //加载列表数据
    private void loadData() {
        HttpManager.getInstance().webchat_getAllQuickReplyList(mUser._id, mUser.account, new ResponseListener() {
            @Override
            public void onSuccess(String response) {

                // Nothing changes when HttpParser reports failure.
                if (HttpParser.getSucceed(response)) {
                    mDatas.clear();
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.getJSONArray("list");
                        if (array.length() > 0) {
                            for (int i=0;i<array.length();i++) {
                                // Skips empty entries and the literal text "null", which is what
                                // getString returns for a JSON null in Android's org.json.
                                if (array.getString(i) != null && !array.getString(i).equals("") && !array.getString(i).equals("null")) {
                                    mDatas.add(array.getString(i));
                                }
                            }
                            // An empty "list" array shows a toast instead and leaves the adapter
                            // unchanged.
                            mAdapter.addAll(mDatas);

                        } else {
                            ToastUtils.showLong("没有配置快捷回复");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    //搜索
    private void search(String keyword) {
        // An empty keyword is rejected with a toast and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("搜索内容不能为空");
        } else {
            HttpManager.getInstance().webchat_searchQuickReplyList(mUser._id, mUser.account, keyword, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    Loger.aTag("快捷回复", response);
                    if (HttpParser.getSucceed(response)) {
                        mDatas.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray array = object.getJSONArray("list");
                            if (array.length() > 0) {
                                for (int i=0;i<array.length();i++) {
                                    if (array.getString(i) != null && !array.getString(i).equals("") && !array.getString(i).equals("null")) {
                                        mDatas.add(array.getString(i));
                                    }
                                }
                                // Swaps the shown rows for the matches. When there are no matches
                                // the adapter is cleared and a toast is shown.
                                mAdapter.replaceAll(mDatas);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.clear();
                                ToastUtils.showLong("没有可匹配的快捷回复");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @Override
    public void onSendClick(String content) {
        Intent intent = new Intent();
        intent.putExtra("isSend", true);
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
