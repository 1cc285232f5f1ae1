/*
 * Watches the order cart's schedule, skipping consecutive repeats, and for each new value resets
 * the view model's state to its default date and time.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SelectDateUpdateLambda(
    private val viewModel: SelectTripDateViewModel,
) {
    suspend fun update() {
        val updater = DefaultDateTimeUpdater(viewModel)
        val flow = StateFlowMapper(source = viewModel.getOrderCartStateInteractor(Unit).map { it.cart }).distinctUntilChanged()
        flow.collect(updater::update)
    }
}
