/*
 * Returns a copy of the rating state with only favoritePickUpAddress cleared;
 * favoriteDropOffAddress keeps its value.
 */
package app.ui.rating

import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel.State as BookingRatingState

class RemoveAlriVioLambda1:
        Function1<BookingRatingState, BookingRatingState>{

    override fun invoke(state: BookingRatingState): BookingRatingState {
        return state.copy(favoritePickUpAddress = null)
    }
}
