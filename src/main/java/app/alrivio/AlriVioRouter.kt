/*
 * Runs one of three callback bodies, keyed by a kind fixed at construction. Kind 0 turns a UI
 * event into a street-number event, as AlriVioResultHandler does for its kind 0. Kind 1 reads Args
 * from an ArgsFragment's arguments and builds a view model with that fragment's factory. Any other
 * kind does the same for a vehicle options dialog. In both view model branches the saved state
 * handle is only cast, never passed on.
 */
package app.alrivio

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.args.Args
import app.args.ArgsFragment
import app.data.bundle.getParcelableOrThrow
import app.ui.dialog.UiEvent
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment
import vehicleoptions.VehicleOptionsArgs
import vehicleoptions.VehicleOptionsArgsDefault
import vehicleoptions.VehicleOptionsDialog

class AlriVioRouter(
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
            1 -> {
                arg as SavedStateHandle
                val argsFragment = host as ArgsFragment
                // A missing "extra_args" entry or a null value ends in IllegalStateException
                // before the factory runs.
                val bundle = argsFragment.requireArguments()
                val factory = argsFragment.viewModelFactory
                // The typed getParcelable overload is only available from API 33
                val args = (if (Build.VERSION.SDK_INT >= 33)
                    bundle.getParcelable("extra_args", Args::class.java)
                else
                    bundle.getParcelable<Args>("extra_args"))
                    ?: throw IllegalStateException("Missing arguments")
                return factory.create(args)
            }
            else -> {
                arg as SavedStateHandle
                val dialog = host as VehicleOptionsDialog
                val bundle = dialog.requireArguments()
                // A default args instance is handed to getParcelableOrThrow, and the result is
                // cast to VehicleOptionsArgs, so any other type throws.
                val args = bundle.getParcelableOrThrow("ARGS", VehicleOptionsArgsDefault()) as VehicleOptionsArgs
                return dialog.viewModelFactory.create(args)
            }
        }
    }
}
