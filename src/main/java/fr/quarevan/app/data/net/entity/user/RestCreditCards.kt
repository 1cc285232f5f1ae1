/*
 * Wraps a creditCards XML element holding only a validityMargin child, kept as a nullable raw
 * string with no numeric parsing done here.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
@XmlSerialName(value = "creditCards")
data class RestCreditCards(
    @XmlElement(true)
    @XmlSerialName(value = "validityMargin")
    val validityMargin: String?
)
