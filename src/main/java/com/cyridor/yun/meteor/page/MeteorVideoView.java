/*
 * Wraps an inflated video player child in a FrameLayout that plays one ad video, forwards player
 * callbacks to an ad listener and a view callback, and tracks playback stalls. Attaching to a
 * window loads the source from the bound ad data. Detaching releases the player and sends the
 * close notification at most once. The public control methods hand their player calls to the UI
 * thread through ThreadUtils. Progress callbacks feed a sliding window of wall-clock and
 * video-time samples whose gap decides the stall figures, which are sent with the scene index in
 * event bundles and click reports, so bindAdData must run before loadVideo for its URL to be used.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdData;
import unnamed.MeteorAdListener;
import unnamed.ListenerRegistry;
import unnamed.Reporter;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import unnamed.PlaybackCallback;
import unnamed.ProgressThresholds;
import com.quavafen.template.StringDecoder;
import unnamed.VideoViewCallback;

public class MeteorVideoView extends FrameLayout {

    /**
     * Child looked up from the inflated layout; the public control methods check it for null
     * before posting work.
     */
    private VideoPlayerView videoPlayerView;
    private VideoViewCallback videoViewCallback;
    private MeteorAdListener interactionListener;
    /**
     * Sliding window of (elapsedRealtime, video position) pairs in milliseconds, created lazily by
     * trackProgress and set to null when playback reports it finished.
     */
    private CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    private AdData adData;
    private String placementId;
    /**
     * Sent, along with playTimeMillis, in every event bundle and click report.
     */
    private int stallCount; // 卡顿次数
    private long playTimeMillis; // 每次检测到卡顿累加 1000 毫秒
    /**
     * Starts at zero, so the one-second gap is already met on the first check whenever
     * elapsedRealtime is past 1000.
     */
    private long lastSampleTime; // 上次判断的时间
    // 记录视频是否已经开始播放
    private final AtomicBoolean started = new AtomicBoolean(false);
    // 防止多次通知广告关闭
    private final AtomicBoolean adClosed = new AtomicBoolean(false);
    // 当前场景
    private int sceneIndex;

    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The other constructors chain here, so initViews runs once per instance whichever one is
     * used.
     */
    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();   // 初始化视图
    }

    // 初始化子视图
    private void initViews() {
        // 加载布局
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        // 找到子视图
        videoPlayerView = findViewById(R.id.video_view);
    }

    /**
     * The null check runs on the caller's thread, while the player call itself is deferred through
     * ThreadUtils.runInUIThread; the methods below follow the same pattern.
     */
    public void startVideo() {
        if (videoPlayerView != null) {
            ThreadUtils.runInUIThread(() -> startPlayback());
        }
    }

    private void startPlayback() {
        videoPlayerView.pauseAndSave();
    }

    public void replayVideo() {
        if (videoPlayerView != null) {
            ThreadUtils.runInUIThread(() -> resumePlayback());
        }
    }

    private void resumePlayback() {
        videoPlayerView.onHostResume();
    }

    public void pauseVideo() {
        if (videoPlayerView != null) {
            ThreadUtils.runInUIThread(() -> pausePlayback());
        }
    }

    private void pausePlayback() {
        videoPlayerView.onHostPause();
    }

    /**
     * The player release is posted, but the close notification runs on the caller's thread, so
     * onAdClosed may arrive before the player is released.
     */
    public void releaseAd() {
        if (videoPlayerView != null) {
            ThreadUtils.runInUIThread(() -> stopPlayback());
        }
        // compareAndSet lets onAdClosed fire at most once across repeated calls and detaches; the
        // flag is set even when no listener is bound, so a listener added later never gets it.
        if (adClosed.compareAndSet(false, true) && interactionListener != null) {
            interactionListener.onAdClosed();
        }
    }

    private void stopPlayback() {
        videoPlayerView.release();
    }

    // 设置音量
    public void setVolume(float volume) {
        if (videoPlayerView != null) {
            ThreadUtils.runInUIThread(() -> applyVolume(volume));
        }
    }

    private void applyVolume(float volume) {
        videoPlayerView.setVolume(volume);
    }

    // 加载视频
    public void loadVideo() {
        // Falls back to an empty URL when no ad data or video is bound, and the value is passed to
        // the player unchanged.
        String videoUrl = "";
        if (adData != null && adData.getVideo() != null) {
            videoUrl = adData.getVideo().getUrl();
        }
        videoPlayerView.setSource(videoUrl, new PlaybackCallback() {

            @Override
            public void onProgress(boolean validSession, boolean isFinished, long currentTime,
                                   long totalTime) {
                // A finished report drops the sample window, so the next unfinished report starts
                // a new one in trackProgress.
                if (isFinished) {
                    if (progressSamples != null) {
                        progressSamples.clear();
                        progressSamples = null;
                    }
                } else {
                    trackProgress(validSession, currentTime, totalTime);
                }

                // The view callback gets every progress report, finished or not, after stall
                // tracking has run.
                if (videoViewCallback != null) {
                    videoViewCallback.onProgress(validSession, isFinished, currentTime, totalTime);
                }
            }

            @Override
            public void onReady() {
                // When no listener is bound yet, nothing is set, including the started flag, so a
                // later onError would still report a load error.
                if (interactionListener != null) {
                    started.set(true);
                    interactionListener.onVideoPrepared();
                    interactionListener.onVideoStart();
                    // Event 1000 is dispatched right after start, with the current duration and
                    // stall figures.
                    dispatchInteraction(1000);
                }
            }

            @Override
            public void onComplete() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("")
                        + errorCode + StringDecoder.decode("") + errorMessage);
                if (interactionListener != null) {
                    // onAdError is sent only when the error comes before onReady has marked
                    // playback as started; onVideoError is sent either way, both with code 2004.
                    if (!started.get()) {
                        interactionListener.onAdError(2004, StringDecoder.decode(""));
                    }
                    interactionListener.onVideoError(2004, StringDecoder.decode(""));
                }
                if (videoViewCallback != null) {
                    videoViewCallback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onClick() {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                // The click report uses the player view's resource id as its action value.
                sendTrackingEvent(R.id.video_view);
            }
        });
    }

    /**
     * Adds one sample per progress report. Once the window spans at least MIN_SPAN_MS of wall time
     * and a second has passed since the last check, it compares elapsed wall time with how far the
     * video advanced.
     */
    private void trackProgress(boolean validSession, long currentTime, long totalTime) {
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }
        // A report flagged validSession replaces the window, so the sample added next is its only
        // entry and wallDiff is zero for that call.
        if (validSession) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }

        long now = SystemClock.elapsedRealtime();
        progressSamples.add(new Pair<>(now, currentTime));

        Pair<Long, Long> first = progressSamples.get(0);
        Pair<Long, Long> last = progressSamples.get(progressSamples.size() - 1);

        long wallDiff = last.first - first.first;     // 时间已过多久
        long videoDiff = last.second - first.second;  // 视频实际前进多久

        // 收集到足够时长的数据且距上次判断至少 1 秒才判断
        boolean enoughSamples = wallDiff >= ProgressThresholds.MIN_SPAN_MS;
        boolean intervalOk = (now - lastSampleTime) >= 1000;
        // The early return also skips removing the oldest sample, so the window grows until a
        // check runs; after each check exactly one sample is dropped, which slides the window
        // forward.
        if (!enoughSamples || !intervalOk) return;
        lastSampleTime = now;

        // 卡顿判断
        long stuckTime = wallDiff - videoDiff;
        // Example: samples 3000 ms apart in wall time, during which the video moved 1200 ms, give
        // a stuckTime of 1800; that counts as a stall if STALL_DELTA_MS is at most 1800, and it
        // triggers onStall if FAIL_DELTA_MS is too.
        if (stuckTime >= ProgressThresholds.STALL_DELTA_MS) {
            stallCount++;
            playTimeMillis += 1000;
        }

        // 卡顿过长时通知回调
        if (stuckTime >= ProgressThresholds.FAIL_DELTA_MS) {
            if (videoViewCallback != null) {
                videoViewCallback.onStall();
            }
        }

        // 为了固定窗口长度，移除最旧一条
        progressSamples.remove(0);
    }


    // 绑定广告数据
    public void bindAdData(AdData adData, String placementId) {
        // Only stores the values; loadVideo and sendTrackingEvent read them later, so binding
        // after the view has attached does not change a source that is already set.
        this.placementId = placementId;
        this.adData = adData;
    }

    // 切换场景
    public void changeScene(int sceneIndex) {
        // The index is stored before event 1001 is dispatched, so the bundle carries it;
        // startVideo is only posted, so the event may go out before the player call runs.
        this.sceneIndex = sceneIndex;
        startVideo();
        dispatchInteraction(1001);
    }

    // 视图挂载
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        loadVideo();
    }

    // 视图移除
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        // adClosed is never reset, so a view that is detached, reattached and detached again
        // releases the player again but sends no second onAdClosed.
        releaseAd();
    }

    // 通知外部各种事件
    private void dispatchInteraction(int interactionEvent) {
        // No bundle is built without a listener. Duration and played position are added only when
        // the player view exists, while play time, stall count and scene index are always added.
        if (interactionListener != null) {
            Bundle extras = new Bundle();
            if (videoPlayerView != null) {
                extras.putLong(StringDecoder.decode(""), videoPlayerView.getVideoDuration());
                extras.putLong(StringDecoder.decode(""), videoPlayerView.getVideoPlayedDuration());
            }
            extras.putLong(StringDecoder.decode(""), playTimeMillis);
            extras.putInt(StringDecoder.decode(""), stallCount);
            extras.putInt(StringDecoder.decode(""), sceneIndex);
            interactionListener.onAdEvent(interactionEvent, extras);
        }
    }

    // 发送上报事件
    private void sendTrackingEvent(int eventType) {
        // The provider reads the fields when Reporter calls getExtraInfo, and sceneIndex is passed
        // as the close reason.
        Reporter.reportClick(interactionListener, adData, placementId, new Reporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return Reporter.newBuilder()
                        .withDuration(videoPlayerView != null ? videoPlayerView.getVideoDuration() : 0L)
                        .withPosition(videoPlayerView != null ? videoPlayerView.getVideoPlayedDuration() : 0L)
                        .withWatchedMillis(playTimeMillis)
                        .withStallCount(stallCount)
                        .withCloseReason(sceneIndex)
                        .withAction(eventType).build();
            }
        });
    }

    // 外部监听播放器关键事件
    public void setMeteorAdListener(MeteorAdListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setMeteorAdListenerKey(String key) {
        // The registry entry is cast to MeteorAdListener, so a key mapped to another type throws
        // ClassCastException here, while a null entry casts without error and clears the listener.
        this.interactionListener = (MeteorAdListener) ListenerRegistry.getInstance().get(key);
    }

    // 外部监听播放器状态/进度
    public void setVideoViewCallback(VideoViewCallback videoViewCallback) {
        this.videoViewCallback = videoViewCallback;
    }

    /**
     * Public entry to the click report, with an action value chosen by the caller.
     */
    public void reportEvent(int eventType) {
        sendTrackingEvent(eventType);
    }
}
