/*
 * All three callbacks default to empty, so implementers override only what they need.
 */
package unnamed;

/**
 * MeteorVideoView 的进度、出错与卡顿回调
 */
public interface VideoViewCallback {
    default void onProgress(boolean validSession, boolean isFinished, long currentTime, long totalTime) {
    }

    default void onError(int code, String message) {
    }

    /** 卡顿过长 */
    default void onStall() {
    }
}
