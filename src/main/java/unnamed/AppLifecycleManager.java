/*
 * Tracks activity lifecycle for the whole app, forwards created, started, stopped and destroyed
 * events to registered ActivityCallback listeners, and posts a numeric EventBus code for each
 * step. A persisted count of started activities detects when the app goes to the background and
 * when it comes back. registerLifecycleCallbacks must run once with the Application before events
 * arrive. addCallback may run at any time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obraren.tool.core.bus.EventBus;
import com.obraren.tool.utils.AppForegroundUtils;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.ProcessUtils;
import com.obraren.tool.utils.SpUtils;
import com.quavafen.template.StringDecoder;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycleManager {

    /**
     * Storage keys for the started-activity count and the pending-return flag;
     * registerLifecycleCallbacks resets both.
     */
    private static final String activityCountKey = StringDecoder.decode("");
    private static final String pendingFlagKey = StringDecoder.decode("");

    /**
     * Copy-on-write, so the dispatch loops can iterate while another thread calls addCallback
     * without a ConcurrentModificationException; null entries are skipped.
     */
    private static CopyOnWriteArrayList<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Calls each registered callback in insertion order. The Started and Stopped dispatchers fire
     * only on foreground and background transitions, not for every activity.
     */
    private static void dispatchCreated(Activity activity) {
        for (ActivityCallback callback : callbacks) {
            if (callback != null) {
                callback.onActivityCreated2(activity);
            }
        }
    }

    private static void dispatchStarted(Activity activity) {
        for (ActivityCallback callback : callbacks) {
            if (callback != null) {
                callback.onActivityStarted2(activity);
            }
        }
    }

    private static void dispatchStopped(Activity activity) {
        for (ActivityCallback callback : callbacks) {
            if (callback != null) {
                callback.onActivityStopped2(activity);
            }
        }
    }

    private static void dispatchDestroyed(Activity activity) {
        for (ActivityCallback callback : callbacks) {
            if (callback != null) {
                callback.onActivityDestroyed(activity);
            }
        }
    }

    public static void registerLifecycleCallbacks(Application application) {
        // Only the process whose name equals the package name resets the stored values, so other
        // processes of the app leave them untouched.
        if(application.getPackageName().equals(ProcessUtils.getCurrentProcessName())) {
            SpUtils.putInt(activityCountKey, 0);
            SpUtils.putBoolean(pendingFlagKey, false);
        }
        // event codes: 1-6 follow the activity lifecycle, 11 = app back in foreground, 12 = app went to background
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                dispatchCreated(activity);
                EventBus.post(StringDecoder.decode(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityStartFlag.setStarted(true);

                LogUtils2.logi(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus.post(StringDecoder.decode(""), 2);

                // Increments the stored count of started but not yet stopped activities; going
                // from 0 to 1 means the first activity became visible, which the next check treats
                // as entering the foreground.
                SpUtils.putInt(StringDecoder.decode(""), SpUtils.getInt(StringDecoder.decode(""), 0) + 1);

                if (SpUtils.getInt(StringDecoder.decode(""), 0) == 1){
                    AppForegroundUtils.setForeground(true);
                }
                // onActivityStopped sets this flag when the count reaches 0, so seeing it means a
                // return from background; clearing it first makes the Started dispatch and code 11
                // fire once per return, and the reset at registration keeps the first launch from
                // counting.
                if (SpUtils.getBoolean(StringDecoder.decode(""), false)) {
                    LogUtils2.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    SpUtils.putBoolean(StringDecoder.decode(""), false);
                    dispatchStarted(activity);
                    EventBus.post(StringDecoder.decode(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils2.logi(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus.post(StringDecoder.decode(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils2.logi(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus.post(StringDecoder.decode(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils2.logi(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus.post(StringDecoder.decode(""), 5);

                // Decrements the count and records whether it hit zero; with two visible
                // activities stopping in turn the count goes 1 then 0, and only the second stop
                // dispatches the background transition and code 12.
                final int count = SpUtils.getInt(StringDecoder.decode(""), 0) - 1;
                SpUtils.putInt(StringDecoder.decode(""), count);
                SpUtils.putBoolean(StringDecoder.decode(""), count == 0);
                if (count == 0) {
                    LogUtils2.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    dispatchStopped(activity);
                    AppForegroundUtils.setForeground(false);
                    EventBus.post(StringDecoder.decode(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchDestroyed(activity);
                EventBus.post(StringDecoder.decode(""), 6);
            }
        });
    }

    /**
     * A callback already present (by equals) is not added again, so each listener gets each event
     * once.
     */
    public static void addCallback(ActivityCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * The Started and Stopped methods signal app foreground and background, not per-activity
     * events.
     */
    public interface ActivityCallback {

        void onActivityCreated2(Activity activity);

        void onActivityStarted2(Activity activity);

        void onActivityStopped2(Activity activity);

        void onActivityDestroyed(Activity activity);
    }
}
