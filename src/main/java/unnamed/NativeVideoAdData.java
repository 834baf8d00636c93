/*
 * Adapts a Baidu SDK NativeResponse to NativeAdHolder. Text, icon, image and logo getters read
 * straight from the response, and getAdView lazily builds one XNativeView for the creative.
 * registerViews hands the clickable views to the SDK and turns its exposure and click callbacks
 * into the holder's onAdExposed and onAdClicked. bindClickableViews calls registerViews itself
 * only when the holder lacks the list-based registration method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class NativeVideoAdData extends NativeAdHolder<NativeResponse> {

    /**
     * Created on the first getAdView call and reused afterwards. Inside registerViews, a parameter
     * with the same name hides this field.
     */
    private XNativeView nativeView;
    /**
     * Used only to construct the XNativeView.
     */
    private Context context;

    public NativeVideoAdData(Context context, NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
        this.context = context;
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    //Returns native advertising product name
    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    @Override
    protected void bindClickableViews(@NonNull ViewGroup nativeView, @NonNull View inter) {
        // Only register here when the holder does not declare the list-based registration method
        boolean has = false;
        try {
            // getDeclaredMethod finds only methods declared directly on NativeAdHolder, not
            // inherited ones. A miss throws NoSuchMethodException, which is printed and leaves has
            // false.
            NativeAdHolder.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            has = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!has) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(inter);
            registerViews(nativeView, clickableViews);
        }
    }

    @Override
    public View getAdView() {
        // Built once, so repeated calls return the same rendered view rather than a new one each
        // time.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // Configures a 1dp gray-on-black progress bar before the response is bound and
            // rendered.
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(response);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }


    @Override
    public boolean isDownloadAd() {
        // Action type 2 is treated as a download ad, which also selects the download button text.
        return response.getAdActionType() == 2;
    }

    @Override
    public List<String> getImageUrlList() {
        // The list is built once and cached in the inherited field, so later calls return the same
        // list even if the response changes.
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
            // A single main image wins and the multi-image list is used only when it is empty.
            // With neither, the result is an empty list.
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrlList.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrlList.addAll(response.getMultiPicUrls());
            }
        }
        return imageUrlList;
    }

    @Override
    public String getButtonText() {
        int resourceId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AdCore.getApplication().getResources().getString(resourceId);
    }

    /**
     * Baidu logo URL
     */
    @Override
    public String getLogoUrl() {
        return response.getBaiduLogoUrl();
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    protected void registerViews(@NonNull ViewGroup nativeView, @NonNull List<View> clickableViews) {
        // Nothing is registered when the response is missing or there is no clickable view.
        if (response != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup parent = nativeView;
            // Despite the annotation the container may be null. The first clickable view then
            // serves as parent if it is a ViewGroup, otherwise its own parent, otherwise null.
            if (nativeView == null) {
                View clickView = clickableViews.get(0);
                if (clickView instanceof ViewGroup) {
                    parent = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    parent = (ViewGroup) clickView.getParent();
                } else {
                    parent = null;
                }
            }
            final ViewGroup parentView = parent;
            // The same list is passed as both the clickable views and the creative views.
            response.registerViewForInteraction(parent, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    LogUtils.logw(null, StringDecoder.decode(""));
                    // The impression is recorded on the resolved parent before the holder's
                    // exposure callback runs.
                    response.recordImpression(parentView);
                    onAdExposed();

                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onAdClick() {
                    LogUtils.logw(null, StringDecoder.decode(""));
                    onAdClicked();
                }
            });


        }
    }

    @Override
    public void onRelease() {

    }
}
