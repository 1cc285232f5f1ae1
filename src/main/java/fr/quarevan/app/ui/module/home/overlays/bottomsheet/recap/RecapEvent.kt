package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

/** What the recap asks of its view model. */
sealed class RecapEvent {
    /** The order is validated: for a later ride ([isAdvancedBooking]), from a booking zone's pick-up or not. */
    data class Validate(val isAdvancedBooking: Boolean, val isBookingZonePickup: Boolean) : RecapEvent()
}
