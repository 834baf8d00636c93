/*
 * Wraps loaded ad material as a native ad whose ad view is either a muted video view or an image
 * view, picked by ad type once loading finishes. loadAd saves the material's video URL, then hands
 * loading to loadAdInternal through a listener that forwards success and failure and builds the
 * media view before forwarding onLoaded. Image views fetch their picture only when attached to a
 * window, report exposure when it arrives and report the ad closed when detached.
 * registerViewForInteraction attaches one shared click listener and binds params. The text getters
 * read adData, which this class uses but does not declare, mostly through AdUtils.
 */
package com.cyridor.yun.meteor.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AdEventReporter;
import unnamed.AdLoadListener;
import unnamed.AdMaterial;
import unnamed.AdParams;
import unnamed.AdUtils;
import unnamed.AppContext;
import unnamed.BaseNativeAd;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.Logger;
import unnamed.NativeAd;
import unnamed.RequestListener;
import com.quavafen.template.StringDecoder;

/**
 * Meteor版本
 *
 */
public class NativeAdImpl extends BaseNativeAd<AdParams, NativeAd> implements NativeAd {

    /**
     * Returned by getAdView; null until onLoaded sees ad data classified as video or image.
     */
    private View mediaView;
    /**
     * Read from the material before loading so the video view binding and image click reports can
     * both use it.
     */
    private String videoUrl;
    /**
     * onLoaded creates at most one of these two views per call, and the click, pause, resume and
     * destroy paths check videoView first.
     */
    private ImageView imageView;
    private MeteorVideoView videoView;

    /**
     * Shared by every click view: a video view reports the clicked view's id itself, an image ad
     * reports the click with videoUrl, and with neither view only the tracking call runs.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (videoView != null) {
                videoView.reportEvent(v.getId());
            } else if (imageView != null) {
                AdEventReporter.reportClick(adListener, adData, videoUrl, null);
            }
            // Analytics auto-track call paired with the @SensorsDataInstrumented annotation; it
            // runs on every click whatever branch was taken.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void bindInteraction(AdParams adParams) {
        // Params are bound first, then adListener goes to the video view; image ads get no
        // listener here because their events come from the attach and click listeners.
        bindParams(adParams);
        if (videoView != null) {
            videoView.setInteractionListener(adListener);
        }
    }

    /**
     * A null material leaves videoUrl at its earlier value but is still passed on to
     * loadAdInternal.
     */
    public void loadAd(Context context, AdMaterial adMaterial, AdLoadListener adLoadListener) {
        if (adMaterial != null) {
            videoUrl = adMaterial.getVideoUrl();
        }
        // Success and failure are forwarded unchanged; onLoaded builds the media view first, so
        // the caller's listener can already read getAdView.
        loadAdInternal(context, adMaterial, new AdLoadListener() {
            @Override
            public void onSuccess(NativeAd nativeAd) {
                if (adLoadListener != null) {
                    adLoadListener.onSuccess(nativeAd);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (adLoadListener != null) {
                    adLoadListener.onFail(errorCode, errorMsg);
                }
            }

            @Override
            public void onLoaded(NativeAd nativeAd) {
                // Video is checked before image; if neither matches, mediaView keeps its earlier
                // value, null on a first load, and onLoaded is still forwarded.
                if (AdUtils.isVideoAd(adData)) {
                    videoView = new MeteorVideoView(AppContext.getContext(context));
                    videoView.bindAdData(adData, videoUrl);
                    videoView.setBackgroundColor(Color.BLACK);
                    //config default mute for the video ad
                    videoView.setVolume(0.0f);
                    mediaView = videoView;
                } else if (AdUtils.isImageAd(adData)) {
                    imageView = new ImageView(AppContext.getContext(context));
                    // Fetching waits until the view is attached to a window, and each new attach
                    // starts a new load, so re-attaching reports exposure again.
                    imageView.addOnAttachStateChangeListener(
                            new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                    // The image loader uses the activity from AppContext, not the
                                    // context passed to loadAd.
                                    ImageLoader.with(AppContext.getActivity()).load(AdUtils.getImageUrl(adData)).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, ImageTarget<Drawable> target, boolean b) {
                                            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
                                            // A failed image load reaches adListener as error code
                                            // 2005.
                                            adListener.onError(2005, StringDecoder.decode(""));
                                            // Returning false lets the loader go on with its
                                            // normal handling of the target.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o, ImageTarget<Drawable> target, DataSource dataSource, boolean b) {
                                            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                            // Exposure and event 1000 are reported only once the
                                            // drawable is ready, not when the view is attached.
                                            adListener.onExposed();
                                            AdEventReporter.reportEvent(1000, adListener, null);
                                            return false;
                                        }
                                    }).into(imageView);
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                    // Detaching the image view from its window counts as the ad
                                    // being closed.
                                    adListener.onAdClosed();
                                }
                            });
                    mediaView = imageView;
                }
                // Forwarded after mediaView is set, so the caller gets a usable ad view for video
                // and image ads.
                if (adLoadListener != null) {
                    adLoadListener.onLoaded(nativeAd);
                }
            }

        });
    }

    @Override
    public void destroy() {
        // Only a video view is released; an image view is left to its parent.
        if (videoView != null) {
            videoView.releaseAd();
        }
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    @Override
    public Class<?> getTargetClass() {
        return null;
    }

    @Override
    public void show(Activity activity) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> showViews, AdParams adParams) {
        // A null list or null entries are skipped, and bindInteraction runs even when there are no
        // click views.
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
        bindInteraction(adParams);
    }

    @Override
    public void sendBidResult(double ecpm, double secondEcpm) {
        // The winning ecpm and the second price are stored separately through setEcpm and
        // setPrice.
        setEcpm(ecpm);
        setPrice(secondEcpm);
    }

    @Override
    public View getAdView() {
        return mediaView;
    }

    @Override
    public int getLogoResId() {
        return com.cyridor.yun.major.adunit.meteorcore.R.mipmap.meteor_logo;
    }

    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pauseVideo();
        }
    }

    @Override
    public void resume() {
        if (videoView != null) {
            // Resuming calls replayVideo; for image ads pause and resume do nothing.
            videoView.replayVideo();
        }
    }

    @Override
    public String getTitle() {
        // The title is the app name taken from adData.
        return getAppName();
    }

    @Override
    public String getSource() {
        // Gives an empty string rather than null when adData or its detail is missing; getAppScore
        // does the same.
        if(adData == null || adData.getDetail() == null){
            return "";
        }
        return adData.getDetail().getSource();
    }

    @Override
    public String getDescription() {
        return getDescriptionText();
    }

    @Override
    public String getIconUrl() {
        return AdUtils.getIconUrl(adData);
    }

    @Override
    public List<String> getImageList() {
        // Wraps the single image URL in a one-element list; TextUtils.isEmpty also catches null,
        // so a missing URL gives null, not an empty list.
        String imageUrl = AdUtils.getImageUrl(adData);
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        List<String> imageList = new ArrayList<>();
        imageList.add(imageUrl);
        return imageList;
    }

    @Override
    public String getAppName() {
        return AdUtils.getAppName(adData);
    }

    @Override
    public String getAppScore() {
        if(adData == null || adData.getDetail() == null){
            return "";
        }
        return adData.getDetail().getScore();
    }

    @Override
    public int getAppCommentNum() {
        return AdUtils.getCommentNum(adData);
    }

    @Override
    public String getDescriptionText() {
        return AdUtils.getDescription(adData);
    }

    @Override
    public double getEcpm() {
        return getEcpmInternal();
    }

    @Override
    public JSONObject getExtraInfo() {
        return buildExtraInfo();
    }

    @Override
    public String getButtonText() {
        return AdUtils.getButtonText(adData);
    }

}
