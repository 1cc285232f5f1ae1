package fr.quarevan.app.data.net.entity.user

import fr.quarevan.app.data.net.entity.address.RestTagAddress
import fr.quarevan.app.data.net.entity.taxi.RestDiscountCode
import fr.quarevan.app.data.net.entity.text.RestTermsResponse
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Network entity containing the general configuration.
 */
@Serializable
@XmlElement
@XmlSerialName("config")
data class RestConfig(
    /**
     * The POI date time zone
     */
    @XmlElement(true)
    @XmlSerialName("poiDateTz")
    val poiDateTz: String?,

    /**
     * The Hub Partner date time zone
     */
    @XmlElement(true)
    @XmlSerialName("hubPartnerDateTz")
    val hubPartnerDateTz: String?,

    /**
     * The Hub POI date time zone
     */
    @XmlElement(true)
    @XmlSerialName("hubPoiDateTz")
    val hubPoiDateTz: String?,

    /**
     * The service levels date time zone
     */
    @XmlElement(true)
    @XmlSerialName("serviceLevelsDateTz")
    val serviceLevelsDateTz: String?,

    /**
     * Current terms & conditions
     */
    @XmlElement(true)
    @XmlSerialName("terms")
    val terms: RestTermsResponse?,

    /**
     * Night cab configuration
     */
    @XmlElement(true)
    @XmlSerialName("nightCab")
    val nightCab: RestNightCab?,

    /**
     * Position refresh
     */
    @XmlElement(true)
    @XmlSerialName("posRefresh")
    val posRefresh: Int,

    /**
     * ETA refresh
     */
    @XmlElement(true)
    @XmlSerialName("etaRefresh")
    val etaRefresh: Int,

    /**
     * Booking list refresh
     */
    @XmlElement(true)
    @XmlSerialName("bookingListRefresh")
    val bookingListRefresh: Int,

    /**
     * Maximum window for advance bookings
     */
    @XmlElement(true)
    @XmlSerialName("advanceBookingMaxWindow")
    val advanceBookingMaxWindow: Int,

    /**
     * List of tags
     */
    val addressTags: RestAddressTags,

    /**
     * Radar configuration
     */
    val radar: RestRadar,

    /**
     * Address proximity
     */
    val addressProximity: RestAddressProximity,

    /**
     * Credit card conf
     */
    val creditCards: RestCreditCards,

    /**
     * Paid options
     */
    val paidOptions: RestPaidOptions?,

    /**
     * Peak hours
     */
    val peakHours: RestPeakHours?,

    /**
     * Discount code
     */
    val discountCode: RestDiscountCode?,

    /**
     * Tip configuration
     */
    val tip: RestTip?,

    /**
     * Phone number returned in the configuration
     */
    @XmlElement(true)
    @XmlSerialName("g7PhoneNumber")
    val g7PhoneNumber: String?
) {

    /**
     * Wraps the tags so they decode from an <addressTags> element holding repeated children. The
     * config requires this wrapper, but its list is nullable, so readers must handle a null list
     * as well as an empty one.
     */
    @Serializable
    @XmlElement
    @XmlSerialName("addressTags")
    data class RestAddressTags(
        val list: List<RestTagAddress>?
    )

    /**
     * Wraps the peak hours so they decode from a <peakHours> element holding repeated children.
     * Absence can show up at two levels: the wrapper is nullable in the config, and its list is
     * nullable too, so readers must check both.
     */
    @Serializable
    @XmlElement
    @XmlSerialName("peakHours")
    data class RestPeakHours(
        val list: List<RestPeakHour>?
    )
}
