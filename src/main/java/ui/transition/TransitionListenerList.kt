/*
 * Holds listeners in insertion order and fans each event out to them. Every notify iterates a
 * fresh copy, so listeners may add or remove entries, including themselves, during a callback
 * without affecting the ongoing loop.
 */
package ui.transition

internal class TransitionListenerList : TransitionHost {

    private val listeners: MutableList<TransitionListener> = ArrayList()

    override fun notifyStart(transition: StateTransition) {
        val currentListeners = ArrayList(listeners)
        for (listener in currentListeners) {
            listener.onStart(transition)
        }
    }

    override fun notifyRepeat(transition: StateTransition) {
        val currentListeners = ArrayList(listeners)
        for (listener in currentListeners) {
            listener.onRepeat(transition)
        }
    }

    override fun notifyEnd(transition: StateTransition) {
        val currentListeners = ArrayList(listeners)
        for (listener in currentListeners) {
            listener.onEnd(transition)
        }
    }

    override fun notifyCancel(transition: StateTransition) {
        val currentListeners = ArrayList(listeners)
        for (listener in currentListeners) {
            listener.onCancel(transition)
        }
    }

    /**
     * Duplicates are kept: adding one listener twice delivers each event to it twice, and one
     * remove drops only the first copy.
     */
    override fun addListener(listener: SelfRemovingTransitionListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: SelfRemovingTransitionListener) {
        listeners.remove(listener)
    }
}
