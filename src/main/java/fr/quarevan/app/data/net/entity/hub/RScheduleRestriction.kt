package fr.quarevan.app.data.net.entity.hub

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * One time window of a partner service, as two compact week times: a day digit (0 = Monday)
 * followed by HHmm, e.g. start "01430" and end "01800".
 */
@Serializable
@XmlElement(true)
@XmlSerialName("restriction")
data class RScheduleRestriction(
    @XmlElement(false)
    @XmlSerialName("start")
    val start: String,
    @XmlElement(false)
    @XmlSerialName("end")
    val end: String,
)
