/*
 * Describes a vehicle element for kotlinx.serialization with xmlutil, where each property becomes
 * a child element named by its XmlSerialName.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement
@XmlSerialName("vehicle")
class RestVehicle(
    @XmlElement @XmlSerialName("vType") val vType: String,
    @XmlElement @XmlSerialName("options") val options: String,
    @XmlElement @XmlSerialName("nbPassengerMin") val minPassengerCount: Int?,
    @XmlElement @XmlSerialName("nbPassengerMax") val maxPassengerCount: Int?,
    @XmlElement @XmlSerialName("options2") val options2: String?,
    @XmlElement @XmlSerialName("number") val number: String? = null,
)
