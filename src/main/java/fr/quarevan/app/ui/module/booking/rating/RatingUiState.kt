package fr.quarevan.app.ui.module.booking.rating

import maininfo.MainInfo

/** What the ratable-booking dialog shows: a wait, then the ride's head. */
sealed class RatingUiState {
    data object Loading : RatingUiState()

    data class Loaded(val mainInfo: MainInfo) : RatingUiState()
}
