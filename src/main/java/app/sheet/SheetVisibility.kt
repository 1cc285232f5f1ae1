package app.sheet

/** Whether a bottom sheet shows (app.ui.passenger.EditPassengerDismissAction hides it). */
interface SheetVisibility {
    var isVisible: Boolean
}
