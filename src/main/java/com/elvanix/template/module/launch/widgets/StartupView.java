/*
 * Loads a startup ad into its own layout, shows it, and tells its owner through one finish
 * callback when the ad has ended or will not appear. showAd starts a single load guarded by a 5000
 * ms timeout, and the ad listener and the timeout update a shared volatile state and showRequested
 * flag. A caller either asks for an immediate show with requestShowAd, or preloads with showAd and
 * later calls showIfLoaded. showIfLoaded shows the ad, waits for loading or finishes, depending on
 * the state. The finish callback is only invoked from finishAndNotify, which first cancels the
 * timeout and destroys the ad worker.
 */
package com.elvanix.template.module.launch.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.elvanix.template.R;
import com.obraren.tool.statistics.EventTracker;
import com.obraren.tool.utils.DeviceUtils;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.SpUtils;
import com.quavafen.template.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.xm.bk.model.db.AccountSession;
import com.xm.bk.user.util.NoAdHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdDisplayGate;
import unnamed.AnalyticsReporter;
import unnamed.EmptyAdListener;

public class StartupView extends RelativeLayout {
    /**
     * Load deadline in milliseconds, used to schedule the timeout and also reported in the timeout
     * event.
     */
    private static final int AD_TIMEOUT_MS = 5000;

    /**
     * Source-retention marker for the int state codes, adding no runtime checks. NO_INIT means
     * showAd has not started a load.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
        int NO_INIT = -1;
    }

    /**
     * Written by the listener callbacks and the timeout task, and read by showAd and showIfLoaded.
     * Being volatile makes each write visible to whichever thread reads it next.
     */
    private volatile int state = State.NO_INIT;
    /**
     * While false, a load result or failure only updates the state, and the owner must call
     * showIfLoaded to move on.
     */
    private volatile boolean showRequested = false;
    private String adPosition = StringDecoder.decode("");
    private FrameLayout adContainer;
    private AdWorker adHandler;
    private FinishCallback finishCallback;
    private long loadStartTime;

    /**
     * Kept as one instance so that removeCallbacks cancels the exact Runnable that was posted.
     */
    private Runnable timeoutTask = () -> onTimeout();

    public interface FinishCallback {
        void onFinish();
    }

    // The ad did not load in time: report it and give up on this ad
    private void onTimeout() {
        AnalyticsReporter.INSTANCE.trackKeyValue(adPosition + StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject extObj = new JSONObject();
        try {
            extObj.put(StringDecoder.decode(""), AD_TIMEOUT_MS);
            EventTracker.track(StringDecoder.decode(""), extObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        destroyAdHandler();
        // Without a pending show request, the state alone records the failure, and a later
        // showIfLoaded finishes at once.
        state = State.LOAD_FAILED;
        if (showRequested) {
            finishAndNotify();
        }
    }

    /**
     * Destroying only a live worker lets the timeout and finishAndNotify both call this in turn.
     */
    private void destroyAdHandler() {
        if (adHandler != null && !adHandler.isDestroyed()) {
            adHandler.destroy();
        }
    }

    public StartupView(Context context) {
        super(context);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void bindViews() {
        // A clickable view consumes touches, so taps on the startup screen do not reach views
        // beneath it.
        setClickable(true);
        adContainer = findViewById(R.id.ad_container);
    }

    private void finishAndNotify() {
        // The timeout is cancelled first so it cannot fire after the owner has navigated away or
        // closed its activity from the callback.
        ThreadUtils.getMainHandler().removeCallbacks(timeoutTask);
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        destroyAdHandler();
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    public void showAd(String position) {
        adPosition = position;
        // Ads load only when there is no login token and the stored flag reads false. The flag
        // defaults to true, so the first call on a fresh install takes the else branch, writes
        // false and loads nothing. A later call then reads false and loads.
        if (TextUtils.isEmpty(AccountSession.INSTANCE.getToken()) && !SpUtils.getBoolean(StringDecoder.decode(""), true)) {
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            loadStartTime = System.currentTimeMillis();
            // Only the first load-eligible showAd on this instance creates and loads a worker.
            // Later calls just update the position and the start time.
            if (state == State.NO_INIT && null == adHandler) {
                AdWorkerParams binder = new AdWorkerParams();
                binder.setBannerContainer(adContainer);
                SceneAdRequest request = new SceneAdRequest(position);
                // getContext must be an Activity, because the worker is built with it and later
                // shown with it.
                adHandler = new AdWorker((Activity) getContext(), request, binder, new EmptyAdListener() {
                    @Override
                    public void onAdShowed() {
                        NoAdHelper.INSTANCE.setShownState();
                        AnalyticsReporter.INSTANCE.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
                        state = State.SHOWING;
                        AdDisplayGate.INSTANCE.recordAdShown(position);
                    }

                    @Override
                    public void onAdLoaded() {
                        AnalyticsReporter.INSTANCE.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
                        state = State.LOADED;
                        // Cancelling the timeout here stops a loaded ad from being torn down at
                        // the deadline.
                        ThreadUtils.getMainHandler().removeCallbacks(timeoutTask);
                        long duration = System.currentTimeMillis() - loadStartTime;
                        LogUtils2.log(StringDecoder.decode(""), position + StringDecoder.decode("") + duration + StringDecoder.decode("") + showRequested);
                        // With a show request pending, a live worker shows now and a destroyed one
                        // ends the flow. Without a request, the ad stays LOADED until
                        // showIfLoaded.
                        if (showRequested && null != adHandler && !adHandler.isDestroyed()) {
                            adHandler.show((Activity) getContext());
                        } else if (showRequested) {
                            finishAndNotify();
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        state = State.SHOW_FAIL;
                        finishAndNotify();
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils2.log(StringDecoder.decode(""), position + StringDecoder.decode(""));
                        state = State.CLOSE;
                        finishAndNotify();
                    }

                    @Override
                    public void onAdFailed(String errorInfo) {
                        AnalyticsReporter.INSTANCE.trackKeyValue(StringDecoder.decode(""), errorInfo);
                        LogUtils2.log(StringDecoder.decode(""), position + StringDecoder.decode("") + String.format(StringDecoder.decode(""), errorInfo));
                        state = State.LOAD_FAILED;
                        // Without a pending request the failure is only recorded, and showIfLoaded
                        // later sees LOAD_FAILED and finishes.
                        if (showRequested) {
                            finishAndNotify();
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        LogUtils2.log(StringDecoder.decode(""), position + StringDecoder.decode(""));
                        state = State.VIDEO_FINISHED;
                        finishAndNotify();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        LogUtils2.log(StringDecoder.decode(""), position + StringDecoder.decode(""));
                    }
                });
                adHandler.load();
                state = State.LOADING;
                LogUtils2.log(StringDecoder.decode(""), position + StringDecoder.decode("") + AD_TIMEOUT_MS + StringDecoder.decode(""));
                // Example: a load started at t ms with no load or failure result by t+5000 ms
                // triggers onTimeout.
                ThreadUtils.runOnUiThreadDelayed(timeoutTask, AD_TIMEOUT_MS);
            }
        } else {
            SpUtils.putBoolean(StringDecoder.decode(""), false);
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            // With nothing loaded, a pending show request ends at once. Without one, the owner's
            // later showIfLoaded finishes, because the state is still NO_INIT if no earlier load
            // ran.
            if (showRequested) {
                finishAndNotify();
            }
        }
    }

    public void setFinishCallback(FinishCallback callback) {
        finishCallback = callback;
    }

    /**
     * Marks the show as wanted before loading, so success shows immediately and a failure or
     * timeout finishes.
     */
    public void requestShowAd(String position) {
        showRequested = true;
        showAd(position);
    }

    /**
     * Used after a preload: LOADED shows the ad now. Any state other than LOADING, including
     * NO_INIT after a skipped load and LOAD_FAILED after a timeout, finishes right away.
     */
    public void showIfLoaded() {
        AnalyticsReporter.INSTANCE.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode("") + DeviceUtils.getDeviceId(Utils.getApp()));
        if (state == State.LOADED) {
            adHandler.show((Activity) getContext());
        } else if (state == State.LOADING) {
            // Still loading: show as soon as the ad arrives
            showRequested = true;
        } else {
            finishAndNotify();
        }
    }

    /**
     * All three constructors call this, so adContainer is bound before showAd passes it to the
     * worker.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        bindViews();
    }
}
