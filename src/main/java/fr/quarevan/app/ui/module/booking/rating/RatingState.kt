package fr.quarevan.app.ui.module.booking.rating

/** What app.ui.rating2's RatingScreen shows: a wait, the rating page, or the message and a retry. */
sealed class RatingState {
    data object Loading : RatingState()

    data class Content(val title: String?, val subtitle: String?) : RatingState()

    data class Error(val message: String) : RatingState()
}
