/*
 * Bridges an Animator's callbacks to the owning transition's listener list. It maps start, end,
 * cancel and repeat one to one and passes the transition, not the animator, to listeners.
 */
package ui.transition

import android.animation.Animator

internal class AnimatorTransitionListener(
        private val transition: AnimatorTransition) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        transition.listeners.notifyStart(transition)
    }

    override fun onAnimationEnd(animator: Animator) {
        transition.listeners.notifyEnd(transition)
    }

    override fun onAnimationCancel(animator: Animator) {
        transition.listeners.notifyCancel(transition)

    }

    override fun onAnimationRepeat(animator: Animator) {
        transition.listeners.notifyRepeat(transition)
    }
}
