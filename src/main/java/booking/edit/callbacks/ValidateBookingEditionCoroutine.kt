package booking.edit.callbacks

import app.model.Destination
import app.model.FavoriteKey
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import updates.PoiMismatchUpdate

suspend fun BrilaNoViewModel.validateBookingEditionCoroutine(favoriteKey: FavoriteKey) {
    val address = resolveOrderAddress(favoriteKey)
    // Marked as estimating before the branch below is chosen.
    updateState(state, skipAutomaticUpdate = false, newState = { it.copy(isEstimating = true) })

    // Non-POI addresses skip the POI check and go straight to estimation.
    if (address !is Destination.OnPoi) {
        updateState(state, skipAutomaticUpdate = true, TermsOfUseParser(destination = address))
        requestEstimation()
        return
    }

    // Compare with the edited destination, or with the booking's one when nothing was edited
    val poi = address.poi
    // With no edited destination, the POI coordinates must equal the booking's drop-off ones.
    val destinationValid =
        state.editedProperties.destination?.let {
            poi.id == (it as? Destination.OnPoi)?.poi?.id
        } ?: (poi.address.coordinates == state.booking?.dropOff?.location)

    // On mismatch no estimation is requested; the location picker is shown instead.
    if (!destinationValid) {
        updateState(state, skipAutomaticUpdate = false, PoiMismatchUpdate(address, 1))
        emitLocationPicker(address, fromHome = false)
        return
    }
    requestEstimation()
}
