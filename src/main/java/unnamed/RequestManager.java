/*
 * Process-wide singleton that keeps the application context and sends requests through
 * HttpClients. requestData forwards a caller-supplied callback. fetchPrdInfo assembles its URL
 * from decoded fragments, an encoded value taken from ContextHolder and the current product id,
 * and only logs the outcome.
 */
package unnamed;

import android.content.Context;

import com.quavafen.template.StringDecoder;
import com.obraren.tool.network.HttpClients;
import com.obraren.tool.network.HttpUrls;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.utils.EncodeUtils;
import com.obraren.tool.utils.LogUtils2;

public class RequestManager {
    private static RequestManager instance;
    private Context appContext;

    private RequestManager(Context context) {
        // The application context is kept instead of the given one, so the static instance does
        // not hold an Activity alive.
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; once the instance exists, later arguments are
     * ignored.
     */
    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context);
                }
            }
        }
        return instance;
    }

    public void requestData(IResponse response) {
        String url = HttpUrls.getUrl(StringDecoder.decode(""));
        HttpClients.newRequest(url).request(response);
    }

    public void fetchPrdInfo() {
        // Any exception while building the URL or starting the request is printed, and no further
        // action is taken.
        try {
            String url = HttpUrls.getUrl(StringDecoder.decode("")) +
                StringDecoder.decode("") + EncodeUtils.getInstance()
                .encode(ContextHolder.get(appContext), StringDecoder.decode("")) +
                StringDecoder.decode("") +
                RouterManager.getInstance().getAppInfo().getPrdId();

            HttpClients.newQueryRequest(url).request(new IResponse<Object>() {
                @Override
                public void onFailure(String code, String message) {
                    LogUtils2.log(StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                }

                @Override
                public void onSuccess(Object data) {
                    LogUtils2.log(StringDecoder.decode(""));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
