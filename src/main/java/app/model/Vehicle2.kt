package app.model

/**
 * A vehicle offer of a service level, as the catalogue describes it.
 *
 * [id] identifies the offer across service levels (built from the service level [code] and the
 * vehicle [type]); [optionsCanon] is the option string the server gives for it; [hasQuote] and
 * [hasBook] tell whether the service level can be ordered now and for later. The name, category,
 * details and description are filled in afterwards from the resources, and the ride options
 * ([campaignRules]) from the catalogue's option list.
 */
data class Vehicle2(
    val id: String,
    val name: String,
    val code: String,
    val type: String,
    val optionsCanon: String,
    val equipements: List<String>,
    val minPassengerCount: Int?,
    val maxPassengerCount: Int?,
    val hasQuote: Boolean,
    val hasBook: Boolean,
    val campaignRules: List<CampaignRule> = emptyList(),
    val categoryId: ServiceLevelCategoryId? = null,
    val details: Details? = null,
    val description: String? = null,
    /** Bookings area: the price estimated for a ride at peak hours and off peak, when the offer gives them. */
    val peakPrice: Double? = null,
    val offPeakPrice: Double? = null,
    /** Ordering, the priced offer: its service level, the price of the ride's hour, the one before a discount, the taxi's minutes away and a peak-hour note. */
    val serviceLevelId: String? = null,
    val realPrice: Double? = null,
    val formerPrice: Double? = null,
    val etaMinutes: Long? = null,
    val peakHourMention: String? = null,
    /** The taxi's plate, when the offer is a given taxi. */
    val plate: Plate? = null,
    /** The company that runs the offer, when the catalogue names one. */
    val companyId: String? = null,
    /** A partner card (app.partner.PartnerRepositoryImpl): the price text and the button it shows. */
    val markerIcon: String? = null,
    val surcharge: Label? = null,
) {
    /**
     * A partner's card (app.partner.PartnerRepositoryImpl): the same ten first fields under the
     * card's names: the marker id is the offer id, the partner id its code, the card's plate ("*2"
     * without a vehicle) its type, the model its option string, the tags its equipment, the seats and year its passenger
     * bounds, and whether it can be quoted and booked.
     */
    constructor(
        markerId: String,
        name: String,
        partnerId: String,
        plate: String,
        model: String,
        tags: List<String>,
        seats: Int,
        year: Int,
        writeAllToDb: Boolean,
        isLoadingSurcharge: Boolean,
    ) : this(
        id = markerId,
        name = name,
        code = partnerId,
        type = plate,
        optionsCanon = model,
        equipements = tags,
        minPassengerCount = seats,
        maxPassengerCount = year,
        hasQuote = writeAllToDb,
        hasBook = isLoadingSurcharge,
    )

    /** A partner card's button: its text and what a screen reader says for it. */
    data class Label(val text: String, val contentDescription: String)

    /** The offer's name, as the comparison lists it. */
    val label: String get() = name

    /** The vehicle's id, its category, and the passengers it takes (no bound: 0 to any). */
    val vehicleId: String get() = id
    val serviceLevelCategoryId: ServiceLevelCategoryId? get() = categoryId
    val minPassengers: Int get() = minPassengerCount ?: 0
    val maxPassengers: Int get() = maxPassengerCount ?: Int.MAX_VALUE

    /** The service the vehicle belongs to, its operator (the company) and its category. */
    val service: Service get() = Service(name)
    val operatorCode: String? get() = companyId
    val category: String? get() = categoryId?.value?.toString()
    data class Service(val name: String)

    /** A vehicle of a priority offer: a peak-hour mention goes with it. */
    fun isPriority(): Boolean = peakHourMention != null

    /** The offer's service level, as the comparison's banner names it. */
    val info: Info get() = Info(code, name)

    data class Info(val code: String, val label: String)

    /** The offer's service level: its code. */
    val serviceLevel: String get() = code

    data class Plate(val plateText: String)

    /** The family offers, which the comparison lists as one. */
    fun isFamilyPlan(): Boolean = type == "G7FAMILLE" || type == "G7FAMILLEPLUS"

    /**
     * A van is sold by its number of places: the types "5P", "6P" and "7P".
     */
    fun isVan(): Boolean = type in VAN_TYPES

    /** An offer the booking edition may switch to: one that can be booked. */
    fun isValid(): Boolean = hasBook

    /**
     * The texts the resources give for the offer: the spoken description and the title.
     */
    data class Details(
        val speech: String?,
        val title: String?,
    )

    private companion object {
        val VAN_TYPES = setOf("5P", "6P", "7P")
    }
}

