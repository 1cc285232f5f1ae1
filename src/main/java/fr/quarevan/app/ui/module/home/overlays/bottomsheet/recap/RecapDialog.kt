package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

/** A dialog of the order recap. */
sealed class RecapDialog {
    /** An informative dialog: its title and message, closed by its one button. */
    data class Info(val title: String?, val message: String) : RecapDialog()
}
