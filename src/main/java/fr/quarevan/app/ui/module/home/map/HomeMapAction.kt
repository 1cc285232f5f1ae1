package fr.quarevan.app.ui.module.home.map

import app.model.Destination
import app.model.FavoriteKey
import home.HomeUiState
import region.VisibleRegionUiModel
import streetnumber.StreetNumberResult

/** What the home map's view model is told, by the map, home and the screens the map opens. */
sealed class HomeMapAction {
    data class VisibleRegionChanged(val visibleRegion: VisibleRegionUiModel) : HomeMapAction()
    data class MarkerClicked(val marker: MapMarker) : HomeMapAction()
    data object MapLoaded : HomeMapAction()
    data object UserAddressesChanged : HomeMapAction()
    data class HomeStateChanged(val homeState: HomeUiState) : HomeMapAction()
    data class PickUpFocusChanged(val isFocused: Boolean) : HomeMapAction()
    data object PickUpClicked : HomeMapAction()
    data class MeetingPointSelected(val meetingPoint: MeetingPointUiModel) : HomeMapAction()
    data class PendingMeetingPointSelected(val meetingPoint: MeetingPointUiModel) : HomeMapAction()
    data object ArrivalTimeClicked : HomeMapAction()
    data class DropOffAddressSelected(val orderAddress: FavoriteKey) : HomeMapAction()
    data class PickUpAddressSelected(val orderAddress: FavoriteKey) : HomeMapAction()
    data object PickUpSearchClicked : HomeMapAction()
    data object DropOffSearchClicked : HomeMapAction()
    data object PendingDropOffCleared : HomeMapAction()
    data object CloseClicked : HomeMapAction()
    data object DropOffClicked : HomeMapAction()
    data class StreetNumberResultReceived(val result: StreetNumberResult) : HomeMapAction()

    // area: home map, the recenter button and the state refresh (homemap2 listeners)
    data object Recenter : HomeMapAction()
    data object Refresh : HomeMapAction()
}

/** A meeting point the picker gave back, with the flight or train the user came by, if any. */
data class MeetingPointUiModel(
    val id: String,
    val transportInformation: Destination.OnPoi.TransportInformation?,
)
