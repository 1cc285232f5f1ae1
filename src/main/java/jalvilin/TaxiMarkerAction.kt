/*
 * Inputs for TaxiMapViewModel.onAction: a new taxi marker or user position.
 */
package jalvilin

import app.model.Coordinates

sealed class TaxiMarkerAction {
    data class OnTaxiMarkerMoved(val location: Coordinates) : TaxiMarkerAction()

    data class UserLocationUpdated(val location: Coordinates) : TaxiMarkerAction()
}
