/*
 * Adapts a Baidu NativeResponse to the BaseNativeAd contract: text, icon and logo getters read
 * straight from the response, while the video view and image list are built on first request and
 * cached. Views are wired through registerInteractionViews, whose SDK listener turns click and
 * exposure callbacks into notifyAdClicked and notifyAdShowed. The exposure callback also records
 * the impression. bindViews uses reflection to decide whether it performs that registration
 * itself.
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

public class BaiduNativeAdRender extends BaseNativeAd<NativeResponse>{
    /**
     * Created lazily by getVideoView and returned again on later calls, so one player exists per
     * render.
     */
    protected XNativeView videoView;
    private final Context context;

    public BaiduNativeAdRender(Context context, NativeResponse data, IAdListener adListener){
        super(data,adListener);
        this.context = context;
    }
    @Override
    public String getDesc() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getBrandName() {
        return adData.getBrandName();
    }

    @Override
    protected void bindViews(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean hasRegister = false;
        // Looks for a method declared directly on BaseNativeAd with a (ViewGroup, List) signature;
        // only when the lookup throws is the single click view wrapped in a list and registered
        // here.
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class , List.class);
            hasRegister = true;
        }catch (NoSuchMethodException e){
            e.printStackTrace();
        }
        if(!hasRegister){
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> viewList = new ArrayList<>();
            viewList.add(clickView);
            registerInteractionViews(container,viewList);
        }
    }

    @Override
    public View getVideoView() {
        // An empty video URL or a duration of zero or less yields null instead of a player.
        if (TextUtils.isEmpty(adData.getVideoUrl()) || adData.getDuration() <= 0) {
            LogUtils.logi(null, StringDecoder.decode(""));
            return null;
        }
        // Built once with a 1 dp gray progress bar on a black track, then bound to the response
        // and rendered.
        if(videoView == null){
            videoView = new XNativeView(context);
            videoView.setShowProgress(true);
            videoView.setProgressBarColor(Color.GRAY);
            videoView.setProgressBackgroundColor(Color.BLACK);
            videoView.setProgressHeightInDp(1);
            videoView.setNativeItem(adData);
            videoView.render();
        }
        return videoView;
    }

    @Override
    public String getButtonText() {
        // Download ads get the download label and all others get the detail label, both read from
        // application resources.
        int resId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AdCore.getApplication().getResources().getString(resId);
    }

    @Override
    public String getBaiduLogoUrl() {
        LogUtils.logi(null, StringDecoder.decode("") + adData.getBaiduLogoUrl());
        return adData.getBaiduLogoUrl();
    }

    @Override
    protected void registerInteractionViews(@NonNull ViewGroup container, @NonNull List<View> clickView) {
        // Registration needs data and at least one click view.
        if (adData == null || clickView == null || clickView.size() <= 0) {
            return;
        }
        final ViewGroup impressionView;
        // Without a container, the first click view stands in: itself if it is a ViewGroup,
        // otherwise its parent, otherwise null for both.
        if(container == null){
            View v = clickView.get(0);
            if(v instanceof ViewGroup){
                impressionView = (ViewGroup)v;
                container = impressionView;
            }else if(v.getParent() != null){
                container = (ViewGroup) v.getParent();
                impressionView = container;
            }else{
                container = null;
                impressionView = null;
            }
        }else{
            impressionView = container;
        }
        ((NativeResponse)adData).registerViewForInteraction(container, clickView, clickView, new NativeResponse.AdInteractionListener() {

            @Override
            public void onAdClick() {
                LogUtils.logw(null, StringDecoder.decode(""));
                notifyAdClicked();
            }

            @Override
            public void onAdUnionClick() {
                LogUtils.logw(null, StringDecoder.decode(""));
            }

            @Override
            public void onADExposed() {
                // The impression is recorded on impressionView, which must be final for this
                // anonymous listener to capture it; the show is notified afterwards.
                LogUtils.logw(null, StringDecoder.decode(""));
                ((NativeResponse) adData).recordImpression(impressionView);
                notifyAdShowed();
            }

            @Override
            public void onADExposureFailed(int errorCode) {

            }

            @Override
            public void onADStatusChanged() {
                LogUtils.logw(null, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void onAdDestroy() {

    }

    @Override
    public boolean isDownloadAd() {
        // Action type 2 marks a download ad, which also selects getButtonText's label.
        return adData.getAdActionType() == 2;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once: a single image URL wins, and the multi-picture list is used only when that
        // URL is empty; if both are missing, the cached list stays empty.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                imageUrls.add(adData.getImageUrl());
            } else if (((NativeResponse) adData).getMultiPicUrls() != null && ((NativeResponse) adData).getMultiPicUrls().size() > 0) {
                imageUrls.addAll(((NativeResponse) adData).getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public int getAdLogoResId() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }
}
