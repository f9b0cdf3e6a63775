/*
 * Loads the URL passed in the "html_url" extra into a full-screen WebView, with JavaScript,
 * fit-to-width layout and pinch zoom enabled. Back walks the page history first. When there is no
 * more history, a first press shows a toast and a second press within two seconds closes the
 * screen.
 */
package com.android.framework.ui.activity.impl;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.framework.R;
import com.android.framework.base.activity.BaseActivity;

public class H5Activity extends BaseActivity {

    private WebView myWebView;
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
    }

    @Override
    public void initViews() {
        // This is null when the caller did not supply the extra.
        String url = getIntent().getStringExtra("html_url");

        myWebView = findViewById(R.id.webView);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(url);
        // An empty WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        myWebView.setWebViewClient(new WebViewClient() {
        });

        WebSettings webSettings = myWebView.getSettings();
        // 如果访问的网页中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // WebView放大缩小时候button消失
        webSettings.setDisplayZoomControls(false);
        // A text zoom of 100 keeps the system font-scale setting from enlarging page text.
        webSettings.setTextZoom(100);
        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setStandardFontFamily("");
        webSettings.setDefaultFontSize(20);
        webSettings.setMinimumFontSize(12);//设置 WebView 支持的最小字体大小
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            // Example: exitTime starts at 0, so the first press always shows the toast and records
            // the time. A second press 1500 ms later finishes the screen; one 2500 ms later shows
            // the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }
}
