/*
 * A process-wide singleton that sends push-id requests to a push service: checking an id for a
 * platform type, reporting an id, and closing registration. Each method builds a request from a
 * relative service path and hands it the caller's callback. Unregistering uses a callback that
 * only logs.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.HttpClients;
import com.obraren.tool.network.HttpUrls;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.ToolInitializer;

public class PushManager {

    /**
     * Volatile, so the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private volatile static PushManager instance = null;

    private PushManager(Context context) {
        // Makes sure the tool layer is initialized before any request is built.
        ToolInitializer.ensureInit();
    }

    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    public void checkPushId(int platform, IResponse<String> callBack) {
        ApiRequestBuilder builder = HttpClients.newRequest(HttpUrls.buildUrl("push-service-api/api/pushId/checkCS"));
        builder.addParam("type", platform);
        builder.request(callBack);
    }

    public void unregisterPush() {
        ApiRequestBuilder builder = HttpClients.newRequest(HttpUrls.buildUrl("push-service-api/api/pushId/close"));
        // Success and failure are only logged. The caller gets no result.
        builder.request(new IResponse<Object>() {
            @Override
            public void onFailure(String code, String msg) {
                LogUtils2.log("pushLog", "上报推送反注册失败:" + msg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils2.log("pushLog", "上报推送反注册成功");
            }
        });
    }

    public void reportPushId(int platform, String pushId, IResponse<Object> callBack) {
        ApiRequestBuilder builder = HttpClients.newRequest(HttpUrls.buildUrl("push-service-api/api/pushId/post"));
        builder.addParam("pushId", pushId);
        builder.addParam("type", platform);
        builder.request(callBack);
    }
}
