/*
 * How report and flush are carried out is left entirely to the implementer.
 */
package unnamed;

import org.json.JSONObject;

/** 统计事件的入口：记下一条事件，或把缓存的事件全部上报 */
public interface StatReporter {
    void report(String eventName, JSONObject properties);

    void flush();
}
