package fr.quarevan.app.data.model

import app.model.Country
import java.util.TimeZone

/**
 * A partner (a taxi operator outside the app's own fleet) as the partner list gives it: its
 * name and type, whether an order with it needs a destination, its main city, the services it
 * runs, the cities it serves, its country and the time zone its orders are made in.
 */
data class Partner(
    val id: String,
    val name: String?,
    val type: String?,
    val isOriginRequired: Boolean,
    val mainCityId: String?,
    val services: List<PartnerService>,
    val cities: List<City>,
    val country: Country?,
    val timeZone: TimeZone,
)

/**
 * True when [poiId] names this partner, or one of its services (the id a booking or a partner
 * meeting point gives for the partner that handles it).
 */
fun Partner.matchesPoiId(poiId: String): Boolean =
    id == poiId || services.any { it.key == poiId }

/** True when [id] names this partner or one of its services, as a showcased offer's id does. */
fun Partner.matchesId(id: String): Boolean = matchesPoiId(id)
