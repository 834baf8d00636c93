/*
 * Lazily created singleton that tracks apps downloaded through ads and still waiting to be
 * installed, keyed by package name. scheduleInstall adds an entry and onPackageInstalled removes
 * it. A ConcurrentHashMap lets these calls arrive from different threads.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告下载完成、等待安装的应用：下载完成时登记，收到安装广播时移除
 */
public class AppInstallManager {
    /**
     * volatile makes double-checked locking work, so another thread never sees a half-built
     * instance.
     */
    private static volatile AppInstallManager instance;
    private final Map<String, InstallAppData> pendingInstalls = new ConcurrentHashMap<>();

    public static AppInstallManager getInstance() {
        if (instance == null) {
            synchronized (AppInstallManager.class) {
                if (instance == null) {
                    instance = new AppInstallManager();
                }
            }
        }
        return instance;
    }

    public void scheduleInstall(InstallAppData installAppData) {
        // Null data or an empty package name is ignored.
        if (installAppData == null || TextUtils.isEmpty(installAppData.getPackageName())) {
            return;
        }
        // A second download of the same package replaces the earlier entry.
        pendingInstalls.put(installAppData.getPackageName(), installAppData);
    }

    public void onPackageInstalled(String packageName) {
        // ConcurrentHashMap.remove throws on a null key, so a null name is skipped.
        if (packageName != null) {
            pendingInstalls.remove(packageName);
        }
    }
}
