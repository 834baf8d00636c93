/*
 * Process-wide record of package names from ad downloads. It is held in a concurrent set, so
 * records and checks from different threads don't clash.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录经广告下载的应用包名：安装完成后打开一次
 */
public class DownloadTracker {
    private static volatile DownloadTracker instance;
    private final Set<String> downloadedPackages = ConcurrentHashMap.newKeySet();

    public static DownloadTracker getInstance() {
        if (instance == null) {
            synchronized (DownloadTracker.class) {
                if (instance == null) {
                    instance = new DownloadTracker();
                }
            }
        }
        return instance;
    }

    public void recordPackage(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            downloadedPackages.add(packageName);
        }
    }

    public boolean shouldLaunch(String packageName) {
        // remove returns true only when the name was present, so each recorded package gets one
        // launch. A repeated check, or a name never recorded, returns false.
        return packageName != null && downloadedPackages.remove(packageName);
    }
}
