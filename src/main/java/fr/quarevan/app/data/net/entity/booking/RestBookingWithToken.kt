/*
 * Maps a booking XML element that adds a tokenCourse child to RestBaseBooking's fields, while
 * equality and hashing here consider only the token.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// The booking fields themselves are declared and serialized by RestBaseBooking.
@Serializable
@XmlSerialName("booking")
data class RestBookingWithToken(
    @XmlElement(true) @XmlSerialName("tokenCourse") val token: String?
) : RestBaseBooking() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestBookingWithToken) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token hashes to 0, so two bookings with null tokens are equal and share a hash.
        return token?.hashCode() ?: 0
    }
}
