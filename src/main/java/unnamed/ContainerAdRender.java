/*
 * Decorates an INativeAdRender so that its ad container sits inside a NativeAdvanceContainer. The
 * constructor reparents the delegate's container into the new wrapper, and getAdContainer hands
 * out the wrapper. Every other call is forwarded unchanged to the delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;

public class ContainerAdRender implements INativeAdRender {

    protected final INativeAdRender delegate;

    /**
     * Wrapper built with the context of the delegate's container, which becomes its child.
     */
    protected final NativeAdvanceContainer container;

    public ContainerAdRender(INativeAdRender delegate) {
        this.delegate = delegate;
        // delegate.getAdContainer() must return non-null, because its context and parent are read
        // immediately.
        ViewGroup vg = delegate.getAdContainer();
        container = new NativeAdvanceContainer(vg.getContext());
        // A view can have only one parent, so the original is detached before it is added to the
        // wrapper; the wrapper is appended to the old parent after its existing children.
        if (vg.getParent() != null) {
            ViewGroup parent = (ViewGroup) vg.getParent();
            parent.removeView(vg);
            parent.addView(container);
        }
        container.addView(vg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: asking for any type that NativeAdvanceContainer is not fails with
        // ClassCastException at the caller.
        return (T) container;
    }

    @Override
    public int getAdContainerLayout() {
        return delegate.getAdContainerLayout();
    }

    @Override
    public ImageView getAdTagIV() {
        return delegate.getAdTagIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return delegate.getAdTitleTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return delegate.getBannerContainer();
    }

    @Override
    public ImageView getBannerIV() {
        return delegate.getBannerIV();
    }

    @Override
    public TextView getBtnTV() {
        return delegate.getBtnTV();
    }

    @NonNull
    @Override
    public View getClickView() {
        return delegate.getClickView();
    }

    @Override
    public View getCloseBtn() {
        return delegate.getCloseBtn();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public TextView getDesTV() {
        return delegate.getDesTV();
    }

    @Override
    public ImageView getIconIV() {
        return delegate.getIconIV();
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        delegate.setDisplayMarquee(displayMarquee);
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        delegate.setEnableDownloadGuide(enableDownloadGuide);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> adData) {
        delegate.setNativeDate(adData);
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        delegate.setWrapHeight(wrapHeight);
    }

}
