package fr.quarevan.app.data.net.entity.taxi

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of taxi/radar: the taxis around, the ETA per service level and a global ETA (minutes)
 * used when no ETA item is given.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("radarRsp")
data class ListTaxiAroundResponse(
    val listTaxi: List<RTaxi>? = null,
    val etas: RestEtas? = null,
    @XmlElement(true)
    @XmlSerialName("eta")
    val eta: String? = null,
)
