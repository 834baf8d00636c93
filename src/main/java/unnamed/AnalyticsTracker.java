/*
 * Reports analytics events with JSON properties and logs each report: some go to SensorsDataAPI
 * and others to EventTracker. The counter methods read an integer from SpUtils, write it back plus
 * one, then read it again when building the event. Two static timestamps carry state between
 * calls. startTimer sets the base that trackTimedEvent measures elapsed milliseconds from, and
 * trackDuration keeps its own time of the last event. If building the properties throws a
 * JSONException, the stack trace is printed and that event is not sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.quavafen.template.StringDecoder;
import com.obraren.tool.statistics.EventTracker;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.SpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Base time for trackTimedEvent. It stays zero until startTimer runs, and then the elapsed
     * value is the whole current epoch time in milliseconds.
     */
    private static long startTimeMillis;

    /**
     * Wall-clock time of the previous trackDuration call. Zero means there has been no earlier
     * call in this process.
     */
    private static long lastEventTime;

    static {
        new HashMap<>();
        SpUtils.getBoolean(StringDecoder.decode(""), true);
        SpUtils.putBoolean(StringDecoder.decode(""), false);
    }

    public static void startTimer(){
        startTimeMillis = System.currentTimeMillis();
    }

    public static void trackCountedEvent(String eventName) {
        // The counter is bumped before the try block, so the increment stays stored even if
        // building the JSON below fails.
        int eventCount = SpUtils.getInt(StringDecoder.decode(""), 0);
        SpUtils.putInt(StringDecoder.decode(""), eventCount + 1);
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
            properties.put(StringDecoder.decode(""), eventName);
            properties.put(StringDecoder.decode(""), SpUtils.getInt(StringDecoder.decode(""), 0));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
            LogUtils2.logDebug(StringDecoder.decode(""), StringDecoder.decode("")+ eventName+StringDecoder.decode("")+SpUtils.getInt(StringDecoder.decode(""), 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报事件，并附带距上次上报的间隔秒数
     */
    public static void trackDuration(String eventName, boolean isStartTime) {
        JSONObject properties = new JSONObject();
        try {
            long time = 0;
            // The first call has no previous time and reports 0. Later calls report whole seconds:
            // 2,900 ms since the last call gives 2 through integer division.
            if(lastEventTime > 0){
                time =  (System.currentTimeMillis() - lastEventTime)/1000L;
            }
            // This runs before any put below, so the next interval is measured from here even if
            // building this event fails.
            lastEventTime = System.currentTimeMillis();
            properties.put(StringDecoder.decode(""), eventName);
            properties.put(StringDecoder.decode(""), isStartTime);
            properties.put(StringDecoder.decode(""), time);
            EventTracker.track(StringDecoder.decode(""), properties);
            LogUtils2.logInfo(StringDecoder.decode(""), properties.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public  static void trackSessionStart(){
        int eventCount = SpUtils.getInt(StringDecoder.decode(""), 0);
        // Same read, increment and write as trackCountedEvent, done before any JSON work.
        SpUtils.putInt(StringDecoder.decode(""), eventCount + 1);
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), SpUtils.getInt(StringDecoder.decode(""), 0));
            // SdkInfo.getInfo is called again for the log line below, so the event and the log
            // each fetch their own value.
            properties.put(StringDecoder.decode(""), SdkInfo.getInfo());
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
            LogUtils2.logDebug(StringDecoder.decode(""), StringDecoder.decode("")+SpUtils.getInt(StringDecoder.decode(""), 0)+ StringDecoder.decode("")+ SdkInfo.getInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void trackTimedEvent(String eventName, String session) {
        // Elapsed time since startTimer is computed here and again at the put below, so the logged
        // and sent values can differ by a few milliseconds.
        LogUtils2.logInfo( StringDecoder.decode("" ),eventName + StringDecoder.decode("" )+ session+ StringDecoder.decode("" )+(System.currentTimeMillis() - startTimeMillis) + StringDecoder.decode("" ));
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode("" ), eventName);
            properties.put(StringDecoder.decode("" ), session);
            properties.put(StringDecoder.decode("" ), System.currentTimeMillis() - startTimeMillis);
            EventTracker.track(StringDecoder.decode("" ), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
