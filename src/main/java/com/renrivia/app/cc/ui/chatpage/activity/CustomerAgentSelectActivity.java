/*
 * Lets the agent pick who should handle an item next from the enabled agents in
 * MobileAssitantCache, and returns the choice as the activity result. initMemberData builds the
 * full list on an io thread, gives each agent an index letter, sorts by it and puts an
 * automatic-choice row first. Typing in the search box swaps in a filtered list, and clearing it
 * rebuilds the full one. The side index scrolls the list to the section touched, and the toolbar's
 * confirm action reads the adapter's selection, returning it with RESULT_OK or asking for a
 * choice.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseActivity;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.ErpUserChecked;
import com.renrivia.app.cc.event.ErpUserUnCheck;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.adapter.ChangClientAdapter;
import com.renrivia.app.cc.utils.GlideUtils;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.easyrecyclerview.recyclerview.EasyRecyclerView;
import com.renrivia.app.cc.views.recyclerviewsidebar.EasyFloatingImageView;
import com.renrivia.app.cc.views.recyclerviewsidebar.EasyRecyclerViewSidebar;
import com.renrivia.app.cc.views.recyclerviewsidebar.sections.EasyImageSection;
import com.renrivia.app.cc.views.recyclerviewsidebar.sections.EasySection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 说明：当前处理人选择
 */

public class CustomerAgentSelectActivity extends BaseActivity implements EasyRecyclerViewSidebar.OnTouchSectionListener {
    /**
     * Grows and shrinks with ErpUserChecked and ErpUserUnCheck events from RxBus; remove drops the
     * first entry equal to the event's agent.
     */
    private ArrayList<MAAgent> selectedContacts = new ArrayList<>();
    private User user;
    private EasyRecyclerView group_add_member_rv_users;
    private EasyFloatingImageView imageFloatingIv;
    private TextView imageFloatingTv;
    private EasyRecyclerViewSidebar imageSidebar;
    private ChangClientAdapter userAdapter;
    EditText mEditText;
    /**
     * Set to a PinyinComparator in initView, which onCreate runs before initMemberData sorts with
     * it.
     */
    private Comparator pinyinComparator;

    public CustomerAgentSelectActivity() {
        user = UserDao.getInstance().getUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erp_changeclient);
        mEditText = (EditText) findViewById(R.id.erp_detail_changeclient_edit);
        getToolbar()
                .setTitleName("当前处理人")
                .setRightText("确定")
                .setRightTextVisibility(View.VISIBLE)
                .setRightActionListner(new AppToolbar.RightActionListener() {
                    @Override
                    public void onRightAction(View view) {
                        String selectId=userAdapter.getSelectId();
                        // An id of "xx" from the adapter means nothing is picked. The
                        // automatic-choice row has an empty id, so picking it passes this check
                        // and returns that placeholder agent.
                        if (!selectId.equals("xx")) {
                            MAAgent agent=userAdapter.getSelectAgent();
                            Intent intent=new Intent();
                            intent.putExtra("agent",agent);
                            // The chosen agent goes back under the extra "agent".
                            setResult(RESULT_OK,intent);
                            finish();
                        }else
                        {
                            ToastUtils.showLong("请选择处理人");
                        }
                    }
                });
        initView();
        initMemberData();
        addRxBuxListener();
    }

    private void initMemberData() {
        Observable.create(new Observable.OnSubscribe<List<MAAgent>>() {
            @Override
            public void call(Subscriber<? super List<MAAgent>> subscriber) {
                //先去界面显示
                List<MAAgent> localList = MobileAssitantCache.getInstance().getAgents();
                // Each call builds its own list, so overlapping rebuilds never share rows.
                List<MAAgent> newContactList = new ArrayList<>();
                try {
                    for (int i = 0; i < localList.size(); i++) {
                        MAAgent agent =localList.get(i);
                        // Only agents whose status is exactly "enable" are listed, and a null
                        // status is skipped. Their isSelect and top flags are reset on the cached
                        // objects themselves.
                        if (agent.status!=null && agent.status.equals("enable")) {
                            agent.isSelect = false;
                            agent.top = false;
                            // The index letter is the upper-cased first pinyin character when it
                            // falls in A–Z, else "#". For example, "wang" gives "W", "8hao" gives
                            // "#" through the digit test, and "_li" gives "#" through the range
                            // test. Empty or null pinyin also gives "#".
                            if (!TextUtils.isEmpty(agent.pinyin) && !Character.isDigit(agent.pinyin.charAt(0))) {
                                agent.header = agent.pinyin.substring(0, 1).toUpperCase();
                                char header = agent.header.charAt(0);
                                if (header >= 'A' && header <= 'Z') {
                                } else {
                                    agent.header = "#";
                                }
                            } else {
                                agent.header = "#";
                            }
                            newContactList.add(agent);
                        }
                    }
                    // Collections.sort is stable, so agents sharing a letter keep their cache
                    // order. Any exception while filtering or sorting is caught and ignored, and
                    // whatever was collected is still shown.
                    Collections.sort(newContactList, pinyinComparator);
                } catch (Exception e) {
                }
                //在列表前面增加自动选择对象
                MAAgent agent=new MAAgent();
                agent._id="";
                agent.displayName="自动选择";
                // Inserted after sorting so it always heads the full list; it has no header and an
                // empty _id.
                newContactList.add(0,agent);
                subscriber.onNext(newContactList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MAAgent>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<MAAgent> list) {
                userAdapter.setList(list);
                userAdapter.notifyDataSetChanged();
            }
        });

    }

    private void addRxBuxListener() {
        // Every object sent on RxBus reaches this action; all but the two check events are
        // ignored.
        mCompositeSubscription.add(RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof ErpUserChecked) {
                    MAAgent agent = ((ErpUserChecked) o).contacts;
                    selectedContacts.add(agent);
                } else if (o instanceof ErpUserUnCheck) {
                    MAAgent agent = ((ErpUserUnCheck) o).contacts;
                    selectedContacts.remove(agent);
                }
            }
        }));
    }

    private void initView() {
        group_add_member_rv_users = (EasyRecyclerView) findViewById(R.id.group_add_admin_rv_members);
        userAdapter = new ChangClientAdapter();
        group_add_member_rv_users.setAdapter(userAdapter);
        pinyinComparator = new PinyinComparator();
        new LinearLayoutManager(this).setOrientation(LinearLayoutManager.HORIZONTAL);
        imageSidebar = (EasyRecyclerViewSidebar) findViewById(R.id.section_sidebar);
        imageFloatingTv = (TextView) findViewById(R.id.section_floating_tv);
        imageFloatingIv = (EasyFloatingImageView) findViewById(R.id.section_floating_iv);
        RelativeLayout floatview = (RelativeLayout) findViewById(R.id.section_floating_rl);//右侧通讯录字母
        imageSidebar.setFloatView(floatview);
        imageSidebar.setOnTouchSectionListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // The text is re-read from the field and trimmed, so whitespace-only input counts
                // as empty and restores the full list.
                final String key = mEditText.getText().toString().trim();
                if (!key.equals("")) {
                    // No scheduler is set, so this filter runs at once on the UI thread during the
                    // text change, unlike initMemberData.
                    Observable.create(new Observable.OnSubscribe<List<MAAgent>>() {
                        @Override
                        public void call(Subscriber<? super List<MAAgent>> subscriber) {
                            List<MAAgent> localList = MobileAssitantCache.getInstance().getAgents();
                            List<MAAgent> klist = new ArrayList<>();
                            for (MAAgent item : localList) {
                                if (item.status!=null && item.status.equals("enable")) {
                                    // The match is a case-sensitive substring test on display name
                                    // or extension. Results keep cache order and are not sorted.
                                    // They have no automatic-choice row, and headers stay as the
                                    // last full build set them.
                                    if (item.displayName.contains(key) ||
                                            item.exten.contains(key)) {
                                        klist.add(item);
                                    }
                                }
                            }
                            subscriber.onNext(klist);
                        }
                    }).subscribe(userFinalAction);
                } else {
                    initMemberData();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onTouchImageSection(int position, EasyImageSection section) {
        // Image sections show the floating image and hide the floating letter;
        // onTouchLetterSection does the reverse.
        imageFloatingTv.setVisibility(View.INVISIBLE);
        imageFloatingIv.setVisibility(View.VISIBLE);
        // Only the circle and round types are passed to the floating image. Any other type leaves
        // its previous type in place.
        switch (section.imageType) {
            case EasyFloatingImageView.TYPE_CIRCLE:
                imageFloatingIv.setImageType(EasyFloatingImageView.TYPE_CIRCLE);
                break;
            case EasyFloatingImageView.TYPE_ROUND:
                imageFloatingIv.setImageType(EasyFloatingImageView.TYPE_ROUND);
                break;
        }
        GlideUtils.displayNative(imageFloatingIv, section.resId);
        // The adapter maps the sidebar section index to the first list row of that section, and
        // offset 0 places that row at the top.
        scrollToPosition(userAdapter.getPositionForSection(position));
    }

    @Override
    public void onTouchLetterSection(int position, EasySection section) {
        imageFloatingTv.setVisibility(View.VISIBLE);
        imageFloatingIv.setVisibility(View.INVISIBLE);
        imageFloatingTv.setText(section.letter);
        scrollToPosition(userAdapter.getPositionForSection(position));
    }

    private void scrollToPosition(int position) {
        group_add_member_rv_users.getLinearLayoutManager().scrollToPositionWithOffset(position, 0);
    }

    class PinyinComparator implements Comparator<MAAgent> {
        @Override
        public int compare(MAAgent o1, MAAgent o2) {
            // Sorts "#" after every letter. Two "#" headers compare equal, and letters compare as
            // strings, so "A" comes before "B" and "Z" before "#".
            if (o2.header.equals("#")) {
                return o1.header.equals("#") ? 0 : -1;
            } else if (o1.header.equals("#")) {
                return 1;
            } else {
                return o1.header.compareTo(o2.header);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard the search box may have opened whenever the screen pauses.
        InputMethodManager inputManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//收回软键盘
        if (inputManager!=null)
        {
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 模糊搜索后的展示
     */
    Action1<List<MAAgent>> userFinalAction = new Action1<List<MAAgent>>() {

        @Override
        public void call(List<MAAgent> list) {
            // Replaces the whole adapter list with the search result.
            userAdapter.setList(list);
            userAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_erp_changeclient;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

    }
}
