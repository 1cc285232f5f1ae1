/*
 * Maps an optionLiberte XML element holding the text of one cardValidThru child.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The value stays an unparsed string, and decoding fails without it.
 */
@Serializable
@XmlElement
@XmlSerialName("optionLiberte")
data class RestOptionLiberte(
    @XmlElement(true) @XmlSerialName("cardValidThru") val cardValidThru: String
)
