package fr.quarevan.app.data.net.entity.partner

import fr.quarevan.app.data.net.entity.taxi.RTaxi
import fr.quarevan.app.data.net.entity.taxi.RestEtas
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of partners/radar: the partner vehicles around (same shape as taxis), the ETA per service
 * level and a global ETA (minutes).
 */
@Serializable
@XmlElement(true)
@XmlSerialName("partnersRadarRsp")
data class ListPartnerAroundResponse(
    val listVehicles: List<RTaxi>? = null,
    val etas: RestEtas? = null,
    @XmlElement(true)
    @XmlSerialName("eta")
    val eta: String? = null,
)
