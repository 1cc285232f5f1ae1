/*
 * Extension functions that turn a booked REST vehicle into a Taxi and that build a
 * semicolon-joined key from a vehicle's type, its chosen campaign option and a reservation option.
 * The two functions do not depend on each other. toTaxi relies on TaxiMapper for the location and
 * status conversion.
 */
package app.data.mapper

import app.model.BookingInfo
import app.model.CampaignRule
import app.model.ServiceLevelIdKt
import app.model.Taxi
import app.model.Vehicle2 as Vehicle
import fr.quarevan.app.data.net.entity.booking.RestBookingVehicle
import java.util.UUID

internal fun RestBookingVehicle.toTaxi(
    mapper: TaxiMapper,
    serviceLevelId: String?,
): Taxi {
    // When taxiCode is missing, a random UUID becomes the id so the Taxi still has one, while code
    // stays null; each call then produces a different id.
    val taxiId = taxiCode ?: UUID.randomUUID().toString()
    return Taxi(
        id = taxiId,
        code = taxiCode,
        location = vehPos?.toLatLng(mapper.locationMapper.locationMapper),
        vehicleBrand = brand?.value,
        vehicleColor = color?.value,
        vehiclePlateNumber = plate,
        state = TaxiMapper.toTaxiStatus(subState),
        lastUpdateTime = updTime?.parseZonedDateTime(),
        driverFirstName = driverFirstName,
        serviceLevelId = serviceLevelId?.let { ServiceLevelIdKt(it) },
        optionIds = listOf(), // left empty for booked taxis
    )
}

fun Vehicle.buildOptionsKey(
    selectedOption: CampaignRule?, selectedReservationOption: BookingInfo?
): String {
    // The selected option is used only if it is one of this vehicle's campaignRules, its type is
    // not NO_OPTION and its value is not blank. Otherwise the first rule is put through the same
    // type and value test, and the result is null if that rule fails too.
    val campaignRule =
        // Use the selected option if it is configured for the vehicle
        selectedOption
            ?.takeIf { selected -> campaignRules.any { it == selected } }
            ?.takeIf {
                it.optionType != CampaignRule.Option.NO_OPTION && !it.value.isNullOrBlank()
            }
            // Otherwise fall back to the vehicle's first option
            ?: campaignRules.firstOrNull()?.takeIf {
                it.optionType != CampaignRule.Option.NO_OPTION && !it.value.isNullOrBlank()
            }

    // Null parts are skipped, e.g. type "T", no usable rule and reservation code "R1" give "T;R1".
    return listOfNotNull(
        type, campaignRule?.value, selectedReservationOption?.code
    ).joinToString(";")
}
