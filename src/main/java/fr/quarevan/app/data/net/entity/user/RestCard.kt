/*
 * Maps a card XML element to an immutable data class through kotlinx.serialization with the
 * xmlutil format. The four string fields come from child elements named by @XmlSerialName, while
 * the active flag has no @XmlElement(true). Every field is nullable, so readers must handle null
 * for each one.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "card")
data class RestCard(
    @XmlOtherAttributes
    @XmlSerialName(value = "active")
    val isActive: Boolean?,

    @XmlElement(true)
    @XmlSerialName(value = "cardId")
    val cardId: String?,

    @XmlElement(true)
    @XmlSerialName(value = "cardNum")
    val cardNum: String?,

    @XmlElement(true)
    @XmlSerialName(value = "validThru")
    val validThru: String?,

    @XmlElement(true)
    @XmlSerialName(value = "cardType")
    val type: String?
)
