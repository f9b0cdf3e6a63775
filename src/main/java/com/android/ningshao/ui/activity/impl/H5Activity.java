/*
 * Shows a web page in a WebView, taking the address from the "html_url" intent extra. initViews
 * loads the page and sets up scaling, zoom and font settings. onBackPressed walks back through the
 * WebView's history first. Once no history is left, it closes the page only after two back presses
 * within two seconds.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;

/**
 * WebView使用页面
 */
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
        String url = getIntent().getStringExtra("html_url");
        myWebView = (WebView) findViewById(R.id.webView);
        myWebView.getSettings().setJavaScriptEnabled(true);//开启js交互
        myWebView.loadUrl(url);//加载连接
        // Setting a WebViewClient makes links open inside this WebView instead of being handed to
        // an external browser.
        myWebView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);   // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        //缩放操作
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);               //支持内容重新布局
        webSettings.setSupportZoom(true);                                                          //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);                                                  //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);                                                 //隐藏原生的缩放控件

        webSettings.setTextZoom(100);                                                              //文字缩放百分比

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);                            //渲染优先级
        webSettings.setStandardFontFamily("");                                                     //设置默认使用的字体
        // Default text size is 20, and text never renders below 12 even after scaling.
        webSettings.setDefaultFontSize(20);
        webSettings.setMinimumFontSize(12);
    }

    @Override
    public void onBackPressed() {
        // Page history takes priority over leaving, so back behaves like a browser's back button.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // Two presses within 2000 ms close the page; with exitTime starting at 0 the first
            // press always shows the toast, e.g. presses at t and t+1500 finish, while presses at
            // t and t+2500 show the toast twice.
            if (currentTimeMillis - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回退出", Toast.LENGTH_SHORT).show();
                exitTime = currentTimeMillis;
            } else {
                finish();
            }
        }
    }

    @Override
    public void initData() {

    }
}
