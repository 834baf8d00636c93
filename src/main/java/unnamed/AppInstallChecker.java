/*
 * Tracks packages the user clicked through to install and reports each one once it shows up as
 * installed. submitApp adds a ClickRecord, keyed by package name, to a map that the constructor
 * restores from MMKV. scheduleCheck starts a single background HandlerThread when first needed and
 * posts checkPendingApps at once. Each check drops expired records, reports installed packages
 * with the install flag set, saves the map asynchronously, and posts itself again 60 seconds later
 * while records remain. Both public entry points return early when install checking is disabled in
 * the AdCore config.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.quavafen.template.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppInstallChecker {
    private static final String TAG = StringDecoder.decode("");
    private static final String cacheKey = StringDecoder.decode("");
    private CheckThread worker;
    /**
     * Keyed by package name, so submitting the same package again replaces the earlier record and
     * its click time; the synchronized methods lock the instance while they change or serialize
     * it.
     */
    private final Map<String, ClickRecord> pendingApps = new HashMap<>();
    private final MMKV store = MmkvManager.getMmkv(StringDecoder.decode(""));

    /**
     * Holder idiom: the JVM initialises INSTANCE on the first getInstance call, so the constructor
     * and its MMKV read run once, lazily, with no explicit locking.
     */
    private static class InstanceHolder {
        private static final AppInstallChecker INSTANCE = new AppInstallChecker();
    }

    private static class CheckThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;
        public CheckThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }
        /**
         * Removing every pending callback before posting keeps at most one check queued, so a new
         * submit pulls the next check forward instead of starting a second polling loop.
         */
        private void postCheck(long delay) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
        }
        /**
         * getLooper blocks until the started thread has a looper, so the handler exists before any
         * postCheck call uses it.
         */
        private void startLooper() {
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
        }
    }

    public static AppInstallChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Restores records saved by saveToStore so pending checks can continue after a process
     * restart; empty JSON, or JSON that parses to null, leaves the map empty.
     */
    private AppInstallChecker() {
        String jsonString = store.decodeString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(jsonString)) {
            Map<String, ClickRecord> cacheMap = GsonUtils.fromJson(jsonString, new TypeToken<Map<String, ClickRecord>>() {
            }.getType());
            if (cacheMap != null) {
                pendingApps.putAll(cacheMap);
            }
        }
    }


    private void saveAsync() {
        CommonCachedExecutors.getInstance().execute(() -> saveToStore());
    }

    /**
     * Synchronized so the map is not serialized while addPendingApp or checkPendingApps is
     * changing it.
     */
    private synchronized void saveToStore() {
        store.encode(cacheKey, GsonUtils.toJson(pendingApps));
    }

    /**
     * Runs on the worker thread, posted through CheckThread.
     */
    private synchronized void checkPendingApps() {
        if (pendingApps.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode("") );
            return;
        }
        LogUtils.logi(TAG, StringDecoder.decode(""));
        if(AdCore.isLogEnabled()){
            LogUtils.logi(TAG, StringDecoder.decode("") + pendingApps );
        }
        // Keys to drop are collected and removed after the loop, because removing from the map
        // during keySet iteration would throw ConcurrentModificationException.
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> removeApps = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ClickRecord click = pendingApps.get(key);
            if(click.isExpired()){
                LogUtils.logi(TAG, key + StringDecoder.decode(""));
                removeApps.add(key);

            }else if (AppUtils.isAppInstalled(key)) {
                LogUtils.logi(TAG, key + StringDecoder.decode(""));

                // This field holds the JSON of the StatisticsAdBean stored by addPendingApp; it is
                // rebuilt, marked installed and reported. When it is null the package is removed
                // without a report.
                String gsonItem = pendingApps.get(key).getAppName();
                /**
                 * add app install field
                 */
                if (gsonItem != null) {
                    StatisticsAdBean adBean = GsonUtils.fromJson(gsonItem, StatisticsAdBean.class);
                    adBean.setInstall(true);
                    AdStatisticsReporter.report(adBean);
                }

                removeApps.add(key);

            } else {
                LogUtils.logi(TAG, key + StringDecoder.decode(""));
            }
        }
        for (String string : removeApps) {
            pendingApps.remove(string);
        }
        // Saves after every check, even when nothing was removed.
        saveAsync();
        if (!pendingApps.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            // 60 * 1000 = 60000 ms, so installation is polled once a minute until the map is
            // empty.
            worker.postCheck(60 * 1000);
        } else {
            LogUtils.logi(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Packages already installed at click time are skipped, so no install event is reported for an
     * app that was present before the click.
     */
    private synchronized void addPendingApp(AppRecord app) {
        ClickRecord item = new ClickRecord();
        String pkg = app.getPackageName();
        if (AppUtils.isAppInstalled(pkg)) {
            LogUtils.logi(TAG, pkg + StringDecoder.decode(""));
            return;
        }
        item.setPackageName(pkg);
        item.setClickTime(app.getClickTime());
        item.setAppName(GsonUtils.toJson(app.statisticsAdBean));
        pendingApps.put(pkg, item);
        scheduleCheck();
    }

    /**
     * Creates the worker on first use; posting with delay 0 replaces any check that is waiting out
     * its 60-second delay.
     */
    private void scheduleCheck() {
        if (worker == null) {
            Runnable task = () -> checkPendingApps();
            worker = new CheckThread(task);
            worker.startLooper();
        }

        if (!pendingApps.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            worker.postCheck(0);
        }
    }

    /**
     * Starts polling for records restored from MMKV when no new submit arrives; it does nothing
     * when the feature is off or nothing is pending.
     */
    public void resumeScheduling() {
        if (!AdCore.getConfig().isInstallCheckEnabled()) {
            LogUtils.logi(TAG, StringDecoder.decode("") );
            return;
        }
        if (pendingApps.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        scheduleCheck();
    }

    public void submitApp(AppRecord app) {
        if (!AdCore.getConfig().isInstallCheckEnabled()) {
            LogUtils.logi(TAG, StringDecoder.decode("") );
            return;
        }
        if (app == null) {
            return;
        }
        addPendingApp(app);
    }
}
