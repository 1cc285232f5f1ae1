package fr.quarevan.app.ui.module.booking.edit

/**
 * updateState for the loading steps (PartnerLoadLambda): while the state is transitioning the UI
 * is not rebuilt; the step that ends the transition rebuilds it.
 */
internal fun BrilaNoViewModel.updateState(
    state: BrilaNoViewModel.State,
    isTransitioning: Boolean,
    reducer: (BrilaNoViewModel.State) -> BrilaNoViewModel.State?,
) = updateState(state, !isTransitioning, reducer)
