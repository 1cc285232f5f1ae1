/*
 * Maps a termsRsp XML element, whose content, version and termsDateTz are child elements, into a
 * data class for xmlutil serialization.
 */
package fr.quarevan.app.data.net.entity.text

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only content is nullable; version and lastUpdate are non-null strings.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("termsRsp")
data class RestTermsResponse(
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
