/*
 * Shows a web page, whose address arrives as the URL_LINK intent extra, in a WebView with a
 * countdown label and a close icon. onCreate wires the views, logs an analytics event, shows the
 * starting count of 7 and sends message 0 to the handler, which then schedules a DelayedRunnable
 * one second later. The close icon and the back key both read backEnabled, and both do nothing
 * while it is false, which it is at start.
 */
package com.cyrenex.animal.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.puzzle.lucky.match.R;

import app.analytics.AnalyticsLogger;
import delay.DelayedRunnable;

public class UrlMainActivity extends BaseActivity {
    public WebView webView;
    public TextView timeView;
    public int countdown = 7;
    public boolean backEnabled = false;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_url);
        webView = findViewById(R.id.web_view);
        timeView = findViewById(R.id.webTimeTv);
        ImageView ic = findViewById(R.id.webCloseIv);
        ic.setOnClickListener(v -> {
            if (backEnabled) finish();
        });
        AnalyticsLogger.logEvent("open_H5_game");
        timeView.setText(String.valueOf(countdown));
        handler.sendEmptyMessage(0);
        //获取当前WebView 的设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置开启DOM
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or reach
        // other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置开启js功能
        webSettings.setJavaScriptEnabled(true);
        String urlLink = getIntent().getStringExtra("URL_LINK");
        //加载网页
        webView.loadUrl(urlLink);
        // Every link the page opens is loaded into this same WebView and true is returned, so
        // links stay in this view rather than being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            //当加载网页的某个链接时会走这个方法
            //返回值决定是否能打开这个链接
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }


    static class DelayHandler extends Handler {
    }
    public DelayHandler handler = new DelayHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The handler only reacts to what == 0; it posts the DelayedRunnable, built with
                // this activity and 26, on a new Handler after 1000 ms.
                new Handler().postDelayed(new DelayedRunnable(UrlMainActivity.this,26),1000);
            }
        }
    };

    @Override
    public final void onBackPressed() {
        try {
            // While backEnabled is false the key press is dropped. Once it is true, web history is
            // walked back first, and the default back handling runs only when there is no history
            // left.
            if (backEnabled){
                if(webView.canGoBack()){
                    webView.goBack();
                }else {
                    super.onBackPressed();
                }
            }
        }catch (Exception e){

        }
    }
}
