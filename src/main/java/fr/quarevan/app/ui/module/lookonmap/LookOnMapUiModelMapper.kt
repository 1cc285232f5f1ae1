/*
 * Builds the screen's display model from the view model state. The address label comes from
 * whichever address result the state holds, and the validation flag is true whenever a result
 * exists. Markers combine non-history user addresses with the points of interest that the display
 * handler keeps for the pointer location and event radius. Each marker gets a drawable chosen from
 * its address kind or poi type.
 */
package fr.quarevan.app.ui.module.lookonmap

import app.model.Poi
import app.model.UserAddress
import fr.quarevan.app.R
import mappoi.DisplayingMapPoiHandler

class LookOnMapUiModelMapper(
    private val displayingMapPoiHandler: DisplayingMapPoiHandler
) {
    fun toUiModel(state: LookOnMapViewModel.State): LookOnMapUiModel {

        // Favorite and Poi results are looked up by id in the state, and a failed lookup gives a
        // null label, the same as having no result.
        val address = when (val addressResult = state.addressResult) {
            null -> null
            is AddressResult.SimpleAddress -> addressResult.address.label
            is AddressResult.Favorite -> state.findUserAddressById(addressResult.id)?.let {
                // Prefers the detail label and falls back to the address's own label when that is
                // null.
                it.details.label ?: it.label
            }
            is AddressResult.Poi -> state.findPoiById(addressResult.poiId)?.label
        }

        // Set as soon as any result exists, even if the label lookup above produced null.
        val showInvalidateButton = state.addressResult != null

        val favorites = state.userAddresses
            .filterNot { it.type == UserAddress.UserAddressType.HISTORY }
            .map { user ->
                val icon = when {
                    user.isHome() -> R.drawable.ic_marker_favorite_home
                    user.isWork() -> R.drawable.ic_marker_favorite_work
                    user.type == UserAddress.UserAddressType.ACCOUNT -> R.drawable.ic_marker_poi_user
                    else -> R.drawable.ic_marker_favorite_default

                }

                LookOnMapUiModel.MapMarkerModel.Favorite(user.id, user.details.coordinates, icon)
            }

        val pois = displayingMapPoiHandler.getDisplayedPois(state.pointerLocation, state.eventPoiDisplayRadius, state.pois).map { poi ->
            val id = when (poi.type) {
                Poi.PoiType.AIRPORT -> R.drawable.ic_marker_poi_airport
                Poi.PoiType.TRAIN_STATION -> R.drawable.ic_marker_poi_train_station
                Poi.PoiType.LA_DEFENSE -> R.drawable.ic_marker_poi_la_defense
                Poi.PoiType.EVENT -> R.drawable.ic_marker_poi_event
                else -> error("Cannot create a poi marker with unknown type $poi")
            }

            LookOnMapUiModel.MapMarkerModel.Poi(poi.id, poi.address.coordinates, id)
        }

        // Pois come first; toSet keeps insertion order and drops equal models, so an exact
        // duplicate yields one marker.
        val markers = (pois + favorites).toSet()

        return LookOnMapUiModel(address, state.showMyLocation, showInvalidateButton, markers, state.isLoading)
    }
}
