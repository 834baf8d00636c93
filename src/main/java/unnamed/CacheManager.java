/*
 * Eagerly created singleton that writes the group info JSON and a loaded flag to shared
 * preferences under two fixed keys. The flag is only ever set to true here. Each save overwrites
 * the JSON.
 */
package unnamed;

import android.app.Application;

import com.obraren.tool.utils.SpUtils;

/**
 * 分组信息的本地缓存：保存服务端下发的匹配分组（JSON），并记下本次启动的分组信息已加载完
 */
public class CacheManager {

    private static final String KEY_GROUP_INFO = "cache_group_info";
    private static final String KEY_GROUP_INFO_LOADED = "cache_group_info_loaded";

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void saveGroupInfo(String groupInfoJson) {
        SpUtils.putString(KEY_GROUP_INFO, groupInfoJson);
    }

    public void markGroupInfoLoaded(Application application) {
        SpUtils.putBoolean(KEY_GROUP_INFO_LOADED, true);
    }
}
