/*
 * Decodes a bookingRsp XML element through xmlutil into string child elements, reading the ref
 * property from the child element named id and delay from delai.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only booking has a default value, so only booking may be left out of the XML.
 */
@Serializable
@XmlSerialName("bookingRsp")
data class RestBookingResponse(
    @XmlElement(true)
    @XmlSerialName("bookingId")
    val bookingId: String,

    @XmlElement(true)
    @XmlSerialName("id")
    val ref: String,

    @XmlElement(true)
    @XmlSerialName("tpkId")
    val tpkId: String,

    @XmlElement(true)
    @XmlSerialName("delai")
    val delay: String?,

    val booking: RestBooking? = null,
)
