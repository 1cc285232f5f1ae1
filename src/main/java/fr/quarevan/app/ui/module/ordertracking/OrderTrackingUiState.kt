package fr.quarevan.app.ui.module.ordertracking

import app.model.Coordinates
import app.ordertracking.ui.OrderTrackingContentUiModel

/**
 * The tracking screen's state: the sheet under the map (its addresses, details and ride actions)
 * and the taxi marker's next move (TaxiMapViewModel.markerActions). The sheet's other names
 * (`OrderTrackingUi`, `OrderTrackingSheet`, `OrderTrackingUiModel` of the sheet) point here.
 */
data class OrderTrackingUiState(
    /** What the screen shows: a loader until the booking is read, then the sheet. */
    val kind: Kind = Kind.Card,
    /** A request of the ride (its cancellation) is under way: the screen shows a loader. */
    val isLoading: Boolean = false,
    /** The failure shown over the screen, with what the user can do next; null when none. */
    val errorModel: ErrorModel? = null,
    /** The map's buttons: framing the pickup and the taxi (top), following the taxi (bottom); once the taxi is located. */
    val isTopActionVisible: Boolean = false,
    val isBottomActionVisible: Boolean = false,
) {
    /** What the screen shows. */
    sealed class Kind {
        /** Nothing read yet. */
        data object Card : Kind()
    }

    /** A failed request of the ride: its [message], a retry ([primaryLabel]), giving up ([secondaryLabel]) and the assistance's call ([linkLabel]). */
    data class ErrorModel(val message: String, val primaryLabel: String, val secondaryLabel: String?, val linkLabel: String?)

    /** What the taxi's marker does next, as TaxiMarkerComputer works it out. */
    sealed class MarkerAction {
        /** The marker stands at [position], turned by [bearing] degrees. */
        data class Place(val position: Coordinates, val bearing: Float) : MarkerAction()
        /** The marker moves from [from] to [to], turned by [bearing] degrees. */
        data class Move(val from: Coordinates, val to: Coordinates, val bearing: Float) : MarkerAction()
    }

    /** The sheet under the map. */
    sealed class Sheet : Kind() {
        /** The booking's addresses and details, and the ride's actions, in the order they show; the header's [title]; [state] ends with the ride. */
        data class State(
            val contentUiModel: OrderTrackingContentUiModel,
            val items: List<Entry>,
            val title: String = "",
            val state: OrderTrackingState = OrderTrackingState.TRACKING,
        ) : Sheet() {
            /** The sheet's body: the addresses and the booking's details. */
            val details: OrderTrackingContentUiModel? get() = contentUiModel

            enum class OrderTrackingState { TRACKING, END_OF_TRACKING }
        }
    }

    /** A row of the sheet's list: its [item] text and what a tap on it does. */
    data class Entry(val item: String, val kind: Kind) {
        /** The [action] a tap on the row sends. */
        data class Kind(val action: TrackingAction)
    }

    /** The sheet's header: its [title]. */
    data class Header(val title: String)

    /** An action the sheet offers during the ride. */
    sealed class Action {
        /** A button of the sheet: its [label], and the [action] that a tap sends. */
        data class Item(val label: String, val action: TrackingAction) : Action()
    }
}
