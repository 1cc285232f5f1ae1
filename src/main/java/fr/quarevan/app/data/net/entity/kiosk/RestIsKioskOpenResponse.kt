package fr.quarevan.app.data.net.entity.kiosk

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of kiosk: whether the press kiosk is open for the account. The tag may be absent, which
 * the caller reports as an error.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("kioskRsp")
data class RestIsKioskOpenResponse(
    @XmlElement(true)
    @XmlSerialName("kioskAvailable")
    val kioskAvailable: Boolean? = null,
)
