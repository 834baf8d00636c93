/*
 * Wraps one ExoPlayer instance per fragment that plays a single URL and reports readiness,
 * progress, end, errors and taps through PlayerCallback. The URL and volume come from the
 * arguments in onCreate, or from setSource if it runs before onActivityCreated. onCreateView
 * builds the StyledPlayerView, and onActivityCreated then builds the player and starts a Timer
 * that polls position every 100 ms. onResume and onPause route to resumePlayback and
 * pausePlayback, which are gated by the prepared, paused, suppressed and wasPlayingBeforePause
 * flags. A network callback held through a weak reference retries playback when a network becomes
 * available, and both destroy callbacks unregister it and release the player.
 */
package com.cyridor.yun.meteor.page;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.base.utils.net.NetUtil;
import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.MediaSourceManager;
import com.quavafen.template.StringDecoder;

/**
 * 非单例的播放器模块, 每一个使用模块都需要创建对象实例,
 * 各个实例互相独立, 不会相互影响, 当使用结束以后, 调用了 releasePlayer 以后不再使用
 * 如果要再次播放, 创建另外一个实例继续播放
 */
public class VideoFragment extends Fragment {
    ///////////////////////////////////////////////////////////////////////////
    ////                          媒体播放交互回调
    ///////////////////////////////////////////////////////////////////////////

    public interface PlayerCallback {
        void onReady();
        /**
         * current and total are passed as ExoPlayer returns them, in milliseconds; isPlaying is
         * true only on the first report after the timer starts or a network resume.
         */
        void onProgress(boolean isPlaying, boolean isPaused, long currentInSeconds, long totalInSeconds);
        void onEnded();
        void onError(int code, String desc);
        void onClick();
    }

    ///////////////////////////////////////////////////////////////////////////
    ////                               属性
    ///////////////////////////////////////////////////////////////////////////

    // 播放地址
    private String videoUrl;
    // 播放交互器
    private PlayerCallback callback;
    // 音量
    private float volume;
    // 使用 ExoPlayer 实现视频播放
    private StyledPlayerView playerView;
    /**
     * Null until initPlayer succeeds, and stays null when the URL is empty or there is no context.
     */
    private SimpleExoPlayer player;
    // 是否准备好被访问
    private boolean prepared = false;
    // 播放是否暂停
    private boolean paused = false;

    /**
     * Set in pausePlayback to whether the network was connected at pause time, not to whether the
     * player was playing; resumePlayback uses it to choose between continuing and rebuilding the
     * source.
     */
    private boolean wasPlayingBeforePause = false;
    // 引导改变的时候更新的播放位置, 仅仅在 pause 状态有效
    private long savedPosition = 0;

    // 读秒计时器
    private Timer progressTimer;
    /**
     * Non-null only while polling; the network callback treats a null task or timer as "do not
     * resume".
     */
    private TimerTask progressTask;
    /**
     * Raised when polling starts or the network returns, and lowered after the next progress
     * report.
     */
    private boolean playing = true;

     /**
      * When true, resumePlayback returns at once, for both lifecycle and network-triggered
      * resumes.
      */
     private boolean suppressed = false;

    // 每一个 Fragment 独立持有一个网络变化回调,
    // 网络变化时候, 每一个 Fragment 自拥有的播放器判断自己的状态决定是否需要恢复播放
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Static, with only a weak reference, so the registration held by ConnectivityManager does not
     * keep a destroyed fragment alive.
     */
    public static class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        // 弱引用, 避免强持有
        private final WeakReference<VideoFragment> fragmentRef;
        public NetworkChangeCallback(VideoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        private void resumeIfReady() {
            VideoFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // After pausePlayback the timers are null, so a network return while the fragment is
            // paused does not restart playback; resumePlayback then applies its own checks.
            if (fragment.prepared && !fragment.paused && fragment.progressTask != null && fragment.progressTimer != null) {
                fragment.playing = true;
                fragment.resumePlayback();
            }
        }

        @Override
        public void onAvailable(Network network) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            // Posts the check through ThreadUtils.runInUIThread, because it touches the player and
            // fragment fields outside the callback's own thread.
            ThreadUtils.runInUIThread(this::resumeIfReady);
        }

        @Override
        public void onLost(Network network) {
            // Losing the network only logs; playback is not paused here.
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // 注销
    private void unregisterNetwork() {
        // Clearing the field after unregistering makes the second call, from onDestroyView then
        // onDestroy, a no-op; exceptions are swallowed and leave the field set.
        if (networkCallback != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getContext().getSystemService(StringDecoder.decode(""));
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            } catch (Throwable e) { /* Ignore */ }
        }
    }

    // ///////////////////////////////////////////////////////////////////////
    ///                          设置回调逻辑
    // ///////////////////////////////////////////////////////////////////////

    // 开始读秒, 每 100 毫秒对外回调进度, 当多次读秒, 会被屏敝
    private void startProgress() {
        startProgressTimer();
    }

    private void startProgressTimer() {
        // The null-timer guard stops repeated calls from stacking timers, and without a player no
        // polling starts.
        if (player != null && progressTimer == null) {
            playing = true;
            progressTimer = new Timer();
            progressTask = new TimerTask() {
                private void updateProgress() {
                    if (player == null) {
                        return;
                    }
                    long total = player.getDuration();
                    // ExoPlayer reports a negative duration while it is unknown, so such ticks are
                    // skipped.
                    if (total < 0) {
                        return; // 加载中, 稍等下期
                    }
                    long current = player.getCurrentPosition();
                    // At the end, for example current 60000 and total 60000, savedPosition becomes
                    // 60000 and paused becomes true, so this tick reports and then cancels the
                    // timer.
                    if (current >= total) {
                        savedPosition = total;
                        paused = true;
                    }
                    if (callback != null) {
                        callback.onProgress(playing, paused, current, total);
                    }
                    playing = false;
                    // 已暂停时停止读秒
                    if (paused) {
                        cancelTimers();
                    }
                }

                @Override
                public void run() {
                    // Timer runs on its own background thread, so each tick is handed on to
                    // ThreadUtils.runInUIThread.
                    ThreadUtils.runInUIThread(this::updateProgress);
                }
            };

            // The first tick runs after 100 ms, then every 100 ms.
            progressTimer.schedule(progressTask, 100, 100);
        }
    }

    private void cancelTimers() {
        try {
            if (progressTask != null) {
                progressTask.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
        } catch (Throwable e) {/* Ignore */}

        // The fields are nulled outside the try, so startProgressTimer can always create a fresh
        // timer, even if a cancel threw.
        progressTask = null;
        progressTimer = null;
    }

    // 初始化播放器, 恢复时候可不必调该方法
    private void initPlayer() {
        if (TextUtils.isEmpty(videoUrl) || getContext() == null) {
            return;
        }
        player = new SimpleExoPlayer.Builder(getContext())
                .build();
        playerView.setPlayer(player);

        playerView.setUseController(false);
        playerView.setClickable(true);
        // The built-in controller is off and this listener consumes every touch event; only
        // ACTION_UP reaches callback.onClick.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (callback != null) {
                        callback.onClick();
                    }
                }
                return true;
            }
        });

        LogUtils.logd(StringDecoder.decode(""),
                StringDecoder.decode("") + videoUrl);
        MediaSourceManager.getInstance().init(getContext());
        MediaSource source = MediaSourceManager.getInstance().createMediaSource(videoUrl);
        player.setMediaSource(source);
        // Volume comes from the arguments and defaults to 0, which starts playback muted unless a
        // volume was supplied.
        player.setVolume(volume);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                // Stops playback and clears wasPlayingBeforePause, so the next resume rebuilds the
                // source at the current position.
                if (prepared && !paused && player != null) {
                    player.setPlayWhenReady(false);
                }
                Player.Listener.super.onPlayerError(error);

                LogUtils.logd(StringDecoder.decode(""),
                        StringDecoder.decode("") + error.errorCode + StringDecoder.decode("") + error.getErrorCodeName());
                wasPlayingBeforePause = false;
                if (callback != null) {
                    callback.onError(error.errorCode, error.getErrorCodeName());
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                LogUtils.logd(StringDecoder.decode(""),
                        StringDecoder.decode("") + playbackState);
                if (playbackState == Player.STATE_READY) {
                    // prepared is latched once, so onReady fires only on the first STATE_READY and
                    // not after later rebuffering.
                    if (!prepared) {
                        prepared = true;
                        if (callback != null) {
                            callback.onReady();
                        }
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    if (callback != null) {
                        callback.onEnded();
                        // The final report uses the duration as both current and total, with
                        // isPlaying false.
                        callback.onProgress(false, paused, player.getDuration(), player.getDuration());
                    }
                }
            }
        });

        // 禁止循环播放
        player.setRepeatMode(Player.REPEAT_MODE_OFF);

        player.prepare();
        // Playback starts by itself as soon as the source is ready.
        player.setPlayWhenReady(true);

        // 注册网络事件回调, 用于网络发生恢复时, 根据条件决定是否需要恢复播放...
        try {
            networkCallback = new NetworkChangeCallback(this);
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(StringDecoder.decode(""));
            // On API 24 and later this follows the system default network; older versions register
            // a request built with default settings. Any failure is swallowed, and playback still
            // works without network-driven resumes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerDefaultNetworkCallback(networkCallback);
            } else {
                NetworkRequest request = new NetworkRequest.Builder().build();
                cm.registerNetworkCallback(request, networkCallback);
            }
        } catch (Throwable e) {
            /* Ignore */
        }
    }

    private void setupPlayer() {
        initPlayer();
    }

    /**
     * 设置播放器的模块交互通信
     * @param callback 回调逻辑
     */
    private void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * 仅仅在当前处于 active 生命周期中被回调
     * 最好在 View 层次不要直接调该方法, 而是让该模块自行处理
     * 防止无效恢复等不可预知的逻辑
     */
    public void resumePlayback() {
        // 切换, 退出, 不触发播放恢复
        if (suppressed) {
            return;
        }

        // 条件不满足时不恢复播放
        if (!NetUtil.isNetworkConnected(getContext())) {
            return;
        }

        if (!prepared) {
            return;
        }

        if (!paused) {
            if (player == null) {
                return;
            }
            // If the network was up at pause, playback just continues. Otherwise the source is
            // rebuilt, prepared, sought to the old position and played, so that a source stalled
            // while offline can recover.
            if (wasPlayingBeforePause) {
                player.setPlayWhenReady(true);
            } else {
                long position = player.getCurrentPosition();
                MediaSource source =
                        MediaSourceManager.getInstance().createMediaSource(videoUrl);
                player.setMediaSource(source);
                player.prepare();
                player.seekTo(position);
                player.play();
            }
            // Restarts polling; this is a no-op if the timer is still running.
            startProgressTimer();
        } else {
            // In the paused state a resume only re-seeks to savedPosition and does not start
            // playback.
            player.seekTo(savedPosition);
        }
    }

    /**
     * 仅仅在当前处于 active 生命周期中被回调
     * 最好在 View 层次不要直接调该方法, 而是让该模块自行处理
     * 防止无效恢复等不可预知的逻辑
     */
    public void pausePlayback() {
        if (!prepared) {
            return;
        }

        // Unlike savePositionAndPause, this leaves paused false, so a later resume or a network
        // return can continue playback.
        if (!paused) {
            if (player != null) {
                wasPlayingBeforePause =
                        NetUtil.isNetworkConnected(getContext());
                player.setPlayWhenReady(false);
            }
            cancelTimers();
        } else {
            // 校准位置
            player.seekTo(savedPosition);
        }
    }

    public long getPosition() {
        // Milliseconds, or 0 without a player.
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // Can be negative while ExoPlayer does not know the duration yet; 0 without a player.
        return player != null ? player.getDuration() : 0;
    }

    /**
     * 暂停并且记录当前的播放位置
     */
    public void savePositionAndPause() {
        if (!prepared) {
            return;
        }
        // Setting paused here makes later resume and pause calls only seek back to savedPosition,
        // and it blocks network-driven resumes.
        if (!paused) {
            if (player != null) {
                savedPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
                paused = true;
            }
            cancelTimers();
        } else {
            // 校准位置
            player.seekTo(savedPosition);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
        // Timers are cancelled even when no player exists.
        cancelTimers();
    }

    /**
     * Only stores the values; it takes effect only if called before onActivityCreated. If called
     * before onCreate, non-null arguments overwrite the URL.
     */
    public void setSource(String url, PlayerCallback callback) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        this.videoUrl = url;
        setCallback(callback);
    }

    public void setVolume(float volume) {
        // Only applies to a live player and is not stored in the volume field, so calls made
        // before initPlayer have no effect.
        if (player != null) {
            player.setVolume(volume);
        }
    }

    ///////////////////////////////////////////////////////////////////////
    ///                          Fragment 回调逻辑
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing URL defaults to an empty string, which makes initPlayer return without a
            // player.
            this.videoUrl = arguments.getString(StringDecoder.decode(""), "");
            this.volume = arguments.getFloat(StringDecoder.decode(""), 0);
        }
    }

    // 当主布局绑定上以后才进行相关播放的业务逻辑处理
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));

        // Runs after onCreateView, so playerView already exists when initPlayer attaches the
        // player to it.
        setupPlayer();
        startProgress();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));

        playerView = new StyledPlayerView(getContext());
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return playerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both destroy callbacks repeat the cleanup, so whichever runs first releases the player
        // and the network registration.
        unregisterNetwork();
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterNetwork();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    public void setSuppressed(boolean suppressed) {
        // Only gates resumePlayback; pausing is unaffected.
        this.suppressed = suppressed;
    }
}
