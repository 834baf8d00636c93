/*
 * Adapts a native advance ad from the mobad SDK to BaseNativeAd. The getters read title,
 * description, button text, and image, icon and logo URLs from the wrapped data. The constructor
 * forwards SDK clicks and shows to notifyAdClick and notifyAdShow, and reports SDK errors to
 * StatisticsManager with the position, bid token and request id. Binding looks for a
 * NativeAdvanceContainer among the container's ancestors and binds the click views to it. For
 * creative type 13 it also binds a lazily created MediaView. release frees the SDK data and
 * ignores any exception it throws.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.MediaView;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.oppocore.R;
import com.telmeno.core.statistics.StatisticsManager;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class OppoNativeAd  extends BaseNativeAd<INativeAdvanceData> {

    /**
     * Used only to tag error reports, together with bidToken and requestId.
     */
    private final String positionId;
    private final String bidToken;
    private final String requestId;

    public OppoNativeAd(INativeAdvanceData data, String positionId,
                        String bidToken,
                        String requestId,
                        IAdListener listener) {
        super(data, listener);
        this.positionId = positionId;
        this.bidToken = bidToken;
        this.requestId = requestId;
        // Registered once here, so click and show events reach the base notifiers without any
        // later setup.
        this.data.setInteractListener(new INativeAdvanceInteractListener() {
            @Override
            public void onClick() {
                notifyAdClick();
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.logw(null, StringDecoder.decode("") + code + "   " + msg);
                StatisticsManager.getInstance(AdCore.getApplication()).reportAdError(1, positionId, bidToken, requestId,code+ StringDecoder.decode("")+msg);
            }

            @Override
            public void onShow() {
                notifyAdShow();
            }
        });
    }

    /**
     * Created on first request and then reused, so bindToViews binds the same instance that
     * getAdMediaView handed out.
     */
    private MediaView mediaView;

    @Override
    public void release() {

        if (data != null) {

            try {
                data.release();
            }catch (Exception ee){
                //IGNORE
            }


        }
    }

    @Override
    public String getTitleText() {
        return data.getTitle();
    }

    @Override
    public int getAdTagResId() {
        return R.drawable.ssdk_oppo_ad_tag;
    }

    @Override
    public boolean shouldShowAdTag() {
        return true;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in the inherited imageUrls field; a null file list leaves it
        // empty, and later calls return the cached list even if the data changes.
        if(imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<INativeAdFile> files = data.getImgFiles();
            if(files != null) {
                for (INativeAdFile file : files) {
                    imageUrls.add(file.getUrl());
                }
            }
        }
        return imageUrls;
    }
    @Override
    protected void bindClickView(@NonNull ViewGroup clickableViewContainer, @NonNull View clickableView) {

        boolean result = false;
        try {
            // Looks up a method on BaseNativeAd with a (ViewGroup, List) signature by reflection;
            // when it is found nothing is bound here, and only when the lookup throws is the
            // single clickable view bound through bindToViews.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""),ViewGroup.class, List.class);
            result = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if(!result) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickableView);
            bindToViews(clickableViewContainer, clickViews);
        }
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public String getButtonText() {
        String btnText = data.getClickBnText();
        // A null or empty SDK label falls back to a fixed default text.
        if(TextUtils.isEmpty(btnText)){
            btnText = StringDecoder.decode("");
        }
        return btnText;
    }

    @Override
    public String getIconUrl() {
        // Only the first icon file is used; the result is null when the list is absent or empty.
        if(data.getIconFiles() != null && data.getIconFiles().size() > 0) {
            return data.getIconFiles().get(0).getUrl();
        }
        return null;
    }

    @Override
    public String getLogoUrl() {
        if(data.getLogoFile() != null) {
            return data.getLogoFile().getUrl();
        }
        return null;
    }

    @Override
    public View getAdMediaView() {
        // Creative type 13 is the only case that gets a media view; every other type returns null.
        if(data.getCreativeType() ==  13) {
            if(mediaView == null) {
                mediaView = new MediaView(AdCore.getApplication());
            }
            return mediaView;
        }
        return null;
    }
    @Override
    protected void bindToViews(final @NonNull ViewGroup clickableViewContainer , @NonNull List<View> clickViews) {
        if(clickableViewContainer == null && clickViews != null && clickViews.size() > 0) {
            return;
        }
        Context context = clickableViewContainer.getContext();
        // Stays null if no ancestor matches, and is passed to bindToView as found.
        NativeAdvanceContainer adContainer = findAdContainer(clickableViewContainer);
        getNativeAdData().bindToView(context,adContainer,clickViews);
        // For type 13 the same cached MediaView is bound; its playback callbacks are empty, so
        // video events are not forwarded.
        if(data.getCreativeType() == 13) {
            MediaView mediaView = (MediaView) getAdMediaView();
            getNativeAdData().bindMediaView(context, mediaView, new INativeAdvanceMediaListener() {
                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onVideoPlayError(int i, String msg) {

                }

                @Override
                public void onVideoPlayComplete() {

                }
            });
        }

    }

    private NativeAdvanceContainer findAdContainer(ViewGroup clickableViewContainer) {
        NativeAdvanceContainer adContainer = null;
        ViewParent parent = clickableViewContainer.getParent();

        // Checks the direct parent and up to five more ancestors, six levels in all for i from 0
        // to 5, and stops at the first NativeAdvanceContainer or at the root; a container three
        // levels up is found at i = 2.
        for(int i = 0; i <= 5 ; i++){
            if(parent instanceof NativeAdvanceContainer){
                adContainer = (NativeAdvanceContainer) parent;
                break;
            }
            if(parent == null){
                break;
            }
            parent = parent.getParent();
        }
        return adContainer;
    }

    public INativeAdvanceData getNativeAdData(){
        return data;
    }
}
