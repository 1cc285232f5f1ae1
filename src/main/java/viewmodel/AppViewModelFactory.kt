package viewmodel

/** The app's view model factory; [Creator] is what the booking edition's dialogs are made with. */
class AppViewModelFactory {
    /** The view model creator a dialog is made with (BookingEditionDialogFactory); no member of it is read. */
    interface Creator
}
