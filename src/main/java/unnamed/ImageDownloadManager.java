/*
 * Downloads a file with FileDownloader into a path derived from its URL, passes download events to
 * registered DownloadCallbacks on the UI thread, and opens the installer when a download
 * completes. The singleton sets up FileDownloader with the application context and registers the
 * install receiver when it is created. URLs started with showNotification get a progress
 * notification keyed by task id, which is refreshed on pending, progress and paused events and
 * cancelled on completion or error. The static query helpers rebuild the task id from the same
 * derived path, so getDownloadPath must stay consistent with startDownload. The lock array guards
 * listeners and downloadingUrls.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.obraren.tool.utils.BitmapUtils;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.common.IConstants;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ImageDownloadManager instance;
    private Context context;
    private FileDownloadListener downloadListener;
    /**
     * A zero-length array used only as a monitor for listeners and downloadingUrls; the icon cache
     * locks on this instead.
     */
    private final byte[] lock = new byte[0];
    private Bitmap appIcon;
    /**
     * URLs that asked for a progress notification; the listener checks membership before showing
     * or cancelling one.
     */
    private ArrayList<String> downloadingUrls = new ArrayList<>();
    private List<DownloadCallback> listeners;
    private final long creationTime;
    private ImageDownloadManager(Context context) {
        // Stores the application context so the singleton does not keep an Activity alive.
        this.context = context.getApplicationContext();
        FileDownloader.setup(this.context);
        FileDownloader.setGlobalPost2UIInterval(100);
        FileDownloader.setGlobalHandleSubPackageSize(100);
        // The network thread limit of 5 is applied only when the bind callback runs, and only if
        // the service was not already connected.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    FileDownloader.getImpl().setMaxNetworkThreadCount(5);
                }
            });
        }
        creationTime = SystemClock.currentThreadTimeMillis();
        AdCore.registerInstallReceiver();
    }

    /**
     * One listener is shared by all tasks. Each callback notifies every registered
     * DownloadCallback and then updates the notification, all while holding lock.
     */
    private void ensureDownloadListener() {
        if (downloadListener == null) {
            downloadListener = new FileDownloadListener() {
                @Override
                protected void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    synchronized (lock) {
                        if (listeners != null) {
                            for (DownloadCallback callback : listeners) {
                                // Callbacks are posted to the UI thread, so they run after lock is
                                // released and cannot block the download thread.
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadStarted(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            showDownloadNotification(task);
                        }
                    }
                }

                @Override
                protected void progress(final BaseDownloadTask task, final int soFarBytes, int totalBytes) {
                    synchronized (lock) {
                        if (listeners != null) {
                            for (DownloadCallback callback : listeners) {
                                // Percent uses the large-file counters and avoids dividing by
                                // zero: 2,500,000 of 10,000,000 bytes gives 25, and an unknown
                                // total of 0 or less gives 0.
                                long total = task.getLargeFileTotalBytes();
                                long soFar = task.getLargeFileSoFarBytes();
                                int progress = (int) (total > 0 && soFar > 0 ? soFar * 100 / total : 0);
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(task.getUrl(), progress, task.getSpeed());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            showDownloadNotification(task);
                        }
                    }
                }

                @Override
                protected void paused(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    synchronized (lock) {
                        if (listeners != null) {
                            for (DownloadCallback callback : listeners) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadPaused(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            showDownloadNotification(task);
                        }
                    }
                }

                // Warnings produce no callback and no notification.
                @Override
                protected void warn(BaseDownloadTask task) {

                }

                @Override
                protected void completed(final BaseDownloadTask task) {
                    synchronized (lock) {
                        if (listeners != null) {
                            for (DownloadCallback callback : listeners) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadCompleted(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            // Cancels using the task id, the same id that showDownloadNotification
                            // posted under.
                            cancelNotification(task);
                        }
                        // Opens the installer for every completed task, whether or not it asked
                        // for a notification.
                        AppUtils.gotoInstall(context, new File(task.getTargetFilePath()));
                    }
                }

                @Override
                protected void error(final BaseDownloadTask task, Throwable e) {
                    synchronized (lock) {
                        if (listeners != null) {
                            for (DownloadCallback callback : listeners) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadFailed(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            cancelNotification(task);
                        }
                    }
                }
            };
        }
    }

    private void cancelNotification(BaseDownloadTask task) {
        // A failed lookup or cancel, including a null manager, is caught and printed so it does
        // not escape the download callback.
        NotificationManager nxNotificationManager = null;
        try {
            nxNotificationManager = (NotificationManager)
                    context.getSystemService(StringDecoder.decode(""));
            nxNotificationManager.cancel(task.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context is used only on the first call; later calls ignore it.
     */
    public static ImageDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageDownloadManager.class) {
                if (instance == null) {
                    instance = new ImageDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Caches the app icon as a bitmap and rebuilds it if it was recycled; returns null when no
     * drawable is found.
     */
    private Bitmap getAppIconBitmap() {
        synchronized (this) {
            if (appIcon == null || appIcon.isRecycled()) {
                Drawable drawable = AppUtils.getAppIcon(context, context.getPackageName());
                if (drawable != null) {
                    appIcon = BitmapUtils.drawableToBitmap(drawable);
                }
            }
            return appIcon;
        }
    }

    public static boolean isDownloading(String url) {
        int status = getDownloadStatus(url);
        // Four status codes count as an active download; any other code returns false.
        return status == 1 || status == 6 || status == 2 || status == 3;
    }

    /**
     * Only checks that a file exists at the derived path, not that the download finished.
     */
    public static boolean hasDownloadedFile(String url) {
        return new File(getDownloadPath(url)).exists();
    }

    /**
     * @return 任务当前的下载状态
     */
    public static int getDownloadStatus(String url) {
        return FileDownloader.getImpl().getStatus(getTaskId(url), getDownloadPath(url));
    }

    public static int getDownloadProgress(String url){
        long soFar = FileDownloader.getImpl().getSoFar(getTaskId(url));
        long total = FileDownloader.getImpl().getTotal(getTaskId(url));
        // Integer division truncates, so 999 of 1000 bytes reports 99; a total or count of 0
        // reports 0.
        int progress = (int) (total > 0 && soFar > 0 ? soFar * 100 / total : 0);
        return progress;
    }
    /**
     * @return 当前下载任务，已下载的字节大小
     */
    public static long getDownloadedBytes(String url) {
        return FileDownloader.getImpl().getSoFar(getTaskId(url));
    }

    /**
     * @return 当前下载任务的总字节大小
     */
    public static long getTotalBytes(String url) {
        return FileDownloader.getImpl().getTotal(getTaskId(url));
    }

    /**
     * @param url 下载链接
     */
    public static int getTaskId(String url) {
        // Built from the URL and the same derived path that startDownload gives the task, so these
        // static queries find that task.
        return FileDownloadUtils.generateId(url, getDownloadPath(url));
    }

    /**
     * @param url 下载链接
     * @return 根据URL获取下载文件存储路径
     */
    public static String getDownloadPath(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL gives an empty path, which then feeds the task id and file
            // checks.
            return "";
        }
        String format = "";
        // When the URL splits into more than one piece, the last piece, after a decoded prefix,
        // becomes the file-name suffix; otherwise there is no suffix. The base name is
        // EncodeUtils.encode(url).
        String[] splitString = url.split(StringDecoder.decode(""));
        if (splitString.length > 1) {
            String lastString = splitString[splitString.length - 1];
            format = StringDecoder.decode("") + lastString;
        }
        return IConstants.Path.DOWNLOAD_APP_PATH + File.separator + EncodeUtils.encode(url) + format;
    }

    private void showDownloadNotification(BaseDownloadTask task) {
        try {
            // The whole notification is rebuilt on every pending, progress and paused event.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(""));
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ssdk_download_notification_layout);
            builder.setAutoCancel(false).
                    setCustomContentView(remoteViews).setWhen(creationTime).
                    setOngoing(false).
                    setAutoCancel(true).
                    setChannelId(StringDecoder.decode("")).
                    setSmallIcon(android.R.drawable.stat_sys_download);
            int speed = 0;
            // Speed is shown only for status 3; every other status shows 0.
            if (task.getStatus() == 3) {
                speed = task.getSpeed();
            }
            long total = task.getLargeFileTotalBytes();
            long soFar = task.getLargeFileSoFarBytes();
            int progress = (int) (total > 0 && soFar > 0 ? (soFar * 100 / total) : 0);
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(context.getResources().getString(R.string.ssdk_download_notification_title), task.getTag()));
            remoteViews.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getAppIconBitmap());
            // Speed is multiplied by 1024 before it is passed to the size formatter.
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(""), FileSizeUtils.formatSize(speed * 1024, 1)));
            remoteViews.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, progress, false);
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(""), FileSizeUtils.formatSize(soFar, 1), FileSizeUtils.formatSize(total, 1)));
            Notification notification = builder.build();
            NotificationManager notifyManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and later the channel is registered before each notify; registering
                // an existing channel id again is allowed.
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                notifyManager.createNotificationChannel(channel);
            }
            int id = task.getId();
            // Uses the task id as the notification id, which is what cancelNotification removes.
            notifyManager.notify(id, notification);
            // Reports the posted notification to the Sensors Data analytics helper.
            PushAutoTrackHelper.onNotify(notifyManager, id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载app
     *
     * @param downloadUrl       app资源下载地址
     * @param showNotification 是否显示下载进度到通知栏
     */
    public void startDownload(String downloadUrl, String downloadFileName, boolean showNotification) {
        // The shared listener must exist before setListener, or the task would start with a null
        // listener.
        ensureDownloadListener();
        BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl);

        task.setPath(getDownloadPath(downloadUrl));
        task.setTag(downloadFileName);
        // Forces a new download, so any existing file at the derived path is fetched again instead
        // of reused.
        task.setForceReDownload(true);
        task.setListener(downloadListener);
        task.start();
        // Only URLs added here receive notification updates from the listener.
        if (showNotification) {
            synchronized (lock) {
                downloadingUrls.add(downloadUrl);
            }
        }
    }


    /**
     * Lazily creates the list; a listener that is already registered is not added twice.
     */
    public void addListener(DownloadCallback listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Pauses the task found through the recomputed task id rather than deleting it; an empty URL
     * is ignored.
     */
    public void cancelDownload(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        int taskId = getTaskId(downloadUrl);
        FileDownloader.getImpl().pause(taskId);
    }
}
