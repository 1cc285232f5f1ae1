/*
 * Supplies a StateTransition on each get call.
 */
package ui.transition

internal interface TransitionProvider {
    fun get(): StateTransition
}
