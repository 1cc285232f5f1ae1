/*
 * Defines the XML shape of a night cab booking: a nightCab element with a nullable bookingType
 * child.
 */
package fr.quarevan.app.data.net.entity.taxi

import fr.quarevan.app.data.net.entity.RestMsgId
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
@XmlSerialName("nightCab")
data class RestNightCabBooking(
    val bookingType: RestBookingType?,
) {
    /**
     * Adds no members of its own; it reuses RestMsgId under the bookingType element name.
     */
    @Serializable
    @XmlSerialName("bookingType")
    class RestBookingType : RestMsgId()
}
