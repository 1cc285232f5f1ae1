/*
 * Holds one callback per booking-edit cell plus a validation listener, and exposes each callback
 * again under the click name a form reads. The no-argument constructor fills every slot with a
 * no-op. onSubmit calls onValidate with the reference first and the accepted flag second, the
 * reverse of its own parameter order.
 */
package booking.edit.callbacks

/**
 * As a data class, equals and copy cover the fourteen constructor callbacks; the alias getters and
 * onSubmit store nothing extra.
 */
data class BookingEditionCellActions(
    val onDate: () -> Unit,
    val onPickUp: () -> Unit,
    val onDropOff: () -> Unit,
    val onPriceAndDuration: () -> Unit,
    val onVehicle: () -> Unit,
    val onCoffee: () -> Unit,
    val onOption: () -> Unit,
    val onWaitingOption: () -> Unit,
    val onPassenger: () -> Unit,
    val onPassengerPhone: () -> Unit,
    val onDriverInstruction: () -> Unit,
    val onPaymentChoice: () -> Unit,
    val onTermsOfUse: () -> Unit,
    val onValidate: ValueListener
) {
    // All actions do nothing by default
    constructor() : this(
        onDate = { -> Unit },
        onPickUp = { -> Unit },
        onDropOff = { -> Unit },
        onPriceAndDuration = { -> Unit },
        onVehicle = { -> Unit },
        onCoffee = {  -> Unit },
        onOption = { -> Unit },
        onWaitingOption = { -> Unit },
        onPassenger = { -> Unit },
        onPassengerPhone = { -> Unit },
        onDriverInstruction = { -> Unit },
        onPaymentChoice = { -> Unit },
        onTermsOfUse = { -> Unit },
        onValidate = { _, _ -> Unit }
    )

    // The names BrilaNoFields' form reads the cells by, in the same order.
    val onDateClick get() = onDate
    /**
     * Each alias is a getter that returns one fixed constructor property, so onVehicleClick runs
     * onPriceAndDuration and onDiscountClick runs onVehicle; changing a getter's target changes
     * what that cell does.
     */
    val onPickupClick get() = onPickUp
    val onTimeRangeClick get() = onDropOff
    val onVehicleClick get() = onPriceAndDuration
    val onDiscountClick get() = onVehicle
    val onStatusClick get() = onCoffee
    val onRouteClick get() = onOption
    val onTagClick get() = onWaitingOption
    val onPassengerClick get() = onPassenger
    val onNameClick get() = onPassengerPhone
    val onExtraClick get() = onDriverInstruction
    val onNotesClick get() = onPaymentChoice
    val onConfirmationClick get() = onTermsOfUse

    /** Validate: whether the terms box is ticked and the reference typed. */
    fun onSubmit(accepted: Boolean, reference: String) = onValidate.onValue(reference, accepted)
}
