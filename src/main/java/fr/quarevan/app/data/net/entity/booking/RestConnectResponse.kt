/*
 * Maps the XML hailMatchRsp reply to booking ids, a required vehicle and an optional booking.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(true) reads each id from a child element, and the element named id fills ref.
 */
@Serializable
@XmlSerialName("hailMatchRsp")
data class RestConnectResponse(
    @XmlElement(true)
    @XmlSerialName("bookingId")
    val bookingId: String?,
    @XmlElement(true)
    @XmlSerialName("id")
    val ref: String?,
    @XmlElement(true)
    @XmlSerialName("tpkId")
    val tpkId: String?,
    val vehicle: RestBookingVehicle,
    val booking: RestBooking?,
)
