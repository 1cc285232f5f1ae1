package fr.quarevan.app.data.net.entity.taxi

import fr.quarevan.app.data.net.entity.location.RestPos
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * One taxi of a radar reply: its code, its position and the service levels (with their vehicle
 * keys) it can serve. A taxi without a compatibility block serves every level.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("taxi")
data class RTaxi(
    @XmlElement(true)
    @XmlSerialName("codeTaxi")
    val codeTaxi: String? = null,
    val pos: RestPos? = null,
    val compatibility: Compatibility? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("compatibility")
    data class Compatibility(
        val serviceLevelList: List<ServiceLevel>? = null,
    )

    /**
     * <serviceLevel id="…"><vehicle>[code,options]</vehicle>…</serviceLevel>
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("serviceLevel")
    data class ServiceLevel(
        @XmlElement(false)
        @XmlSerialName("id")
        val id: String? = null,
        @XmlElement(true)
        @XmlSerialName("vehicle")
        val vehicles: List<String>? = null,
    )
}
