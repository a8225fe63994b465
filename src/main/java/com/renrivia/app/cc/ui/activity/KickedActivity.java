package com.renrivia.app.cc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.event.LoginKickedBack;
import com.renrivia.app.cc.rxbus.RxBus;

/**
 * 被踢下线提示页：该账号在其他设备登录后显示，只能回到登录页。
 * NewMainActivity opens it on LoginKicked. TcpService has already stopped reconnecting; the
 * button clears the stored login flag, so the splash no longer routes to the main screen, sends
 * LoginKickedBack so the main screen closes, and opens the login screen.
 */
public class KickedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kicked);
        Button btnLogin = (Button) findViewById(R.id.kicked_btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToLogin();
            }
        });
    }

    private void backToLogin() {
        SharedPreferences.Editor editor = getSharedPreferences("main_sp", Context.MODE_PRIVATE).edit();
        editor.putBoolean("loginsucced", false);
        editor.commit();
        RxBus.getInstance().send(new LoginKickedBack());
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the button: the screen under this one belongs to the kicked login.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
