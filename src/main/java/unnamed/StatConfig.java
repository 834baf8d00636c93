/*
 * StatCacheManager implements this and wraps another StatConfig that does the actual sending.
 */
package unnamed;

import org.json.JSONObject;

/** 统计批量上报的出口：把一批缓存的统计事件（JSON）发给服务端 */
public interface StatConfig {
    void uploadStat(JSONObject statBody);
}
