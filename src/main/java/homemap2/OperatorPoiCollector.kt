/*
 * Refreshes points of interest whenever the order cart's taxi operator changes, skipping cart
 * updates that keep the same operator; a newer operator cancels a refresh still running.
 */
package homemap2

import fr.quarevan.app.ui.module.home.map.HomeMapViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class OperatorPoiCollector(
    private val viewModel: HomeMapViewModel
) {

    suspend fun run() {
        viewModel.orderCartState
            .orderCart
            .map { it.taxiOperator }
            .distinctUntilChanged()
            .collectLatest(viewModel::refreshPois)
    }
}
