/*
 * Runs one callback body chosen by a kind fixed at construction. Kind 0 forwards a UI event to the
 * address detail view model as a street-number event. Any other kind delivers vehicle options to
 * the dialog's listener.
 */
package app.alrivio

import androidx.fragment.app.Fragment
import app.ui.dialog.UiEvent
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment
import vehicleoptions.VehicleOptionsDialog
import vehicleoptions.VehicleOptionsResult

class AlriVioResultHandler(
    private val kind: Int,
    private val host: Fragment
) : (Any) -> Any {

    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                (host as AlriVioFragment).viewModel.onEvent(
                    AddressDetailEvent.StreetNumberEvent(arg as UiEvent)
                )
                return Unit
            }
            else -> {
                val result = arg as VehicleOptionsResult
                val dialog = host as VehicleOptionsDialog
                // The dialog is dismissed before its listener runs; a null listener leaves the
                // result undelivered.
                dialog.dismiss()
                dialog.listener?.onResult(result)
                return Unit
            }
        }
    }
}
