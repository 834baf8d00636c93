/*
 * Adapts a vivo SDK NativeResponse to NativeAdHolder. Getters read the response directly, and
 * getAdView supplies a cached NativeVideoView only for material mode 4, null otherwise.
 * registerViews finds the VivoNativeAdContainer that wraps the ad and registers it with the SDK,
 * adding the video view and starting playback when there is one. It then hides the container's
 * first TextView child. bindClickableViews calls registerViews only when NativeAdHolder lacks the
 * list-based registration method.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.vivocore.R;
import com.quavafen.template.StringDecoder;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAdData extends NativeAdHolder<com.vivo.ad.nativead.NativeResponse> {

    public VivoNativeAdData(NativeResponse nativeResponse,  IAdListener adListener) {
        super(nativeResponse, adListener);
    }

    /**
     * Created lazily in getAdView for material mode 4 and reused, so every getAdView call in
     * registerViews returns the same instance.
     */
    private NativeVideoView videoView;

    @Override
    public String getDesc() {
        return response.getDesc();
    }
    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public String getBrandName() {
        // The brand name is the ad title; getTitle returns the same value.
        return response.getTitle();
    }


    /**
     * 设置点击可跳转的View,
     */
    @Override
    protected void bindClickableViews(@NonNull ViewGroup adContainer, @NonNull View inter) {

        // Only register here when the holder does not declare the list-based registration method
        boolean has = false;
        try {
            // Only methods declared on NativeAdHolder itself are found. On NoSuchMethodException,
            // has stays false and the single inter view is registered here.
            NativeAdHolder.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            has = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!has) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(inter);
            registerViews(adContainer, clickableViews);
        }
    }


    /**
     * 获取广告view
     */

    @Override
    public View getAdView() {

        // Only material mode 4 gets a view; every other mode returns null and is registered
        // without a video view.
        if (response.getMaterialMode() == 4){
            if(videoView==null){
                // Built with the application context rather than an Activity.
                videoView = new NativeVideoView(AdCore.getApplication());
                videoView.setMediaListener(new MediaListener() {
                    @Override
                    public void onVideoPlay() {
                        // TODO 视频播放开始
                    }

                    @Override
                    public void onVideoPause() {
                        // TODO 视频播放暂停
                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {
                        // TODO 视频播放出错
                    }

                    @Override
                    public void onVideoCompletion() {
                        // TODO 视频播放结束
                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onVideoStart() {

                    }
                });


            }
            return videoView;
        }

        return null;


    }

    @Override
    public boolean isDownloadAd() {
        // Ad type 2 marks a download ad; getButtonText checks the same value.
        return response.getAdType() == 2;
    }

    @Override
    public List<String> getImageUrlList() {
        // Copied once into the inherited cache; a null image list from the response leaves it
        // empty.
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
            List<String> imgUrl = response.getImgUrl();
            if (imgUrl != null) {
                for (String url : imgUrl) {
                    imageUrlList.add(url);
                }
            }
        }
        return imageUrlList;
    }

    /**
     * 获取按钮文案
     */
    @Override
    public String getButtonText() {



        String buttonTxt = "";
        // Only download ads get a status-based label, and status 0 and 1 each have their own text.
        // Any other status, like any non-download ad, falls back to the default text below.
        if (response.getAdType() == 2) {
            int status = response.getAPPStatus();
            if (status == 0) {
                buttonTxt = StringDecoder.decode("");
            } else if (status == 1) {
                buttonTxt = StringDecoder.decode("");
            }
        }

        if(TextUtils.isEmpty(buttonTxt)){
            return  StringDecoder.decode("");
        }
        return buttonTxt;
    }


    @Override
    public String getLogoUrl() {
        // Returns the ad mark URL when present, otherwise null.
        if (response.getAdMarkUrl() != null) {
            return response.getAdMarkUrl();
        }


        return null;
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public int getLogoResId() {
        return R.drawable.sceneadsdk_vivo_vivo_ad_tag;
    }

    /**
     * 广告内容注册
     */
    @Override
    protected void registerViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickableViews) {
        if (adContainer != null || clickableViews == null || clickableViews.size() <= 0) {

                // The search starts at the parent of adContainer, so adContainer itself is never
                // returned even if it is the SDK container.
                VivoNativeAdContainer vivoNativeAdContainer = findAdContainer(adContainer);

                // getAdView returns the cached video view, so the instance registered here is the
                // same one that is started.
                if (getAdView()!=null&&getAdView() instanceof NativeVideoView) {
                    response.registerView(vivoNativeAdContainer, null, null, (NativeVideoView) getAdView());
                    ((NativeVideoView) getAdView()).start();
                }
                else {
                    response.registerView(vivoNativeAdContainer, null, null);
                }
                // After registration, the first direct TextView child of the container is made
                // invisible. The scan stops at the first match, and any exception is only printed.
                if (vivoNativeAdContainer != null) {
                    try {
                        int childCount = vivoNativeAdContainer.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (vivoNativeAdContainer.getChildAt(i) instanceof TextView) {
                                vivoNativeAdContainer.getChildAt(i).setVisibility(View.INVISIBLE);
                                break;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * Climbs from the view's parent through at most six ancestors and returns the first
     * VivoNativeAdContainer. It returns null if the chain ends or none is found. For example, a
     * container that is the grandparent is found on the second pass, when i is 1.
     */
    private VivoNativeAdContainer findAdContainer(ViewGroup clickView) {
        VivoNativeAdContainer vivoNativeAdContainer = null;
        ViewParent adContainer = clickView.getParent();

        for (int i = 0; i <= 5; i++) {
            if (adContainer instanceof VivoNativeAdContainer) {
                vivoNativeAdContainer = (VivoNativeAdContainer) adContainer;
                break;
            }
            if (adContainer == null) {
                break;
            }
            adContainer = adContainer.getParent();
        }

        return vivoNativeAdContainer;
    }

    @Override
    public void onRelease() {

    }
}
