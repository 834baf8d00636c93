/*
 * Adapts a ByteDance open ad SDK TTNativeAd to the NativeAdHolder interface, with getters that
 * forward to the SDK object. registerInteractionViews hands the click views to the SDK. It turns
 * the SDK's click and show callbacks into the holder's notifyAdClicked and notifyAdShowed.
 * bindView registers the button itself only when reflection finds no matching method declared on
 * NativeAdHolder. The AdLoader passed in is kept for the download listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.csjcore.R;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲原生广告
 */
public class CsjNativeAdWrapper extends NativeAdHolder<TTNativeAd> {
    /**
     * This is the loader that created the wrapper. It is handed to the download listener each time
     * views are registered.
     */
    private AdLoader adLoader;

    public CsjNativeAdWrapper(TTNativeAd nativeAd, IAdListener adListener, AdLoader adLoader) {
        super(nativeAd, adListener);
        this.adLoader = adLoader;
    }


    @Override
    public String getDescription() {
        return nativeAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        TTImage ttImage = nativeAd.getIcon();
        if (ttImage != null) {
            return ttImage.getImageUrl();
        }
        return null;
    }

    @Override
    public String getSource() {
        return nativeAd.getSource();
    }

    @Override
    public int getAdTagResId() {
        return R.drawable.sceneadsdk_module_csj_ad_tag;
    }

    @Override
    public void bindView(@NonNull ViewGroup decorView, @NonNull View btn) {
        //基类未声明该方法时，手动注册点击视图
        boolean hasMethod = true;
        try {
            // getDeclaredMethod looks only at NativeAdHolder itself, not its superclasses, for a
            // method taking a ViewGroup and a List. It throws when there is none.
            NativeAdHolder.class.getDeclaredMethod(StringDecoder.decode(""),ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasMethod = false;
        }
        if (!hasMethod) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(btn);
            // The button becomes the only click view.
            registerInteractionViews(decorView, clickViews);
        }

    }

    @Override
    public View getAdView() {
        return nativeAd.getAdView();
    }

    @Override
    public String getButtonText() {
        String buttonText = nativeAd.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            // A decoded default label is returned when the SDK gives null or empty button text.
            return StringDecoder.decode("");
        }
        return buttonText;
    }

    @Override
    protected void registerInteractionViews(@NonNull ViewGroup decorView, @NonNull List<View> clickViews) {
        // Nothing is registered without an ad or at least one click view.
        if (nativeAd == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        ViewGroup container = null;
        // Without a decor view, the container is the first click view itself if it is a ViewGroup,
        // otherwise its parent. If neither applies, the container stays null.
        if (decorView == null) {
            View btn = clickViews.get(0);
            if (btn instanceof ViewGroup) {
                container = (ViewGroup) btn;
            } else if (btn.getParent() != null) {
                container = (ViewGroup) btn.getParent();
            }
        }
        else {
            container = decorView;
        }


        // Both lists are fresh copies of the same views, so every view counts as both a plain
        // click view and a creative click view.
        List<View> clickViewList = new ArrayList<>(clickViews);
        List<View> creativeViews = new ArrayList<>(clickViews);
        // The download listener is attached before registering, so download events carry this
        // wrapper's loader.
        nativeAd.setDownloadListener(new AdDownloadListener(adLoader));
        ((TTNativeAd)nativeAd).registerViewForInteraction(container, clickViewList, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // A creative click is reported the same way as a plain click.
                notifyAdClicked();

            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShowed();
            }
        });
    }

    @Override
    public boolean isAppDownload() {
        return nativeAd.getInteractionType() == 4;
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in imageUrls, so later calls return the same list. A
        // null SDK image list gives an empty list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> ttImageList = ((TTNativeAd) nativeAd).getImageList();
            if (ttImageList != null) {
                for (TTImage ttImage : ttImageList) {
                    imageUrls.add(ttImage.getImageUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public void destroyAd() {
        try {
            // Any exception from the SDK's destroy is swallowed.
            nativeAd.destroy();
        }catch (Exception ex){

        }
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

}
