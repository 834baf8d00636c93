/*
 * Adapts a HudongAdData record to the BaseNativeAd interface so generic native-ad code can read
 * its image and label. Only a single image and a label are forwarded. Video, ad-choices and
 * call-to-action queries return fixed empty answers (false, 0 or null). Showing the ad works
 * through registerView, which hands the image view to the data object and records an impression in
 * the same call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.adsources.hudong_ad.data.HudongAdData;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class HudongNativeAdItem extends BaseNativeAd<HudongAdData> {

    public HudongNativeAdItem(HudongAdData data, @Nullable IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public String getImageUrl() {
        return data.getImage();
    }

    @Override
    public List<String> getImageList() {
        // Always returns a fresh one-element list, even when the data has no image URL, in which
        // case that element is null.
        List<String> mList = new ArrayList<>();
        String url = data.getImage();
        mList.add(url);
        return mList;
    }

    @Override
    public String getAdChoicesLink() {
        return null;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public String getLabel() {
        return data.getLabel();
    }


    /**
     * Returns the same label as getLabel, so both label accessors always agree.
     */
    @Override
    public String getLabelText() {
        return data.getLabel();
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public View getAdChoicesView() {
        return null;
    }

    @Override
    public void registerView(@NonNull ViewGroup clickableView, @NonNull View imgView) {
        // Only imgView is registered with the ad data; clickableView is not used. Each call to
        // registerView also records another impression.
        data.registerView(imgView);
        recordImpression();
    }

    /**
     * Nothing is held that needs freeing, so this is empty.
     */
    @Override
    public void release() {

    }


}
