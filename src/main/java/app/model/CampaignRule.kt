package app.model

/**
 * A ride option that a vehicle offer can carry, as the service-level catalogue describes it: its
 * id and label, its tag and descriptive text, its price as the server formats it, and the POI
 * types and booking kinds it is not offered for.
 */
data class CampaignRule(
    val id: String,
    val label: String,
    val tag: String?,
    val description: String?,
    val price: String?,
    val excludedPoiTypes: List<Poi.PoiType>,
    val excludedBookingTypes: List<Availability>,
)
