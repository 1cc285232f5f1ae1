package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import app.model.BookingConfirmation

/** What other screens hand back to the order recap sheet. */
sealed class DalriTroEvent {
    /** The card authentication ended with the booking confirmed (null: not confirmed). */
    data class BookingConfirmed(val confirmation: BookingConfirmation?) : DalriTroEvent()

    /** The user's answer to the geolocation confirmation. */
    data class GeolocationConfirmed(val confirmed: Boolean) : DalriTroEvent()

    /** The meeting point of the pick-up changed. */
    data object MeetingPointChanged : DalriTroEvent()

    /** A recap button was tapped. */
    data class ActionClicked(val action: DalriTroUiModel.Action) : DalriTroEvent()

    /** The card authentication of the order ended (null: no result). */
    data class CardAuthenticated(val result: app.cardauth.ScreenResult?) : DalriTroEvent()

    /** A result handed back to the recap by a screen it opened. */
    data class ResultReceived(val result: results.ResultData) : DalriTroEvent()
}
