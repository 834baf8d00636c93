/*
 * Posts a small JSON report to a commerce host through the request builder inherited from
 * BaseNetController, and exposes the controller as a lazily created, process-wide singleton.
 * getUrl forms the endpoint from the host, the path segment returned by getFunName, and a per-call
 * segment. reportData is the only caller of getUrl shown here.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialized, on the first
     * getInstance call, and that initialization is thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final CommerceNetController INSTANCE = new CommerceNetController();
    }

    /**
     * Passes the application object from AdCore rather than an Activity, so the long-lived
     * singleton holds no screen context.
     */
    protected CommerceNetController() {
        super(AdCore.getApplication());
    }

    public static CommerceNetController getInstance() {
        return SingletonHolder.INSTANCE;
    }


    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getUrl(String addregion) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(),addregion);
    }

    public void reportData(final String pkg, String checkBeforeTime, final String result) {
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""),pkg);

            // The time field is optional: a null or empty checkBeforeTime leaves its key out of
            // the body, while pkg and result are put unconditionally.
            if(!TextUtils.isEmpty(checkBeforeTime)) {
                params.put(StringDecoder.decode(""), checkBeforeTime);
            }
            params.put(StringDecoder.decode(""), result);
            // Fire-and-forget POST: success and failure are only logged, so the caller gets no
            // result and a failed report is not retried.
            requestBuilder()
                    .Url(url)
                    .Json(params)
                    .Success(response -> LogUtils.logd(StringDecoder.decode(""),StringDecoder.decode("")))
                    .Fail(error -> LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage()))
                    .Method(Request.Method.POST)
                    .build().request();
        }catch (Exception e){
            // A JSONException from put, or any exception while building the request, is printed
            // and swallowed, so reportData never throws.
            e.printStackTrace();
        }
    }
}
