/*
 * Models one available entry whose booking type and booking time are read as nullable
 * child-element text.
 */
package fr.quarevan.app.data.net.entity.servicelevels

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement
@XmlSerialName("available")
data class RestAvailable(
    @XmlElement
    @XmlSerialName("bookingType")
    val bookingType: String?,
    @XmlElement
    @XmlSerialName("bookingTime")
    val bookingTime: String?
)
