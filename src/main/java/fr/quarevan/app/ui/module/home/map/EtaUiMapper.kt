package fr.quarevan.app.ui.module.home.map

import android.content.res.Resources
import app.injection2.AddressTextResolver
import app.model.Cart
import app.model.Destination
import fr.quarevan.app.ui.module.home.map.MapMarker.Pointer.LabelPosition
import geo.DistanceComputer
import mapaddress.HomeMapAddressUiMapper
import meetingpoint.MeetingPointNavArgs
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * Builds what the home map shows of the order: the pick-up and drop-off markers with their labels
 * (placed away from the other address), the arrival time, and the meeting-point picker's args.
 */
class EtaUiMapper(
    val resources: Resources,
    val distanceCalculator: DistanceComputer,
    private val addressUiMapper: HomeMapAddressUiMapper,
) {

    /** Labels the addresses through the first commit's [AddressTextResolver] (homemap2.ResourcesMapFactory). */
    constructor(resources: Resources, distanceCalculator: DistanceComputer, addressTextResolver: AddressTextResolver) :
        this(resources, distanceCalculator, HomeMapAddressUiMapper(addressTextResolver))

    /**
     * The side of [address]'s marker where its label goes: away from [other], along the axis
     * where they lie furthest apart; above when there is no other address.
     */
    fun labelPosition(address: Destination?, other: Destination?): LabelPosition {
        if (address == null || other == null) return LabelPosition.TOP
        val dLat = other.location.latitude - address.location.latitude
        val dLon = other.location.longitude - address.location.longitude
        return if (abs(dLon) >= abs(dLat)) {
            if (dLon > 0) LabelPosition.LEFT else LabelPosition.RIGHT
        } else {
            if (dLat > 0) LabelPosition.BOTTOM else LabelPosition.TOP
        }
    }

    fun toPickUpMarker(address: Destination, labelPosition: LabelPosition): MapMarker.OrderAddress.PickUp {
        val title = addressUiMapper.title(address)
        return MapMarker.OrderAddress.PickUp(
            id = PICK_UP_ID,
            position = address.location,
            title = title,
            subtitle = addressUiMapper.subtitle(address),
            contentDescription = resources.getString(fr.quarevan.app.R.string.home_map_pick_up_description, title),
            labelPosition = labelPosition,
        )
    }

    /** The drop-off, described by when the ride should reach it, if known. */
    fun toDropOffMarker(
        address: Destination,
        labelPosition: LabelPosition,
        arrival: ZonedDateTime?,
    ): MapMarker.OrderAddress.DropOff {
        val title = addressUiMapper.title(address)
        return MapMarker.OrderAddress.DropOff(
            id = DROP_OFF_ID,
            position = address.location,
            title = title,
            description = arrival?.let {
                resources.getString(fr.quarevan.app.R.string.home_map_arrival, it.format(DateTimeFormatter.ofPattern("HH:mm")))
            },
            contentDescription = resources.getString(fr.quarevan.app.R.string.home_map_drop_off_description, title),
            labelPosition = labelPosition,
            arrival = arrival,
        )
    }

    fun toMeetingPointNavArgs(
        poiId: String,
        schedule: Cart.Schedule,
        address: Destination.OnPoi,
        isVisibleLocation: Boolean,
        isPickUpSelection: Boolean,
    ) = MeetingPointNavArgs(poiId, schedule, address, isVisibleLocation, isPickUpSelection)

    fun toTransportInformation(meetingPoint: MeetingPointUiModel): Destination.OnPoi.TransportInformation? =
        meetingPoint.transportInformation

    private companion object {
        const val PICK_UP_ID = "pick_up"
        const val DROP_OFF_ID = "drop_off"
    }
}
