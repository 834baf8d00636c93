/*
 * Static helpers for configuring, tracking, messaging and tearing down WebViews. setupWebView
 * applies a fixed settings profile, records the view in a class-wide list of weak references and
 * strips JavaScript interfaces on old platforms; destroyWebView detaches and destroys a view. The
 * other helpers build JavaScript call strings, send URL schemes to the system, post JSON bodies
 * while reporting them to Sensors Data tracking, and forward web messages over the default
 * EventBus.
 */
package com.telmeno.core.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.template.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WebMessageEvent;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    //删除漏洞接口
    public static void removeUnsafeJsInterfaces(WebView webview) {
        if(webview == null) return;
        // The removal runs only below API 17; on newer versions the method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webview.removeJavascriptInterface(StringDecoder.decode(""));
            webview.removeJavascriptInterface(StringDecoder.decode(""));
            webview.removeJavascriptInterface(StringDecoder.decode(""));
        }
    }
    public static void postEventMessage(int id,String message) {
        // Null messages are dropped without posting an event.
        if (message == null) {
            return;
        }
        WebMessageEvent event = new WebMessageEvent(id,message);
        EventBus.getDefault().post(event);
    }

    public static String formatMessage(String action, Object... parameters) {
        // A null or blank action, or a null parameter array, returns the action unchanged.
        if(action == null || TextUtils.isEmpty(action.trim()) || parameters == null){
            return action;
        }

        // Parameters are inserted just after the character where the decoded marker begins.
        // Without the marker, the action comes back untouched.
        int index = action.indexOf(StringDecoder.decode(""));
        if(index != -1){
            StringBuffer sb = new StringBuffer();
            sb.append(action.substring(0,index+1));
            int num = 0;
            for(Object o : parameters){
                // Null parameters are skipped and do not advance num. For (null, 5, 7), 5 is
                // written with no separator before it and 7 follows one separator.
                if(o == null){
                    continue;
                }
                if(o instanceof String){
                    // Strings are wrapped in a decoded prefix and suffix; other types are appended
                    // through their toString.
                    o = StringDecoder.decode("")+o+StringDecoder.decode("");
                }
                if(num == 0) {
                    sb.append(o);
                }else{
                    sb.append(StringDecoder.decode(""));
                    sb.append(o);
                }
                num++;
            }
            // The remainder of the action after the marker character follows the inserted list.
            sb.append(action.substring(index+1,action.length()));
            action = sb.toString();
        }

        return action;
    }

    public static boolean handleUrlScheme(Context context, String sURL) {
        // URLs with either of two decoded prefixes return false and are left to the caller; a true
        // result means the URL was consumed here.
        if (sURL.startsWith(StringDecoder.decode(""))
                || sURL.startsWith(StringDecoder.decode(""))) {
            return false;
        } else if (isSpecialScheme(sURL)) {
            return true;
        } else {
            try {
                // Other URLs go to an Intent built from a decoded action and the parsed URI. A
                // failure to start an activity is swallowed, and the URL still counts as handled.
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(sURL));
                context.startActivity(intent);
            } catch (Exception e) {

            }
            return true;
        }
    }

    /**
     * Wraps post under a decoded key, next to two decoded keys set to 0, and sends the JSON text
     * as the POST body.
     */
    public static void postJsonToUrl(WebView webview,String url, JSONObject post){
        JSONObject requestObject  = new JSONObject();
        try {
            requestObject.put(StringDecoder.decode(""),0);
            requestObject.put(StringDecoder.decode(""),0);
            requestObject.put(StringDecoder.decode(""),post);
        }catch (Exception e){
            e.printStackTrace();
        }
        // getBytes without a charset encodes with the platform default charset.
        byte[] body = requestObject.toString().getBytes();
        webview.postUrl(url,body);
        // The same URL and body are then reported to the Sensors Data auto-track helper.
        SensorsDataAutoTrackHelper.postUrl2(webview,url,body);
    }

    private static boolean isSpecialScheme(String sURL) {
        // A null URL counts as special.
        if (sURL == null) return true;

        if (sURL.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (sURL.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if(sURL.startsWith(StringDecoder.decode(""))){
            return true;
        }
        return sURL.startsWith(StringDecoder.decode(""));
    }


    /**
     * Shared by all callers and guarded by the WebViewUtils class lock. It is created on first use
     * and holds weak references, so tracked views can still be garbage collected.
     */
    private static ArrayList<WeakReference<WebView>> trackedWebViews;
    public static void trackWebView(WebView webView){
        if(webView == null){
            return;
        }
        synchronized (WebViewUtils.class){
            if(trackedWebViews == null){
                trackedWebViews = new ArrayList<>();
            }
            boolean isExist = false;
            ArrayList<WeakReference<WebView>> deleteList = new ArrayList<>();
            // Finding the view already in the list stops the scan, and the view is not added a
            // second time.
            for(WeakReference<WebView> ref:trackedWebViews){
                if(ref == null){
                    deleteList.add(ref);
                }else{
                    WebView wView = ref.get();
                    if(wView == null){
                        deleteList.add(ref);
                    }else{
                        if(wView == webView){
                            isExist = true;
                            break;
                        }
                    }
                }
            }
            // Cleared references are purged only when the view is new; in that case the scan ran
            // to the end and collected all of them.
            if(!isExist){
                trackedWebViews.removeAll(deleteList);
                trackedWebViews.add(new WeakReference<WebView>(webView));
            }
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView,boolean isDebug) {

        if (webView == null || context == null) {
            return;
        }


        // The application context is used only for the database directory below.
        Context ctx = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging follows isDebug on API 19 and above.
            webView.setWebContentsDebuggingEnabled(isDebug);
        }
        // Any chrome client set earlier is replaced. A custom one such as FileChooserChromeClient
        // therefore has to be installed after this call.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        // Without settings, the method returns before the view is tracked or interfaces are
        // removed.
        if(webSettings == null){
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(ctx.getDir(StringDecoder.decode(""), 0).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        // File access stays on, but pages loaded from file URLs cannot reach other origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //记录使用中的WebView
        trackWebView(webView);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, secure pages never load insecure subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeUnsafeJsInterfaces(webView);
    }



    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The view is taken out of its parent before removeAllViews and destroy run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }


    /**
     * 功能 ： 调用Js方法
     * @param webView    ：WebView
     * @param methodName ： js方法名
     */
    public static void callJs(DWebView webView, String methodName) {

        try {
            // Null or blank names are skipped. The string is evaluated as given, so it must be a
            // full script such as the output of formatMessage, and any exception is printed
            // instead of thrown.
            if(webView != null && methodName != null && !TextUtils.isEmpty(methodName.trim())) {
                webView.evaluateJavascript(methodName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
