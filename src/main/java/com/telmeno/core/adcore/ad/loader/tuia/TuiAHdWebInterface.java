/*
 * Bridge that exposes close and reward to JavaScript in a WebView: close closes the container when
 * there is one, and reward sets the static TuiaRewardState.rewarded flag; both log under
 * NAME_INTERFACE.
 */
package com.telmeno.core.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.telmeno.core.base.common.BaseWebInterface;
import com.telmeno.core.base.common.IBaseWebViewContainer;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import unnamed.TuiaRewardState;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface {

    public final static String NAME_INTERFACE = StringDecoder.decode("");

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer iBaseWebViewContainer) {
        super(context,webView,iBaseWebViewContainer);
    }


    @JavascriptInterface
    public void close() {
        IBaseWebViewContainer container = getContainer();
        // getContainer may return null; the close is then skipped, but the log line still runs.
        if (null != container)
            container.close();
        LogUtils.logi(NAME_INTERFACE, StringDecoder.decode(""));
    }

    @JavascriptInterface
    public void reward(String str) {
        // The flag is only ever set to true here; str is used only in the log.
        TuiaRewardState.rewarded=true;
        LogUtils.logi(NAME_INTERFACE, StringDecoder.decode("")+str);
    }

}
