package fr.quarevan.app.ui.module.ordertracking

/**
 * The tracking sheet's state. Only the taxi marker's next move (TaxiMapViewModel.markerActions)
 * stands here: the sheet's composables, which read the rest, are left out of the build.
 */
sealed class OrderTrackingUiState {
    /** What the taxi's marker does next, as TaxiMarkerComputer works it out. */
    sealed class MarkerAction
}
