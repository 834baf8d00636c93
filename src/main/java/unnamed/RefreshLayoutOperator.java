package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新/加载 Layout操作
 *
 */
public interface RefreshLayoutOperator {

    /**
     * 设置状态
     */
    RefreshLayoutOperator setState(@NonNull RefreshState state);

    /**
     * 添加组件
     */
    RefreshLayoutOperator attachComponent(@NonNull RefreshComponent component, boolean isFooter);

    /**
     * 设置组件
     */
    RefreshLayoutOperator attachComponentAt(@NonNull RefreshComponent component, int index);

    /**
     * 设置偏移
     */
    RefreshLayoutOperator setOffsetAnimated(int offset, boolean animator);

    /**
     * 获取内容
     */
    @NonNull
    LayoutConfigurer getRefreshContent();

    /**
     * 设置禁用刷新
     */
    RefreshLayoutOperator setRefreshEnabled(boolean enable);

    /**
     * 设置拖拽手势速率
     */
    RefreshLayoutOperator setDragRate(int percent);


    /**
     * 停止一切动画
     */
    RefreshLayoutOperator stopAll();

    /**
     * 动画滚动到指定偏移
     */
    ValueAnimator animateTo(int endOffset);
}
