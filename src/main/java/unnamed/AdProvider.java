package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 模块服务接口
 */
public interface AdProvider extends IProvider {
    /**
     * 初始化
     *
     * @param activity     上下文
     * @param adResultCall 回调
     */
    void init(Context activity, AdResultCallback adResultCall);

    /**
     * 释放
     */
    void release();

    ApiRequestBuilder get(String url);

    ApiRequestBuilder getFallback(String url);
}
