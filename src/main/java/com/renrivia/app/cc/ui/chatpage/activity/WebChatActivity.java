/*
 * Shows the webchat layout as a full BaseActivity and does nothing else, since initActivity is
 * empty.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.os.Bundle;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseActivity;

public class WebChatActivity extends BaseActivity {
    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_webchat;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }
}
