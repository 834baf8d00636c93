/*
 * Hosts a pull-to-refresh web view that loads the URL passed under KEY_URL; back presses move
 * through web history before the page closes.
 */
package com.telmeno.core.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CommonPullToRefreshWebView;

/**
 * SDK 的通用网页页面：打开 intent 中 {@link #KEY_URL} 给出的地址
 */
public class CommonWebViewActivity extends AppCompatActivity {
    /**
     * Launcher.start puts the URL into the intent under this key.
     */
    public static final String KEY_URL = "url";

    protected CommonPullToRefreshWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_common_webview);
        webView = findViewById(R.id.webView);
        String url = getIntent() != null ? getIntent().getStringExtra(KEY_URL) : null;
        // Without a URL the view stays blank instead of the page closing.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous web page while history allows; otherwise the activity
        // finishes as usual.
        if (webView != null && webView.getRefreshableView() != null && webView.getRefreshableView().canGoBack()) {
            webView.getRefreshableView().goBack();
            return;
        }
        super.onBackPressed();
    }
}
