/*
 * Holds constants only, all in milliseconds. The stall threshold lies below the failure one, so a
 * growing gap between clock and progress counts as a stall before playback is abandoned.
 */
package unnamed;

/**
 * 自有视频广告的卡顿判断：进度样本跨度够 MIN_SPAN_MS 才判断，
 * 墙钟与视频进度相差 STALL_DELTA_MS 记一次卡顿，相差 FAIL_DELTA_MS 放弃播放
 */
public final class ProgressThresholds {
    public static final long MIN_SPAN_MS = 3000;
    public static final long STALL_DELTA_MS = 1000;
    public static final long FAIL_DELTA_MS = 2500;

    private ProgressThresholds() {
    }
}
