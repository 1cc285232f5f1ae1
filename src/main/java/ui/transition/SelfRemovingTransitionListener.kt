/*
 * Forwards every event to the wrapped listener and, after forwarding end, unregisters itself from
 * the transition it was built for.
 */
package ui.transition

internal class SelfRemovingTransitionListener(
        private val transition: StateTransition,
        private val listener: TransitionListener) : TransitionListener {

    override fun onStart(transition: StateTransition) {
        listener.onStart(transition)
    }

    override fun onRepeat(transition: StateTransition) {
        listener.onRepeat(transition)
    }

    override fun onEnd(transition: StateTransition) {

        listener.onEnd(transition)
        // The host notifies from a copy, so removing here doesn't disturb the loop. Only end
        // unregisters the wrapper, not cancel.
        this.transition.removeListener(this)
    }

    override fun onCancel(transition: StateTransition) {
        listener.onCancel(transition)
    }
}
