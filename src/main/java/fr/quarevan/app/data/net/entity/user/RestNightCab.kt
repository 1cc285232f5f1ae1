/*
 * Describes a nightCab XML element holding an optional reduction and two schedules, each schedule
 * wrapping its own list of entries.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
@XmlSerialName(value = "nightCab", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ")
data class RestNightCab(
    val reduction: RestReduction?,
    val applicationList: ApplicationList?,
    val pricingList: PricingList?
) {

    /**
     * Entries are read as children of an applicationSchedule element, one level below nightCab.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName(value = "applicationSchedule", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ")
    data class ApplicationList(val list: List<RestApplication>?)

    /**
     * Pricing entries are read the same way, inside a pricingSchedule element.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName(value = "pricingSchedule", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ")
    data class PricingList(val list: List<RestPricing>?)
}
