/*
 * Process-wide singleton that downloads app packages by URL through ImageDownloadManager and can
 * show a custom progress notification with a button. It also hands finished packages to
 * AppInstallManager. download records the URL in downloadBeans and registers the download listener
 * and broadcast receiver once. It then launches the app if it is installed, starts a download if
 * no file exists, or otherwise opens the installer. The listener refreshes or cancels the
 * notification as the download moves along. The notification button sends a broadcast limited to
 * this package back to actionReceiver, which either restarts or cancels the download. addDownload,
 * onProgress and showProgressNotification lock downloadBeans, and that lock also covers
 * notifyKeys.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.common.ZhikeDownloadBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZhikeDownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static ZhikeDownloadManager instance;
    @NonNull
    private final Context appContext;
    /**
     * Makes registerReceivers a one-time step even though download calls it on every request.
     */
    private volatile boolean receiverRegistered;
    private BroadcastReceiver actionReceiver;
    /**
     * URLs whose downloads show a notification; only entries added with showNotification true land
     * here, and this class never removes them.
     */
    private Set<String> notifyKeys = new HashSet<>();
    /**
     * This action and the extra key are shared by createPauseIntent and actionReceiver, and the
     * button only reaches the receiver while they match.
     */
    private final static String downloadAction = StringDecoder.decode("");
    private final static String extraKey = StringDecoder.decode("");
    /**
     * Keyed by download URL; the first addDownload for a URL wins, so later calls with the same
     * URL keep the original app and package names.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * Registered with ImageDownloadManager in registerReceivers; callbacks for URLs with no bean
     * skip tracking and install handling.
     */
    private DownloadCallback downloadListener = new DownloadCallback() {
        @Override
        public void onProgress(String downloadUrl, int progress, long millis) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean bean = downloadBeans.get(downloadUrl);
                if (bean == null) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                // throttle notification updates to at most one per second
                if (currentTime - bean.getLastUpdateTime() > 1000) {
                    showProgressNotification(downloadUrl);
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }

        @Override
        public void onDownloadPaused(String downloadUrl) {
            // Shown before the bean lookup because showProgressNotification does its own lookup
            // and notifyKeys check.
            showProgressNotification(downloadUrl);
            ZhikeDownloadBean bean = downloadBeans.get(downloadUrl);
            if (bean == null) {
                return;
            }
            trackEvent(StringDecoder.decode(""), bean.getPackageName());
        }

        @Override
        public void onDownloadCompleted(String downloadUrl) {
            // The notification is removed first, then the package file is queued with
            // AppInstallManager under the path getDownloadPath gives for the URL.
            cancelNotification(downloadUrl);
            ZhikeDownloadBean bean = downloadBeans.get(downloadUrl);
            if (bean == null) {
                return;
            }
            trackEvent(StringDecoder.decode(""), bean.getPackageName());

            InstallAppData installAppData =  new InstallAppData();
            installAppData.setAdSource(StringDecoder.decode(""));
            installAppData.setPackageName(bean.getPackageName());
            installAppData.setFilePath(ImageDownloadManager.getDownloadPath(bean.getDownloadUrl()));
            AppInstallManager.getInstance().scheduleInstall(installAppData);

            // The install event is only tracked when the file exists as a regular file;
            // scheduleInstall above has already run either way.
            File file = new File(ImageDownloadManager.getDownloadPath(bean.getDownloadUrl()));
            //检查一下文件
            if(appContext != null && file.exists() && file.isFile()) {
                trackInstallEvent(StringDecoder.decode(""), bean.getPackageName());
            }
        }

        @Override
        public void onDownloadStarted(String downloadUrl) {
            showProgressNotification(downloadUrl);
            ZhikeDownloadBean bean = downloadBeans.get(downloadUrl);
            if (bean == null) {
                return;
            }
            trackEvent(StringDecoder.decode(""), bean.getPackageName());
        }

        @Override
        public void onDownloadFailed(String downloadUrl) {
            cancelNotification(downloadUrl);
            ZhikeDownloadBean bean = downloadBeans.get(downloadUrl);
            if (bean == null) {
                return;
            }
            trackEvent(StringDecoder.decode(""), bean.getPackageName());
        }
    };
    /**
     * Set when the singleton is built and used as every notification's "when" time, so it doesn't
     * change from one download to the next.
     */
    private long startTime = System.currentTimeMillis();
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<String, AdPlanDto>();


    /**
     * Builds the notification from the bean's app name and the sizes, progress and status reported
     * by ImageDownloadManager. The notification id is the download's task id, so repeated calls
     * replace one notification and cancelNotification removes it. URLs not in notifyKeys are
     * skipped.
     */
    private void showProgressNotification(String downloadUrl) {
        synchronized (downloadBeans) {
            if (!notifyKeys.contains(downloadUrl)) {
                return;
            }
            ZhikeDownloadBean bean = downloadBeans.get(downloadUrl);

            if (bean == null) {
                return;
            }
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(""));
                // setting a remote view for the notification
                final RemoteViews views = new RemoteViews(appContext.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
                // setAutoCancel is called twice, and the later true wins, so tapping the
                // notification dismisses it.
                builder.setAutoCancel(false).setCustomContentView(views)
                        .setWhen(startTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);
                views.setTextViewText(R.id.download_name, bean.getAppName());
                long size = ImageDownloadManager.getTotalBytes(downloadUrl);
                long currentSize = ImageDownloadManager.getDownloadedBytes(downloadUrl);

                views.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""), FileSizeUtils.formatSize(currentSize, 1), FileSizeUtils.formatSize(size, 1)));
                int progress = ImageDownloadManager.getDownloadProgress(downloadUrl);
                // The bar's maximum is 100, so getDownloadProgress is read as a percentage.
                views.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
                int downloadStatus = ImageDownloadManager.getDownloadStatus(downloadUrl);
                String btnText = StringDecoder.decode("");
                String statusText = StringDecoder.decode("");
                // Status -2 swaps the status and button texts; actionReceiver checks the same
                // value to pick between restarting and cancelling.
                if (downloadStatus == -2) {
                    btnText = StringDecoder.decode("");
                    statusText = StringDecoder.decode("");
                }
                views.setTextViewText(R.id.download_state, statusText);
                views.setTextViewText(R.id.pause_btn, btnText);
                PendingIntent pauseIntent = createPauseIntent(downloadUrl);
                views.setOnClickPendingIntent(R.id.pause_btn, pauseIntent);

                Notification notification = builder.build();
                String serviceName = StringDecoder.decode("");
                NotificationManager notificationManager;
                notificationManager = (NotificationManager) appContext.getSystemService(serviceName);
                // Channels are required from API 26 on; recreating an existing channel id doesn't
                // add a second channel, so this runs on every update.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.enableVibration(false);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                int id = ImageDownloadManager.getTaskId(downloadUrl);
                notificationManager.notify(id, notification);
                PushAutoTrackHelper.onNotify(notificationManager, id, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A URL already present returns inside the lock, so recordPackage runs only on a URL's first
     * registration and a later showNotification flag is ignored.
     */
    private void addDownload(String downloadUrl, String appName, String packageName, boolean showNotification) {
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(downloadUrl)) {
                return;
            }
            downloadBeans.put(downloadUrl, new ZhikeDownloadBean(downloadUrl, appName, packageName));
            if (showNotification) {
                notifyKeys.add(downloadUrl);
            }
        }
        DownloadTracker.getInstance().recordPackage(packageName);
    }

    /**
     * Returns the button's broadcast PendingIntent, carrying the URL in extraKey.
     */
    private PendingIntent createPauseIntent(String downloadUrl) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, downloadUrl);
        intent.setAction(downloadAction);
        // The category matches the one registerReceivers adds to its filter, and setPackage keeps
        // the broadcast inside this app.
        intent.addCategory(appContext.getPackageName());
        intent.setPackage(appContext.getPackageName());
        int id = ImageDownloadManager.getTaskId(downloadUrl);
        // The request code is the task id shifted right by two, so task ids 12 to 15 all give 3;
        // with FLAG_UPDATE_CURRENT a matching PendingIntent is given the newest extras.
        id = id >> 2;
        // The analytics helper calls on either side of getBroadcast pass it the same context,
        // code, intent and flags.
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /**
     * Uses the same task id that showProgressNotification posted under; errors are only printed.
     */
    private void cancelNotification(String downloadUrl) {
        try {
            NotificationManager notifyMgr = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
            int id = ImageDownloadManager.getTaskId(downloadUrl);
            notifyMgr.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver is built here but only registered by registerReceivers on the first download.
     */
    private ZhikeDownloadManager(@NonNull Context context) {
        appContext = context.getApplicationContext();
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                if (downloadAction.equals(intent.getAction())) {
                    String key = intent.getStringExtra(extraKey);
                    if (!TextUtils.isEmpty(key)) {
                        int downloadStatus = ImageDownloadManager.getDownloadStatus(key);
                        // Status -2 restarts through downloadSilently with null names; the URL is
                        // usually already in downloadBeans, so the stored bean is kept. Any other
                        // status cancels the download and refreshes its notification.
                        if (downloadStatus == -2) {
                            downloadSilently(key, null, null);
                        } else {
                            ImageDownloadManager.getInstance(context).cancelDownload(key);
                            showProgressNotification(key);
                        }
                    }
                }
            }
        };
    }

    /**
     * Double-checked locking; the context only matters on the first call that builds the instance.
     */
    public static ZhikeDownloadManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloadManager.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * On Android 13 and later the receiver is registered as not exported, so only this app's own
     * broadcasts reach it.
     */
    private void registerReceivers() {
        if (!receiverRegistered) {
            ImageDownloadManager.getInstance(appContext).addListener(downloadListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(appContext.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(actionReceiver, filter);
            }
            receiverRegistered = true;
        }
    }

    /**
     * Note the argument order: this takes the package name before the app name and swaps them when
     * calling download, with no notification.
     */
    public void downloadSilently(String downloadUrl, String packageName, String appName) {
        download(downloadUrl, appName, packageName, false);
    }

    public void download(String downloadUrl, String appName, String packageName, boolean showNotification) {

        LogUtils.logi(null, StringDecoder.decode("") + packageName + StringDecoder.decode("") + downloadUrl);
        // The bean is added before the listener is registered, so the first callbacks already find
        // it.
        addDownload(downloadUrl, appName, packageName, showNotification);
        registerReceivers();
        // Three cases: an installed app is launched, a missing file starts a download with a
        // toast, and an existing file opens the installer and is queued for install.
        if (AppUtils.isAppInstall(appContext, packageName)) {
            AppUtils.launchApp(appContext, packageName);
            trackEvent(StringDecoder.decode(""), packageName);
        } else if (!ImageDownloadManager.hasDownloadedFile(downloadUrl)) {
            ImageDownloadManager.getInstance(appContext).startDownload(downloadUrl, appName, false);
            ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(ImageDownloadManager.getDownloadPath(downloadUrl));
            AppUtils.gotoInstall(appContext, file);
            trackInstallEvent(StringDecoder.decode(""), packageName);

            InstallAppData installAppData =  new InstallAppData();
            installAppData.setAdSource(StringDecoder.decode(""));
            installAppData.setPackageName(packageName);
            installAppData.setFilePath(ImageDownloadManager.getDownloadPath(downloadUrl));
            AppInstallManager.getInstance().scheduleInstall(installAppData);
        }
    }

    public void trackEvent(String eventName, String packageName) {
    }

    public void trackInstallEvent(String eventName, String packageName) {
    }

    /**
     * Returns true when an ad plan is cached for the package, tracking an install event first;
     * otherwise returns false.
     */
    public boolean showAdPlanIfCached(String packageName) {

        if (adPlans.get(packageName) != null) {
            {
                trackInstallEvent(StringDecoder.decode(""), packageName);
                return true;
            }
        }
        return false;
    }

}
