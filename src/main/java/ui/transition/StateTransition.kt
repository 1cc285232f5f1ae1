/*
 * A cancellable transition that is started on a state and also hosts listeners.
 */
package ui.transition

import com.fabernovel.statefullayout.State

internal interface StateTransition : TransitionHost {

    fun cancel()

    fun start(
            state: State,
            listener: TransitionListener)

}
