/*
 * Five callbacks with no defaults, so every implementer supplies each one. onProgress carries a
 * session-validity flag, a finished flag and the current and total times.
 */
package unnamed;

/**
 * VideoPlayerView 的播放回调
 */
public interface PlaybackCallback {
    void onReady();

    void onProgress(boolean validSession, boolean isFinished, long currentTime, long totalTime);

    void onComplete();

    void onError(int errorCode, String errorMessage);

    void onClick();
}
