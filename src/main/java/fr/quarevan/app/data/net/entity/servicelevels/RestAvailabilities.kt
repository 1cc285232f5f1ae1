/*
 * Maps an XML availabilities element through kotlinx serialization and xmlutil into a nullable
 * list of available entries plus an optional bookingPOIType child element.
 */
package fr.quarevan.app.data.net.entity.servicelevels

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement
@XmlSerialName("availabilities")
data class RestAvailabilities(
    val availableList: List<RestAvailable>?,
    @XmlElement
    @XmlSerialName("bookingPOIType")
    val bookingPOIType: String?
)
