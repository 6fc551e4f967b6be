/*
 * Shows a web page in a WebView under a title bar. The caller passes "title" and "url" extras, and
 * intentMethod applies them on first creation and again in onNewIntent, so a running instance
 * switches to the new page. A loading dialog is shown before each load and hidden when a page
 * finishes. JavaScript is enabled and links the page follows open in this same WebView.
 */
package com.brabevel.everyday.BasicView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.LogUtil;

public class H5WebViewActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.webView)
    WebView mWebView;

    /**
     * Holds the URL from the latest intent; each new intent overwrites it before loading.
     */
    private String mUrl;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5webview);
        // Binding must come after setContentView, since the binder looks the views up in the
        // content view; intentMethod then uses those bound fields.
        ButterKnife.bind(this);
        intentMethod(getIntent());

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentMethod(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void intentMethod(Intent intent){
        String title = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        LogUtil.d("H5WebViewActivity", mUrl);
        mIdTitleBar.setTitle(title);
        // Only the back item acts, finishing the activity; menu and title clicks are ignored. The
        // listener is replaced on every intent.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        // Stays visible until onPageFinished fires, so a page that never finishes loading leaves
        // the dialog up.
        LmiotDialog.show(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果有重定向，返回true；如果不需要接管，返回false
                view.loadUrl(url);
                // Loading the URL here and returning true keeps links and redirects inside this
                // WebView instead of handing them to an outside browser.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载成功时触发，我们可以将加载圈去除
                LmiotDialog.hidden();
            }
        });
        mWebView.loadUrl(mUrl);
    }
}
