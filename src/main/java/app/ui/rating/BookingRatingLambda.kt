/*
 * Two function objects. The first builds a BookingRatingViewModel from the booking id in the
 * fragment's "args" argument and ignores the SavedStateHandle it receives. The second returns a
 * copy of a ScreenModel.State with valuesByKey replaced.
 */
package app.ui.rating

import androidx.lifecycle.SavedStateHandle
import app.screen.ScreenModel
import fr.quarevan.app.ui.module.booking.rating.BookingRatableArgs
import fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment
import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel
import app.data.bundle.getParcelableOrThrow

class BookingRatingLambda1(
    val fragment: BookingRatableDialogFragment
) : (SavedStateHandle) -> BookingRatingViewModel {

    override fun invoke(input: SavedStateHandle): BookingRatingViewModel {
        // requireArguments throws if the fragment has no arguments, and the cast throws
        // ClassCastException for any other argument type.
        val args = fragment.requireArguments().getParcelableOrThrow("args", null) as BookingRatableArgs
        return fragment.viewModelFactory.create(args.bookingId)
    }
}

class ScreenStateValuesLambda(
    val valuesByKey: Map<*, *>
) : (ScreenModel.State) -> ScreenModel.State {

    override fun invoke(state: ScreenModel.State): ScreenModel.State {
        // Only valuesByKey changes; every other state field is carried over by copy.
        return state.copy(valuesByKey = valuesByKey)
    }
}
