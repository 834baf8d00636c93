/*
 * Package-private helpers for the stat cache. createHandler starts a named HandlerThread and
 * returns a Handler on its looper. createStat turns an event into a Stat. buildStatJson and
 * parseStats convert between Stat lists and the upload body, with parseStats marking each Stat as
 * uploaded.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** 统计缓存的工具：工作线程、事件与上报体（JSON）之间的转换 */
final class StatUtils {
    private static final String TAG = "StatCache";

    private StatUtils() {
    }

    static Handler createHandler(String name, Handler.Callback callback) {
        // A null or empty name falls back to StatCache.
        HandlerThread thread = new HandlerThread(TextUtils.isEmpty(name) ? TAG : name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    static void log(String msg) {
        LogUtils.logd(TAG, msg);
    }

    static Stat createStat(String eventName, JSONObject properties) {
        Stat stat = new Stat();
        // A fresh UUID per event, so two identical events still differ in session_id.
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        // Null properties become null content, which buildStatJson later sends as an empty object.
        stat.content = properties != null ? properties.toString() : null;
        // Wall-clock time, unlike the body's duration, which is based on elapsedRealtime.
        stat.statCacheTime = System.currentTimeMillis();
        return stat;
    }

    /** 一批事件的上报体：事件列表与缓存开始以来的时长 */
    static JSONObject buildStatJson(List<Stat> stats, long startTime) {
        try {
            JSONArray list = new JSONArray();
            for (Stat stat : stats) {
                JSONObject item = new JSONObject();
                item.put("id", stat.id);
                item.put("session_id", stat.sessionId);
                item.put("event", stat.eventName);
                // Content is parsed back into a JSONObject. Malformed content throws
                // JSONException, and the whole batch then yields null.
                item.put("properties", stat.content != null ? new JSONObject(stat.content) : new JSONObject());
                item.put("time", stat.statCacheTime);
                list.put(item);
            }
            JSONObject body = new JSONObject();
            body.put("list", list);
            // startTime must be an elapsedRealtime value: startTime 10000 with now at 25000 gives
            // a duration of 15000.
            body.put("duration", SystemClock.elapsedRealtime() - startTime);
            return body;
        } catch (JSONException e) {
            LogUtils.loge(TAG, e);
            // Any JSON error gives null rather than a partial body.
            return null;
        }
    }

    /** 服务端已收下的上报体中的事件，标为已上报 */
    static List<Stat> parseStats(JSONObject body) {
        List<Stat> stats = new ArrayList<>();
        // A null body, or one without a list array, yields an empty list, never null.
        JSONArray list = body != null ? body.optJSONArray("list") : null;
        if (list == null) {
            return stats;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Entries that are not objects are skipped, so the result may be shorter than the
            // array.
            if (item == null) {
                continue;
            }
            Stat stat = new Stat();
            // optInt gives 0 when id is missing.
            stat.id = item.optInt("id");
            stat.sessionId = item.optString("session_id");
            stat.eventName = item.optString("event");
            JSONObject properties = item.optJSONObject("properties");
            stat.content = properties != null ? properties.toString() : null;
            stat.statCacheTime = item.optLong("time");
            // Both flags are set true because these events come from a body the server accepted.
            stat.uploadEnable = true;
            stat.uploadSuccess = true;
            stats.add(stat);
        }
        return stats;
    }
}
