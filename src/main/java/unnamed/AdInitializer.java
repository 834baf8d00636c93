package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 初始化接口
 */
public interface AdInitializer {
    /**
     * 初始化
     *
     * @param context  上下文
     * @param resource 布局配置
     */
    void init(@NonNull Context context, @NonNull LayoutConfigurer resource);
}
