/*
 * Creates the booking-edit view model from the fragment's arguments. It reads the
 * BookingEditionArgs parcel under "args" and passes its booking id and the fragment's
 * waitingOptionResultViewModel to the factory.
 */
package booking.edit.callbacks

import androidx.lifecycle.SavedStateHandle
import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import fr.quarevan.app.ui.module.booking.edit.BookingEditionArgs
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class WaitingOptionLoader(
    private val fragment: BookingEditionFragment,
    private val loader: BrilaNoViewModel.Factory
) : (SavedStateHandle) -> BrilaNoViewModel {

    /**
     * The SavedStateHandle is unused, and requireArguments throws if the fragment has no
     * arguments, so call this only after they are set.
     */
    override fun invoke(it: SavedStateHandle): BrilaNoViewModel {
        return loader.create(
            (fragment.requireArguments().getParcelableOrThrow("args", null) as BookingEditionArgs).bookingId,
            fragment.waitingOptionResultViewModel
        )
    }
}
