/*
 * Turns a picked date into a DateSelected action for the dialog's view model, which is looked up
 * again on every call.
 */
package app.ui.selecttripdate

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateAction as SelectTripDateEvent
import java.time.LocalDate

class SelectTripDateCallback(
    private val fragment: SelectTripDateDialogFragment
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        fragment.viewModel.onAction(SelectTripDateEvent.DateSelected(date))
    }
}
