/*
 * Supplies the trip date dialog's parcelable "args", read again from the fragment's arguments on
 * each call.
 */
package app.ui.selecttripdate

import android.os.Build
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment

class SelectTripDateArgsProvider(
    private val fragment: SelectTripDateDialogFragment
) : () -> SelectTripDateArgs {
    override fun invoke(): SelectTripDateArgs {
        val bundle = fragment.requireArguments()
        // API 33 added the class-typed getParcelable, and older releases only have the untyped
        // form.
        val args = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("args", SelectTripDateArgs::class.java)
        } else {
            bundle.getParcelable<SelectTripDateArgs>("args")
        }
        // Missing args throw IllegalArgumentException.
        return requireNotNull(args)
    }
}
