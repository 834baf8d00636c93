/*
 * Runs a rewarded video ad screen inside a host activity. It reads the ad and its listener from
 * its arguments, binds the reward layout, and plays the ad video through a child VideoFragment
 * whose callbacks drive everything else. Each progress callback feeds three checks in turn: reward
 * eligibility, the countdown and skip control, and a stall detector that compares wall time with
 * playback position. Playback end, skip, player error or a severe stall all lead to showEndCard,
 * which swaps the video controls for an end card and a close button. Clicks from the card, the end
 * card and the optional animation overlay go through reportClick, and each report's extras come
 * from buildExtraInfo, which reads the shared counters watchedMillis, stallCount and closeReason.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdData;
import unnamed.AdUtils;
import unnamed.AnimController;
import unnamed.ReportBuilder;
import unnamed.AnimEvent;
import unnamed.AnimListener;
import unnamed.EndCard;
import com.bumptech.glide.Glide;
import com.telmeno.core.base.utils.log.LogUtils;
import unnamed.ProgressThresholds;
import unnamed.Reporter;
import unnamed.MeteorAdListener;
import unnamed.ListenerRegistry;
import com.quavafen.template.StringDecoder;

/**
 * Fields are filled in lifecycle order: onCreate sets slotId, adInfo and adListener, onCreateView
 * sets rootView, and onActivityCreated binds the views and then the ad content, so view fields are
 * null before that point.
 */
public class BaseVideoFragment extends Fragment implements View.OnClickListener {
    private EndCard endCard;
    private MeteorAdListener adListener;
    private AdData adInfo;
    private AnimController animController;
    private FrameLayout animContainer;
    /**
     * Why the end card was shown: 1 when playback finished, 2 on skip, 3 on a severe stall, 4 on a
     * player error. It stays 0 until then and is sent with every report.
     */
    private int closeReason;
    private ImageView closeButton;
    private View cardView;
    private ImageView cardImage;
    private TextView cardTitle;
    private View durationDivider;
    private View downloadTip;
    /**
     * Wall-clock time of the last stall check. Starting at 0 lets the first check run as soon as
     * the sample window is wide enough.
     */
    private long lastCheckTime;
    private View durationView;
    private TextView durationText;
    private ProgressBar rewardProgress;
    /**
     * Latched true after the first reward decision, so onReward fires at most once per fragment.
     */
    private final AtomicBoolean rewardReported = new AtomicBoolean(false);
    private ConstraintLayout rewardLayout;
    private TextView skipView;
    /**
     * Starts false, so the video plays muted until the user taps the voice button.
     */
    private final AtomicBoolean soundOn = new AtomicBoolean(false);
    private ImageView cardLogo;
    private String slotId;
    private TextView submitText;
    private TextView summaryText;
    /**
     * Number of stall checks whose lag reached STALL_DELTA_MS; it is sent in every extras bundle.
     */
    private int stallCount;
    /**
     * Sliding window of (elapsedRealtime, playback position) pairs used by recordProgress. It is
     * nulled when playback finishes and recreated lazily.
     */
    private CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    private View rootView;
    private VideoFragment videoFragment;
    private ImageView voiceView;
    private View maskView;
    /**
     * Set once the player reports ready while a listener is present. It decides whether an error
     * also counts as an ad error and whether the close button is moved.
     */
    private final AtomicBoolean videoStarted = new AtomicBoolean(false);
    /**
     * Grows by 1000 for each counted stall, not with normal playback.
     */
    private long watchedMillis;

    /**
     * Refreshes the label from AdUtils both at bind time and when the end card appears.
     */
    private void updateSubmitText() {
        String text = AdUtils.getButtonText(this.adInfo);
        this.submitText.setText(text);
    }

    /**
     * The extras are built through a provider, so they hold the counters and player position as
     * they are when the reporter asks for them. i is the clicked view id or a click code from the
     * animation or end card.
     */
    private void reportClick(final int i) {
        Reporter.reportClick(this.adListener, this.adInfo, this.slotId, new Reporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return BaseVideoFragment.this.buildExtraInfo(i);
            }
        });
    }

    /**
     * Must run after onCreateView has set rootView. Hooks up the child player first, then looks up
     * the controls and hides the skip part of the countdown, the card, the voice button and the
     * download tip until the player is ready.
     */
    private void bindViews() {
        this.rewardLayout = (ConstraintLayout) this.rootView.findViewById(R.id.reward_constraint);
        this.rewardProgress = (ProgressBar) this.rootView.findViewById(R.id.reward_progress);
        this.videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.reward_video);
        if (this.videoFragment != null) {
            AdData adData = this.adInfo;
            // With no ad or no video, the player gets an empty source rather than a null.
            String url = (adData == null || adData.getVideo() == null) ? "" : this.adInfo.getVideo().getUrl();
            this.videoFragment.setSource(url, new VideoFragment.PlayerCallback() {
                @Override
                public void onReady() {
                    // Shows the controls hidden by bindViews and applies the current mute state to
                    // the player.
                    BaseVideoFragment.this.voiceView.setVisibility(0);
                    BaseVideoFragment.this.updateVoiceIcon();
                    BaseVideoFragment.this.downloadTip.setVisibility(0);
                    BaseVideoFragment.this.cardView.setVisibility(0);
                    if (BaseVideoFragment.this.adListener != null) {
                        // videoStarted is set only when a listener exists, so without one a later
                        // error is treated as happening before start.
                        BaseVideoFragment.this.videoStarted.set(true);
                        BaseVideoFragment.this.adListener.onAdShowed();
                        BaseVideoFragment.this.adListener.onVideoStart();
                        // Animatable ads schedule this same report from the animation's onStart
                        // instead.
                        if (!AdUtils.isAnimatable(BaseVideoFragment.this.adInfo)) {
                            Reporter.scheduleReport(1000, BaseVideoFragment.this.adListener, new Reporter.ExtraInfoProvider() {
                                @Override
                                public Bundle getExtraInfo() {
                                    return BaseVideoFragment.this.buildExtraInfo(0);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onProgress(boolean validSession, boolean isFinished, long currentTime, long totalTime) {
                    // A finished update drops the stall window and shows the end card with reason
                    // 1. Any other update runs the reward, countdown and stall checks before
                    // moving the progress bar.
                    if (isFinished) {
                        if (BaseVideoFragment.this.progressSamples != null) {
                            BaseVideoFragment.this.progressSamples.clear();
                            BaseVideoFragment.this.progressSamples = null;
                        }
                        BaseVideoFragment.this.showEndCard(1);
                    } else {
                        BaseVideoFragment.this.checkReward(currentTime, totalTime);
                        BaseVideoFragment.this.updateCountdown(currentTime, totalTime);
                        BaseVideoFragment.this.recordProgress(validSession, currentTime, totalTime);
                        // The bar is rescaled on each update, so it follows whatever total the
                        // player reports.
                        BaseVideoFragment.this.rewardProgress.setMax((int) totalTime);
                        // The animated setProgress overload exists only from API 24.
                        if (Build.VERSION.SDK_INT >= 24) {
                            BaseVideoFragment.this.rewardProgress.setProgress((int) currentTime, true);
                        } else {
                            BaseVideoFragment.this.rewardProgress.setProgress((int) currentTime);
                        }
                    }
                    // Once the video has started, each progress update keeps the animation
                    // controller inactive; onResume turns it back on.
                    if (!(BaseVideoFragment.this.animController == null || !BaseVideoFragment.this.videoStarted.get() || BaseVideoFragment.this.animController == null)) {
                        BaseVideoFragment.this.animController.setActive(false);
                    }
                }

                @Override
                public void onEnded() {
                    if (BaseVideoFragment.this.adListener != null) {
                        BaseVideoFragment.this.adListener.onVideoComplete();
                    }
                }

                @Override
                public void onError(int i, String str) {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                    if (BaseVideoFragment.this.adListener != null) {
                        // An error before playback started is also reported as an ad error; after
                        // that, only as a video error. Both use code 2004.
                        if (!BaseVideoFragment.this.videoStarted.get()) {
                            BaseVideoFragment.this.adListener.onAdError(2004, StringDecoder.decode(""));
                        }
                        BaseVideoFragment.this.adListener.onVideoError(2004, StringDecoder.decode(""));
                    }
                    // Reason 4 marks the end card as shown after an error.
                    BaseVideoFragment.this.showEndCard(4);
                }

                @Override
                public void onClick() {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Taps on the player surface report the player's own view id as the action.
                    BaseVideoFragment.this.reportClick(R.id.reward_video);
                }
            });
        }
        this.durationView = this.rootView.findViewById(R.id.meteor_duration_view);
        this.durationText = (TextView) this.rootView.findViewById(R.id.meteor_duration);
        this.durationDivider = this.rootView.findViewById(R.id.meteor_duration_divider);
        this.skipView = (TextView) this.rootView.findViewById(R.id.meteor_duration_skip);
        // Skip is wired here but stays hidden until updateCountdown finds isSkippable true.
        this.skipView.setOnClickListener(this);
        this.durationDivider.setVisibility(8);
        this.skipView.setVisibility(8);
        this.cardView = this.rootView.findViewById(R.id.reward_card);
        this.cardImage = (ImageView) this.rootView.findViewById(R.id.reward_card_img);
        this.submitText = (TextView) this.rootView.findViewById(R.id.reward_card_submit);
        this.cardTitle = (TextView) this.rootView.findViewById(R.id.reward_card_title);
        this.cardLogo = (ImageView) this.rootView.findViewById(R.id.reward_card_logo);
        this.summaryText = (TextView) this.rootView.findViewById(R.id.reward_card_summary);
        this.cardView.setOnClickListener(this);
        this.submitText.setOnClickListener(this);
        this.cardView.setVisibility(8);
        this.voiceView = (ImageView) this.rootView.findViewById(R.id.reward_voice);
        this.voiceView.setOnClickListener(this);
        this.voiceView.setVisibility(8);
        // soundOn is still false here, so this sets the muted icon and volume 0.
        updateVoiceIcon();
        this.downloadTip = this.rootView.findViewById(R.id.meteor_tip_download);
        this.downloadTip.setVisibility(8);
        this.maskView = this.rootView.findViewById(R.id.reward_mask);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.meteor_close);
        this.closeButton.setOnClickListener(this);
        this.animContainer = (FrameLayout) this.rootView.findViewById(R.id.meteor_anim_container);
    }

    /**
     * Keeps the icon and the player volume in step: 0.8 when sound is on, 0 when muted. The volume
     * call is skipped if the child fragment was not found.
     */
    private void updateVoiceIcon() {
        if (this.soundOn.get()) {
            this.voiceView.setImageResource(R.mipmap.meteor_voice);
            VideoFragment fragment = this.videoFragment;
            if (fragment != null) {
                fragment.setVolume(0.8f);
            }
        } else {
            this.voiceView.setImageResource(R.mipmap.meteor_voice_mute);
            VideoFragment fragment = this.videoFragment;
            if (fragment != null) {
                fragment.setVolume(0.0f);
            }
        }
    }

    public int getLayoutId() {
        return R.layout.meteor_reward;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        bindViews();
        bindAdInfo();
    }

    @Override
    public void onDestroyView() {
        // Each time the view is torn down, the listener gets onAdClosed.
        super.onDestroyView();
        notifyAdClosed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        // Arguments supply the slot id, the ad as a JSON string and the key for a listener held in
        // ListenerRegistry. Each missing value falls back to an empty string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.slotId = arguments.getString(StringDecoder.decode(""), "");
            String string = arguments.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(string)) {
                // A parse failure is swallowed and leaves adInfo null, which the check below
                // handles like missing data.
                try {
                    this.adInfo = AdUtils.parse(new JSONObject(string), false);
                } catch (Exception unused) {
                }
            }
            this.adListener = (MeteorAdListener) ListenerRegistry.getInstance().get(arguments.getString(StringDecoder.decode(""), ""));
        }
        // Without an ad there is nothing to show, so the listener gets error 2002 and the host
        // activity is finished.
        if (this.adInfo == null) {
            MeteorAdListener rewardListener = this.adListener;
            if (rewardListener != null) {
                rewardListener.onAdError(2002, StringDecoder.decode(""));
            }
            closeActivity();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Card, submit, landing and download views all report a click with their own id. Ids not
        // listed here also fall into the final branch and report a click.
        int id = view.getId();
        if (id == R.id.reward_card || id == R.id.reward_card_submit || id == R.id.reward_land || id == R.id.app_download) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            reportClick(id);
        } else if (id == R.id.meteor_duration_skip) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            // Skip pauses the player and keeps its position, shows the end card with reason 2,
            // then notifies onSkip.
            VideoFragment fragment = this.videoFragment;
            if (fragment != null) {
                fragment.savePositionAndPause();
            }
            showEndCard(2);
            MeteorAdListener rewardListener = this.adListener;
            if (rewardListener != null) {
                rewardListener.onSkip();
            }
        } else if (id == R.id.reward_voice) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            AtomicBoolean atomicBoolean = this.soundOn;
            // XOR with true flips the flag.
            atomicBoolean.set(true ^ atomicBoolean.get());
            updateVoiceIcon();
        } else if (id == R.id.meteor_close) {
            closeActivity();
        } else {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            reportClick(id);
        }
        // Runs after every branch, so the analytics helper sees each tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private void closeActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // Detects stalled playback by comparing elapsed wall time with video progress.
    private void recordProgress(boolean validSession, long currentTime, long totalTime) {
        // The list is created lazily because onProgress nulls it when playback finishes.
        if (this.progressSamples == null) {
            this.progressSamples = new CopyOnWriteArrayList<>();
        }
        // A valid-session flag restarts the window. The new sample is then alone and the span is
        // 0, which skips the checks below for this update.
        if (validSession) {
            this.progressSamples.clear();
            this.progressSamples = new CopyOnWriteArrayList<>();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.progressSamples.add(new Pair(Long.valueOf(elapsedRealtime), Long.valueOf(currentTime)));
        // The window spans from the oldest kept sample to the one just added. The lag is the wall
        // time passed minus the video time played over that span.
        Pair firstSample = (Pair) this.progressSamples.get(0);
        CopyOnWriteArrayList<Pair<Long, Long>> samples = this.progressSamples;
        Pair lastSample = (Pair) samples.get(samples.size() - 1);
        long wallSpan = ((Long) lastSample.first).longValue() - ((Long) firstSample.first).longValue();
        // Checks run at most once per 1000 ms of wall time, and only after the window covers
        // MIN_SPAN_MS. Example: samples (10000 ms, pos 2000) and (15000 ms, pos 4000) give
        // wallSpan 5000, playedSpan 2000 and a lag of 3000, which is then compared with
        // STALL_DELTA_MS and FAIL_DELTA_MS.
        if (wallSpan >= ProgressThresholds.MIN_SPAN_MS && elapsedRealtime - this.lastCheckTime >= 1000) {
            this.lastCheckTime = elapsedRealtime;
            long playedSpan = ((Long) lastSample.second).longValue() - ((Long) firstSample.second).longValue();
            if (wallSpan - playedSpan >= ProgressThresholds.STALL_DELTA_MS) {
                this.stallCount++;
                // Each lagging check adds a flat 1000 ms, not the measured lag.
                this.watchedMillis += 1000;
            }
            // A lag of FAIL_DELTA_MS or more pauses playback and ends with reason 3. The stall
            // count above is still updated first.
            if (wallSpan - playedSpan >= ProgressThresholds.FAIL_DELTA_MS) {
                VideoFragment fragment = this.videoFragment;
                if (fragment != null) {
                    fragment.savePositionAndPause();
                }
                showEndCard(3);
            }
            // Dropping the oldest sample after each check slides the window forward.
            this.progressSamples.remove(0);
        }
    }

    /**
     * Runs after bindViews. With a null adInfo nothing is bound, and onCreate has already finished
     * the activity in that case.
     */
    private void bindAdInfo() {
        if (this.adInfo != null) {
            if (this.adInfo.getAppInfo() != null) {
                // Glide is tied to this fragment's lifecycle, so the icon load follows it.
                Glide.with(this).load(this.adInfo.getAppInfo().getIconUrl()).into(this.cardImage);
                this.cardTitle.setText(this.adInfo.getAppInfo().getName());
            }
            if (this.adInfo.getDescription() != null) {
                this.summaryText.setText(this.adInfo.getDescription().getContent());
            }
            this.cardLogo.setImageResource(R.mipmap.meteor_logo);
            updateSubmitText();
            // Only animatable ads get an AnimController. It drives the overlay in animContainer
            // and reports its own starts and clicks.
            if (AdUtils.isAnimatable(this.adInfo)) {
                this.animContainer.setVisibility(0);
                this.animController = new AnimController(this.animContainer, this.adInfo, new AnimListener() {
                    @Override
                    public void onStart(int i) {
                        AnimListener.super.onStart(i);
                        // Animation steps 5 and 6 take over from the video: it is suppressed and
                        // paused, and onStop reverses both for those same steps.
                        if ((i == 5 || i == 6) && BaseVideoFragment.this.videoFragment != null) {
                            BaseVideoFragment.this.videoFragment.setSuppressed(true);
                            BaseVideoFragment.this.videoFragment.pausePlayback();
                        }
                        // Each animation start schedules report 1000, the one onReady skips for
                        // animatable ads.
                        Reporter.scheduleReport(1000, BaseVideoFragment.this.adListener, new Reporter.ExtraInfoProvider() {
                            @Override
                            public Bundle getExtraInfo() {
                                return BaseVideoFragment.this.buildExtraInfo(0);
                            }
                        });
                    }

                    @Override
                    public void onStop(int i) {
                        AnimListener.super.onStop(i);
                        if ((i == 5 || i == 6) && BaseVideoFragment.this.videoFragment != null) {
                            BaseVideoFragment.this.videoFragment.setSuppressed(false);
                            BaseVideoFragment.this.videoFragment.resumePlayback();
                        }
                    }

                    @Override
                    public void onEvent(AnimEvent animEvent) {
                        AnimListener.super.onEvent(animEvent);
                    }

                    @Override
                    public void onClick(int i) {
                        AnimListener.super.onClick(i);
                        // Animation clicks pass the animation's own code as the click action.
                        BaseVideoFragment.this.reportClick(i);
                    }
                });
            }
        }
    }

    /**
     * If the end card reports it is already showing, the call does nothing, so closeReason keeps
     * the first reason. Example: a skip (2) followed by a finished update (1) leaves closeReason
     * at 2.
     */
    private void showEndCard(int i) {
        if (this.endCard == null) {
            this.endCard = new EndCard();
        }
        if (!this.endCard.isShowing()) {
            AnimController controller = this.animController;
            if (controller != null) {
                // The animation controller, if any, is started along with the end card in the
                // shared container.
                controller.start();
            }
            this.animContainer.setVisibility(0);
            this.endCard.show(this.animContainer, this.adInfo, new EndCard.Listener() {
                @Override
                public void onClick(int i) {
                    EndCard.Listener.super.onClick(i);
                    BaseVideoFragment.this.reportClick(i);
                }
            });
            this.maskView.setVisibility(0);
            this.closeReason = i;
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + i);
            updateSubmitText();
            // The video-time controls are hidden and the close button is shown, since playback is
            // over or halted.
            this.cardView.setVisibility(8);
            this.durationView.setVisibility(8);
            this.voiceView.setVisibility(8);
            this.closeButton.setVisibility(0);
            // Report 1001 is scheduled each time an end card is shown, with extras built when it
            // fires.
            Reporter.scheduleReport(1001, this.adListener, new Reporter.ExtraInfoProvider() {
                @Override
                public Bundle getExtraInfo() {
                    return BaseVideoFragment.this.buildExtraInfo(0);
                }
            });
            // If an error arrives before the video ever started, the close button is pushed down
            // with a top margin of 120 pixels (side 3 is TOP in ConstraintSet).
            if (!this.videoStarted.get() && i == 4) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.rewardLayout);
                constraintSet.setMargin(R.id.meteor_close, 3, 120);
                constraintSet.applyTo(this.rewardLayout);
            }
        }
    }

    private void notifyAdClosed() {
        MeteorAdListener rewardListener = this.adListener;
        if (rewardListener != null) {
            rewardListener.onAdClosed();
        }
    }

    /**
     * Gathers the shared counters and the action id i into one Bundle. Player duration and
     * position, and animation step and code, are added only when those objects exist.
     */
    private Bundle buildExtraInfo(int i) {
        ReportBuilder withStallCount = Reporter.newBuilder().withWatchedMillis(this.watchedMillis).withStallCount(this.stallCount);
        ReportBuilder withAction = withStallCount.withCloseReason(this.closeReason).withAction(i);
        VideoFragment fragment = this.videoFragment;
        if (fragment != null) {
            withAction.withDuration(fragment.getDuration()).withPosition(this.videoFragment.getPosition());
        }
        AnimController controller = this.animController;
        if (controller != null) {
            withAction.withAnimStep(controller.getStep()).withCode(this.animController.getCode());
        }
        // Action ids -96 and -98 set codes 7 and 3, applied after the controller's code.
        if (i == -96) {
            withAction.withCode(7);
        } else if (i == -98) {
            withAction.withCode(3);
        }
        return withAction.build();
    }

    // Reports the reward once, as soon as enough of the video has been watched.
    private void checkReward(long currentTime, long totalTime) {
        // Checked on every progress update until the flag latches.
        if (!this.rewardReported.get()) {
            if (isRewardEligible(currentTime, totalTime)) {
                if (this.adListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), this.slotId);
                    this.adListener.onReward(true, bundle);
                }
                // The flag is set even when there is no listener, so the reward decision is made
                // only once.
                this.rewardReported.set(true);
            }
        }
    }

    /**
     * Shows whole seconds left, rounded up: 4500 ms left becomes ceil(4.5) = 5. Skip is shown once
     * both the total and the position reach 30000 ms, and nothing here hides it again.
     */
    public void updateCountdown(long currentTime, long totalTime) {
        double d = (double) (totalTime - currentTime);
        int ceil = (int) Math.ceil(d / 1000.0d);
        TextView textView = this.durationText;
        Locale locale = Locale.getDefault();
        String decode = StringDecoder.decode("");
        textView.setText(String.format(locale, decode, new Object[]{Integer.valueOf(ceil)}));
        if (isSkippable(currentTime, totalTime)) {
            this.durationDivider.setVisibility(0);
            this.skipView.setVisibility(0);
        }
    }

    /**
     * Videos of at least 30000 ms qualify at 27000 ms played; shorter ones need strictly more than
     * 90 %. Example: a total of 20000 needs a position above 18000, so 18000 fails and 18001
     * passes. The early return for a total below 1 also keeps the ratio from dividing by zero.
     */
    public boolean isRewardEligible(long currentTime, long totalTime) {
        double d = (double) currentTime;
        if (totalTime < 1) {
            return false;
        }
        if (totalTime >= 30000 && currentTime >= 27000) {
            return true;
        }
        double d2 = (double) totalTime;
        if (totalTime >= 30000 || d / d2 <= 0.9d) {
            return false;
        }
        return true;
    }

    /**
     * A video under 30000 ms is never skippable; a longer one becomes skippable at 30000 ms
     * played.
     */
    public boolean isSkippable(long currentTime, long totalTime) {
        return totalTime >= 30000 && currentTime >= 30000;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // These overrides only forward lifecycle events to the analytics helper after the normal
        // super call.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        AnimController controller = this.animController;
        if (controller != null) {
            // The animation is paused with the fragment; onResume calls setActive(true) on it.
            controller.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        AnimController controller = this.animController;
        if (controller != null) {
            // Reactivated on resume, although the next progress update after the video has started
            // sets it inactive again.
            controller.setActive(true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }
}
