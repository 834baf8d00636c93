/*
 * Builds and drives a feed ad view whose media is either a muted MeteorVideoView or an ImageView,
 * chosen from the ad model. createView inflates a template layout once and caches it in rootView.
 * Attach and detach listeners on that root then call populateView and handleDetach. populateView
 * fills the shared text, icon and button slots, loads the image through Glide or wires the video
 * callbacks, and mounts the media view into its container. Video playback events, an image load
 * failure and the first close tap on a video ad reveal the feed_land overlay through bindAdView,
 * which also passes a scene number to the video view. At most one of videoView and imageView is
 * set, and it decides which branch every handler takes.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import unnamed.AdDataUtils;
import unnamed.AdEventReporter;
import unnamed.AdModel;
import unnamed.AdRequest;
import unnamed.AppContext;
import unnamed.BaseFeedAd;
import unnamed.Logger;
import com.quavafen.template.StringDecoder;
import unnamed.VideoViewCallback;

/**
 * 信息流广告，包含视频和图片两种广告类型
 */
public class FeedVideoAd extends BaseFeedAd {

    /**
     * Inflated template root, created on the first createView call and returned unchanged on later
     * calls.
     */
    private View rootView;
    /**
     * Set only for video ads. When it is non-null, every handler takes the video branch first.
     */
    private MeteorVideoView videoView;
    /**
     * Set only for image ads. Each handler checks it after videoView.
     */
    private ImageView imageView;
    /**
     * Whichever of videoView or imageView exists. It stays null when the model is neither video
     * nor image, and then only the text and icon slots get bound.
     */
    private View mediaView;

    public FeedVideoAd(AdRequest adRequest) {
        super(adRequest);
    }

    /**
     * 创建广告 View
     * <p>
     * - 按 isVideo() / isImage() 分流：
     *     视频 → 创建 MeteorVideoView 作为 mediaView
     *     图片 → 创建 ImageView 作为 mediaView
     * - 根据模板类型选择布局，View 挂载到窗口时再绑定数据
     */
    @Override
    public View createView(Context context, ViewGroup container) {
        // The null check makes the view and its listener get built once, so repeated calls return
        // the same root without adding a second attach listener.
        if (rootView == null) {
            if (AdDataUtils.isVideo(getAdModel())) {
                // 视频广告：创建 MeteorVideoView
                MeteorVideoView meteorVideoView = new MeteorVideoView(AppContext.wrap(context));
                meteorVideoView.bindAdData(getAdModel(), getAdParams());
                meteorVideoView.setBackgroundColor(Color.BLACK);
                // Volume 0 makes the video start muted.
                meteorVideoView.setVolume(0);
                videoView = meteorVideoView;
                mediaView = meteorVideoView;
            } else if (AdDataUtils.isImage(getAdModel())) {
                // 图片广告：创建 ImageView
                ImageView image = new ImageView(context);
                // The image carries the shared click listener, so a tap on the media reports a
                // click just like a tap on the root.
                image.setOnClickListener(clickListener);
                imageView = image;
                mediaView = image;
            }

            // 根据模板类型选择布局
            rootView = LayoutInflater.from(context).inflate(getLayoutRes(getAdModel()), container, false);
            // Data binding waits until the root reaches a window, and each re-attach runs
            // populateView again, rebinding text, listeners and the Glide load.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    Logger.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    attachAd(FeedVideoAd.this, rootView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Logger.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    detachAd(FeedVideoAd.this, rootView);
                }
            });
        }
        return rootView;
    }

    /**
     * Static bridges used by the attach listener. They only forward to the instance methods.
     */
    public static void detachAd(FeedVideoAd feedVideoAd, View adView) {
        feedVideoAd.handleDetach(adView);
    }

    public static void attachAd(FeedVideoAd feedVideoAd, View adView) {
        feedVideoAd.populateView(adView);
    }

    /**
     * On detach a video is paused, while an image ad reports onAdClosed, but only if a listener is
     * set.
     */
    private void handleDetach(View adView) {
        if (videoView != null) {
            videoView.pauseVideo();
        } else if (imageView != null && getAdListener() != null) {
            getAdListener().onAdClosed();
        }
    }

    @Override
    public void onStop() {
        Logger.log(
                StringDecoder.decode(""),
                StringDecoder.decode(""));

        // onStop releases the video instead of pausing it. Image ads take no action here.
        if (videoView != null) {
            videoView.releaseAd();
        }
    }

    @Override
    public void onPause() {
        Logger.log(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (videoView != null) {
            videoView.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        Logger.log(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (videoView != null) {
            // onResume calls replayVideo, which pairs with the pauseVideo calls in onPause and
            // handleDetach.
            videoView.replayVideo();
        }
    }

    private void populateView(final View adView) {
        // The attach listener passes rootView, which is already assigned before the listener is
        // registered.
        if (adView == null) {
            return;
        }

        // ---- 展示 mediaView（视频 / 图片） ----
        if (videoView != null) {
            // The ad listener and the playback callback are set again on every attach.
            videoView.setInteractionListener(getAdListener());
            videoView.setVideoViewCallback(new VideoViewCallback() {
                @Override
                public void onComplete() {
                    VideoViewCallback.super.onComplete();
                    // Playback completion shows the overlay with scene 3.
                    bindAdView(adView, 3);
                }

                @Override
                public void onPlayStateChanged(boolean success, boolean autoPlay, long currentTime, long duration) {
                    VideoViewCallback.super.onPlayStateChanged(success, autoPlay, currentTime, duration);
                    // The overlay is shown with scene 1 only when autoPlay is true, whatever
                    // success says. Manual starts change nothing here.
                    if (autoPlay) {
                        bindAdView(adView, 1);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    VideoViewCallback.super.onError(code, message);
                    // Playback errors show the overlay with scene 4.
                    bindAdView(adView, 4);
                }
            });
        } else if (imageView != null) {
            // 图片广告：加载图片到 ImageView
            Glide.with(AppContext.get())
                    .load(AdDataUtils.getImageUrl(getAdModel()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException exception, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            Logger.log(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("") + exception);
                            // A failed load reports code 2005 and shows the overlay on rootView.
                            // videoView is null in this branch, so no scene change follows.
                            getAdListener().onAdFailed(2005,
                                    StringDecoder.decode(""));
                            bindAdView(rootView, 4);
                            // Returning false lets Glide go on with its own failure handling for
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            Logger.log(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            // A loaded image counts as the impression, so it calls onAdShowed and
                            // reports event 1000.
                            getAdListener().onAdShowed();
                            AdEventReporter.report(1000, getAdListener(), null);
                            // Returning false lets Glide set the drawable into imageView itself.
                            return false;
                        }
                    })
                    .into(imageView);

        }

        // ---- 绑定文案、图标等其他元素（所有模板共用） ----
        adView.setOnClickListener(clickListener);

        // Every slot is optional, so a template that lacks a view id simply skips that field.
        TextView summary = adView.findViewById(R.id.feed_summary);
        if (summary != null) {
            summary.setText(AdDataUtils.getDescription(getAdModel()));
        }

        TextView title = adView.findViewById(R.id.feed_app_name);
        if (title != null) {
            title.setText(AdDataUtils.getAppName(getAdModel()));
        }

        TextView button = adView.findViewById(R.id.feed_app_download);
        if (button != null) {
            button.setText(AdDataUtils.getButtonText(getAdModel()));
            button.setOnClickListener(clickListener);
        }

        ImageView iconImage = adView.findViewById(R.id.feed_app_icon);
        if (iconImage != null) {
            Glide.with(AppContext.get())
                    .load(AdDataUtils.getIconUrl(getAdModel()))
                    .into(iconImage);
        }

        // 将 mediaView 加入广告容器
        ViewGroup mediaContainer = adView.findViewById(R.id.feed_advance_container);
        // The getParent() == null check stops a re-attach from adding the media view a second
        // time. Android throws when a view that already has a parent is added again.
        if (mediaContainer != null && mediaView != null && mediaView.getParent() == null) {
            mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(-1, -1));
        }

        // 默认隐藏 feed_land 层
        View playerLayer = adView.findViewById(R.id.feed_land);
        if (playerLayer != null) {
            // The overlay starts hidden on every populate. bindAdView is the only place that makes
            // it visible.
            playerLayer.setVisibility(View.GONE);
        }

        ImageView closeImage = adView.findViewById(R.id.feed_close);
        if (closeImage != null) {
            // playerLayer is captured here so the close handler can check whether the overlay is
            // showing.
            closeImage.setOnClickListener(v -> onCloseClicked(playerLayer, adView, v));
        }
    }

    /**
     * 显示 feed_land 层并绑定其文案、图标和点击事件，同时把状态值传给视频 View。
     *
     * @param adView   广告 View
     * @param showLand 传给 MeteorVideoView 的状态值
     */
    private void bindAdView(final View adView, int showLand) {
        Logger.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + showLand);

        if (null == adView) return;

        TextView adTitle = adView.findViewById(R.id.app_summary);
        if (adTitle != null) {
            adTitle.setText(AdDataUtils.getDescription(getAdModel()));
        }

        ImageView adIcon = adView.findViewById(R.id.app_img);
        if (adIcon != null) {
            Glide
                    .with(AppContext.get())
                    .load(AdDataUtils.getIconUrl(getAdModel()))
                    .into(adIcon);
        }

        TextView adButton = adView.findViewById(R.id.app_download);
        if (adButton != null) {
            adButton.setText(AdDataUtils.getButtonText(getAdModel()));
            adButton.setOnClickListener(clickListener);
        }

        // Once shown, the overlay becomes clickable with the shared listener.
        View playerLayer = adView.findViewById(R.id.feed_land);
        if (playerLayer != null) {
            playerLayer.setVisibility(View.VISIBLE);
            playerLayer.setOnClickListener(clickListener);
        }

        if (videoView != null) {
            // For example, when a video completes, bindAdView(adView, 3) makes the overlay visible
            // and then calls changeScene(3).
            videoView.changeScene(showLand);
        }
    }

    /**
     * 关闭按钮点击处理。
     *
     * @param landView feed_land 层
     * @param adView   广告 View
     * @param view     点击的控件
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View landView, View adView, View view) {
        // Closing a video ad takes two steps. The first tap reveals the overlay with scene 2, and
        // a tap while it is visible (or when the template has no overlay) removes the ad from its
        // parent. Image ads are removed on the first tap.
        if (videoView != null) {
            if (landView != null && landView.getVisibility() != View.VISIBLE) {
                // feed_land 层未显示时先展示它
                bindAdView(adView, 2);
            } else if (adView.getParent() instanceof ViewGroup) {
                // 否则从父布局中移除整个广告 View
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        } else if (imageView != null && adView.getParent() instanceof ViewGroup) {
            // 图片广告：关闭后移除整个广告 View
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Click tracking runs after any branch, even when nothing was removed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Video clicks go to the video view along with the tapped view's id. Image clicks are
            // reported through AdEventReporter with the model and params.
            if (videoView != null) {
                videoView.reportEvent(view.getId());
            } else if (imageView != null) {
                AdEventReporter.reportClick(getAdListener(), getAdModel(), getAdParams(), null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * 根据 AdModel 的模板类型返回布局资源，默认 meteor_feed_1。
     */
    private int getLayoutRes(AdModel adModel) {
        // Style 1 maps to meteor_feed_1, style 0 to meteor_feed_2 and style 2 to meteor_feed_3. A
        // null model or any other style, such as 5, falls back to meteor_feed_1.
        if (adModel != null) {
            if (adModel.getStyle() == 1) {
                return R.layout.meteor_feed_1;
            } else if (adModel.getStyle() == 0) {
                return R.layout.meteor_feed_2;
            } else if (adModel.getStyle() == 2) {
                return R.layout.meteor_feed_3;
            }
        }
        return R.layout.meteor_feed_1;
    }
}
