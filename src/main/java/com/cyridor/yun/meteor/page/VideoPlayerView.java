/*
 * A custom StyledPlayerView that owns one ExoPlayer, plays a URL passed to setSource, and reports
 * ready, progress, completion, errors and taps to a PlaybackCallback. setSource resets the state
 * flags and prepares the source, which also starts a 100 ms progress timer. The player listener
 * sets ready on the first STATE_READY, and pause, resume and pauseAndSave act only once ready is
 * true. The flags ready, paused, pendingResume and savedPosition are shared by these controls, the
 * progress task and the nested network callback, which resumes playback when a network becomes
 * available. Detaching from the window releases the player, the timer and the network
 * registration.
 */
package com.cyridor.yun.meteor.page;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.base.utils.net.NetUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import com.quavafen.template.StringDecoder;
import unnamed.MediaSourceManager;
import unnamed.PlaybackCallback;

/**
 * 基于 StyledPlayerView 的视频播放视图
 * 说明：负责视频播放、进度回调、网络恢复后续播、资源释放等
 */
public class VideoPlayerView extends StyledPlayerView {

  // ====================== 字段 ========================
  private ConnectivityManager.NetworkCallback networkCallback;
  private SimpleExoPlayer player;
  private PlaybackCallback callback;
  private String url;

  private boolean ready = false;           // 播放器已进入就绪状态
  private boolean paused = false;          // 已暂停保存或已播放到结尾
  private boolean pendingResume = false;   // 为 true 时恢复播放无需重新设置数据源
  private long savedPosition = 0L;         // 保存的播放位置
  private Timer timer;                     // 播放进度定时器
  private boolean shouldUpdate = true;     // 下一次进度回调携带的标记
  private TimerTask progressTask;          // 定时器任务
  private boolean playbackEnded = false;   // 防止重复回调End

  // ====================== 构造函数（按参数数量排序）========================
  public VideoPlayerView(Context context) {
    this(context, null);
  }

  public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VideoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  // ====================== 外部API ========================

  /**
   * 暂停播放
   */
  public void pause() {
    LogUtils.logd(StringDecoder.decode(""),
        StringDecoder.decode("") + ready + StringDecoder.decode("") + paused);
    if (ready) {
      if (!paused) {
        if (player != null) {
          // pendingResume records whether a network was connected at pause time; resume then only
          // sets playWhenReady, otherwise it rebuilds the source from url.
          pendingResume = NetUtil.isNetworkConnected(getContext());
          player.setPlayWhenReady(false);
        }
        // Stopping the timer halts onProgress while paused; resume restarts it.
        stopTimersInstance();
      } else {
        // While paused (saved or ended), pause only seeks back to savedPosition and leaves
        // playWhenReady unchanged.
        player.seekTo(savedPosition);
      }
    }
  }

  /**
   * 恢复播放
   */
  public void resume() {
    LogUtils.logd(StringDecoder.decode(""),
        StringDecoder.decode("") + ready + StringDecoder.decode("") + paused);
    if (ready) {
      if (!paused) {
        if (player != null) {
          // onPlayerError clears this flag, so after an error resume always rebuilds the source.
          if (pendingResume) {
            player.setPlayWhenReady(true);
          } else {
            // The position is read before setMediaSource because setting a new source resets it;
            // the seek after prepare restores it. Example: paused offline at 42000 ms, resume
            // builds a new source from url, prepares it and seeks to 42000.
            long pos = player.getCurrentPosition();
            MediaSource source = MediaSourceManager.getInstance().createMediaSource(url);
            player.setMediaSource(source);
            player.prepare();
            player.seekTo(pos);
            player.play();
          }
          // startProgressTimer does nothing when a timer already exists.
          startProgressTimer();
        }
      } else {
        player.seekTo(savedPosition);
      }
    }
  }

  /**
   * 释放所有资源
   */
  public void release() {
    // Unregistering first stops later onAvailable events from reaching this view.
    unregisterNetworkCallback();
    releasePlayer();
  }

  /**
   * 释放播放器
   */
  public void releasePlayer() {
    if (player != null) {
      player.release();
    }
    // Clearing the timer also makes the network callback's resume check fail, since it requires a
    // live timer and task.
    stopTimersInstance();
  }

  /**
   * 暂停并保存状态
   */
  public void pauseAndSave() {
    LogUtils.logd(StringDecoder.decode(""),
        StringDecoder.decode("") + ready + StringDecoder.decode("") + paused);
    if (ready) {
      if (!paused) {
        if (player != null) {
          // Only setSource clears paused, so until then pause, resume and pauseAndSave keep
          // seeking back to this saved position.
          savedPosition = player.getCurrentPosition();
          player.setPlayWhenReady(false);
          paused = true;
        }
        stopTimersInstance();
      } else {
        player.seekTo(savedPosition);
      }
    }
  }

  /**
   * 设置视频源和回调
   */
  public void setSource(String url, PlaybackCallback callback) {
    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
    this.url = url;
    this.callback = callback;
    // Resetting these flags lets the next STATE_READY fire onReady again and lets onComplete fire
    // once for the new source.
    ready = false;
    paused = false;
    playbackEnded = false;
    prepareSource();
  }

  /**
   * 设置音量
   */
  public void setVolume(float volume) {
    if (player != null) {
      player.setVolume(volume);
    }
  }

  // ====================== 内部工具方法 ========================
  private void init() {
    setupPlayer();
  }

  private void setCallback(PlaybackCallback callback) {
    this.callback = callback;
  }

  private void setupPlayer() {
    // Built once in the constructor; every later setSource reuses this player.
    player = new SimpleExoPlayer.Builder(getContext()).build();
    setPlayer(player);
    setUseController(false);
    setClickable(true);
    setOnTouchListener(new OnTouchListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP counts as a click; returning true consumes every touch event, so the
        // view's own touch handling does not run.
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
          callback.onClick();
        }
        return true;
      }
    });
    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + url);
    player.addListener(new Player.Listener() {
      @Override
      public void onPlayerError(@NonNull PlaybackException error) {
        // Playback is halted only when it was running; clearing pendingResume below makes the next
        // resume rebuild the source.
        if (ready && !paused && player != null) {
          player.setPlayWhenReady(false);
        }
        Player.Listener.super.onPlayerError(error);
        LogUtils.logd(StringDecoder.decode(""),
            StringDecoder.decode("") + error.errorCode
                + StringDecoder.decode("") + error.getErrorCodeName());
        pendingResume = false;
        if (callback != null) {
          callback.onError(error.errorCode, error.getErrorCodeName());
        }
      }

      @Override
      public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + state);
        if (state == Player.STATE_READY) {
          // onReady is sent once per source; later transitions back to STATE_READY, such as after
          // buffering, send nothing.
          if (!ready) {
            ready = true;
            if (callback != null) {
              callback.onReady();
            }
          }
        } else if (state == Player.STATE_ENDED) {
          // playbackEnded stops a repeated STATE_ENDED from sending onComplete twice; the final
          // onProgress passes false as the first flag.
          if (callback != null && !playbackEnded) {
            playbackEnded = true;
            callback.onComplete();
            // 最终回调进度：currentTime = duration
            callback.onProgress(false, paused, player.getDuration(), player.getDuration());
          }
        }
      }
    });
    // With repeat off, playback reaches STATE_ENDED instead of looping.
    player.setRepeatMode(Player.REPEAT_MODE_OFF);
    // Registration failures are swallowed, and the view then plays without network-driven resume.
    try {
      networkCallback = new VideoPlayerNetworkCallback(this);
      ConnectivityManager cm = (ConnectivityManager) getContext()
          .getSystemService(StringDecoder.decode(""));
      // The default-network API needs API 24; older versions listen to any network matching an
      // empty request.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        cm.registerDefaultNetworkCallback(networkCallback);
      } else {
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
      }
    } catch (Throwable ignored) {
    }
  }

  private void prepareSource() {
    // An empty url or missing context leaves the player without a source, and no timer starts.
    if (TextUtils.isEmpty(url) || getContext() == null) {
      return;
    }
    // MediaSourceManager is initialised with the context before each source is created.
    MediaSourceManager.getInstance().init(getContext());
    MediaSource source = MediaSourceManager.getInstance().createMediaSource(url);
    player.setMediaSource(source);
    player.prepare();
    player.setPlayWhenReady(true);
    startProgressTimer();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    release();
  }

  // ====================== 进度定时器 ========================
  private void startProgressTimer() {
    // A non-null timer means one is already running, so a second call never schedules duplicate
    // tasks.
    if (player == null || timer != null) {
      return;
    }
    shouldUpdate = true;
    timer = new Timer();
    progressTask = new TimerTask() {
      private void updateProgress() {
        if (player == null) {
          return;
        }
        // 时长未知时直接跳过
        long duration = player.getDuration();
        if (duration < 0) {
          return;
        }
        long currentTime = player.getCurrentPosition();

        // 播放到结尾：记录结束位置并标记为已暂停
        if (currentTime >= duration) {
          // Example: duration 60000 and position 60000 store 60000, the callback below reports
          // paused as true, and the timer then stops.
          savedPosition = duration;
          paused = true;
        }

        if (callback != null) {
          callback.onProgress(
              shouldUpdate,
              paused,
              currentTime,
              duration
          );
        }

        // Only the first tick after the timer starts carries true.
        shouldUpdate = false;
        if (paused) {
          stopTimersInstance();
        }
      }

      @Override
      public void run() {
        // Timer runs tasks on its own thread, so the work is posted to the UI thread, where the
        // player and flags are handled.
        ThreadUtils.runInUIThread(() -> updateProgress());
      }
    };
    // First tick after 100 ms, then every 100 ms: about ten progress callbacks per second.
    timer.schedule(progressTask, 100, 100);
  }

  public long getVideoDuration() {
    return player != null ? player.getDuration() : 0L;
  }

  public long getVideoPlayedDuration() {
    return player != null ? player.getCurrentPosition() : 0L;
  }

  public void onHostResume() {
    resume();
  }

  public void onHostPause() {
    pause();
  }

  private void stopTimersInstance() {
    // Cancel failures are ignored, and both fields are nulled regardless so startProgressTimer can
    // create a fresh timer.
    try {
      if (progressTask != null) {
        progressTask.cancel();
      }
      if (timer != null) {
        timer.cancel();
      }
    } catch (Throwable ignored) {
    }
    progressTask = null;
    timer = null;
  }

  private void unregisterNetworkCallback() {
    if (networkCallback != null) {
      try {
        ConnectivityManager cm = (ConnectivityManager) getContext()
            .getSystemService(StringDecoder.decode(""));
        cm.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
      } catch (Throwable ignored) {
      }
    }
  }

  // 网络回调：网络恢复后继续播放
  public static class VideoPlayerNetworkCallback extends
      ConnectivityManager.NetworkCallback {

    /**
     * A weak reference, so the registered callback does not keep the view reachable.
     */
    private final WeakReference<VideoPlayerView> viewRef;

    public VideoPlayerNetworkCallback(VideoPlayerView view) {
      viewRef = new WeakReference<>(view);
    }

    private void resumeIfNeeded() {
      VideoPlayerView view = viewRef.get();
      if (view == null) {
        return;
      }
      // Resumes only if playback was running when the network returned; a user pause stops the
      // timer, so it is not undone here.
      boolean needResume = view.ready
          && !view.paused
          && view.progressTask != null
          && view.timer != null;

      if (needResume) {
        view.shouldUpdate = true;
        view.resume();
      }
    }

    @Override
    public void onAvailable(@NonNull Network network) {
      LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
      // Posted to the UI thread, where the view's flags and player are handled.
      ThreadUtils.runInUIThread(() -> resumeIfNeeded());
    }

    @Override
    public void onLost(@NonNull Network network) {
      // Losing the network only logs; pendingResume and onPlayerError decide how a later resume
      // recovers.
      LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
    }
  }
}
