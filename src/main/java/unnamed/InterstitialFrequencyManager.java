/*
 * Tracks how long the user stays in activities after one named activity, and how many ads it
 * showed today. The daily count and its day of year are kept in SharePrefenceUtils. The first
 * resume of the target activity creates a Scheduler whose ReportTask computes elapsed time, saves
 * state and submits a UsageReportTask on another thread. It then hands timeoutTask to the UI
 * thread to restart timing. Pause and resume callbacks update startTime and elapsedMillis, and
 * pendingReset lets a pause with disposition 0 make the next restart zero startTime. onAdShown
 * counts only ads in the target activity.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.common.UsageReportTask;
import com.quavafen.template.StringDecoder;

import java.util.Calendar;

public class InterstitialFrequencyManager {
    public static final String TAG = StringDecoder.decode("");
    public static final String[] IGNORED_ACTIVITIES;
    private final String activityName;
    private long elapsedMillis;
    /**
     * Zero means timing has not started or was reset; onActivityResumed then starts it on the next
     * resume of an activity that matches no ignored name.
     */
    private long startTime;
    /**
     * Set by a pause with disposition 0, and consumed by recordStartTime, which then zeroes
     * startTime instead of taking the current time.
     */
    private boolean pendingReset;
    private final Runnable timeoutTask;
    private SharePrefenceUtils prefs;
    private Scheduler timer;
    private int dailyCount;
    /**
     * The day of year, 1 to 366, that dailyCount belongs to.
     */
    private int lastDay;

    public InterstitialFrequencyManager(String activityName) {
        this.activityName = activityName;
        this.timeoutTask = () -> onTimeout();
        this.startTime = 0L;
        this.elapsedMillis = 0L;
        this.pendingReset = false;
        this.loadSavedState();
    }

    //region 私有工具方法
    private boolean isTargetActivity(Activity activity) {
        // Compares the full canonical name, so activityName must be package-qualified to match.
        return activity.getClass().getCanonicalName().equals(this.activityName);
    }

    private void recordStartTime() {
        // After a disposition-0 pause the clock is left at zero, so the next qualifying resume
        // restarts it; otherwise timing restarts now.
        if (this.pendingReset) {
            this.pendingReset = false;
            this.startTime = 0L;
        } else {
            this.startTime = System.currentTimeMillis();
        }
        // Elapsed time restarts from zero whichever branch ran.
        elapsedMillis = 0L;
    }

    private boolean isTimerRunning() {
        return this.timer != null;
    }


    private void reportUsage() {
        // Elapsed time and the day rollover are settled and saved before the task captures
        // elapsedMillis and dailyCount.
        elapsedMillis = computeElapsedMillis();
        updateDailyCount(false);
        saveState();
        CommonCachedExecutors.runInThread(new UsageReportTask(elapsedMillis, dailyCount));
    }

    private void loadSavedState() {
        this.prefs = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
        this.dailyCount = this.prefs.getInt(StringDecoder.decode(""));
        this.lastDay = this.prefs.getInt(StringDecoder.decode(""));
        // A stored day that differs from today's day of year discards the old count; the new
        // values are written only at the next saveState.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (this.lastDay != currentDay) {
            this.dailyCount = 0;
            this.lastDay = currentDay;
        }
    }

    private boolean matchesIgnoredName(String className) {
        for (String ignoredName : IGNORED_ACTIVITIES) {
            // This is a substring match on the simple name, so an entry also matches any class
            // whose name contains it.
            if (className.contains(ignoredName)) {
                return true;
            }
        }
        return false;
    }

    private int getElapsedSeconds() {
        // Integer division truncates, e.g. 125400 ms gives 125 seconds.
        return (int) (this.elapsedMillis / 1000L);
    }

    private void onTimeout() {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        this.recordStartTime();
    }

    private void saveState() {
        this.prefs.putInt(StringDecoder.decode(""), dailyCount);
        this.prefs.putInt(StringDecoder.decode(""), lastDay);
    }

    private void updateDailyCount(boolean increment) {
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (this.lastDay == currentDay) {
            if (increment) {
                this.dailyCount++;
            }
        } else {
            // A new day restarts the count at 1 even when increment is false, e.g. lastDay 40 and
            // today 41 give dailyCount 1 and lastDay 41.
            this.dailyCount = 1;
            this.lastDay = currentDay;
        }
    }

    private long computeElapsedMillis() {
        return System.currentTimeMillis() - this.startTime;
    }
    //endregion

    //region 内部任务类
    private class ReportTask implements Runnable {
        @Override
        public void run() {
            // The timing restart is handed to ThreadUtils.runInUIThread only after the report has
            // been submitted.
            InterstitialFrequencyManager.this.reportUsage();
            ThreadUtils.runInUIThread(InterstitialFrequencyManager.this.timeoutTask);
        }
    }
    //endregion

    //region 公共接口方法
    public void onActivityPaused(Activity activity, int disposition) {
        if (!isTimerRunning()) {
            // 未开始跟踪，直接返回
            return;
        }
        // Elapsed time is captured before any return, so pauses of ignored activities update it
        // too.
        elapsedMillis = computeElapsedMillis();
        // Only disposition 0 can stop the timer; any other value just logs the elapsed seconds.
        if (disposition == 0) {
            if (matchesIgnoredName(activity.getClass().getSimpleName())) {
                LogUtils.logw(TAG, StringDecoder.decode("") + activity.getClass().getSimpleName());
                return;
            } else {
                LogUtils.logi(TAG, StringDecoder.decode(""));
                pendingReset = true;
                timer.stop();
            }
        }
        LogUtils.logi(TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
    }

    public void onActivityResumed(Activity activity, int holdAd) {
        // The Scheduler is created only while timer is null, on a resume of the target activity,
        // and it gets 60000L and 180000L as its schedule arguments.
        if (this.timer == null && isTargetActivity(activity)) {
            this.timer = new Scheduler();
            this.timer.schedule(new InterstitialFrequencyManager.ReportTask(), 60000L, 180000L);
            LogUtils.logi(TAG, StringDecoder.decode(""));
        }
        if (isTimerRunning()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            // A nonzero startTime means timing is running, so only the elapsed value is refreshed.
            if (startTime != 0L) {
                this.elapsedMillis = this.computeElapsedMillis();
                LogUtils.logi(TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
            } else {
                String className = activity.getClass().getSimpleName();
                if (!matchesIgnoredName(className)) {
                    // Timing restarts at the first resume of a non-ignored activity after a reset;
                    // timer keeps its value after cancel, so isTimerRunning still returns true.
                    startTime = System.currentTimeMillis();
                    if (this.timer != null) {
                        this.timer.cancel();
                    }
                    LogUtils.logi(TAG, StringDecoder.decode(""));
                } else {
                    LogUtils.logw(TAG, StringDecoder.decode("") + className);
                }
            }
        }
    }

    public void onAdShown(Activity activity) {
        // Ads shown in other activities are not counted.
        if (!isTargetActivity(activity)) {
            return;
        }
        updateDailyCount(true);
        // Saved at once rather than at the next report.
        saveState();
    }
    //endregion

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        IGNORED_ACTIVITIES = new String[0];
    }
}
