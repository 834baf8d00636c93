/*
 * Wraps a DWebView in a SmartRefreshLayout so that pulling down reloads the page. The web view is
 * looked up by id on every call, and each method does nothing when the layout holds no child with
 * that id.
 */
package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telmeno.core.R;

import wendu.dsbridge.DWebView;

/**
 * 可下拉刷新的网页：刷新布局包着一个 DWebView（R.id.swipe_target），下拉时重新加载
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    public CommonPullToRefreshWebView(Context context) {
        super(context);
        init();
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnRefreshListener(layout -> {
            DWebView webView = getRefreshableView();
            if (webView != null) {
                webView.reload();
            }
            // Ends the refresh at once, so the spinner closes right after reload is started, not
            // when the page finishes loading.
            finishRefresh();
        });
    }

    /** 内部的网页视图 */
    public DWebView getRefreshableView() {
        // Returns null when no child has this id.
        return findViewById(R.id.swipe_target);
    }

    /** 给网页加一个 JS 可调用的对象 */
    public void addJavascriptInterface(Object object) {
        DWebView webView = getRefreshableView();
        if (webView != null) {
            webView.addJavascriptInterface(object);
        }
    }

    public void loadUrl(String url) {
        DWebView webView = getRefreshableView();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
