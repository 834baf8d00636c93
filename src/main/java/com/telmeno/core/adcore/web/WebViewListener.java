/*
 * Callback contract for reporting a page's loading lifecycle: start URL, completion, title and
 * progress.
 */
package com.telmeno.core.adcore.web;

public interface WebViewListener {

    /**
     * 页面开始加载时调用
     */
    public void onPageStarted(String url);

    /**
     * 页面加载结束时调用
     */
    public void onComplete();

    /**
     *  页面Title
     */
    public void onReceivedTitle(String title);

    /**
     * 加载进度
     */
    public void onProgressChanged(int newProgress);

}
