/*
 * Queues statistics work on a handler, then stores stat records in the Room database and uploads
 * pending ones in batches. Callers post one of four codes: 104 inserts one stat, 102 inserts a
 * batch parsed from JSON, 103 uploads pending rows once their count reaches a threshold, and 101
 * resets rows marked uploading and deletes uploaded ones. For an upload, call() selects and marks
 * rows inside one transaction, then StatBatchReporter receives them. When the database is locked,
 * a copy of the message is resent after a delay, and each message first tries to patch Room's
 * invalidation tracker until that succeeds once.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatDatabaseProvider;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatEventHandler implements Handler.Callback, Callable<List<Stat>> {
    /**
     * Created by StatUtils.createHandler with this object as callback; every send method posts
     * here, so all database work runs in handleMessage.
     */
    private final Handler handler;
    private final StatBatchReporter statStore;
    private final FlushCallback flushCallback;
    private volatile boolean attached = false;
    /**
     * Marks a message already resent after a lock; obj holds the original payload, which
     * dispatchMessage unwraps for codes 102, 103 and 104.
     */
    private static class RetryMessage {
        int retryCount;
        Object obj;
    }

    StatEventHandler(StatConfig callback, FlushCallback flushCallback) {
        statStore = new StatBatchReporter(callback);
        this.flushCallback = flushCallback;
        handler = StatUtils.createHandler(StringDecoder.decode(""), this);
    }

    // Wraps the tracker's internal Runnable so that exceptions thrown by it are only logged
    private void hookInvalidationTracker() {
        if (attached) {
            return;
        }

        try {
            InvalidationTracker invalidationTracker = StatDatabaseProvider.getDatabase().getInvalidationTracker();
            Field field = invalidationTracker.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Runnable originRunnable = (Runnable) field.get(invalidationTracker);
            // Returns without setting attached, so the next message tries the hook again.
            if (originRunnable == null) {
                return;
            }

            Runnable proxy = new Runnable() {
                @Override
                public void run() {
                    try {
                        originRunnable.run();
                    } catch (Exception e) {
                        LogUtils.loge(StringDecoder.decode(""), e);
                    }
                }
            };
            field.set(invalidationTracker, proxy);

            attached = true;
        } catch (Exception e) {
            LogUtils.loge(StringDecoder.decode(""), e);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatchMessage(Message msg) {
        Object obj = msg.obj;
        switch (msg.what) {
            // Rows marked uploading by an earlier call() are reset to pending before uploaded rows
            // are deleted.
            case 101:
                StatDatabaseProvider.getStatDao().resetUploading();
                StatDatabaseProvider.getStatDao().deleteUploaded();
                StatUtils.log(StringDecoder.decode(""));
                break;
            case 102:
                JSONObject jsonObject;
                if (obj instanceof RetryMessage) {
                    jsonObject = (JSONObject) ((RetryMessage) obj).obj;
                } else {
                    jsonObject = (JSONObject) obj;
                }
                List<Stat> flushDataList = StatUtils.parseStats(jsonObject);
                if (flushDataList != null && !flushDataList.isEmpty()) {
                    for (Stat flushData : flushDataList) {
                        StatDatabaseProvider.getStatDao().insert(flushData);
                    }
                    StatUtils.log(StringDecoder.decode("") + flushDataList);
                }
                break;
            case 103:
                StatUtils.log(StringDecoder.decode(""));

                int flushThreshold;
                if (obj instanceof RetryMessage) {
                    flushThreshold = (int) ((RetryMessage) obj).obj;
                } else {
                    flushThreshold = (int) obj;
                }

                int count = 0;
                try {
                    // A failed count leaves count at 0, which skips both the flush callback and
                    // the upload.
                    count = StatDatabaseProvider.getStatDao().countNotUploaded();
                } catch (Exception e) {
                    LogUtils.loge(StringDecoder.decode(""), e);
                }
                // onFlush(2) fires whenever rows are pending, even below the threshold; e.g. a
                // threshold of 10 with 7 pending rows calls onFlush but uploads nothing.
                if (null != flushCallback && 0 != count) {
                    flushCallback.onFlush(2);
                }

                if (count != 0 && count >= flushThreshold) {
                    // When the scene ad service reports the Android ID as disabled, nothing is
                    // uploaded and the rows stay pending.
                    if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                        StatUtils.log(StringDecoder.decode(""));
                    } else {
                        try {
                            // call() runs inside the transaction, so rows are selected and marked
                            // uploading together before report receives them.
                            List<Stat> stats = StatDatabaseProvider.getDatabase().runInTransaction(this);
                            statStore.report(stats);
                            StatUtils.log(StringDecoder.decode("") + stats);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 104:
                Stat stat;
                if (obj instanceof RetryMessage) {
                    stat = (Stat) ((RetryMessage) obj).obj;
                } else {
                    stat = (Stat) obj;
                }

                try {
                    StatDatabaseProvider.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatUtils.log(StringDecoder.decode("") + stat);
                break;
            default:
                break;
        }
    }

    // First lock: resend after 3s; once retried: end the transaction and resend after 5s
    private void retryOnLock(Message original, SQLiteDatabaseLockedException ignored) {
        Message msg = original;
        Object obj = msg.obj;
        if (obj instanceof RetryMessage) {
            // The wrapper built below always has count 1, so a second lock on a resent message
            // ends the open transaction and resends it after 5 s with the count unchanged.
            if (((RetryMessage) obj).retryCount != 1) {
                throw ignored;
            } else {
                StatDatabaseProvider.getDatabase().endTransaction();
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                handler.sendMessageDelayed(msg, 5000L);
            }
        } else {
            RetryMessage newObj = new RetryMessage();
            newObj.retryCount = 1;
            newObj.obj = obj;
            msg.obj = newObj;
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 3000L);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        hookInvalidationTracker();

        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain(msg) copies the message, because the Looper recycles the one being
            // handled after dispatch; the copy is what gets resent.
            retryOnLock(Message.obtain(msg), e);
        }

        // Returning false lets the Handler's own handleMessage run after this callback, as
        // Handler.Callback defines.
        return false;
    }


    void flushAll() {
        // A threshold of 0 makes any nonzero pending count upload.
        sendFlushMessage(0);
    }

    void sendFlushMessage(int flushThreshold) {
        Message msg = handler.obtainMessage(103, flushThreshold);
        handler.sendMessage(msg);
    }

    @Override
    public List<Stat> call() throws Exception {
        // Uploaded rows are deleted first, then pending rows are queried; a query failure gives an
        // empty list, which is returned without marking anything.
        StatDatabaseProvider.getStatDao().deleteUploaded();
        List<Stat> selectedData;
        try {
            selectedData = StatDatabaseProvider.getStatDao().queryPendingStats();
        } catch ( Exception e) {
            selectedData = new ArrayList<>();
            LogUtils.loge(StringDecoder.decode(""),e);
        }
        List<String> selectIds = new ArrayList<>();
        if (selectedData.isEmpty()) {
            return selectedData;
        }
        for (Stat stat : selectedData) {
            selectIds.add(stat.sessionId);
        }
        // Selected rows are marked uploading by their sessionId values before the list is returned
        // for reporting.
        StatDatabaseProvider.getStatDao().markUploading(selectIds);
        return selectedData;
    }

    void sendClearMessage() {
        Message msg = handler.obtainMessage(101);
        handler.sendMessage(msg);
    }

    void sendUploadMessage(JSONObject data) {
        // The JSON passes through NetSeverUtils.parseParamJsonObject before queueing, and code 102
        // later parses the result into Stat rows.
        data = NetSeverUtils.parseParamJsonObject(data);
        Message msg = handler.obtainMessage(102, data);
        handler.sendMessage(msg);
    }

    void sendStatMessage(String code, JSONObject extra) {
        Stat obj = StatUtils.createStat(code, extra);
        Message msg = handler.obtainMessage(104, obj);
        handler.sendMessage(msg);
    }
}
