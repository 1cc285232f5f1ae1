package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import Ck.h_2

class SelectDateUpdateLambda(
    private val viewModel: SelectDateViewModel,
) {
    suspend fun update() {
        val updater = DefaultDateTimeUpdater(viewModel)
        // StateFlowMapper turns each order draft into its schedule, which may be null.
        val flow = h_2.h(StateFlowMapper(source = viewModel.orderDraftStore.state))
        h_2.f(flow, updater::update)
    }
}
