/*
 * Lets the user pick one queue option from a list, filter the list by name and return the pick to
 * the caller. Options come from a server call when the intent's "source" is "webchat", otherwise
 * from a serialized list in "queueOptions". The search button shows a filtered copy and swaps the
 * item-click listener to index into that copy. Clearing the text restores the full list and its
 * listener. The toolbar's right action returns selectOption with RESULT_OK.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.Option;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.ui.chatpage.adapter.QueueSearchAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueueSearchActivity extends BaseActivity {
    private ImageView queue_search_btn_search;
    private EditText queue_search_et_search;
    private ListView queue_search_lv;
    private QueueSearchAdapter mAdapter;
    /**
     * Full, unfiltered option list. Filtered lists hold the same Option objects, so an isSelected
     * flag set through either list is seen by both.
     */
    private ArrayList<Option> queues = new ArrayList<Option>();
    private int selectQueue = -1;
    private Option selectOption;
    private User user;
    /**
     * Key compared with each option loaded from the server to decide which one starts selected.
     */
    private String initString = "";//初始选中的option的key

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_queue_search;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initToolbar();
        queue_search_btn_search = (ImageView) findViewById(R.id.queue_search_btn_search);
        queue_search_et_search = (EditText) findViewById(R.id.queue_search_et_search);
        queue_search_lv = (ListView) findViewById(R.id.queue_search_lv);
        user = UserDao.getInstance().getUser();

        queue_search_btn_search.setOnClickListener(btn_search);
        queue_search_et_search.addTextChangedListener(et_search_watcher);
        // Cast to String, so the "queue" extra must be a String or absent.
        initString = (String) getIntent().getSerializableExtra("queue");
        mAdapter = new QueueSearchAdapter(R.layout.item_queue, queues);

        // Fills queues directly from the intent, or later from the server response.
        loadData();

        queue_search_lv.setAdapter(mAdapter);
        queue_search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index queues, which matches the rows only while the full list is
                // shown. The search handlers swap this listener whenever the shown list changes.
                mAdapter.cancel(queues);//先清除其它条目的初始选中状态
                queues.get(position).isSelected = true;
                mAdapter.notifyDataSetChanged();
                selectOption = queues.get(position);
            }
        });
    }


    //设置Toolbar
    private void initToolbar() {
        getToolbar().setRightText(getString(R.string.ykf_sdk_main_ok1));
        getToolbar().setTitleName(getString(R.string.ykf_sdk_main_SkillSets));
        getToolbar().setRightTextVisibility(View.VISIBLE);
        // Puts the chosen option into the result intent and finishes with RESULT_OK.
        getToolbar().setRightActionListner(new AppToolbar.RightActionListener() {
            @Override
            public void onRightAction(View view) {
                if (selectOption == null) {
                    QueueSearchActivity.this.finish();
                }
                Intent intent = new Intent();
                // The same Option is stored under both "queue" and "option", so the caller can
                // read either key.
                intent.putExtra("queue", selectOption);
                intent.putExtra("option", selectOption);
                setResult(RESULT_OK, intent);
                QueueSearchActivity.this.finish();
            }
        });
    }

    /**
     * Filters on button press with a case-sensitive substring match of each name. Empty text keeps
     * every name, because contains("") is true. With the names "Sales" and "Support", the text "S"
     * keeps both and "ales" keeps only Sales.
     */
    View.OnClickListener btn_search = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ArrayList newQueues = new ArrayList<Option>();
            String name = queue_search_et_search.getText().toString();
            for (int i = 0; i < queues.size(); i++) {
                if (queues.get(i).name.contains(name)) {
                    newQueues.add(queues.get(i));
                }
            }
            mAdapter.clear();
            mAdapter.addAll(newQueues);
            // Replaces the click listener so a tapped position indexes newQueues, the list now
            // shown. newQueues is final so this listener can capture it.
            queue_search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mAdapter.cancel(newQueues);//先清除其它条目的初始选中状态
                    ((Option) newQueues.get(position)).isSelected = true;
                    mAdapter.notifyDataSetChanged();
                    selectOption = (Option) newQueues.get(position);
                }
            });

        }
    };

    TextWatcher et_search_watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only an emptied box resets the list. Other text does not filter until the search
            // button is pressed.
            if (s.toString().isEmpty()) {
                mAdapter.clear();
                mAdapter.addAll(queues);
                //恢复对完整列表的点击处理
                queue_search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mAdapter.cancel(queues);//先清除其它条目的初始选中状态
                        queues.get(position).isSelected = true;
                        mAdapter.notifyDataSetChanged();
                        selectOption = queues.get(position);
                    }
                });

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void loadData() {

        // The "source" extra must be present, since equals is called on it directly.
        if (getIntent().getStringExtra("source").equals("webchat")) {
            // Expects JSON with "success" true and a "data" array of objects. Each object's
            // DisplayName becomes the shown name and its Exten becomes the key.
            HttpManager.getInstance().webchat_getMailQueuesDic(user._id, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getBoolean("success")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            for (int i=0;i<jsonArray.length();i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Option op = new Option();
                                op.name = jsonObject.getString("DisplayName");
                                op.key = jsonObject.getString("Exten");
                                op.isSelected = false;
                                // The option whose Exten equals the "queue" extra is flagged and
                                // stored as selectOption, so confirming without a tap returns it.
                                if (op.key.equals(initString)) {
                                    op.isSelected = true;//初始选中
                                    selectOption = op;
                                }
                                queues.add(op);
                            }
                            // The adapter is filled only after every entry parses. On success
                            // false, a parse error or onFailed, the list stays empty.
                            mAdapter.addAll(queues);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {

                }
            });

        } else {
            // Expects "queueOptions" to hold an ArrayList of Option. Here each option keeps
            // whatever isSelected it was serialized with.
            ArrayList<Option> queueOptions = (ArrayList<Option>) getIntent().getSerializableExtra("queueOptions");
            queues.addAll(queueOptions);
            mAdapter.addAll(queues);
        }
    }
}
