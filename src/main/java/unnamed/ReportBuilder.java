/*
 * A fluent builder over one Bundle. Each with-method stores its value under a fixed key and
 * returns this, so calls chain. build hands back that same Bundle, not a copy.
 */
package unnamed;

import android.os.Bundle;

/**
 * 自有广告上报事件的附加信息（播放时长、卡顿、关闭原因、点击的视图等）
 */
public class ReportBuilder {
    /**
     * Repeating a with-call overwrites its key, so the last value wins. A with-call made after
     * build also changes the Bundle already returned.
     */
    private final Bundle bundle = new Bundle();

    public ReportBuilder withWatchedMillis(long watchedMillis) {
        bundle.putLong("watched_millis", watchedMillis);
        return this;
    }

    public ReportBuilder withStallCount(int stallCount) {
        bundle.putInt("stall_count", stallCount);
        return this;
    }

    public ReportBuilder withCloseReason(int closeReason) {
        bundle.putInt("close_reason", closeReason);
        return this;
    }

    public ReportBuilder withDuration(long duration) {
        bundle.putLong("duration", duration);
        return this;
    }

    public ReportBuilder withPosition(long position) {
        bundle.putLong("position", position);
        return this;
    }

    public ReportBuilder withAction(int action) {
        bundle.putInt("action", action);
        return this;
    }

    public ReportBuilder withAnimStep(int step) {
        bundle.putInt("anim_step", step);
        return this;
    }

    public ReportBuilder withCode(int code) {
        bundle.putInt("code", code);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
