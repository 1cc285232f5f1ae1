/*
 * Deserializes an XML booking list response into a list of booking entries.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("bookingListRsp", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ")
data class RestBookings (
    val bookings: List<RestBooking>
)
