/*
 * Runs an Animator inflated from a resource as a state transition. Start registers the caller's
 * listener in a wrapper that removes itself on end, then starts the animator. The animator's
 * attached listener relays all four animator events to the listener list.
 */
package ui.transition

import android.animation.AnimatorInflater
import android.content.Context
import com.fabernovel.statefullayout.State

internal class AnimatorTransition(
    context: Context,
    animationRes: Int
) : StateTransition {

    private val animator = AnimatorInflater.loadAnimator(context, animationRes)
    val listeners: TransitionHost = TransitionListenerList()

    init {
        animator.addListener(AnimatorTransitionListener(this))
    }

    /**
     * When the animator is running, Animator.cancel reports cancel and then end, so a cancelled
     * run still unregisters its self-removing wrappers.
     */
    override fun cancel() {
        animator.cancel()
    }

    override fun start(
            state: State,
            listener: TransitionListener
    ) {

        addListener(SelfRemovingTransitionListener(this, listener))
        animator.start()
    }

    override fun addListener(listener: SelfRemovingTransitionListener) {
        listeners.addListener(listener)
    }

    override fun removeListener(listener: SelfRemovingTransitionListener) {
        listeners.removeListener(listener)
    }

    override fun notifyCancel(transition: StateTransition) {
        listeners.notifyCancel(transition)
    }

    override fun notifyStart(transition: StateTransition) {
        listeners.notifyStart(transition)
    }

    override fun notifyEnd(transition: StateTransition) {
        listeners.notifyEnd(transition)
    }

    override fun notifyRepeat(transition: StateTransition) {
        listeners.notifyRepeat(transition)
    }
}
