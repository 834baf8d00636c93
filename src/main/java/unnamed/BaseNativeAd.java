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
    protected INativeAdRender render;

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
        return urls != null ? urls : new ArrayList<>();
    }

    /** 广告角标图片资源，0 表示无 */
    public int getAdTagRes() {
        return 0;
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
     * 绑定可点击的视图：点击回调 onAdClicked，由子类交给广告网络处理
     */
    public void registerClickViews(ViewGroup clickableViewContainer, List<View> clickViews) {
        if (clickViews == null) {
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            });
        }
    }

    public void destroy() {
        render = null;
    }
}
