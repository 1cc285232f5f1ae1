/*
 * Runs a view Animation loaded from a resource as a state transition. Start rewinds the animation,
 * registers the caller's listener in a wrapper that unregisters on end, and starts it on the given
 * state. An attached animation listener relays start, end and repeat to every registered listener.
 */
package ui.transition

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fabernovel.statefullayout.State

internal class AnimationTransition(
    context: Context,
    animRes: Int
) : StateTransition {

    val listeners: TransitionHost
    private val animation: Animation = AnimationUtils.loadAnimation(context, animRes)

    init {
        animation.setAnimationListener(TransitionAnimationListener(this))
        listeners = TransitionListenerList()
    }

    override fun cancel() {
        animation.cancel()
    }

    override fun start(
            state: State,
            listener: TransitionListener
    ) {
        // Rewinding lets the one loaded Animation be replayed for each later start.
        animation.reset()
        addListener(SelfRemovingTransitionListener(this, listener))
        state.startAnimation(animation)
    }

    override fun addListener(listener: SelfRemovingTransitionListener) {
        listeners.addListener(listener)
    }

    override fun removeListener(listener: SelfRemovingTransitionListener) {
        listeners.removeListener(listener)
    }

    /**
     * Animation listeners have no cancel callback, so cancel events reach the list only through
     * direct calls here.
     */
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
