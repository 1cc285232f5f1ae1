package fr.quarevan.app.ui.module.booking.edit

/**
 * What the edition's dialogs and cells ask of [BrilaNoViewModel] through [BrilaNoViewModel.handleAction]:
 * the discard dialog's answers and the cells that open a sheet.
 */
sealed class BrilaNoAction {
    /** "Quitter" in the discard dialog: the changes are dropped and the edition closes. */
    data object ConfirmDiscard : BrilaNoAction()

    /** The discard dialog dismissed: the edition stays open with its changes. */
    data object CancelDiscard : BrilaNoAction()

    data object ShowPassenger : BrilaNoAction()
    data object ShowContact : BrilaNoAction()
    data object ShowVehicle : BrilaNoAction()
    data object ShowService : BrilaNoAction()
    data object ShowPaymentInfo : BrilaNoAction()
    data object ShowComment : BrilaNoAction()
    data object ShowRoute : BrilaNoAction()
    data object ShowFlight : BrilaNoAction()
    data object ShowLuggage : BrilaNoAction()
    data object ShowPromo : BrilaNoAction()

    /** The date cell: the date sheet opens. */
    data object ShowDateSelection : BrilaNoAction()

    /** Validate (TextFieldChangeListener, the cells' onValidate): the reference typed and whether the terms box is ticked. */
    data class TextFieldChanged(val reference: String, val termsAccepted: Boolean) : BrilaNoAction()

    /** The reference typed, checked and saved with the booking (ReloadLambda's step). */
    data class Update(val reference: String?)
}
