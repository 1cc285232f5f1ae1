package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

/** What the user does on the order recap sheet. */
sealed class DalriTroAction {
    /** Order: the reference typed in [text] (null or blank: none) and the two boxes ticked or not. */
    data class Submit(val text: String?, val first: Boolean, val second: Boolean) : DalriTroAction()

    /** The answer to a confirmation asked before the order, with the boxes as they were then. */
    data class Decision(val accepted: Boolean, val first: Boolean, val second: Boolean) : DalriTroAction()

    /** The sheet is closed (close button). */
    data object Close : DalriTroAction()

    /** The later-ride date is asked for again. */
    data object ChangeDate : DalriTroAction()

    /** The ride option chosen on the vehicle option sheet. */
    data class OptionsResultReceived(val result: options.OptionsResult) : DalriTroAction()

    /** The confirmation asked before the order is turned down. */
    data object Cancel : DalriTroAction()

    /** Order without the second box: the reference typed in [text] and the first box as it is. */
    data class SubmitNoFlag(val text: String?, val first: Boolean) : DalriTroAction()

    /** The passenger count handed back by the passenger count sheet. */
    data class PassengerCountSelected(val passengerCount: Int) : DalriTroAction()

    /** The means of payment handed back by the payment choice sheet. */
    data class PaymentChoiceReceived(
        val result: fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet,
    ) : DalriTroAction()

    /** A discount code typed on the recap, to check against the ride. */
    data class DiscountCodeEntered(val code: String) : DalriTroAction()
    /** The driver instructions handed back by their sheet. */
    data class DriverInstructionsReceived(val form: sh.PaymentCardAuthenticationPage) : DalriTroAction()

    /** The vehicle type chosen for the order being edited. */
    data class VehicleTypeSelected(val vehicleType: String) : DalriTroAction()

    /** The choice handed back by a selection sheet. */
    data class SelectionResultReceived(val result: selection.SelectionResult) : DalriTroAction()
}
