package app.model

/**
 * A ride option that a vehicle offer can carry, as the service-level catalogue describes it: its
 * id and label, its tag and descriptive text, its price as the server formats it, and the POI
 * types and booking kinds it is not offered for. [value] is the option code sent in the vehicle
 * key of the taxi, partner and ETA requests (the catalogue id unless told otherwise), and
 * [optionType] tells a real option from the "no option" choice, which is never sent.
 */
data class CampaignRule(
    val id: String,
    val label: String,
    val tag: String?,
    val description: String?,
    val price: String?,
    val excludedPoiTypes: List<Poi.PoiType>,
    val excludedBookingTypes: List<Availability>,
    val optionType: Option = Option.OPTION,
    val value: String? = id,
) {
    /** The comparison's kinds of option. */
    enum class Type { ENGLISH_SPEAKING_DRIVER, ANIMAL_ACCEPTED, THIRD_PARTY_PAYMENT, CHILD_SEAT, PROTECTIVE_WALL }

    /** The campaign code this rule answers to. */
    val code: String? get() = value

    /** Whether the rule is a real option or the "no option" choice. */
    val option: Option get() = optionType

    enum class Option {
        OPTION,
        NO_OPTION,
    }
}
