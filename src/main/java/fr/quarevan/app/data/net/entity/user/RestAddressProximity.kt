/*
 * Maps an "addressProximity" XML element holding one required integer "radius" child element,
 * through kotlinx.serialization and xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
@XmlSerialName(value = "addressProximity")
data class RestAddressProximity(
        @XmlElement(true)
        @XmlSerialName(value = "radius")
        val radius: Int
)
