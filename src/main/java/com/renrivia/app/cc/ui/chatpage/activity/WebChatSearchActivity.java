/*
 * Collects web chat search criteria and hands them to WebChatSearchResultActivity. The status and
 * platform choices are fixed lists built locally. The queue choices are fetched from the server
 * through HttpManager and redrawn through SearchHandler once the list arrives. Each TagView stores
 * its selected key in the view's own tag, with null meaning no filter, while the agent picker and
 * the full queue picker are separate activities whose results return through onActivityResult. On
 * submit only the criteria that are set go into the datas map, which is passed as the "querydata"
 * extra before this screen finishes.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.Option;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.utils.ActivityRequestCodeUtil;
import com.renrivia.app.cc.views.tagview.TagView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebChatSearchActivity extends BaseActivity {

    private Button webchat_search_reset;
    private RelativeLayout webchat_agent_rl;
    private TagView webchat_search_status_tagview,webchat_platform_source_tagview,webchat_queue_tagview;
    private EditText webchat_search_name;
    private TextView webchat_search_agent;
    private Button webchat_search_submit;
    private Context mContext;
    private TextView queue_more;
    private User user;
    /**
     * Created in initActivity before initTag, so the queue request's success callback has a
     * handler to post to.
     */
    private SearchHandler handler;

    /**
     * Holds the activity only through a WeakReference, so a pending message does not keep a
     * finished activity alive; a message arriving after the activity is collected is dropped.
     */
    private static class SearchHandler extends Handler {

        private final WeakReference<WebChatSearchActivity> mActivty;

        private SearchHandler(WebChatSearchActivity activity) {
            mActivty = new WeakReference<WebChatSearchActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WebChatSearchActivity activity = mActivty.get();

            super.handleMessage(msg);
            if (activity != null) {
                activity.handelMessage(msg);
            }
        }
    }


    public void handelMessage(Message msg) {
        switch (msg.what) {
            // Sent by initPeerTag after queues is refilled; the redraw runs on the handler's
            // looper, the one current when initActivity created it.
            case 0x12:
                setPeerTag();
                break;

        }
    }
    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_web_chat_search;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        mContext = this;
        handler=new SearchHandler(this);
        getToolbar().setTitleName(getString(R.string.ykf_sdk_main_search)).setLeftText(getString(R.string.ykf_sdk_main_tab_webchat));
        initView();
        initTag();
        webchat_search_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset asks the server for the queues again, which rebuilds the queue chips from
                // fresh Option objects. It also clears toPeer and the queue tag at once, so a
                // submit before the reply sends no toPeer.
                initPeerTag();
                toPeer="";
                webchat_queue_tagview.setTag(null);
                webchat_search_status_tagview.clearSelcted();
                webchat_platform_source_tagview.clearSelcted();
                webchat_search_name.setText("");
                webchat_search_agent.setText("");
                // The agent view's tag holds the chosen MAAgent; clearing it drops the "user"
                // criterion from the next submit.
                webchat_search_agent.setTag(null);
            }
        });
        webchat_search_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // datas is a field reused across submits, so it is cleared first, and each key is
                // added only when its criterion is set. For example, a name "abc" with platform
                // "wap" and nothing else gives {sName=abc, platform=wap}.
                datas.clear();
                if(!webchat_search_name.getText().toString().equals(""))
                {
                    datas.put("sName",webchat_search_name.getText().toString());
                }
                if(webchat_platform_source_tagview.getTag()!=null)
                {
                    datas.put("platform",webchat_platform_source_tagview.getTag().toString());
                }
                if(webchat_search_status_tagview.getTag()!=null)
                {
                    datas.put("status",webchat_search_status_tagview.getTag().toString());
                }
                if(webchat_queue_tagview.getTag()!=null)
                {
                    // The queue tag only signals that a queue is chosen; the value sent is toPeer,
                    // which the tag listener and onActivityResult keep equal to the tag's key.
                    datas.put("toPeer",toPeer);
                }
                if(webchat_search_agent.getTag()!=null)
                {
                    MAAgent user= (MAAgent) webchat_search_agent.getTag();
                    // Only the agent's _id is sent, under the key "user".
                    datas.put("user",user._id);
                }
                Intent intent=new Intent(mContext,WebChatSearchResultActivity.class);
                // HashMap is Serializable, so the whole criteria map travels as one extra.
                intent.putExtra("querydata", datas);
                startActivity(intent);
                // Finishing removes the search screen, so going back from the results does not
                // return here.
                finish();
            }
        });
        webchat_agent_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,CustomerAgentSelectActivity.class);
                // The request code is matched in onActivityResult to read the chosen agent.
                startActivityForResult(intent, ActivityRequestCodeUtil.RequestCode.CUSTOMER_SELECT_AGENT);
            }
        });

    }

    private void initView()
    {
        webchat_search_reset = (Button)findViewById(R.id.webchat_search_reset);
        webchat_search_status_tagview = (TagView) findViewById(R.id.webchat_search_status_tagview);
        webchat_platform_source_tagview = (TagView) findViewById(R.id.webchat_platform_source_tagview);

        webchat_search_name = (EditText) findViewById(R.id.webchat_search_name);
        webchat_search_agent = (TextView) findViewById(R.id.webchat_search_agent);
        webchat_queue_tagview = (TagView) findViewById(R.id.webchat_queue_tagview);
        webchat_agent_rl = (RelativeLayout)findViewById(R.id.webchat_agent_rl);
        webchat_search_submit = (Button)findViewById(R.id.webchat_search_submit);
        queue_more = (TextView)findViewById(R.id.queue_more);

        // initPeerTag sends this user's _id when it requests queues, so the user must be loaded
        // here before initTag runs.
        user = UserDao.getInstance().getUser();

    }



    private void initTag()
    {
        initStatusTag();
        initPlatformTag();
        initPeerTag();
    }
    private String toPeer="";
    private    void initPeerTag(){
        // The reply is parsed as JSON, and only when "success" is true is queues cleared and
        // refilled: each Option takes DisplayName as its label, Exten as its key and its list
        // index as currentPostion. onFailed does nothing and a JSONException is only printed.
        HttpManager.getInstance().webchat_getMailQueuesDic(user._id, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj=new JSONObject(result);
                    if(obj.getBoolean("success"))
                    {
                        JSONArray array=obj.getJSONArray("data");
                        queues.clear();
                        for(int i=0;i<array.length();i++){
                            JSONObject object=array.getJSONObject(i);
                            Option option=new Option();
                            option.name=object.getString("DisplayName");
                            option.key=object.getString("Exten");
                            option.currentPostion=i;
                            queues.add(option);
                        }
                        // The chip redraw is posted to the handler rather than done inside the
                        // callback.
                        handler.sendEmptyMessage(0x12);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
        webchat_queue_tagview.setOnSelectedChangeListener(new TagView.OnSelectedChangeListener() {
            @Override
            public void getTagList(List<Option> options) {
                // Only the first option of the reported list is read; if it is selected, its key
                // becomes both the view tag and toPeer, otherwise both are cleared. The list must
                // hold at least one element.
                if(options.get(0).isSelected)
                {
                    webchat_queue_tagview.setTag(options.get(0).key);
                    toPeer=options.get(0).key;
                }
                else
                {
                    webchat_queue_tagview.setTag(null);
                    toPeer="";
                }
            }
        });
    }

    /**
     * A field filled by initPlatformTag, which initTag calls once from initActivity.
     */
    private ArrayList<Option> platformDatas = new ArrayList<>();
    private void initPlatformTag()
    {
        Option option1 = new Option();
        option1.name = getString(R.string.ykf_sdk_main_netweb)+getString(R.string.ykf_sdk_main_consulting);
        // Submit sends the keys pc, wap, sdk, weixin and wxmini as "platform"; the labels only
        // join a localized prefix with the consulting string.
        option1.key = "pc";
        platformDatas.add(option1);

        Option option2 = new Option();
        option2.name = "wap"+getString(R.string.ykf_sdk_main_consulting);
        option2.key = "wap";
        platformDatas.add(option2);

        Option option3 = new Option();
        option3.name = "app"+getString(R.string.ykf_sdk_main_consulting);
        option3.key = "sdk";
        platformDatas.add(option3);

        Option option4 = new Option();
        option4.name = getString(R.string.ykf_sdk_main_wechat)+getString(R.string.ykf_sdk_main_consulting);
        option4.key = "weixin";
        platformDatas.add(option4);

        Option option5 = new Option();
        option5.name = getString(R.string.ykf_sdk_main_wxmini)+getString(R.string.ykf_sdk_main_consulting);
        option5.key = "wxmini";
        platformDatas.add(option5);
        webchat_platform_source_tagview.initTagView(platformDatas, 0);
        webchat_platform_source_tagview.setOnSelectedChangeListener(new TagView.OnSelectedChangeListener() {
            @Override
            public void getTagList(List<Option> options) {
                // Same first-element rule as the queue listener: the tag holds the chosen key or
                // null.
                if(options.get(0).isSelected)
                {
                    webchat_platform_source_tagview.setTag(options.get(0).key);
                }
                else
                {
                    webchat_platform_source_tagview.setTag(null);
                }

            }
        });
    }
    private void initStatusTag(){
        ArrayList<Option> statusDatas = new ArrayList<>();
        Option option1 = new Option();
        option1.name = getString(R.string.ykf_sdk_main_waitToReceive);
        // Submit sends the keys undeal, deal, finish and changePeer as "status".
        option1.key = "undeal";
        statusDatas.add(option1);

        Option option2 = new Option();
        option2.name = getString(R.string.ykf_sdk_main_haveToReceive);
        option2.key = "deal";
        statusDatas.add(option2);

        Option option3 = new Option();
        option3.name = getString(R.string.ykf_sdk_main_haveToFinish);
        option3.key = "finish";
        statusDatas.add(option3);

        Option option4 = new Option();
        option4.name = getString(R.string.ykf_sdk_main_haveTocirculation);
        option4.key = "changePeer";
        statusDatas.add(option4);

        webchat_search_status_tagview.initTagView(statusDatas, 0);
        webchat_search_status_tagview.setOnSelectedChangeListener(new TagView.OnSelectedChangeListener() {
            @Override
            public void getTagList(List<Option> options) {
                if(options.get(0).isSelected)
                {
                    webchat_search_status_tagview.setTag(options.get(0).key);
                }
                else
                {
                    webchat_search_status_tagview.setTag(null);
                }

            }
        });
    }

    private HashMap<String,Object> datas = new HashMap<>();
    private ArrayList<Option> sources = new ArrayList<>();
    private ArrayList<Option> queues = new ArrayList<>();
    /**
     * Holds the first-nine view that setPeerTag builds when there are more than ten queues.
     */
    private List<Option> newQueues=new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == ActivityRequestCodeUtil.RequestCode.CUSTOMER_SELECT_AGENT) {
            if (resultCode == RESULT_OK) {
                // The agent's displayName is shown and the agent object is kept as the tag, where
                // submit reads its _id.
                MAAgent agent = (MAAgent) data.getSerializableExtra("agent");
                webchat_search_agent.setText(agent.displayName);
                webchat_search_agent.setTag(agent);
            }
        }else if(requestCode==ActivityRequestCodeUtil.RequestCode.QUEUE_SEARCH){
            if(resultCode==RESULT_OK){
                try {
                    Option option= (Option) data.getSerializableExtra("option");
                    toPeer=option.key;
                    // Every selection is cleared first so only the returned queue ends up
                    // selected. The queue with the matching key is then marked and given the
                    // picker's currentPostion as its selectedPostion before the chips are redrawn.
                    for(int i=0;i<queues.size();i++)
                    {
                        queues.get(i).setSelected(false);
                    }
                    webchat_queue_tagview.setTag(option.key);
                    for(int i=0;i<queues.size();i++)
                    {
                        if(queues.get(i).key.equals(option.key))
                        {
                            queues.get(i).setSelected(true);
                            queues.get(i).selectedPostion=option.currentPostion;
                        }
                    }
                    setPeerTag();
                }catch (Exception e)
                {

                }
            }
        }
    }
    private void setPeerTag(){
        // Up to ten queues are shown in full with the more button hidden. Above that, subList(0,
        // 9) shows indices 0 to 8, so 12 queues give nine chips and the rest are reached through
        // queue_more. subList is a view backed by queues, so selection flags set on queues also
        // show in newQueues.
        if(queues.size()<=10){
            queue_more.setVisibility(View.GONE);
            webchat_queue_tagview.initTagView(queues, 0);
        }else {
            newQueues= queues.subList(0, 9);
            webchat_queue_tagview.initTagView(newQueues,0);
            queue_more.setVisibility(View.VISIBLE);
            queue_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1=new Intent(mContext,QueueSearchActivity.class);
                    if(webchat_queue_tagview.getTag()!=null)
                    {
                        // The current key, or "" when none is chosen, lets the picker mark the
                        // current queue. The full queues list is passed, not the nine-item view,
                        // and the choice comes back as QUEUE_SEARCH in onActivityResult.
                        intent1.putExtra("queue",(String)webchat_queue_tagview.getTag());
                    }else{
                        intent1.putExtra("queue","");
                    }
                    intent1.putExtra("source","webchat");

                    intent1.putExtra("queueOptions", queues);
                    startActivityForResult(intent1,ActivityRequestCodeUtil.RequestCode.QUEUE_SEARCH);
                }
            });
        }
    }

}
