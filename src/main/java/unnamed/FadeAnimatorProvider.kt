package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import kotlin.jvm.JvmOverloads

/**
 * A animator provider that provides a simple fade in animation. The initial alpha value of a view may be specified.
 */
class FadeAnimatorProvider @JvmOverloads constructor(private val alpha: Float = 0f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", alpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(fadeIn)
    }

}
