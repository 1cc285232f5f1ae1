/*
 * Emits a unit event on the fragment's shared view model, ignoring its own argument.
 */
package app.alrivio

import event.Event
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment

class AlriVioEventEmitter(
    private val fragment: AlriVioFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.sharedViewModel.events.tryEmit(Event(Unit))
    }
}
