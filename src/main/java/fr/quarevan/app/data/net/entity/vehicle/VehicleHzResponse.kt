package fr.quarevan.app.data.net.entity.vehicle

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of vehiclehz: the <vehicleHz> value of the taxi whose code was asked for, kept as sent.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("vehicleHzRsp")
data class VehicleHzResponse(
    @XmlElement(true)
    @XmlSerialName("vehicleHz")
    val vehicleHz: String? = null,
)
