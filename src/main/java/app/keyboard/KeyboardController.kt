package app.keyboard

/** Hides the software keyboard (app.ui.passenger.EditPassengerDismissAction closes the sheet with it). */
fun interface KeyboardController {
    fun hide()
}
