package booking.edit.callbacks

import androidx.lifecycle.SavedStateHandle as d0_2
import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import fr.quarevan.app.ui.module.booking.edit.BookingEditionArgs
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class WaitingOptionLoader(
    private val fragment: BookingEditionFragment,
    private val loader: BrilaNoViewModel.Factory
) : (d0_2) -> BrilaNoViewModel {

    /**
     * The argument is unused. Fragment arguments must hold BookingEditionArgs under "args",
     * otherwise getParcelableOrThrow throws.
     */
    override fun invoke(it: d0_2): BrilaNoViewModel {
        return loader.create(
            (fragment.requireArguments().getParcelableOrThrow("args", null) as BookingEditionArgs).bookingId,
            fragment.waitingOptionResultViewModel
        )
    }
}
