package fr.quarevan.app.data.net.entity.taxi

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of taxi/eta: the <etas> block is required, its item list may be empty.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("etaRsp")
data class EtaResponse(
    val etas: RestEtas,
)
