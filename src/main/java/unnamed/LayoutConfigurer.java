/*
 * Configures a view layout for display. Each setter returns the configurer so calls can chain, and
 * duration is annotated to the range 1 to 10.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 布局配置器，主要用于配置布局及可见的元素
 * */
public interface LayoutConfigurer {
    @NonNull ViewGroup getLayout();
    LayoutConfigurer setDuration(@FloatRange(from = 1.0f, to = 10.0f) float duration);
    LayoutConfigurer setSkippable(boolean skippable);
    LayoutConfigurer setMuted(boolean muted);
    LayoutConfigurer setShowClose(boolean showClose);
}
