/*
 * Relays a view Animation's start, end and repeat to the transition's listeners. The Animation
 * listener interface has no cancel event to relay.
 */
package ui.transition

import android.view.animation.Animation

internal class TransitionAnimationListener(
        private val transition: AnimationTransition) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        transition.listeners.notifyStart(transition)
    }

    override fun onAnimationEnd(animation: Animation) {
        transition.listeners.notifyEnd(transition)
    }

    override fun onAnimationRepeat(animation: Animation) {
        transition.listeners.notifyRepeat(transition)
    }
}
