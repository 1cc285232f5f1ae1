/*
 * Describes the XML "rating" element, read and written through kotlinx.serialization with xmlutil,
 * holding url and key child elements plus client, dateRdv and quality-criteria details.
 */
package fr.quarevan.app.data.net.entity.taxi

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only url and key are non-null; every other property is nullable, and qualityCriteria, unlike the
 * rest, has no element or name annotation here.
 */
@Serializable
@XmlSerialName("rating")
@XmlElement(true)
data class RestRating(
    @XmlElement @XmlSerialName("url") val url: String,
    @XmlElement @XmlSerialName("key") val key: String,
    @XmlElement @XmlSerialName("clientId") val clientId: String?,
    @XmlElement @XmlSerialName("clientType") val clientType: String?,
    @XmlElement @XmlSerialName("internalId") val internalId: String?,
    @XmlElement @XmlSerialName("dateRdv") val dateRdv: String?,
    val qualityCriteria: RestQualityCriteria?,
)
