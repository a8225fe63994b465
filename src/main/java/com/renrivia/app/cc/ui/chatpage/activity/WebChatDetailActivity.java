/*
 * Shows the details of one web chat session on a read-only screen. initActivity reads the session
 * object and the customer name from the launching Intent, looks up every TextView in initView, and
 * then initData copies each field into its view. That order matters because initData writes to
 * views that only initView assigns. Empty text fields show "--", and the owning agent's name comes
 * from the shared MobileAssitantCache by the session's user id rather than from the session
 * itself. Times derived by subtraction are computed inside a try block, so a failure shows "--"
 * for the duration.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.WebChatSessionInfo;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.TimeUtil;

public class WebChatDetailActivity extends BaseActivity {
    public static String INTENT_WEBCHAT_SESSION_INFO = "intent_webchat_session_info";

    private TextView accessName,say_count,info_mgs_count,owner_agent,accessNickName,time_length,browser,system,area,evaluation,finish_type,createtime,agent_receive_time,say_response_time;
    private WebChatSessionInfo info;
    private TextView webchat_note_tv,info_area_ip,info_assist_agent,info_invite_state,info_group, info_date, info_human_time, info_first_time, info_end_time;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // getSerializableExtra yields null when the key is absent, which is why initData checks
        // info before reading any session field and then fills only the nickname.
        info= (WebChatSessionInfo) getIntent().getSerializableExtra(INTENT_WEBCHAT_SESSION_INFO);
        // The customer name travels as a separate "custName" extra, not inside the session object;
        // a null from an absent extra is caught by TextUtils.isEmpty in initData.
        custName = getIntent().getStringExtra("custName");
        getToolbar().setTitleName(getString(R.string.ykf_sdk_main_chat_detail));
        initView();
        initData();
    }

    private void initView() {
        webchat_note_tv = (TextView) findViewById(R.id.webchat_note_tv);
        info_area_ip = (TextView) findViewById(R.id.info_area_ip);
        info_assist_agent = (TextView) findViewById(R.id.info_assist_agent);
        info_invite_state = (TextView) findViewById(R.id.info_invite_state);
        info_group = (TextView) findViewById(R.id.info_group);
        info_date = (TextView) findViewById(R.id.info_date);
        info_human_time = (TextView) findViewById(R.id.info_human_time);
        info_first_time = (TextView) findViewById(R.id.info_first_time);
        info_end_time = (TextView) findViewById(R.id.info_end_time);
        accessName = (TextView) findViewById(R.id.accessName);
        accessNickName = (TextView) findViewById(R.id.accessNickName);
        browser = (TextView) findViewById(R.id.browser);
        system = (TextView) findViewById(R.id.system);
        area = (TextView) findViewById(R.id.area);
        say_count = (TextView) findViewById(R.id.say_count);
        info_mgs_count = (TextView) findViewById(R.id.info_mgs_count);
        finish_type = (TextView) findViewById(R.id.finish_type);
        owner_agent = (TextView) findViewById(R.id.owner_agent);
        evaluation = (TextView) findViewById(R.id.evaluation);
        createtime = (TextView) findViewById(R.id.createtime);
        agent_receive_time = (TextView) findViewById(R.id.agent_receive_time);
        say_response_time = (TextView) findViewById(R.id.say_response_time);
        time_length = (TextView) findViewById(R.id.time_length);


    }

    /**
     * Starts as an empty string, but initActivity overwrites it with the extra before initData
     * reads it.
     */
    private String custName="";
    private void initData() {
        if(!TextUtils.isEmpty(custName))
        {
            accessNickName.setText(custName);
        }
        else {
            accessNickName.setText("--");
        }

        if(info!=null){
            if(!TextUtils.isEmpty(info.remark)){
                webchat_note_tv.setText(info.remark);
            }else{
                webchat_note_tv.setText(getString(R.string.ykf_sdk_main_chat_no_notes));
            }
            if(!TextUtils.isEmpty(info.ip)){
                info_area_ip.setText(info.ip);
            }else
            {
                info_area_ip.setText("--");
            }
            if(!TextUtils.isEmpty(info.invitedUserName)){
                info_assist_agent.setText(info.invitedUserName);
            }else
            {
                info_assist_agent.setText("--");
            }
            // Only the exact status "accept" shows the accepted label; null or any other value
            // falls through to the not-invited label.
            if("accept".equals(info.inviteUserStatus)){
                info_invite_state.setText(getString(R.string.ykf_sdk_main_chat_haveAccepted));
            }else
            {
                info_invite_state.setText(getString(R.string.ykf_sdk_main_chat_notInvited));
            }
            if(!TextUtils.isEmpty(info.queueName)){
                info_group.setText(info.queueName);
            }else
            {
               info_group.setText("--");
            }
            // The timestamp goes through NullUtil.checkNull and TimeUtil.getTime twice, once for
            // the emptiness test and once for display; "--" is shown whenever that formatting
            // yields an empty string.
            if(!TextUtils.isEmpty(TimeUtil.getTime(NullUtil.checkNull(info.lastTimeStamp)))){
                info_date.setText(TimeUtil.getTime(NullUtil.checkNull(info.lastTimeStamp)));
            }else
            {
                info_date.setText("--");
            }
            if(!TextUtils.isEmpty(TimeUtil.getTime(NullUtil.checkNull(info.manualTime)))){
                info_human_time.setText(TimeUtil.getTime(NullUtil.checkNull(info.manualTime)));
            }else
            {
                info_human_time.setText("--");
            }
            if(!TextUtils.isEmpty(TimeUtil.getTime(NullUtil.checkNull(info.firstReplyTime)))){
                info_first_time.setText(TimeUtil.getTime(NullUtil.checkNull(info.firstReplyTime)));
            }else
            {
                info_first_time.setText("--");
            }
            // Unlike the numeric times above, endTime, createTime and beginTime are already
            // strings and are shown as they come.
            if(!TextUtils.isEmpty(info.endTime)){
                info_end_time.setText(info.endTime);
            }else
            {
                info_end_time.setText("--");
            }
            if(!TextUtils.isEmpty(info.accessName)){
                accessName.setText(info.accessName);
            }else
            {
                accessName.setText("--");
            }
            // When ubaInfo is null neither branch runs, so browser and system keep whatever text
            // the layout gives them rather than "--".
            if(info.ubaInfo!=null){
                if(!TextUtils.isEmpty(info.ubaInfo.browserName)){
                    browser.setText(info.ubaInfo.browserName);
                }else
                {
                    browser.setText("--");
                }
                if(!TextUtils.isEmpty(info.ubaInfo.osInfo)){
                    system.setText(info.ubaInfo.osInfo);
                }else
                {
                    system.setText("--");
                }
            }
            if(!TextUtils.isEmpty(info.area)){
                area.setText(info.area);
            }else
            {
                area.setText("--");
            }

            // Appending an empty string turns each count into a String, so the count's digits are
            // what the view shows.
            say_count.setText(info.dialogueTimes+"");
            info_mgs_count.setText(info.totalMsgCount+"");

            if(!TextUtils.isEmpty(info.finishReason)){
                finish_type.setText(info.finishReason);
            }else
            {
                finish_type.setText("--");
            }
            // The owning agent is resolved by id from the shared cache; if no agent matches,
            // owner_agent keeps its layout text.
            MAAgent agent = MobileAssitantCache.getInstance().getAgentById(info.user);

            if(agent!=null)
            {
                owner_agent.setText(agent.displayName);
            }
             // The evaluation view is written only when an investigate value is present; otherwise
             // it keeps its layout text.
             if(info.investigate!=null&&!TextUtils.isEmpty(info.investigate.value))
            {
                if(!TextUtils.isEmpty(info.investigate.value)){
                    evaluation.setText(info.investigate.value);
                }else
                {
                    evaluation.setText("--");
                }
            }

            if(!TextUtils.isEmpty(info.createTime)){
                createtime.setText(info.createTime);
            }else
            {
                createtime.setText("--");
            }
            if(!TextUtils.isEmpty(info.beginTime)){
                agent_receive_time.setText(info.beginTime);
            }else
            {
                agent_receive_time.setText("--");
            }

            try {
                // beginTime is parsed with TimeUtil.string2Millis and subtracted from
                // firstReplyTime, and only a positive gap is formatted. For example, a parsed
                // begin of 1000 and a firstReplyTime of 61000 pass 60000 to TimeUtil.getHourTime,
                // while equal or reversed values show "--".
                if(info.firstReplyTime-TimeUtil.string2Millis(info.beginTime)>0)
                {
                    say_response_time.setText((TimeUtil.getHourTime(info.firstReplyTime - TimeUtil.string2Millis(info.beginTime)))+"");
                }else {
                    say_response_time.setText("--");
                }

                // Session length is lastTimeStamp minus manualTime. An exception from this line or
                // from the parse above jumps to the catch, which sets only time_length to "--", so
                // say_response_time can keep its layout text.
                time_length.setText(TimeUtil.getHourTime(info.lastTimeStamp-info.manualTime));
            }catch (Exception e)
            {
                time_length.setText("--");
            }



        }
    }


    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        // Supplies the layout whose ids initView looks up.
        return R.layout.activity_web_chat_detail;
    }
}
