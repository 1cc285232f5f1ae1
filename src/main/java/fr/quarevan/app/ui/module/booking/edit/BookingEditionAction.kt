package fr.quarevan.app.ui.module.booking.edit

import meetingpoint.WaitingOption
import modify.ModifyBookingResult

/** What the booking edition screen and the screens it opens send to [BrilaNoViewModel]. */
sealed class BookingEditionAction {
    data object RetryClicked : BookingEditionAction()
    data object PickUpClicked : BookingEditionAction()
    data object DropOffClicked : BookingEditionAction()
    data object PassengerContactClicked : BookingEditionAction()
    data object PassengerContactEditClicked : BookingEditionAction()
    data object VehicleOptionClicked : BookingEditionAction()
    data object MeetingPointClicked : BookingEditionAction()
    data object PassengerClicked : BookingEditionAction()
    data object PaymentClicked : BookingEditionAction()
    data object VehicleClicked : BookingEditionAction()
    data object CoffeeToggled : BookingEditionAction()
    data object SearchPickUpClicked : BookingEditionAction()
    data object SearchDropOffClicked : BookingEditionAction()
    data object VehicleChangeConfirmed : BookingEditionAction()

    /** The vehicle change's confirmation closed: the pending vehicle is dropped. */
    data object CloseClicked : BookingEditionAction()
    data object PriceDetailsClicked : BookingEditionAction()
    data object BackClicked : BookingEditionAction()
    data object ReferentClicked : BookingEditionAction()

    /** The date cell: the date sheet opens. */
    data object DateClicked : BookingEditionAction()

    /** The date sheet's choice. */
    data class TripDateSelected(val date: java.time.ZonedDateTime) : BookingEditionAction()

    /** A screen the edition opened has handed a result back: the booking is reloaded. */
    data object FragmentResultReceived : BookingEditionAction()

    /** The option sheet's choice. */
    data class VehicleOptionSelected(val result: Result) : BookingEditionAction() {
        data class Result(val optionId: String?)
    }

    /** The passenger's name and phone, from the contact screen. */
    data class PassengerContactUpdated(val result: Result) : BookingEditionAction() {
        data class Result(val contact: app.model.Passenger)
    }

    /** The note to the driver, from the passenger screen. */
    data class PassengerUpdated(val result: Result) : BookingEditionAction() {
        data class Result(val note: String?)
    }

    /** The vehicle picker's choice. */
    data class VehicleSelected(val result: Result) : BookingEditionAction() {
        data class Result(val vehicleId: String)
    }

    /** The van size picker's choice. */
    data class VanSizeSelected(val result: VehicleSelected.Result) : BookingEditionAction()

    /** Validate: the reference typed on the screen and whether the terms box is ticked. */
    data class SubmitClicked(val reference: String?, val termsAccepted: Boolean) : BookingEditionAction()

    data class ModifyResultReceived(val result: ModifyBookingResult) : BookingEditionAction()

    /** The meeting-point picker's choice for the POI pick-up. */
    data class MeetingPointChanged(val result: meetingpoint.MeetingPointSearchResult) : BookingEditionAction()

    data class WaitingOptionSelected(val waitingOption: WaitingOption) : BookingEditionAction()

    /** The card authentication screen's result. */
    data class PaymentCardAuthenticated(val result: app.cardauth.ScreenResult) : BookingEditionAction()
}
