/*
 * Process-wide singleton that sends wheel and third-party data requests through WheelNetController
 * and reports their progress as EventBus events. Each request posts a start event, then a success
 * or error event. Response bodies are not passed on; subscribers learn only the state.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.telmeno.core.base.common.events.ThirdPartyDataEvent;
import com.telmeno.core.base.common.events.WheelEvent;
import com.telmeno.core.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class WheelDataManager {
    private final WheelNetController apiClient;
    private Context appContext;
    private static volatile WheelDataManager instance;

    private WheelDataManager(Context context) {
        // Only the application context is kept, so the singleton never holds an Activity.
        appContext = context.getApplicationContext();
        apiClient = new WheelNetController(appContext);
    }

    /**
     * Double-checked locking on the volatile field; the context argument is used only by the first
     * call that creates the instance, and later calls ignore it.
     */
    public static WheelDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WheelDataManager.class) {
                if (instance == null) {
                    instance = new WheelDataManager(context);
                }
            }
        }
        return instance;
    }

    public void requestWheel(long userId, int wheelId,int userCoins) {
        // Wheel state codes: 10 when the request starts, 12 on success, 11 after an error.
        EventBus.getDefault().post(new WheelEvent(10));
        apiClient.requestWheelData(userId, wheelId,userCoins,
                response -> {
                    EventBus.getDefault().post(new WheelEvent(12));
                },
                error -> {
                    // The shared net error handler runs before the error event is posted.
                    handleError(error);
                }
        );
    }

    public void requestThirdPartyData(String extraParamsJson) {
        // Third-party codes: 0 when the request starts, 1 on success with a null payload, 2 on
        // error, with no net error handling.
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        apiClient.requestThirdPartyData(extraParamsJson,
                response -> {
                    EventBus.getDefault().post(new ThirdPartyDataEvent(1, null));
                },
                error -> {
                    EventBus.getDefault().post(new ThirdPartyDataEvent(2));
                }
        );
    }

    private void handleError(VolleyError error) {
        NetErrorHandler.handleNetError(appContext, error);
        EventBus.getDefault().post(new WheelEvent(11));
    }
}
