// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. The load manager answers each
// request on the main thread with one plain ad (blank views, title from the position id; a bid
// response in the scene sets its ecpm in cents) when the position id is above zero, else with no fill.
// Full-screen ads show as a dialog; closing the dialog dismisses the ad. A splash view counts down five
// seconds once shown.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsAdSDK {
    static final int NO_FILL = 40003;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final KsLoadManager LOAD_MANAGER = new LoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static TextView blankView(Context context, long posId) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(200);
        view.setText("ad " + posId);
        return view;
    }

    static void showDialog(Activity activity, long posId, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(blankView(activity, posId));
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }

    /** ecpm (cents) from the scene's bid response: the first bid's price, 0 without one */
    static int ecpmOf(KsScene scene) {
        try {
            if (scene.getBidResponse() != null) {
                JSONObject bid = new JSONObject(scene.getBidResponse()).getJSONArray("bids").getJSONObject(0);
                return (int) Double.parseDouble(bid.optString("price", "0"));
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private static final class LoadManager implements KsLoadManager {

        private interface Answer {
            void fill();
        }

        /**
         * Requests here never reach a server: only a position id above zero decides fill, unlike
         * the SDK, which fills from its ad server.
         */
        private void answer(KsScene scene, ErrorCallback error, Answer answer) {
            HANDLER.post(() -> {
                if (scene == null || scene.getPosId() <= 0) {
                    error.onError(NO_FILL, "no ad for position");
                } else {
                    answer.fill();
                }
            });
        }

        private interface ErrorCallback {
            void onError(int code, String msg);
        }

        @Override
        public String getBidRequestToken(KsScene scene) {
            // The token here is a fixed prefix plus the position id, while the SDK returns a token
            // for server bidding that it builds itself.
            return scene != null && scene.getPosId() > 0 ? "token-" + scene.getPosId() : null;
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            answer(scene, listener::onError, () -> listener.onFeedAdLoad(Collections.singletonList(new FeedAd(scene))));
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            answer(scene, listener::onError, () -> listener.onDrawAdLoad(Collections.singletonList(new DrawAd(scene))));
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            answer(scene, listener::onError, () -> {
                List<KsFullScreenVideoAd> list = Collections.singletonList(new VideoAd(scene));
                listener.onFullScreenVideoResult(list);
                listener.onFullScreenVideoAdLoad(list);
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            answer(scene, listener::onError, () -> {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new InterstitialAd(scene)));
            });
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            answer(scene, listener::onError, () -> listener.onNativeAdLoad(Collections.singletonList(new NativeAd(scene))));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            answer(scene, listener::onError, () -> {
                List<KsRewardVideoAd> list = Collections.singletonList(new VideoAd(scene));
                listener.onRewardVideoResult(list);
                listener.onRewardVideoAdLoad(list);
            });
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            answer(scene, listener::onError, () -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new SplashAd(scene));
            });
        }
    }

    private abstract static class BaseAd {
        final KsScene scene;

        BaseAd(KsScene scene) {
            this.scene = scene;
        }

        public int getECPM() {
            return ecpmOf(scene);
        }

        public boolean isAdEnable() {
            return true;
        }
    }

    private static final class FeedAd extends BaseAd implements KsFeedAd {
        private AdInteractionListener listener;
        private View view;

        FeedAd(KsScene scene) {
            super(scene);
        }

        /**
         * Empty body in this stub, so the sound setting is ignored, while the SDK applies it to
         * the feed ad's video.
         */
        @Override
        public void setVideoSoundEnable(boolean enable) {
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public View getFeedView(Context context) {
            if (view == null) {
                view = blankView(context, scene.getPosId());
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked();
                });
                onShown(view, () -> {
                    if (listener != null) listener.onAdShow();
                });
            }
            return view;
        }
    }

    private static final class DrawAd extends BaseAd implements KsDrawAd {
        private AdInteractionListener listener;
        private View view;

        DrawAd(KsScene scene) {
            super(scene);
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public View getDrawView(Context context) {
            if (view == null) {
                view = blankView(context, scene.getPosId());
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked();
                });
                onShown(view, () -> {
                    if (listener != null) {
                        listener.onAdShow();
                        listener.onVideoPlayStart();
                        listener.onVideoPlayEnd();
                    }
                });
            }
            return view;
        }
    }

    /** reward and full-screen video: the blank video plays to its end when shown */
    private static final class VideoAd extends BaseAd implements KsFullScreenVideoAd, KsRewardVideoAd {
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private RewardAdInteractionListener rewardListener;

        VideoAd(KsScene scene) {
            super(scene);
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.fullScreenListener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            showDialog(activity, scene.getPosId(), () -> {
                if (fullScreenListener != null) fullScreenListener.onPageDismiss();
            });
            if (fullScreenListener != null) {
                fullScreenListener.onVideoPlayStart();
                fullScreenListener.onVideoPlayEnd();
            }
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.rewardListener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            showDialog(activity, scene.getPosId(), () -> {
                if (rewardListener != null) rewardListener.onPageDismiss();
            });
            if (rewardListener != null) {
                // Playback start, end and reward verification fire as soon as the dialog opens,
                // while the SDK reports them as its video plays and verifies the reward after it
                // is watched.
                rewardListener.onVideoPlayStart();
                rewardListener.onVideoPlayEnd();
                rewardListener.onRewardVerify();
            }
        }
    }

    private static final class InterstitialAd extends BaseAd implements KsInterstitialAd {
        private AdInteractionListener listener;

        InterstitialAd(KsScene scene) {
            super(scene);
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            showDialog(activity, scene.getPosId(), () -> {
                if (listener != null) {
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            });
            if (listener != null) listener.onAdShow();
        }
    }

    private static final class NativeAd extends BaseAd implements KsNativeAd {
        NativeAd(KsScene scene) {
            super(scene);
        }

        @Override
        public String getAdDescription() {
            return "ad " + scene.getPosId();
        }

        @Override
        public String getActionDescription() {
            return "";
        }

        @Override
        public String getAppIconUrl() {
            return null;
        }

        @Override
        public List<String> getImageUrls() {
            return new ArrayList<>();
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> {
                        if (listener != null) listener.onAdClicked(v, this);
                    });
                }
            }
            if (listener != null) {
                onShown(container, () -> listener.onAdShow(this));
            }
        }
    }

    private static final class SplashAd extends BaseAd implements KsSplashScreenAd {
        SplashAd(KsScene scene) {
            super(scene);
        }

        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            View view = blankView(context, scene.getPosId());
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            onShown(view, () -> {
                if (listener != null) {
                    listener.onAdShowStart();
                    HANDLER.postDelayed(listener::onAdShowEnd, 5000);
                }
            });
            return view;
        }
    }

    /** runs once when the view is first attached to a window */
    static void onShown(View view, Runnable runnable) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                runnable.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
