package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    /**
     * It returns an array of animations to be played on the attached views.
     *
     * @param view The view that will be animated.
     * @return An array of animations
     */
    fun createAnimators(view: View): Array<Animator>
}
