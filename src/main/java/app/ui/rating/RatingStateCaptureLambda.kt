/*
 * Two function objects. The first copies the booking and its favorite addresses from a
 * BookingDetail into the rating state, keeping a favorite only when its type is PERSONAL. The
 * second binds a fixed field to a two-argument change callback, so a plain string listener can
 * report which field changed.
 */
package app.ui.rating

import app.model.BookingDetail
import app.model.UserAddress
import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel.State as BookingRatingState

class RatingStateCaptureLambda2(
        val bookingDetail: BookingDetail
):Function1<BookingRatingState, BookingRatingState>{

    override fun invoke(state: BookingRatingState): BookingRatingState {
        return state.copy(
            booking = bookingDetail.booking,
            favoritePickUpAddress = bookingDetail.departureFavorite
                ?.takeIf { fav -> fav.type == UserAddress.UserAddressType.PERSONAL },
            favoriteDropOffAddress = bookingDetail.arrivalFavorite
                ?.takeIf { fav -> fav.type == UserAddress.UserAddressType.PERSONAL },
        )
    }
}

class FieldValueChangedLambda<T>(
        val onValueChanged: (T, String) -> Unit,
        val field: T
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onValueChanged(field, newValue)
    }
}
