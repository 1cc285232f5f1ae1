package fr.quarevan.app.data.net.entity.user

import Lk.Serializable
import bl.XmlElement
import bl.XmlSerialName

/**
 * cardValidThru stays raw text, unparsed and unchecked for expiry.
 */
@Serializable
@XmlElement
@XmlSerialName("optionLiberte")
data class RestOptionLiberte(
    @XmlElement(true) @XmlSerialName("cardValidThru") val cardValidThru: String
)
