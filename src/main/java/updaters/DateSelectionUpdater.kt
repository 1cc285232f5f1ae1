package updaters

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult

/** The date sheet's choice as the edition's state update (BrilaNoResultHandler's kind 1): the edited date. */
class DateSelectionUpdater(
    private val result: SelectTripDateResult.DateSelected,
    private val kind: Int,
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {
    override fun invoke(state: BrilaNoViewModel.State): BrilaNoViewModel.State =
        state.copy(editedProperties = state.editedProperties.copy(date = result.date))
}
