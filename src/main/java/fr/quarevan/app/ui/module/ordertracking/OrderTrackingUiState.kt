package fr.quarevan.app.ui.module.ordertracking

import app.model.Coordinates
import app.ordertracking.ui.OrderTrackingContentUiModel

/**
 * The tracking screen's state: the sheet under the map (its addresses, details and ride actions)
 * and the taxi marker's next move (TaxiMapViewModel.markerActions). The sheet's other names
 * (`OrderTrackingUi`, `OrderTrackingSheet`) point here.
 */
sealed class OrderTrackingUiState {
    /** What the taxi's marker does next, as TaxiMarkerComputer works it out. */
    sealed class MarkerAction {
        /** The marker stands at [position], turned by [bearing] degrees. */
        data class Place(val position: Coordinates, val bearing: Float) : MarkerAction()
        /** The marker moves from [from] to [to], turned by [bearing] degrees. */
        data class Move(val from: Coordinates, val to: Coordinates, val bearing: Float) : MarkerAction()
    }

    /** The sheet under the map. */
    sealed class Sheet {
        /** The booking's addresses and details, and the ride's actions, in the order they show. */
        data class State(
            val contentUiModel: OrderTrackingContentUiModel,
            val items: List<Entry>,
        ) : Sheet()
    }

    /** A row of the sheet's list: its [item] text and what a tap on it does. */
    data class Entry(val item: String, val kind: Kind) {
        /** The [action] a tap on the row sends. */
        data class Kind(val action: TrackingAction)
    }

    /** An action the sheet offers during the ride. */
    sealed class Action {
        /** A button of the sheet: its [label], and the [action] that a tap sends. */
        data class Item(val label: String, val action: TrackingAction) : Action()
    }
}
