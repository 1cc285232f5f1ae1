/*
 * Two function objects. One returns a copy of the rating state with booking cleared. The other
 * reads value from an AppConfig.
 */
package app.ui.rating

import app.config.AppConfig
import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel.State as BookingRatingState

class RatingStateUpdateLambda1:
        Function1<BookingRatingState, BookingRatingState>{

    override fun invoke(state: BookingRatingState): BookingRatingState {
        return state.copy(booking = null)
    }
}

class AppConfigValueLambda : Function1<AppConfig, Any?> {

    override fun invoke(config: AppConfig): Any? {
        return config.value
    }
}
