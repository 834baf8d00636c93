/*
 * Declares what an ad view must offer: its root and close views, an animator update listener built
 * for a given height, padding, mute and listener settings, an expanded state, binding to a
 * RefreshLayoutOperator with image and slide-hint views, touch handling and an availability check.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface AdViewInteraction {

    @NonNull
    public View getView();

    public ValueAnimator.AnimatorUpdateListener createAnimatorListener(final int height);

    public void setPadding(int titleHeight, int inViewPadding, int finalHeight);

    public void setMuted(boolean muted);

    public void setViewListener(ViewStateChecker splashClickEyeListener);

    public @NonNull
    View getCloseView();

    public boolean isExpanded();

    public void bindViews(RefreshLayoutOperator operator, View image ,View slideHint);

    public void handleTouchEvent(MotionEvent event);
    boolean isAvailable();

}
