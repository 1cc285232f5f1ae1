/*
 * Maps partner and taxi radar responses from the network layer into a domain list of Taxi objects
 * with an optional ETA, and converts status strings and vehicle keys. Both toPartnerAround and
 * toTaxiAround build each Taxi through toTaxi, and toTaxiAround first filters taxis by
 * service-level compatibility. Both choose the ETA the same way. The companion helpers need no
 * instance, which is why the booking vehicle mapping calls toTaxiStatus directly.
 */
package app.data.mapper

import app.model.Coordinates
import app.model.Taxi
import app.model.TaxiState as TaxiStatus
import app.model.TaxisRadar
import app.model.Vehicle2 as Vehicle
import app.tws.TwsBooleanMapper
import fr.quarevan.app.data.net.entity.partner.ListPartnerAroundResponse
import fr.quarevan.app.data.net.entity.taxi.ListTaxiAroundResponse
import fr.quarevan.app.data.net.entity.taxi.RTaxi
import java.time.Duration
import java.util.UUID

class TaxiMapper(
    val locationMapper: LocationMapper,
    val twsBooleanMapper: TwsBooleanMapper,
) {

    companion object {
        /**
         * Matching is exact and case-sensitive on the three known states; any other value, null
         * included, becomes UNKNOWN.
         */
        @Suppress("MaxLineLength")
        fun toTaxiStatus(status: String?): TaxiStatus =
            when (status) {
                "ACCEPTED" -> TaxiStatus.ACCEPTED
                "ARRIVED" -> TaxiStatus.ARRIVED
                "ETA" -> TaxiStatus.ETA
                else -> TaxiStatus.UNKNOWN
            }
        /**
         * Wraps the vehicle code and the type/option string in brackets, separated by a comma,
         * e.g. code "C1" with "T;O" gives "[C1,T;O]".
         */
        fun toVehicleKey(
            vehicle: Vehicle,
            vehicleTypeAndOption: String,
        ): String = "[" + vehicle.code + "," + vehicleTypeAndOption + "]"
    }

    /** [toVehicleKey] for the callers that hold a mapper ([PoiResultFunction]). */
    fun buildVehicleKey(vehicle: Vehicle, vehicleTypeAndOption: String): String = toVehicleKey(vehicle, vehicleTypeAndOption)

    fun toTaxi(restTaxi: RTaxi): Taxi {
        // A null codeTaxi gets a random UUID as its id, and code stays null.
        val taxiCode = restTaxi.codeTaxi ?: UUID.randomUUID().toString()
        val location =
            restTaxi.pos
                ?.let {
                    Coordinates(
                        latitude = it.latitude.toDouble(),
                        longitude = it.longitude.toDouble(),
                    )
                }
        // A radar taxi carries only id, code and location; every other detail is unset and its
        // state is always UNKNOWN.
        return Taxi(
            id = taxiCode,
            code = restTaxi.codeTaxi,
            location = location,
            vehicleBrand = null,
            vehicleColor = null,
            vehiclePlateNumber = null,
            state = TaxiStatus.UNKNOWN,
            lastUpdateTime = null,
            driverFirstName = null,
            serviceLevelId = null,
            optionIds = listOf(), // left empty for general taxis
        )
    }

    fun toPartnerAround(
        response: ListPartnerAroundResponse,
    ): TaxisRadar {
        val taxis = response.listVehicles?.map { toTaxi(it) }
            ?: listOf()
        // The first etasItemList entry wins. If it is absent or not numeric, the top-level eta is
        // used. Minutes are truncated, e.g. "4.7" gives 4 minutes, and the result is null when
        // neither value parses.
        val eta = response.etas?.etasItemList
            ?.firstOrNull()?.eta
            ?.toDoubleOrNull()?.let { Duration.ofMinutes(it.toLong()) }
            ?: response.eta?.toDoubleOrNull()?.let { Duration.ofMinutes(it.toLong()) }
        return TaxisRadar(taxis, eta)
    }

    fun toTaxiAround(
        response: ListTaxiAroundResponse,
        serviceLevelId: String,
        vehicleTypeAndOption: String,
    ): TaxisRadar {
        val taxis = response.listTaxi
            ?.filter { rTaxi ->
                val levels = rTaxi.compatibility?.serviceLevelList
                // A taxi with no service-level list is kept. Otherwise at least one level must
                // match serviceLevelId and list vehicleTypeAndOption among its vehicles.
                levels.isNullOrEmpty() ||
                    levels.any { level ->
                        level.id == serviceLevelId && level.vehicles?.contains(vehicleTypeAndOption) == true
                    }
            }
            ?.map { toTaxi(it) } ?: listOf()
        // The ETA is chosen the same way as in toPartnerAround.
        val eta = response.etas?.etasItemList
            ?.firstOrNull()?.eta
            ?.toDoubleOrNull()?.let { Duration.ofMinutes(it.toLong()) }
            ?: response.eta?.toDoubleOrNull()?.let { Duration.ofMinutes(it.toLong()) }
        return TaxisRadar(taxis, eta)
    }
}
