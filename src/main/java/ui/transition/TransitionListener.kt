/*
 * Receives the four lifecycle events of a transition, each given the transition that fired it.
 */
package ui.transition

internal interface TransitionListener {

    fun onCancel(transition: StateTransition)

    fun onEnd(transition: StateTransition)

    fun onRepeat(transition: StateTransition)

    fun onStart(transition: StateTransition)
}
