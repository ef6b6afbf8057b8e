/*
 * Restarts an animator when it ends, detaching itself first so it acts only once, with zero
 * duration and a PulseInterpolator.
 */
package app.allowedapps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import common.PulseInterpolator

class AnimationRestartListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        animator.removeListener(this)
        animator.duration = 0
        animator.interpolator = PulseInterpolator()
        animator.start()
    }
}
