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
    data class Prefill(val passengerNote: String?, val reference: String?) {
        /** The reference the edition form's reference field starts from (BrilaNoFields' place.name). */
        val name: String? get() = reference
    }

    /**
     * The content state as BrilaNoFields and its restart lambdas (booking/edit/callbacks) name it:
     * [eta] holds the fields; [BrilaNoUiState.Content], which the view model sets, is one.
     */
    sealed class BookingEditionUiState : BrilaNoUiState() {
        abstract val eta: BookingEditionUi
    }

    // The names BrilaNoFields reads the same fields by. Its sections go in the order of
    // BookingEditionCellActions' cells (date, pick-up, drop-off, price, vehicle, coffee, option,
    // waiting option, passenger, phone, driver note, payment, reference, terms, validate), each
    // section reading the field of its cell.
    val date: String? get() = dateLabel
    val pickupAddress: String? get() = pickUpTitle
    val pickupSubtitle: String? get() = pickUpSubtitle
    val subtitle: String? get() = dropOffTitle
    val detail: String? get() = dropOffSubtitle
    val edit: BrilaNoUiState.Price? get() = price
    val label: String? get() = vehicleName
    val value: String? get() = capacity
    val hasStatus: Boolean get() = showPremiumCoffee
    val isError: Boolean get() = withCoffee
    val route: String? get() = optionLabel

    /** The waiting option's label: the edition's fields hold none, so its row stays hidden. */
    val tag: String? get() = null

    /** The passenger's row always shows (its sheet edits name and phone); the name when the brand shows it. */
    val passenger: String? get() = passengerName.orEmpty()
    val title: String? get() = passengerPhone

    /** The note to the driver: its row always shows (the note is edited in its sheet). */
    val passengerLabel: String? get() = prefill?.passengerNote.orEmpty()

    /** The payment row shows for an individual payer, with the chosen method or a prompt. */
    val hasNotes: Boolean get() = isIndividual
    val notesValue: String? get() = paymentLabel ?: paymentInfoLabel
    val hasComment: Boolean get() = isBusinessBrand
    val comment: String get() = referenceHint
    val place: Prefill? get() = prefill
    val isLocked: Boolean get() = shouldAcceptTerms
    val isBlocked: Boolean get() = isSubmitLoading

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
