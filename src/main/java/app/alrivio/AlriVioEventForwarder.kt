/*
 * Wraps each received address in a set-address event and passes it to the event handler of the
 * fragment's view model.
 */
package app.alrivio

import location.Address
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment

class AlriVioEventForwarder(
    private val fragment: AlriVioFragment
) : (Address) -> Unit {

    override operator fun invoke(address: Address) {
        fragment.viewModel.onEvent(
            AddressDetailEvent.SetAddressEvent(address)
        )
    }
}
