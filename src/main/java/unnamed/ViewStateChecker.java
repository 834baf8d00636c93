package unnamed;

import android.view.View;

/**
 * 用于判断给定的view是否可见或者可交互
 */

public interface ViewStateChecker {

    /**
     * 判断指定的view是否可以被用户看到
     * @param view 视图
     * @return true为可以被用户看到
     */
    boolean isViewShown(View view);

    /**
     * 判断指定的view是否可以被用户交互
     * @param view 视图
     * @return true为可以交互
     */
    boolean isViewInteractable(View view);
}
