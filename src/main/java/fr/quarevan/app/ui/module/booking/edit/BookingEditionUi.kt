package fr.quarevan.app.ui.module.booking.edit

import app.ui.passenger.EditPassengerInfoArgs as PassengerContactArgs
import passenger.PassengerArgs
import vehicleoptions.VehicleOptionsArgs as VehicleOptionArgs
import vehiclepicker.VehiclePickerArgs

/** The fields of the booking edition screen, as [BrilaNoViewModel] builds them. */
data class BookingEditionUi(
    val dateLabel: String?,
    val pickUpTitle: String?,
    val pickUpSubtitle: String?,
    val dropOffTitle: String?,
    val dropOffSubtitle: String?,
    val passengerName: String?,
    val passengerPhone: String?,
    val showPremiumCoffee: Boolean,
    val withCoffee: Boolean,
    val vehicleName: String?,
    val capacity: String?,
    val optionLabel: String?,
    val paymentLabel: String?,
    val isBusinessBrand: Boolean,
    /** The hint of the reference field. */
    val referenceHint: String,
    val submitLabel: String?,
    /** The values the editable fields start from, until the user types. */
    val prefill: Prefill?,
    val shouldAcceptTerms: Boolean,
    val price: BrilaNoUiState.Price?,
    val isSubmitLoading: Boolean,
    val isIndividual: Boolean,
    val paymentInfoLabel: String?,
    val isWaitingOptionBrand: Boolean,
) {
    data class Prefill(val passengerNote: String?, val reference: String?)

    data class PriceUi(
        val label: String,
        val description: String,
        val showPrice: Boolean,
        val isWaitingOptionBrand: Boolean,
        val durationLabel: String,
    )

    /** Screens the edition opens with their arguments. */
    sealed class Navigation {
        data class VehicleOptions(val args: VehicleOptionArgs) : Navigation()
        data class Passenger(val args: PassengerArgs) : Navigation()
        data class VehiclePicker(val args: VehiclePickerArgs) : Navigation()
        data class PassengerContact(val args: PassengerContactArgs) : Navigation()
    }
}
