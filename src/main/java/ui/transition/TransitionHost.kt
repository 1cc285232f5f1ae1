/*
 * Registry of self-removing transition listeners, plus the four notify calls that fan one event
 * out to them.
 */
package ui.transition

internal interface TransitionHost {

    fun notifyRepeat(transition: StateTransition)

    fun notifyEnd(transition: StateTransition)

    fun notifyStart(transition: StateTransition)

    fun removeListener(listener: SelfRemovingTransitionListener)

    fun addListener(listener: SelfRemovingTransitionListener)

    fun notifyCancel(transition: StateTransition)
}
