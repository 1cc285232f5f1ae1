package fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice

/**
 * What the payment sheet's content (paymentsheet.PaymentSheetContent) draws: its header row
 * (icon, title and whether its edit action shows) and its editable field.
 */
data class PaymentChoiceState(val header: Header, val field: Field) {
    data class Header(val iconRes: Int, val title: String, val isActionVisible: Boolean)

    /** The field: shown or not, its text, and what is wrong with it (a string resource or a message). */
    data class Field(val isVisible: Boolean, val value: String, val error: Error?) {
        data class Error(val resId: Int?, val message: String?)
    }
}
