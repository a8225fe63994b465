/*
 * Shows a web page in a WebView under a title bar and a load progress bar. onCreate reads the URL
 * and title from the intent, wires the views, configures the WebView and its two clients, and
 * starts loading last. titleName is kept in a field so the chrome client can later decide whether
 * the page's own title may replace it. The back key steps through WebView history before default
 * handling, and onDestroy stops and destroys the WebView.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrivia.app.cc.R;

/**
 * 网页展示页：打开 extra "OpenUrl" 指定的地址，标题取 extra "titleName"。
 * Links open inside this WebView. Back goes back in the page history first and closes the screen
 * when there is none. Without a title extra the page's own title is shown.
 */
public class MoorWebCenter extends AppCompatActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView mTitle;
    /**
     * May be null; when it is null or empty, the title reported by the page takes over the title
     * bar.
     */
    private String titleName;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        // Either extra may be absent, in which case getStringExtra gives null.
        String openUrl = getIntent().getStringExtra("OpenUrl");
        titleName = getIntent().getStringExtra("titleName");

        mTitle = (TextView) findViewById(R.id.web_tv_title);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        mWebView = (WebView) findViewById(R.id.web_webview);
        ImageView back = (ImageView) findViewById(R.id.web_iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen at once, unlike the hardware back key, which
                // first walks the page history in onKeyDown.
                finish();
            }
        });
        // Shows an empty title rather than null until the page reports its own.
        mTitle.setText(titleName == null ? "" : titleName);

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for loaded pages; wide viewport with overview
        // mode zooms out so the page width fits the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, e.g. 40, shows it again and sets it
                // to that value, so each new navigation brings it back.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is applied only when no title extra was given, so an explicit
                // titleName always wins.
                if (TextUtils.isEmpty(titleName) && title != null) {
                    mTitle.setText(title);
                }
            }
        });
        // With a null or empty URL nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(openUrl)) {
            mWebView.loadUrl(openUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with no history left, or any other key, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped before the WebView is destroyed; the null check skips both if the
        // view was never found.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
