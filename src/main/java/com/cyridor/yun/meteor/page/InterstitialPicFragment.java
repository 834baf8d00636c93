/*
 * Shows a picture interstitial ad for a five-second countdown, then swaps to a landing panel with
 * app details and a close button. onCreate parses the ad and looks up its listener from the
 * fragment arguments. onActivityCreated binds the views and loads the images. onResume and onPause
 * start and stop a countdown task that reschedules itself on the UI thread. The countdown ending,
 * the skip button and an image load failure all lead to showRewardStage, which records the first
 * cause in closeType; that cause, the remaining time and the total duration then go out with
 * events and click reports.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import unnamed.MeteorAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import unnamed.AdData;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import unnamed.ListenerRegistry;
import com.quavafen.template.StringDecoder;
import com.bumptech.glide.request.target.Target;
import unnamed.Reporter;

public class InterstitialPicFragment extends Fragment implements View.OnClickListener {

    /**
     * The total countdown length in milliseconds; it is also reported as the ad duration in events
     * and click reports.
     */
    private static final int DURATION_MS = 5000;
    private static final int TICK_INTERVAL_MS = 1000;
    /**
     * Checked together with closeType 4 in showRewardStage before the close button's margin is
     * changed.
     */
    private final AtomicBoolean rewardCardShown = new AtomicBoolean(false);
    private View rootView;

    private ImageView bigImage;
    private TextView durationText;
    private TextView durationSkipText;
    private TextView rewardCardSubmit;

    private View rewardCard;
    private ImageView rewardCardImage;
    private TextView rewardCardTitle;
    private ImageView rewardCardLogo;
    private TextView rewardCardSummary;

    private View rewardLandView;
    private ImageView appIcon;
    private TextView appName;
    private TextView appSummary;
    private TextView appScore;
    private RatingBar appRating;
    private TextView appScoreCount;
    private TextView downloadButton;
    private View rewardMask;

    private View durationDivider;
    private ImageView closeButton;
    private View durationView;
    private ConstraintLayout rewardLayout;

    private String requestId;
    private MeteorAdListener adListener;
    private AdData adData;

    /**
     * Holds the cause recorded by the first showRewardStage call: 1 when the countdown finished, 2
     * when skipped, 4 when the image failed to load. It stays 0 until then.
     */
    private int closeType;
    /**
     * Drops by 1000 on each tick and goes negative after the last one, which turns any later run
     * of the task into a no-op.
     */
    private int remainingMillis = DURATION_MS;
    /**
     * True while a tick is scheduled but has not yet run, so startCountdown never queues a second
     * copy of the task.
     */
    private final AtomicBoolean countdownRunning = new AtomicBoolean(false);
    /**
     * Each run shows the whole seconds left, then subtracts one tick. Starting from 5000 it shows
     * 5, 4, 3, 2, 1, 0 over six runs one second apart. After the run that shows 0 the value is
     * -1000, so the reward stage opens with cause 1 and onVideoComplete fires.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Returns at once after the countdown has finished, so a later resume cannot start it
            // over.
            if (remainingMillis < 0) {
                return;
            }
            durationText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), remainingMillis / 1000));
            // The flag is cleared before rescheduling so the guard in startCountdown does not
            // block the next tick.
            countdownRunning.set(false);
            remainingMillis -= TICK_INTERVAL_MS;
            if (remainingMillis < 0) {
                showRewardStage(1);
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            } else {
                startCountdown(true);
            }
        }
    };

    /**
     * This is the layout inflated in onCreateView; it must provide every id that bindViews looks
     * up and registers listeners on.
     */
    public int getLayoutId() {
        return com.cyridor.yun.major.adunit.meteorcore.R.layout.meteor_interstitial_pic;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are bound here and not in onCreate because rootView only exists after
        // onCreateView. loadAdContent returns early when onCreate could not parse the ad.
        super.onActivityCreated(savedInstanceState);
        bindViews();
        loadAdContent();
    }




    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // A click on the card, its button, the landing panel, the download button or the big image
        // is reported along with the clicked id.
        if (id == com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card || id == com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card_submit
                || id == com.cyridor.yun.major.adunit.meteorcore.R.id.reward_land || id == com.cyridor.yun.major.adunit.meteorcore.R.id.app_download ||
                id == com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_big_img) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            reportClick(id);
        } else if (id == com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_duration_skip) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            // The countdown is stopped before anything else so no queued tick can later report
            // completion. closeType becomes 2, which also keeps onResume from restarting the
            // countdown.
            stopCountdown();
            if (adListener != null) {
                adListener.onSkip();
            }
            showRewardStage(2);
        } else if (id == com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_close) {
            finishActivity();
        }
        // Runs for every click, including clicks that no branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        // Reads the request id, the ad JSON and a listener key from the arguments; each one falls
        // back to an empty string when absent.
        Bundle args = getArguments();
        if (args != null) {
            requestId = args.getString(StringDecoder.decode(""), "");
            String adJsonStr = args.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(adJsonStr)) {
                // If parsing fails, adData stays null and the check below handles it.
                try {
                    JSONObject ad =new JSONObject(adJsonStr);
                    adData = AdUtils.parse(ad, false);
                } catch (Exception ignored) {
                }
            }
            String adKey = args.getString(StringDecoder.decode(""), "");
            // The listener comes from a shared registry by key and is cast. Every direct call on
            // adListener in this class checks it for null first.
            adListener = (MeteorAdListener)ListenerRegistry.getInstance().get(adKey);
        }

        // Without ad data the listener receives error 2002 and the host activity is finished.
        if (adData == null) {
            if (adListener != null) {
                adListener.onAdError(2002,StringDecoder.decode(""));
            }
            finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in a field because bindViews later looks up every view from it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is told the ad closed whenever the view is torn down, whatever closeType
        // holds; any pending tick is then removed.
        notifyAdClosed();
        stopCountdown();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Removes the pending tick so the countdown pauses while the fragment is not resumed;
        // remainingMillis keeps its value.
        stopCountdown();

        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Restarts with no delay, so the current second is redrawn at once. A skipped ad
        // (closeType 2) stays stopped, and a finished countdown stops itself inside the task.
        if (closeType != 2) {
            startCountdown(false);
        }

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state on to the analytics helper's fragment tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the created view on to the analytics helper.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint on to the analytics helper.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * 绑定View
     */
    private void bindViews() {
        // Registers this fragment as the click listener on the big image, skip text, card, card
        // button, landing panel, download button and close button; onClick tells them apart by
        // view id.
        rewardLayout = (ConstraintLayout) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_constraint);
        bigImage = (ImageView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_big_img);
        bigImage.setOnClickListener(this);
        durationView = rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_duration_view);
        durationText = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_duration);
        durationDivider = rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_duration_divider);
        durationSkipText = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_duration_skip);
        durationSkipText.setOnClickListener(this);
        rewardCard = rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card);
        rewardCardImage = (ImageView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card_img);
        rewardCardSubmit = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card_submit);
        rewardCardTitle = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card_title);
        rewardCardLogo = (ImageView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card_logo);
        rewardCardSummary = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        rewardCardSubmit.setOnClickListener(this);
        rewardMask = rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_mask);
        rewardLandView = rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.reward_land);
        appIcon = (ImageView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.app_img);
        appName = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.app_name);
        appSummary = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.app_summary);
        appScore = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.app_score);
        appRating = (RatingBar) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.app_star);
        appScoreCount = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.app_score_count);
        downloadButton = (TextView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.app_download);
        rewardLandView.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        // The landing panel starts hidden, and showRewardStage uses its visibility to tell whether
        // the reward stage has already opened.
        rewardLandView.setVisibility(View.GONE);
        closeButton = (ImageView) rootView.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_close);
        closeButton.setOnClickListener(this);
    }

    /**
     * 加载广告内容
     */
    private void loadAdContent() {
        if (adData == null) {
            return;
        }
        // The main image decides the flow. On success the ad is reported as shown and event 1000
        // is sent. On failure error 2005 is reported and the reward stage opens with cause 4.
        Glide.with(this)
                .load(AdUtils.getImageUrl(adData))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> tt,
                                        boolean b) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + e);
                        if (adListener != null) {
                            adListener.onAdError(2005, StringDecoder.decode(""));
                        }
                        showRewardStage(4);
                        // Returning false lets Glide still update the target as it normally would.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> tt,
                                       DataSource dataSource, boolean b) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        sendEvent(1000);
                        return false;
                    }
                }).into(bigImage);
        // App info fills both the card and the landing panel, and the description feeds both
        // summaries the same way.
        if (null != adData.getAppInfo()){
            Glide.with(this)
                    .load(adData.getAppInfo().getIconUrl()).into(rewardCardImage);
            rewardCardTitle.setText(adData.getAppInfo().getName());
        }

        if (null != adData.getDescription()){
            rewardCardSummary.setText(adData.getDescription().getContent());
        }

        rewardCardLogo.setImageResource(com.cyridor.yun.major.adunit.meteorcore.R.mipmap.meteor_logo);
        if (null != adData.getAppInfo()){
            Glide.with(this)
                    .load(adData.getAppInfo().getIconUrl()).into(appIcon);
            appName.setText(adData.getAppInfo().getName());
            appScore.setText(adData.getAppInfo().getScore());
            int score = AdUtils.getCommentNum(adData);
            appScoreCount.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), score));
            // The score string is shown as text and is also parsed into the star rating.
            appRating.setRating(Float.parseFloat(adData.getAppInfo().getScore()));
        }
        if (null != adData.getDescription()){
            appSummary.setText(adData.getDescription().getContent());
        }
        updateButtonText();
    }

    private void updateButtonText() {
        // The same action label goes on the card button and on the download button;
        // showRewardStage calls this again when the landing panel opens.
        String action = AdUtils.getButtonText(adData);
        rewardCardSubmit.setText(action);
        downloadButton.setText(action);
    }

    private void reportClick(final int viewId) {
        // The extra info is built inside the provider. It carries the duration, the remaining
        // time, closeType and the clicked view id as they stand when Reporter calls it, not when
        // reportClick runs.
        Reporter.reportClick(adListener, adData, requestId, new Reporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return Reporter.newBuilder()
                        .withDuration(DURATION_MS)
                        .withPosition(remainingMillis)
                        .withCloseReason(closeType)
                        .withAction(viewId)
                        .build();
            }
        });
    }

    private void finishActivity() {
        // getActivity returns null once the fragment is detached, and in that case nothing is
        // finished.
        Activity activity = getActivity();
        if (null != activity) {
            activity.finish();
        }
    }


    private void sendEvent(int eventType) {
        if (null != adListener) {
            // The event payload holds two fixed zero entries, then closeType, the total 5000 ms
            // and the remaining milliseconds. Event 1000 is sent when the image loads and 1001
            // when the reward stage opens.
            Bundle bundle = new Bundle();
            bundle.putLong(StringDecoder.decode(""), 0);
            bundle.putInt(StringDecoder.decode(""), 0);
            bundle.putInt(StringDecoder.decode(""), closeType);
            bundle.putLong(StringDecoder.decode(""), DURATION_MS);
            bundle.putLong(StringDecoder.decode(""), remainingMillis);
            adListener.onAdEvent(eventType, bundle);
        }
    }

    private void startCountdown(boolean delay) {
        // Returns early when a tick is already queued, so onResume and the task's own reschedule
        // cannot run two countdowns at once.
        if (countdownRunning.get()) {
            return;
        }
        countdownRunning.set(true);
        // The first tick after a resume runs at once, and each later tick runs one second after
        // the previous one.
        ThreadUtils.runInUIThreadDelayed(countdownTask, delay ? TICK_INTERVAL_MS : 0);
    }

    private void stopCountdown() {
        // Clearing the flag as well as removing the task lets the next startCountdown schedule
        // again.
        countdownRunning.set(false);
        ThreadUtils.removeFromUIThread(countdownTask);
    }


    private void notifyAdClosed() {
        if (null != adListener) {
            adListener.onAdClosed();
        }
    }

    private void showRewardStage(int closeType) {
        // Acts only once, because the first call makes the landing panel visible. Later calls,
        // such as the countdown ending after an image load failure, change nothing.
        if (rewardLandView.getVisibility() != View.VISIBLE) {
            rewardMask.setVisibility(View.VISIBLE);
            // closeType is assigned only here, so it names the first cause that opened the stage.
            this.closeType = closeType;
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + closeType);
            updateButtonText();
            rewardCard.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
            rewardLandView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            sendEvent(1001);

            // When the image failed to load, the close button's top margin is set to 120 pixels
            // through a ConstraintSet that is cloned from the layout and applied back to it.
            if (!rewardCardShown.get() && closeType == 4) {
                ConstraintSet set = new ConstraintSet();
                set.clone(rewardLayout);
                set.setMargin(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_close, ConstraintSet.TOP, 120);
                set.applyTo(rewardLayout);
            }
        }
    }


}
