package fr.quarevan.app.data.net.entity.text

import Lk.Serializable
import bl.XmlElement
import bl.XmlSerialName

/**
 * content may be absent or null, but version and termsDateTz are non-null; termsDateTz maps to
 * lastUpdate.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("termsRsp")
internal data class RestTermsResponse(
    @XmlElement(true)
    @XmlSerialName("content")
    val content: String?,
    @XmlElement(true)
    @XmlSerialName("version")
    val version: String,
    @XmlElement(true)
    @XmlSerialName("termsDateTz")
    val lastUpdate: String
)
