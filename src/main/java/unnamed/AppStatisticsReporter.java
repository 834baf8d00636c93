/*
 * Forwards statistics events to a cache-and-network controller, drops the ones its filter accepts,
 * and flushes that controller whenever the app has no started activities. One instance is created
 * lazily; the context passed on the first getInstance call builds the controller, and later
 * contexts are ignored. setFilter must be called before report, because report uses the filter
 * without a null check. Each setFilter call also registers one more lifecycle listener on the
 * application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.statistics.cache.net.StatCacheNetController2;
import com.telmeno.core.statistics.support.JsonEventFilter;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public final class AppStatisticsReporter implements StatReporter {
    /**
     * volatile makes the double-checked locking in getInstance hand a fully built instance to
     * other threads.
     */
    private volatile static AppStatisticsReporter INSTANCE = null;

    private final StatReporter cacheController;
    private JsonEventFilter statFilter;

    private AppStatisticsReporter(Context context) {
        cacheController = new StatCacheNetController2(context);
    }

    public static AppStatisticsReporter getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppStatisticsReporter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppStatisticsReporter(context);
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public void flush() {
        cacheController.flush();
    }

    @Override
    public void report(String eventName, JSONObject jsonArgs) {
        // If accept returns true, the event is dropped and only logged; if it returns false, the
        // event goes on to the controller.
        if (!statFilter.accept(eventName, jsonArgs)) {
            cacheController.report(eventName, jsonArgs);
        }
        else {
            LogUtils.logd(StringDecoder.decode(""),
                          StringDecoder.decode("") + eventName + StringDecoder.decode(""));
        }
    }

    public void setFilter(JsonEventFilter statFilter) {
        this.statFilter = statFilter;
        ModuleService.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onActivityStarted and onActivityStopped; it starts at 0
            // when the listener is registered, so activities started before setFilter are not
            // counted.
            private int activityCount;

            // Flushes when the count is zero or below, for example when the last started activity
            // stops and the count drops from 1 to 0.
            private void flushIfIdle() {
                if (activityCount > 0) {
                    return;
                }

                AppStatisticsReporter.this.flush();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                flushIfIdle();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
