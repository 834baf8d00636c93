package com.elvanix.template.module.launch.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvanix.template.R;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.bk.user.util.NoAdHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityRouter;
import unnamed.Tracker;
import unnamed.EventReporter;
import unnamed.AdListener;
import unnamed.FeatureGate2;
import unnamed.Logger2;
import unnamed.StringDecoder;
import unnamed.AdRepository;
import unnamed.UserSession;
import unnamed.MainHandler;
import unnamed.AdViewBinder;
import unnamed.DeviceInfo;

public class StartupView extends RelativeLayout {
    private static final int AD_TIMEOUT_MS = 5000;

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

    private volatile int state = State.NO_INIT;
    private volatile boolean showRequested = false;
    private String adPosition = StringDecoder.decode("");
    private FrameLayout adContainer;
    private XYAdHandler adHandler;
    private FinishCallback finishCallback;
    private long loadStartTime;

    private Runnable timeoutTask = () -> onTimeout();

    public interface FinishCallback {
        void onFinish();
    }

    // The ad did not load in time: report it and give up on this ad
    private void onTimeout() {
        Tracker.track(adPosition + StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject extObj = new JSONObject();
        try {
            extObj.put(StringDecoder.decode(""), AD_TIMEOUT_MS);
            EventReporter.report(StringDecoder.decode(""), extObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        destroyAdHandler();
        state = State.LOAD_FAILED;
        if (showRequested) {
            finishAndNotify();
        }
    }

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
        setClickable(true);
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
    }

    private void finishAndNotify() {
        MainHandler.removeCallbacks(timeoutTask);
        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        destroyAdHandler();
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    public void showAd(String position) {
        adPosition = position;
        if (!UserSession.INSTANCE.isLoggedIn() && !FeatureGate2.getBoolean(StringDecoder.decode(""), true)) {
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            loadStartTime = System.currentTimeMillis();
            if (state == State.NO_INIT && null == adHandler) {
                AdViewBinder binder = new AdViewBinder();
                binder.bindContainer(adContainer);
                XYAdRequest request = new XYAdRequest(position);
                adHandler = new XYAdHandler((Activity) getContext(), request, binder, new AdListener() {
                    @Override
                    public void onAdShow() {
                        NoAdHelper.INSTANCE.recordAdShow();
                        Tracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
                        state = State.SHOWING;
                        AdRepository.INSTANCE.markPositionUsed(position);
                    }

                    @Override
                    public void onAdLoaded() {
                        Tracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
                        ActivityRouter.onAdReady();
                        state = State.LOADED;
                        MainHandler.removeCallbacks(timeoutTask);
                        long duration = System.currentTimeMillis() - loadStartTime;
                        Logger2.log(StringDecoder.decode(""), position + StringDecoder.decode("") + duration + StringDecoder.decode("") + showRequested);
                        if (showRequested && null != adHandler && !adHandler.isDestroyed()) {
                            adHandler.show((Activity) getContext());
                        } else if (showRequested) {
                            finishAndNotify();
                        }
                    }

                    @Override
                    public void onAdShowFail() {
                        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        state = State.SHOW_FAIL;
                        finishAndNotify();
                    }

                    @Override
                    public void onAdClosed() {
                        Logger2.log(StringDecoder.decode(""), position + StringDecoder.decode(""));
                        state = State.CLOSE;
                        finishAndNotify();
                    }

                    @Override
                    public void onAdFailed(String errorInfo) {
                        Tracker.track(StringDecoder.decode(""), errorInfo);
                        Logger2.log(StringDecoder.decode(""), position + StringDecoder.decode("") + String.format(StringDecoder.decode(""), errorInfo));
                        state = State.LOAD_FAILED;
                        if (showRequested) {
                            finishAndNotify();
                        }
                    }

                    @Override
                    public void onVideoFinished() {
                        Logger2.log(StringDecoder.decode(""), position + StringDecoder.decode(""));
                        state = State.VIDEO_FINISHED;
                        finishAndNotify();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Logger2.log(StringDecoder.decode(""), position + StringDecoder.decode(""));
                    }
                });
                adHandler.load();
                state = State.LOADING;
                Logger2.log(StringDecoder.decode(""), position + StringDecoder.decode("") + AD_TIMEOUT_MS + StringDecoder.decode(""));
                MainHandler.postDelayed(timeoutTask, AD_TIMEOUT_MS);
            }
        } else {
            FeatureGate2.setBoolean(StringDecoder.decode(""), false);
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            if (showRequested) {
                finishAndNotify();
            }
        }
    }

    public void setFinishCallback(FinishCallback callback) {
        finishCallback = callback;
    }

    public void requestShowAd(String position) {
        showRequested = true;
        showAd(position);
    }

    public void showIfLoaded() {
        Tracker.track(StringDecoder.decode(""), StringDecoder.decode("") + DeviceInfo.getDeviceId());
        if (state == State.LOADED) {
            adHandler.show((Activity) getContext());
        } else if (state == State.LOADING) {
            // Still loading: show as soon as the ad arrives
            showRequested = true;
        } else {
            finishAndNotify();
        }
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        bindViews();
    }
}
