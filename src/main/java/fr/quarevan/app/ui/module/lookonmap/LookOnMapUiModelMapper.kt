package fr.quarevan.app.ui.module.lookonmap

import app.model.Poi
import app.model.UserAddress
import fr.quarevan.app.R
import map.DisplayingMapPoiHandler

class LookOnMapUiModelMapper(
    private val displayingMapPoiHandler: DisplayingMapPoiHandler
) {
    fun toUiModel(state: LookOnMapViewModel.LookOnMapState): LookOnMapUiModel {

        val address = when (val addressResult = state.addressResult) {
            null -> null
            is AddressResult.Details -> addressResult.details.label
            is AddressResult.UserAddressId -> state.findUserAddressById(addressResult.id)?.let {
                // Uses the address name when its details have no label; an id not found in state
                // gives a null address.
                it.details.label ?: it.label
            }
            is AddressResult.PoiId -> state.findPoiById(addressResult.id)?.label
        }

        // Enabled as soon as any result exists, even when its label resolves to null.
        val showInvalidateButton = state.addressResult != null

        // History entries get no marker; other addresses keep their order after the POIs.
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

        // Any POI type not listed below throws, so a new Poi.PoiType that can be displayed needs
        // an icon here first.
        val pois = displayingMapPoiHandler.poisToDisplay(state.pointerLocation, state.eventPoiDisplayRadius, state.pois).map { poi ->
            val id = when (poi.type) {
                Poi.PoiType.CHARGE_STATIONS -> R.drawable.ic_marker_poi_transport
                Poi.PoiType.MEETING_POINT -> R.drawable.ic_marker_poi_meeting_point
                Poi.PoiType.IZI -> R.drawable.ic_marker_izi
                Poi.PoiType.SAFE_CITIZEN -> R.drawable.ic_marker_poi_safe_citizen
                else -> error("Cannot create a poi marker with unknown type $poi")
            }

            LookOnMapUiModel.MapMarkerModel.Poi(poi.id, poi.details.coordinates, id)
        }

        // Only exact duplicates collapse, since a Poi and a Favorite are never equal.
        val markers = (pois + favorites).toSet()

        return LookOnMapUiModel(address, state.showMyLocation, showInvalidateButton, markers, state.isLoading)
    }
}
