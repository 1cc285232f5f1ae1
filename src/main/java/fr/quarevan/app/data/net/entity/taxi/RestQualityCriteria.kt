/*
 * Models the qualityCriteria XML element, whose one nullable child ratingMini is held as raw
 * String text, not parsed as a number.
 */
package fr.quarevan.app.data.net.entity.taxi

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "qualityCriteria")
@XmlElement(value = true)
data class RestQualityCriteria(
    @XmlSerialName(value = "ratingMini")
    @XmlElement(value = true) val ratingMini: String?
)
