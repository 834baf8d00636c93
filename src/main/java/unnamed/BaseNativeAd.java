/*
 * Base class for one native ad from an ad network. It wraps the network object T and the listener
 * that receives clicks and shows. Subclasses supply the text and image getters, and the base
 * derives getBtnText, getTitleText, getImageUrlList and getAdTagRes from them. Click binding goes
 * from registerClickViews or bindClickView into bindToViews, whose default makes each view call
 * notifyAdClick. destroy clears render and then calls release.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条原生广告的素材（标题、描述、按钮、图片、角标）与它的渲染、点击绑定；
 * T 为广告网络的原生广告对象
 */
public abstract class BaseNativeAd<T> {
    protected final T data;
    protected final IAdListener adListener;
    /**
     * Set by bindRender and cleared by destroy.
     */
    protected INativeAdRender render;
    /** 子类取图片地址时的缓存 */
    protected List<String> imageUrls;

    public BaseNativeAd(T data, IAdListener adListener) {
        this.data = data;
        this.adListener = adListener;
    }

    public T getData() {
        return data;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getButtonText();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public String getBtnText() {
        return getButtonText();
    }

    public List<String> getImageUrlList() {
        List<String> urls = getImageUrls();
        // Never returns null; a null list from the subclass becomes a new empty list.
        return urls != null ? urls : new ArrayList<>();
    }

    /** 广告角标图片资源，0 表示无 */
    public int getAdTagRes() {
        // With the base getAdTagResId returning 0, no tag shows unless a subclass supplies a
        // resource.
        return shouldShowAdTag() ? getAdTagResId() : 0;
    }

    /** 广告网络的角标资源 */
    public int getAdTagResId() {
        return 0;
    }

    /**
     * A subclass can override this to hide the tag even when a resource exists.
     */
    public boolean shouldShowAdTag() {
        return getAdTagResId() != 0;
    }

    public String getTitleText() {
        return getTitle();
    }

    /** 广告网络的 logo 地址 */
    public String getLogoUrl() {
        return null;
    }

    /** 视频类素材的播放视图，图片素材为空 */
    public View getAdMediaView() {
        return null;
    }

    public String getAdTagUrl() {
        return null;
    }

    public void bindRender(INativeAdRender render) {
        this.render = render;
    }

    /** 广告容器（用于曝光） */
    public void registerContainer(ViewGroup bannerContainer, ViewGroup adContainer) {
    }

    /**
     * 绑定可点击的视图，交给 {@link #bindToViews}
     */
    public void registerClickViews(ViewGroup clickableViewContainer, List<View> clickViews) {
        // A null list is ignored; an empty list binds nothing.
        if (clickViews == null) {
            return;
        }
        bindToViews(clickableViewContainer, clickViews);
    }

    /** 只有一个可点击视图时的绑定 */
    protected void bindClickView(ViewGroup clickableViewContainer, View clickableView) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickableView);
        bindToViews(clickableViewContainer, clickViews);
    }

    /**
     * 子类把视图交给广告网络（由网络回报点击与曝光）；默认点击回调 onAdClicked
     */
    protected void bindToViews(ViewGroup clickableViewContainer, List<View> clickViews) {
        for (View view : clickViews) {
            // Replaces any click listener the view already had.
            view.setOnClickListener(v -> notifyAdClick());
        }
    }

    protected void notifyAdClick() {
        // With no listener, clicks and shows are dropped.
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    protected void notifyAdShow() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    public void destroy() {
        // render is cleared before release runs, so a subclass's release sees it as null.
        render = null;
        release();
    }

    /** 释放广告网络的素材对象 */
    public void release() {
    }
}
