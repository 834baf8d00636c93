/*
 * Listener for app download tasks. Every event carries the download URL, so one listener can
 * follow several tasks.
 */
package unnamed;

/**
 * 应用下载任务的进度回调（按下载链接区分任务）
 */
public interface DownloadCallback {

    void onDownloadStarted(String downloadUrl);

    void onProgress(String downloadUrl, int progress, long speed);

    void onDownloadPaused(String downloadUrl);

    void onDownloadCompleted(String downloadUrl);

    void onDownloadFailed(String downloadUrl);
}
